/*
 * Contract for records tied to a UserInfo, also exposing the owner's client id directly.
 */
package pririnex.pk.inter;

import pririnex.mobile.apis.entity.UserInfo;

public interface Userable {
	public void set用户信息(UserInfo user);

	public String getClientId();

	public UserInfo get用户信息();
}
