/*
 * Pins the behaviour of the AndroidUtils helpers: masking, density conversion, MD5 keys, list
 * shuffling and random picks.
 */
package com.pririnex.client.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {

	@Test
	public void maskStringKeepsOnlySpaces() {
		// Every character except a space becomes *, so six characters in give five stars around
		// the kept space.
		assertEquals("** ***", AndroidUtils.maskString("ab 1,c"));
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp-hdpi")
	public void pixelsFollowTheDensity() {
		Context context = RuntimeEnvironment.getApplication();
		// hdpi is 1.5 times the base density, so 10 dp gives 15 px, and the 320 dp width gives 480
		// px.
		assertEquals(15, AndroidUtils.convertDpToPixel(context, 10));
		assertEquals(480, AndroidUtils.screenWidth(context));
	}

	@Test
	public void keysAreHexMd5OfTheirPartsInOrder() {
		// This is the standard MD5 of "abc", in lowercase hex.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", AndroidUtils.MD5("abc"));
		// createAK hashes its first two arguments, then a fixed string, then the third, so
		// swapping the first two changes the key.
		assertEquals(AndroidUtils.MD5("s1" + "a2" + "contact@service.example" + "p"),
				AndroidUtils.createAK("s1", "a2", "p"));
		assertNotEquals(AndroidUtils.createAK("s1", "a2", "p"), AndroidUtils.createAK("a2", "s1", "p"));
	}

	@Test
	public void shufflingSwapsWithoutLosingItems() {
		List<Integer> list = new ArrayList<Integer>(Arrays.asList(1, 2, 3));
		AndroidUtils.swapObject(list, 0, 2);
		assertEquals(Arrays.asList(3, 2, 1), list);
		for (int i = 0; i < 20; i++)
			list.add(i);
		List<Integer> before = new ArrayList<Integer>(list);
		// After shuffling 23 items for 100 steps the order is expected to differ, and sorting both
		// lists shows no item was lost or duplicated.
		AndroidUtils.random(list, 100);
		assertNotEquals(before, list);
		Collections.sort(before);
		Collections.sort(list);
		assertEquals(before, list);
	}

	@Test
	public void randomIndexSkipsTheExcludedOne() {
		for (int i = 0; i < 50; i++) {
			// With two indices and 0 excluded, 1 is the only possible answer; the 50 rounds
			// exercise the random path.
			assertEquals(1, AndroidUtils.randomIndex(2, 0));
			int r = AndroidUtils.randomIndex(5, 2);
			assertTrue(r >= 0 && r < 5 && r != 2);
		}
	}

	@Test
	public void randomJsonObjectMarksItsPick() throws JSONException {
		JSONArray arr = new JSONArray("[{\"n\":1},{\"n\":2}]");
		JSONObject first = AndroidUtils.randomJsonObject(arr);
		// The pick is marked with op=true and is the same instance as in the array, located by its
		// n.
		assertTrue(first.getBoolean("op"));
		assertSame(first, arr.getJSONObject(first.getInt("n") - 1));
		JSONArray used = new JSONArray("[{\"op\":true}]");
		// Even when every object is already marked, one is still returned.
		assertSame(used.getJSONObject(0), AndroidUtils.randomJsonObject(used));
	}

	@Test(expected = JSONException.class)
	public void randomJsonObjectOfNothingThrows() throws JSONException {
		AndroidUtils.randomJsonObject(new JSONArray());
	}
}
