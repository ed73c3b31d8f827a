/*
 * Checks that a new UserActivity takes the user's clientId, the current time in seconds, and the
 * silver and points fixed for its kind, with one table row per kind.
 */
package pririnex.mobile.apis.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UserActivityTest {

	@Test
	public void newActivityRecordsPlayerTimeAndReward() {
		UserInfo user = new UserInfo();
		user.setClientId("c1");
		// kind, silver, points
		int[][] rewards = { { UserActivity.注册用户, 500, 100 }, { UserActivity.每日登录, 5, 0 },
				{ UserActivity.每日签到, 10, 0 }, { UserActivity.邀请好友, 20, 0 },
				{ UserActivity.向用户挑战, 1, 0 }, { UserActivity.被用户挑战, 0, 0 },
				{ UserActivity.完成任务, 5, 20 }, { UserActivity.夺冠, 20, 100 },
				{ UserActivity.小组夺冠, 5, 150 }, { UserActivity.挑战成功, 5, 50 },
				{ UserActivity.挑战失败, 2, 0 } };
		for (int[] r : rewards) {
			UserActivity a = new UserActivity(user, r[0], "text");
			assertEquals("c1", a.getClientId());
			// Within 2 seconds, because the test and the constructor read the clock separately.
			assertEquals(System.currentTimeMillis() / 1000, a.get创建时间(), 2.0);
			assertEquals("silver of " + r[0], r[1], a.get银币());
			assertEquals("points of " + r[0], r[2], a.get得分());
		}
	}
}
