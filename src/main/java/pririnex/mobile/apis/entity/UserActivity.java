/*
 * Holds one user-activity record and derives its rewards from its category. The full constructor
 * copies the user, category and text, then calls 应用. 应用 stamps the creation time in seconds and
 * fills 银币, plus 得分 for some categories, from a fixed table. The suannihen Utils.log reads the
 * same category codes to build feed labels.
 */
package pririnex.mobile.apis.entity;

import java.io.Serializable;

import pririnex.mobile.apis.Utils;
import pririnex.pk.inter.Timeable;
import pririnex.pk.inter.Userable;

/**
 * 用户行为记录
 * 
 */

public class UserActivity implements Serializable, Userable, Timeable {

	public UserActivity() {

	}

	/**
	 * userInfo must be non-null: its client id is read here and again inside 应用.
	 */
	public UserActivity(UserInfo userInfo, int type, String detail) {
		this.用户信息 = userInfo;
		this.分类 = type;
		this.正文 = detail;
		this.clientId = userInfo.getClientId();
		应用();
	}

	/**
	 * Category codes stored in 分类. 应用 and the suannihen Utils.log switch on them, so they must
	 * stay distinct compile-time constants.
	 */
	public static final int 注册用户 = 1;
	public static final int 每日登录 = 2;
	public static final int 每日签到 = 3;
	public static final int 邀请好友 = 4;
	public static final int 向用户挑战 = 5;
	public static final int 被用户挑战 = 6;
	public static final int 被用户超越 = 7;
	public static final int 完成任务 = 8;
	public static final int 夺冠 = 9;
	public static final int 小组夺冠 = 10;
	public static final int 挑战成功 = 11;
	public static final int 挑战失败 = 12;

	/**
	 * Seconds since the epoch, written by 应用 from Utils.time; 应用 leaves 修改时间 untouched.
	 */
	int 创建时间;

	int 修改时间;

	int 分类;
	int 得分;

	int 银币;
	int 金币;
	int 分组;

	public int get得分() {
		return 得分;
	}

	public void set得分(int 得分) {
		this.得分 = 得分;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	String clientId;

	public void set创建时间(int time) {
		创建时间 = time;
	}

	public int get创建时间() {
		return 创建时间;
	}

	public void set修改时间(int time) {
		修改时间 = time;
	}

	public int get修改时间() {
		return 修改时间;
	}

	UserInfo 用户信息;

	String 正文;

	public int get金币() {
		return 金币;
	}

	public void set金币(int 金币) {
		this.金币 = 金币;
	}

	public int get分组() {
		return 分组;
	}

	public void set分组(int 分组) {
		this.分组 = 分组;
	}

	public int get分类() {
		return 分类;
	}

	public void set分类(int 分类) {
		this.分类 = 分类;
	}

	public String get正文() {
		return 正文;
	}

	public void set正文(String 正文) {
		this.正文 = 正文;
	}

	public int get银币() {
		return 银币;
	}

	public void set银币(int 银币) {
		this.银币 = 银币;
	}

	public UserInfo get用户信息() {
		return 用户信息;
	}

	public void set用户信息(UserInfo 用户信息) {
		this.用户信息 = 用户信息;
	}

	/**
	 * Recomputes rewards on every call. 银币 is always overwritten, but 得分 is set only for task,
	 * register, champion, group champion and challenge win, so other categories keep any earlier
	 * score. Example: 注册用户 gives 银币 500 and 得分 100, while 被用户挑战 and 被用户超越 match no case and get 银币
	 * 0.
	 */
	public void 应用() {
		this.setClientId(this.get用户信息().getClientId());
		this.set创建时间(Utils.time());
		// This local shadows the field; the field changes only through the setter after the
		// switch.
		int 银币 = 0;
		switch (this.get分类()) {
		case UserActivity.完成任务:
			// 任务
			银币 = 5;
			this.set得分(20);
			break;
		case UserActivity.每日登录:
			// 每日登陆
			银币 = 5;
			break;
		case UserActivity.邀请好友:
			// 邀请好友
			银币 = 20;
			break;
		case UserActivity.注册用户:
			// 注册
			银币 = 500;
			this.set得分(100);
			break;
		case UserActivity.每日签到:
			// 签到
			银币 = 10;
			break;
		case UserActivity.夺冠:
			// 夺冠
			银币 = 20;
			this.set得分(100);
			break;
		case UserActivity.小组夺冠:
			// 小组夺冠
			银币 = 5;
			this.set得分(150);
			break;
		case UserActivity.挑战成功:
			// 挑战胜利
			银币 = 5;
			this.set得分(50);
			break;
		case UserActivity.挑战失败:
			银币 = 2;
			// 挑战输了
			break;
		case UserActivity.向用户挑战:
			银币 = 1;
			break;
		}
		this.set银币(银币);
	}

}
