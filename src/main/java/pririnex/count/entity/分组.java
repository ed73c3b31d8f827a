/*
 * Adds two UserInfo references, 奋青 and 新人, to the fields of 分组摘要. Both stay null until set.
 */
package pririnex.count.entity;

import pririnex.mobile.apis.entity.UserInfo;

public class 分组 extends 分组摘要 {

    UserInfo 奋青;

    UserInfo 新人;

    public UserInfo get新人() {
        return 新人;
    }

    public void set新人(UserInfo 新人) {
        this.新人 = 新人;
    }

    public UserInfo get奋青() {
        return 奋青;
    }

    public void set奋青(UserInfo 奋青) {
        this.奋青 = 奋青;
    }

}
