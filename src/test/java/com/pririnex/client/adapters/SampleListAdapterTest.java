/*
 * Checks SampleListAdapter built both from a JSONArray and from an asset name, using the same row
 * layout.
 */
package com.pririnex.client.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pririnex.api.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SampleListAdapterTest {

	@Test
	public void rowsShowTextAndDescAndAMissingAssetGivesNoRows() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ListView list = new ListView(context);
		SampleListAdapter adapter = new SampleListAdapter(new JSONArray(
				"[{\"text\":\"加法\",\"desc\":\"两位数\"},{\"text\":\"减法\",\"desc\":\"借位\"}]"),
				R.layout.sample_list_item);
		assertEquals(2, adapter.getCount());
		// With no view to reuse, a row is inflated for the second object.
		View row = adapter.getView(1, null, list);
		assertEquals("减法", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		assertEquals("借位", ((TextView) row.findViewById(R.id.textView2)).getText().toString());

		// An asset that is not there gives zero rows instead of an exception.
		assertEquals(0, new SampleListAdapter(context, "no-such.json", R.layout.sample_list_item)
				.getCount());
	}
}
