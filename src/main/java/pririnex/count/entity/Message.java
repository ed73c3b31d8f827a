/*
 * Stores who a notice is for, as clientId and 用户信息, plus two int timestamps. Each concrete kind
 * supplies its own label, text, action and execute.
 */
package pririnex.count.entity;

import pririnex.db.core.MongoId;
import pririnex.mobile.apis.entity.UserInfo;
import pririnex.pk.inter.Timeable;
import pririnex.pk.inter.Userable;

/**
 * A notice sent to a player; each kind shows its own label, text and action, and execute runs the
 * action.
 */
public abstract class Message extends MongoId implements Userable, Timeable {

	String clientId;
	UserInfo 用户信息;
	/**
	 * Both times are plain ints set only through their setters, and nothing in this class fills
	 * them in or updates them.
	 */
	int 创建时间;
	int 修改时间;

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public UserInfo get用户信息() {
		return 用户信息;
	}

	public void set用户信息(UserInfo 用户信息) {
		this.用户信息 = 用户信息;
	}

	public int get创建时间() {
		return 创建时间;
	}

	public void set创建时间(int time) {
		this.创建时间 = time;
	}

	public int get修改时间() {
		return 修改时间;
	}

	public void set修改时间(int time) {
		this.修改时间 = time;
	}

	public abstract String getLabel();

	public abstract String getText();

	public abstract String getAction();

	public abstract void execute();
}
