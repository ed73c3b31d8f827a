/*
 * Extends 表达式摘要 with an int day and a list of 算式, tagged with @ListType(算式.class).
 */
package pririnex.count.entity;

import java.util.ArrayList;
import java.util.List;

import pririnex.db.annotaion.ListType;

public class 表达式 extends 表达式摘要 {

    private static final long serialVersionUID = 2045900830281888178L;
    int day;
    List<算式> 算式列表;

    /**
     * Starts with an empty list, and the getter rebuilds one if a setter or loader left it null,
     * so get算式列表 never returns null.
     */
    public 表达式() {
        算式列表 = new ArrayList<算式>();
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @ListType(算式.class)
    public List<算式> get算式列表() {
        if (算式列表 == null) {
            算式列表 = new ArrayList<算式>();
        }
        return 算式列表;
    }

    @ListType(算式.class)
    public void set算式列表(List<算式> 算式列表) {
        this.算式列表 = 算式列表;
    }

}
