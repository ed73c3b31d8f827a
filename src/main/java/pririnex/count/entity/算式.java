/*
 * A Serializable holder for one expression string, its 结果 and its 满分数.
 */
package pririnex.count.entity;

import java.io.Serializable;

public class 算式 implements Serializable {

    int 满分数;
    int 结果;
    String 表达式;

    public String get表达式() {
        return 表达式;
    }

    public void set表达式(String 表达式) {
        this.表达式 = 表达式;
    }

    public int get满分数() {
        return 满分数;
    }

    public void set满分数(int 满分数) {
        this.满分数 = 满分数;
    }

    public int get结果() {
        return 结果;
    }

    public void set结果(int 结果) {
        this.结果 = 结果;
    }

    /**
     * Returns only 表达式, which is null until set, so printing a list of these shows the texts, or
     * null for unset ones.
     */
    @Override
    public String toString() {
        return this.表达式;
    }

}
