/*
 * Shows a list of Tool objects as text rows. When a row is tapped, it registers the hosting
 * Activity with ProductManager and runs that tool with the stored obj. setData installs a new
 * inner adapter over the given list. maxCount is read on every render and caps how many tools get
 * their own row; when more tools exist, the row at index maxCount becomes a ToolSelectorView
 * holding the remaining tools and the same obj.
 */
package com.pririnex.client.product.fragments;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pririnex.api.R;
import com.pririnex.client.services.ProductManager;
import com.pririnex.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public class ToolListView extends ListView implements
		AdapterView.OnItemClickListener {

	public ToolListView(Context context) {
		super(context);
		init();
	}

	public ToolListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ToolListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {

		// Edit mode is skipped so a layout preview does not load resources or register the click
		// listener.
		if (!isInEditMode()) {
			setDividerHeight(getContext().getResources().getDimensionPixelSize(
					R.dimen.list_blank_height));
			setDivider(getContext().getResources().getDrawable(
					R.color.transparent));
			this.setOnItemClickListener(this);
		}
	}


	List<Tool> data;

	public List<Tool> getData() {
		return data;
	}

	public void setData(List<Tool> data) {
		this.data = data;
		setAdapter(new ToolAdapter(data));
	}

	Object obj;

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The cast needs the view to be built with an Activity context. Because getItem returns
		// only the position, the tool is looked up in data. The selector row at maxCount therefore
		// resolves to data.get(maxCount), the first tool inside the selector.
		ProductManager.setActivity((Activity) ToolListView.this.getContext());
		Tool item = data.get(pos);
		item.开始执行(this.getContext(), obj);
	}

	class ToolAdapter extends BaseAdapter {
		List<Tool> data;

		public ToolAdapter(List<Tool> data) {
			super();
			this.data = data;
		}

		@Override
		public int getCount() {
			// With maxCount >= 0 and below the number of tools the list shows maxCount tool rows
			// plus one selector row, e.g. maxCount 3 gives 4 rows. Otherwise it shows every tool.
			return maxCount>=0&&maxCount<data.size()?maxCount+1:data.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Builds a new row view on every call instead of reusing convertView.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Tool tool = data.get(position);
			if(maxCount>=0&&maxCount == position){
				// the last row holds a selector with all tools from maxCount on
				ToolSelectorView selector = new ToolSelectorView(getContext());
				convertView = selector;
				selector.setBackgroundResource(R.drawable.t_button_bg);
				
				// Copies the tools from index maxCount to the end. For example, 5 tools with
				// maxCount 3 give rows 0 to 2 as text and row 3 as a selector holding tools 3 and
				// 4.
				List rest = new ArrayList();
				for(int i = maxCount;i<getData().size();i++){
					rest.add(getData().get(i));
				}
				selector.setObj(getObj());
				selector.setData(rest);
			}else{
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.tools_list_item, null);
				TextView tv = (TextView) convertView.findViewById(R.id.text);
				tv.setText(tool.get名称());
				
			}
			return convertView;
		}

		@Override
		public boolean isEnabled(int position) {
			return true;

		}
	}

	/**
	 * -1 means no cap, and any negative value shows every tool.
	 */
	int maxCount = -1;
	public int getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}


}
