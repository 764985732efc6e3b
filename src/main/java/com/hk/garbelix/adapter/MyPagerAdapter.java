/*
 * Adapts a fixed list of views to a ViewPager. Each page's key object is the view itself, so
 * isViewFromObject is an identity check. instantiateItem and destroyItem just add the same view to
 * the container and remove it.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of views (guide pages, the live view's guide cards).
 */
public class MyPagerAdapter extends PagerAdapter {
    /**
     * The caller's list is kept as given, not copied; changes to it need notifyDataSetChanged.
     */
    private final List<? extends View> views;

    public MyPagerAdapter(List<? extends View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so a page must be removed by destroyItem before it is
        // added again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
