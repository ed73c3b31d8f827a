/*
 * Checks the fixed message and action label that Utils gives for each feed-log type (log) and for
 * each message type (message), including the odd fallbacks for log type 5 and message type 2.
 */
package pririnex.mobile.appliction.suannihen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilsTest {

	/**
	 * row[0] is the type as text, row[1] the expected message and row[2] the expected action; log
	 * picks which lookup is used.
	 */
	static void check(String[][] table, boolean log) {
		for (String[] row : table) {
			int type = Integer.parseInt(row[0]);
			ActionLabel al = log ? Utils.log(type) : Utils.message(type);
			assertEquals(row[1], al.getMessage());
			assertEquals(row[2], al.getAction());
		}
	}

	@Test
	public void feedTypesHaveTheirLabels() {
		check(new String[][] { { "1", "新手报道，多多关照", "查看" }, { "2", "开启新一天，一起玩吧", "挑战" },
				{ "3", "签到光荣", "查看" }, { "4", "邀请好友，一起玩", "挑战" }, { "8", "完成任务，一起来吧", "查看" },
				{ "9", "我是学霸，我怕谁", "挑战" }, { "10", "小组第一，哈哈", "挑战" }, { "11", "挑战中赢了", "点赞" },
				{ "12", "挑战输了，再接再厉", "鼓励" }, { "5", "ss", "" } }, true);
	}

	@Test
	public void messageTypesHaveTheirLabels() {
		check(new String[][] { { "0", "有新消息，点击查看", "查看" }, { "1", "向你发起挑战", "接受" },
				{ "3", "刚刚超越了你", "挑战" }, { "4", "邀请你一起玩", "接受" }, { "5", "觉得你狠厉害", "回点" },
				{ "6", "有任务，快开始吧", "接受" }, { "7", "今天新任务来了", "接受" }, { "2", "", "" } }, false);
	}
}
