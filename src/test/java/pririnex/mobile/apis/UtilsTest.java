/*
 * Checks Utils. v accepts an appKey only when it is the MD5 of the session's base sign followed by
 * its month sign, so a key copied to another clientId fails. time, day, week and month count
 * seconds, days, 7-day and 30-day periods since the epoch.
 */
package pririnex.mobile.apis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pririnex.mobile.apis.entity.SessionInfo;

public class UtilsTest {

	static SessionInfo session(String clientId) {
		SessionInfo s = new SessionInfo();
		s.setAppId("7");
		s.setClientId(clientId);
		return s;
	}

	@Test
	public void vAcceptsOnlyTheKeyOfThisClientAndMonth() {
		SessionInfo s = session("c1");
		s.setAppKey(Utils.MD5(Utils.buildBaseSign(s) + Utils.buildMonthSign(s)));
		assertTrue(Utils.v(s));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.MD5("abc"));
		SessionInfo other = session("c2");
		other.setAppKey(s.getAppKey());
		assertFalse(Utils.v(other));
	}

	@Test
	public void periodsCountFromTheEpoch() {
		long now = System.currentTimeMillis();
		// The deltas allow the clock to move on between the two reads.
		assertEquals(now / 1000, Utils.time(), 2.0);
		assertEquals(now / 86400000L, Utils.day(), 1.0);
		assertEquals(now / 604800000L, Utils.week(), 1.0);
		assertEquals(now / 2592000000L, Utils.month(), 1.0);
	}
}
