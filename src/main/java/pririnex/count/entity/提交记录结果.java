/*
 * Carries a submission's result fields as a MongoId: an 升级 flag, 得分, 总排名, 本轮排名 and 银币.
 */
package pririnex.count.entity;

import pririnex.db.core.MongoId;

public class 提交记录结果 extends MongoId {

    /**
     * No constructor assigns these, so 升级 is false and the ints are 0 until set.
     */
    boolean 升级;
    int 得分;
    int 总排名;
    int 本轮排名;
    int 银币;


    public int get银币() {
        return 银币;
    }

    public void set银币(int 银币) {
        this.银币 = 银币;
    }

    public int get本轮排名() {
        return 本轮排名;
    }

    public void set本轮排名(int 本轮排名) {
        this.本轮排名 = 本轮排名;
    }

    public int get总排名() {
        return 总排名;
    }

    public void set总排名(int 总排名) {
        this.总排名 = 总排名;
    }

    public int get得分() {
        return 得分;
    }

    public void set得分(int 得分) {
        this.得分 = 得分;
    }

    public boolean is升级() {
        return 升级;
    }

    public void set升级(boolean 升级) {
        this.升级 = 升级;
    }

}
