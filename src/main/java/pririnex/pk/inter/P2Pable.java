/*
 * Contract for timed, user-owned records with an id that also point at a second user as their
 * target.
 */
package pririnex.pk.inter;

import pririnex.mobile.apis.entity.UserInfo;

public interface P2Pable extends Userable, Timeable {

	public String getId();

	public void setTarget(UserInfo user);

	public UserInfo getTarget();

}
