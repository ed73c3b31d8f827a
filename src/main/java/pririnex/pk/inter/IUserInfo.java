/*
 * Contract for a user profile keyed by client id, with an avatar head, a nickname and an integer
 * level, each readable and writable.
 */
package pririnex.pk.inter;

public interface IUserInfo {
	public String getClientId();

	public void setClientId(String clientId);

	public String getHead();

	public void setHead(String head);

	public String getNick();

	public void setNick(String nick);

	public int getLevel();

	public void setLevel(int level);

}
