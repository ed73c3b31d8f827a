/*
 * Extends UserInfo with an opponent's 得分 and 记录ID, which is how each entry in 做题记录's 对手列表 carries
 * a score and record id.
 */
package pririnex.count.entity;

import pririnex.mobile.apis.entity.UserInfo;

public class 对手信息 extends UserInfo {


    int 得分;

    String 记录ID;

    public String get记录ID() {
        return 记录ID;
    }

    public void set记录ID(String 记录ID) {
        this.记录ID = 记录ID;
    }

    public int get得分() {
        return 得分;
    }

    public void set得分(int 得分) {
        this.得分 = 得分;
    }

}
