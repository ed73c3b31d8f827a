package pririnex.mobile.account.entity;

import java.io.Serializable;

/**
 * The account-side user that 用户帐户 extends; nothing calls a member of it.
 */
public class UserInfo implements Serializable {

}
