package pririnex.mobile.appliction.suannihen;

public class Utils {

	public static ActionLabel log(int type) {
		String title = "ss", actionTitle = "";
		switch (type) {
		case 1:
			title = "新手报道，多多关照";
			actionTitle = "查看";
			break;
		case 2:
			title = "开启新一天，一起玩吧";
			actionTitle = "挑战";
			break;
		case 8:
			title = "完成任务，一起来吧";
			actionTitle = "查看";
			break;
		case 3:
			title = "签到光荣";
			actionTitle = "查看";
			break;
		case 4:
			title = "邀请好友，一起玩";
			actionTitle = "挑战";
			break;
		case 9:
			title = "我是学霸，我怕谁";
			actionTitle = "挑战";
			break;
		case 11:
			title = "挑战中赢了";
			actionTitle = "点赞";
			break;
		case 12:
			title = "挑战输了，再接再厉";
			actionTitle = "鼓励";
			break;
		case 10:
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
		String text = "", operator = "";
		switch (type) {
		case 0:
			text = "有新消息，点击查看";
			operator = "查看";
			break;
		case 1:
			text = "向你发起挑战";
			operator = "接受";
			break;
		case 6:
			text = "有任务，快开始吧";
			operator = "接受";
			break;
		case 7:
			text = "今天新任务来了";
			operator = "接受";
			break;
		case 3:
			text = "刚刚超越了你";
			operator = "挑战";
			break;
		case 4:
			text = "邀请你一起玩";
			operator = "接受";
			break;
		case 5:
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
