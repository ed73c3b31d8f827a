/*
 * A Serializable entry in 用户详细信息's record list, with a String id and ints for group, score, rank,
 * duration and time.
 */
package pririnex.count.entity;

import java.io.Serializable;

public class 记录 implements Serializable {

    /**
     * This class has its own plain id field, set through setId. It starts as null, and the ints
     * start at 0.
     */
    String id;
    int 分组;
    int 得分;
    int 排名;
    int 时长;
    int 时间;

    public int get分组() {
        return 分组;
    }

    public void set分组(int 分组) {
        this.分组 = 分组;
    }

    public int get得分() {
        return 得分;
    }

    public void set得分(int 得分) {
        this.得分 = 得分;
    }

    public int get时长() {
        return 时长;
    }

    public void set时长(int 时长) {
        this.时长 = 时长;
    }

    public int get时间() {
        return 时间;
    }

    public void set时间(int 时间) {
        this.时间 = 时间;
    }

    public int get排名() {
        return 排名;
    }

    public void set排名(int 排名) {
        this.排名 = 排名;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
