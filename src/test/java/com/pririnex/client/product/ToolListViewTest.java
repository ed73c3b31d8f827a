/*
 * Checks ToolListView with CoverTool subclasses that log "name:value" to ran before running. A tap
 * on a row must run that tool with the object given by setObj, and tools past maxCount must be
 * folded into one trailing ToolSelectorView row. list() builds the list from a set-up activity and
 * sets maxCount and the object before the data.
 */
package com.pririnex.client.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.pririnex.api.R;
import com.pririnex.client.product.fragments.ToolListView;
import com.pririnex.client.product.fragments.ToolSelectorView;
import com.pririnex.client.services.ProductManager;
import com.pririnex.tools.CoverTool;
import com.pririnex.tools.Tool;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolListViewTest {
	/**
	 * JUnit makes a new instance for each test, so this log starts empty in every test.
	 */
	List<String> ran = new ArrayList<String>();

	/**
	 * get名称 supplies the row text, and 执行 logs the tool name with the value it got before handing
	 * over to CoverTool.
	 */
	Tool tool(final String name) {
		return new CoverTool() {
			@Override
			public boolean 执行(Context context, Object value) {
				ran.add(name + ":" + value);
				return super.执行(context, value);
			}

			@Override
			public String get名称() {
				return name;
			}
		};
	}

	ToolListView list(int tools, int maxCount) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ToolListView list = new ToolListView(activity);
		List<Tool> data = new ArrayList<Tool>();
		for (int i = 0; i < tools; i++) {
			data.add(tool("t" + i));
		}
		list.setMaxCount(maxCount);
		list.setObj("obj");
		list.setData(data);
		return list;
	}

	@Test
	public void tapRunsTheTappedToolWithTheSetObject() {
		// With maxCount -1 all three tools are plain rows. The tap is also expected to leave
		// ProductManager holding the list's context as its activity.
		ToolListView list = list(3, -1);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("t1", ((TextView) row.findViewById(R.id.text)).getText().toString());
		list.performItemClick(row, 1, 1);
		assertEquals("[t1:obj]", ran.toString());
		assertSame(list.getContext(), ProductManager.getActivity());
	}

	@Test
	public void selectorRowHoldsTheToolsPastMaxCount() {
		ToolListView list = list(5, 3);
		ListAdapter adapter = list.getAdapter();
		// Five tools with maxCount 3 give three plain rows and one selector row, 3 + 1 = 4. The
		// selector holds t3 and t4, the very same instances, in order.
		assertEquals(4, adapter.getCount());
		ToolSelectorView selector = (ToolSelectorView) adapter.getView(3, null, list);
		assertEquals(2, selector.getData().size());
		assertSame(list.getData().get(3), selector.getData().get(0));
		assertSame(list.getData().get(4), selector.getData().get(1));
		// A tool in the selector runs with the list's object.
		selector.performItemClick(null, 1, 1);
		// Position 1 in the selector is t4, and it receives "obj" from the list.
		assertEquals("[t4:obj]", ran.toString());
		// with no tool past maxCount there is no selector row
		assertEquals(2, list(2, 2).getAdapter().getCount());
	}
}
