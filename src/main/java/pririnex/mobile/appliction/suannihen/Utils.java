/*
 * Maps numeric codes to the text and action button shown to users. log turns a UserActivity
 * category into a feed title and action; message turns a 通知消息 type into notification text and
 * action. Both build a new ActionLabel on every call.
 */
package pririnex.mobile.appliction.suannihen;

import pririnex.count.entity.通知消息;
import pririnex.mobile.apis.entity.UserActivity;

public class Utils {

	public static ActionLabel log(int type) {
		// Unlisted categories such as 向用户挑战, 被用户挑战 and 被用户超越 keep this initial title and an empty
		// action.
		String title = "ss", actionTitle = "";
		switch (type) {
		case UserActivity.注册用户:
			title = "新手报道，多多关照";
			actionTitle = "查看";
			break;
		case UserActivity.每日登录:
			title = "开启新一天，一起玩吧";
			actionTitle = "挑战";
			break;
		case UserActivity.完成任务:
			title = "完成任务，一起来吧";
			actionTitle = "查看";
			break;
		case UserActivity.每日签到:
			title = "签到光荣";
			actionTitle = "查看";
			break;
		case UserActivity.邀请好友:
			title = "邀请好友，一起玩";
			actionTitle = "挑战";
			break;
		case UserActivity.夺冠:
			title = "我是学霸，我怕谁";
			actionTitle = "挑战";
			break;
		case UserActivity.挑战成功:
			title = "挑战中赢了";
			actionTitle = "点赞";
			break;
		case UserActivity.挑战失败:
			title = "挑战输了，再接再厉";
			actionTitle = "鼓励";
			break;
		case UserActivity.小组夺冠:
			title = "小组第一，哈哈";
			actionTitle = "挑战";
			break;
		}
		ActionLabel al = new ActionLabel();
		al.setMessage(title);
		al.setAction(actionTitle);
		return al;
	}

	public static ActionLabel message(int type) {
		// Unknown notification types return an empty message and an empty action rather than
		// failing.
		String text = "", operator = "";
		switch (type) {
		case 通知消息.文本通知:
			text = "有新消息，点击查看";
			operator = "查看";
			break;
		case 通知消息.挑战通知:
			text = "向你发起挑战";
			operator = "接受";
			break;
		case 通知消息.新任务通知:
			text = "有任务，快开始吧";
			operator = "接受";
			break;
		case 通知消息.每日任务通知:
			text = "今天新任务来了";
			operator = "接受";
			break;
		case 通知消息.超越通知:
			text = "刚刚超越了你";
			operator = "挑战";
			break;
		case 通知消息.邀请通知:
			text = "邀请你一起玩";
			operator = "接受";
			break;
		case 通知消息.点赞通知:
			text = "觉得你狠厉害";
			operator = "回点";
			break;

		}

		ActionLabel action = new ActionLabel();
		action.setMessage(text);
		action.setAction(operator);
		return action;
	}

}
