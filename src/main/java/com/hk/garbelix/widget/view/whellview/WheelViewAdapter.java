package com.hk.garbelix.widget.view.whellview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Contract a WheelView uses to build item and empty views, count items and observe data changes. A
 * count of 0 means the wheel has no content, and convertView may be null.
 */
public interface WheelViewAdapter {
    /**
     * 返回要显示的View
     *index表示当前显示的View在一个adapter中的下标
     *convertView可能为空
     */
    View getItem(int index, View convertView, ViewGroup parent);
    
    /**
     * 返回這一個WheelView有多少個item
     * @return    如果返回0，代表这个wheelView没有内容
     */
    int getItemsCount();

    /**
     * 返回空白item的View
     * @param convertView  可能为空的View
     * @param parent       WheelView Instance
     */
    View getEmptyItem(View convertView, ViewGroup parent);
    
    
    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     *
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
