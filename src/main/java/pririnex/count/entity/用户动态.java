/*
 * Adds no members, so it behaves just like UserActivity.
 */
package pririnex.count.entity;

public class 用户动态 extends pririnex.mobile.apis.entity.UserActivity {

}
