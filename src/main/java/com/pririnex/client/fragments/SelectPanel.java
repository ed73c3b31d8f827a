/*
 * Shows a list of items as swipeable pages of grid cells, with a circle indicator, an "n/m" page
 * label, a title label and an optional close button. The data list, key, column count and
 * closeable flag are read when the view is created, so they must be set before the fragment shows.
 * ViewPagerAdapter cuts the list into pages of getPageSize() items and builds one GridView per
 * page. Each page's PinyinAdapter maps a cell to the item at page*pageSize+cell. onItemClick uses
 * the page number stored in the grid's tag to pass the chosen item to onItemSelected. Labels, cell
 * layouts, cell filling, selection and closing are hooks that subclasses can override.
 */
package com.pririnex.client.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.pririnex.api.R;
import com.pririnex.client.adapters.ObjectListAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class SelectPanel<T> extends Fragment implements AdapterView.OnItemClickListener,ISelectPanel<T>{
	ViewPager page;
	CirclePageIndicator indicator;
	TextView pageLabel;
	String key;
	
	TextView labelView;
	TextView inputView;
	List<T> tabs;

	public List<T> getTabs() {
		return tabs;
	}
	public void setTabs(List<T> tabs) {
		this.tabs = tabs;
	}
	boolean closeAble;
	List<T> dataList;
	public int getPageSize(){
		return 30;
	}
	
	int numCol;
	@Override
	public int getNumCol() {
		return numCol;
	}
	public void setNumCol(int numCol) {
		this.numCol = numCol;
	}
	public String tabsLabel(T t){
		return null;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.select_panel, null);
		indicator=(CirclePageIndicator)view.findViewById(R.id.pageIndicator);
		page=(ViewPager)view.findViewById(R.id.pager);
		pageLabel=(TextView)view.findViewById(R.id.pageLabel);
		labelView=(TextView)view.findViewById(R.id.labelView);
		inputView=(TextView)view.findViewById(R.id.inputView);
		// The title starts as the key. On a page change it is replaced by the tab label for that
		// page, if one exists.
		labelView.setText(getKey());
		
		Button closeAction=(Button)view.findViewById(R.id.closeAction);
		// The flag is read only here, so changing it later has no effect until the view is
		// rebuilt.
		if(isCloseable()){
			closeAction.setVisibility(View.VISIBLE);
			closeAction.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					onCloseAction();
				}
				
			});
		}else{
			closeAction.setVisibility(View.GONE);
		}
		ViewPagerAdapter adapter=new ViewPagerAdapter<T>(getDataList(), this);
		page.setAdapter(adapter);
		indicator.setViewPager(page);
		
		// The label is blank for zero or one page. With 65 items there are three pages, so it
		// starts as "1/3".
		if(adapter.getCount()>1)
			pageLabel.setText("1/"+page.getAdapter().getCount());
		else
			pageLabel.setText("");
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
			public void onPageScrollStateChanged(int state) {}
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			// index is zero-based, so page 0 shows "1/m". The title changes only when the tab list
			// has an entry at that index.
			public void onPageSelected(int index) {
				pageLabel.setText((index+1)+"/"+page.getAdapter().getCount());
				if(getTabs()!=null&&getTabs().size()>index)
					labelView.setText(tabsLabel(getTabs().get(index)));
			}
			
		});
		return view;
	}
	/**
	 * Tag attached to each page's GridView. Only the page index and key are set in this code, and
	 * onItemClick reads the index.
	 */
	class TagInfo{
		int index;
		int position;
		public int getIndex() {
			return index;
		}
		public void setIndex(int index) {
			this.index = index;
		}
		public int getPosition() {
			return position;
		}
		public void setPosition(int position) {
			this.position = position;
		}
		public String getKey() {
			return key;
		}
		public void setKey(String key) {
			this.key = key;
		}
		Object value;
		String key;
		public Object getValue() {
			return value;
		}
		public void setValue(Object value) {
			this.value = value;
		}
		
	}
	public class ViewPagerAdapter<T> extends PagerAdapter {
		List<T> data;
		public ViewPagerAdapter(List<T> list,ISelectPanel panel){
			data=list;
			config=panel;
			// The key is copied once, when the adapter is built, and each page's tag receives this
			// copy.
			key=getKey();
		}
		String key;
		ISelectPanel config;
		public int getCount() {
			// Rounds up to whole pages. 65 items give 65%30=5, so 65/30+1=3 pages. 60 items give
			// 0, so exactly 2 pages. An empty list gives 0.
			int p=data.size()%getPageSize();
			return p>0?(data.size()/getPageSize()+1):(data.size()/getPageSize());
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page gets its own GridView. The fragment receives its clicks and reads the page
			// number from the tag.
			GridView view=(GridView)ViewGroup.inflate(getActivity(), R.layout.grid_view, null);
			view.setOnItemClickListener(SelectPanel.this);
			view.setNumColumns(config.getNumCol());
			TagInfo tag=new TagInfo();
			tag.setKey(key);
			tag.setIndex(position);
			view.setTag(tag);
			// The adapter receives the whole list plus the page number and works out its own
			// offset.
			ObjectListAdapter adapter=new PinyinAdapter(data,position,config);
			
			
			view.setAdapter(adapter);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	class PinyinAdapter<T> extends ObjectListAdapter<T> implements IQueryAdapter{
		@Override
		public int getCount() {
			// Every page reports a full page of cells, including the last one. With 65 items, page
			// 2 maps cells 0–4 to items 60–64, and cells 5–29 fall past the end of the list.
			return index>-1?getPageSize():getPageSize();
		}
		@Override
		public boolean isEnabled(int position) {
			// Cells past the end of the data report as disabled. An adapter built without a page
			// number (index -1) uses the base class rule.
			if(index>-1){
				int pos=index*getPageSize()+position;
				return pos<getData().size();
			}else{
				return super.isEnabled(position);
			}
		}
		int index=-1;
		ISelectPanel config;
		public PinyinAdapter(List<T> data) {
			super(data);
			setCurrentItem(-1);
		}
		public PinyinAdapter(List<T> data,int index,ISelectPanel config){
			super(data);
			this.config=config;
			this.index=index;
			setCurrentItem(-1);
		}
		HashMap<String,Integer> alphaIndexer;
		String[] sections;
		
		public View getView(int position, View convertView, ViewGroup parent) {
			
			View view=createView(position,convertView, parent);
			try{
				if(index>-1){
					int pos=index*getPageSize()+position;
					if(pos<getData().size()){
						updateView(getData().get(pos), view, position);
					}else{
						// A cell past the end of the data is replaced by the blank layout. The
						// layout is chosen with the absolute position, not the cell number.
						view=LayoutInflater.from(getActivity()).inflate(config.inflateBlankView(pos), null);
					}
				}else{
					updateView(getData().get(position), view, position);
				}
			}catch(Exception ex){
				view=null;
				ex.printStackTrace();
			}
			return view;
		}
		
		
		@Override
		public void updateView(T data, View view, int pos) {
			TextView text=(TextView)view.findViewById(R.id.text);
			if(text!=null)
				text.setText(getLabel(data));
			config.updateView(view, data, pos);
		}

		@Override
		public int inflateView(int pos,View convertView) {
			return config.inflateView(pos);
		}
		@Override
		public Object getValue(int pos) {
			T item=null;
			
			if(index>-1){
				// Converts a cell number to a list index, so cell 4 on page 1 returns item 34.
				item=getData().get(index*getPageSize()+pos);
			}else{
				item=getData().get(pos);
			}
			return item;
		}
		
		
		int currentItem;
		@Override
		public void setCurrentItem(int index) {
			currentItem=index;
		}
		@Override
		public int getCurrentItem() {
			return currentItem;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index,
			long id) {
		// The grid's tag gives the page, and the clicked cell is offset by page*pageSize. For
		// example, cell 4 on page 2 selects item 64.
		TagInfo ti=(TagInfo)adapterView.getTag();
		
		IQueryAdapter adapter=(IQueryAdapter)adapterView.getAdapter();
		adapter.notifyDataSetChanged();
		
		int select=ti.getIndex()*getPageSize()+index;
		onItemSelected(view,getDataList().get(select),index);
	}
	/**
	 * Empty hook for subclasses that want the chosen item. pos is the cell within the page, not
	 * the list index.
	 */
	public void onItemSelected(View view,T o,int pos){
		
	}
	public void onCloseAction(){
		
	}
	
	/**
	 * Default cell layouts: type_item for data cells and type_item_blank for cells past the end of
	 * the list.
	 */
	@Override
	public int inflateView(int pos) {
		return R.layout.type_item;
	}
	public String getLabel(Object data) {
		return null;
	}
	@Override
	public String getKey() {
		return key;
	}
	@Override
	public int updateView(View view, T data, int pos) {
		return 0;
	}
	/**
	 * Both accessor pairs here read and write the same closeAble field.
	 */
	public boolean isCloseable() {
		return closeAble;
	}
	public void setCloseable(boolean closeable){
		closeAble=closeable;
	}
	
	public void setKey(String key) {
		this.key = key;
	}
	public List<T> getDataList() {
		return dataList;
	}
	public void setDataList(List<T> dataList) {
		this.dataList = dataList;
	}
	public boolean isCloseAble() {
		return closeAble;
	}
	public void setCloseAble(boolean closeAble) {
		this.closeAble = closeAble;
	}
	@Override
	public int inflateBlankView(int pos) {
		return R.layout.type_item_blank;
	}
	
}
