/*
 * Adds nothing to the account package's UserInfo.
 */
package pririnex.count.entity;

import pririnex.mobile.account.entity.UserInfo;

public class 用户帐户 extends UserInfo {

}
