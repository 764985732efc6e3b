/*
 * Integer wheel adapter that builds its items from the item_wheel layout, either from an explicit
 * list or from a min–max range. Each item can take a shared background resource and is colored
 * differently when its index equals the current selection.
 */
package com.hk.garbelix.widget.view.whellview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hk.garbelix.R;

import java.util.List;

public class MyNumercWheelAdapter extends NumericWheelAdapter{
	private Context mContext;
	/**
	 * Holds a background resource id; 0 means no background is applied.
	 */
	private int color = 0;



	/**
	 * Triggers a data-changed event so existing items are redrawn with the new background.
	 */
	public void setBackground(int id){
		color = id;
		notifyDataSetChanged();
	}

	public MyNumercWheelAdapter(Context context, List<Integer> list, String label) {
		super(context, list, label);
		this.mContext = context;
		setItemResource(R.layout.item_wheel);
	}

	public MyNumercWheelAdapter(Context context, int minValue, int maxValue, String label) {
		// The label is passed as the type argument, with no number format.
		super(context, minValue, maxValue, null, label);
		this.mContext = context;
		setItemResource(R.layout.item_wheel);
	}

	public MyNumercWheelAdapter(Context context, int minValue, int maxValue) {
		super(context, minValue, maxValue);
		this.mContext = context;
		//设置布局
		setItemResource(R.layout.item_wheel);
	}

	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		// No change event is sent here, so item colors update only on the next redraw.
		this.current = current;
	}
	public int getCurrentData() {
		// Works only with the list constructor; the range constructors leave list null.
		return list.get(current);
	}

	public List<Integer> getList() {
		return list;
	}

	/*
     * 返回index对应的View，设置背景，并高亮当前选中项的文字颜色
     */
	@Override
	public View getItem(int index, View convertView, ViewGroup parent){
		View view = super.getItem(index, convertView, parent);
		if(color != 0)
			view.setBackgroundResource(color);
		// The cast requires the root of item_wheel to be a TextView.
		if(index == current)
			((TextView)view).setTextColor(mContext.getResources().getColor(R.color.current_wheel_color));
		else{
			((TextView)view).setTextColor(mContext.getResources().getColor(R.color.default_wheel_color));
		}
		return view;
	}

	public void notifyDataSetChanged(){
		notifyDataChangedEvent();
	}
}
