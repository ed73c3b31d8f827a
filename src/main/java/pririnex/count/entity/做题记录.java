/*
 * Extends 做题记录摘要 with two lists, 对手列表 of 对手信息 and 操作记录 of 操作记录, whose getter and setter are each
 * tagged with @ListType naming the element class.
 */
package pririnex.count.entity;

import java.util.ArrayList;
import java.util.List;

import pririnex.db.annotaion.ListType;

public class 做题记录 extends 做题记录摘要 {

    private static final long serialVersionUID = -924799323663726309L;
    List<对手信息> 对手列表;
    List<操作记录> 操作记录;

    @ListType(对手信息.class)
    public List<对手信息> get对手列表() {
        // Unlike get操作记录, this returns null until a list is set.
        return 对手列表;
    }

    @ListType(对手信息.class)
    public void set对手列表(List<对手信息> 对手列表) {
        this.对手列表 = 对手列表;
    }

    @ListType(pririnex.count.entity.操作记录.class)
    public List<操作记录> get操作记录() {
        // Lazily creates an empty list, so get操作记录 and toString never see null, even right after
        // set操作记录(null).
        if (操作记录 == null) {
            操作记录 = new ArrayList<操作记录>();
        }
        return 操作记录;
    }

    @ListType(pririnex.count.entity.操作记录.class)
    public void set操作记录(List<操作记录> 操作记录) {
        this.操作记录 = 操作记录;
    }

    @Override
    public String toString() {
        // Goes through get操作记录, so an unset list prints as [], while an unset 用户信息 prints as null.
        return get用户信息() + " record:" + get操作记录();
    }

}
