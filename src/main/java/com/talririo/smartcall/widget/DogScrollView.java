/*
 * NestedScrollView whose first child is a LinearLayout holding a header area and the message list.
 * It handles nested scrolls before the inner lists do: an upward swipe in the message list scrolls
 * this outer view while it can still scroll down, and a downward swipe in the figure list scrolls
 * it while it can still scroll up. Each scroll change is stored in scrollY and passed to an
 * optional listener. The two-argument constructor reads the parent's private mScroller field by
 * reflection into overScroller.
 */
package com.talririo.smartcall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.hiseex.R;

import java.lang.reflect.Field;

public class DogScrollView extends NestedScrollView {
    private RecyclerView rcview;
    private OnScrollListener onScrollListener;
    private float preY;

    private OverScroller overScroller;

    private int scrollY = 0;

    public DogScrollView(@NonNull Context context) {
        super(context);
    }

    public DogScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        try {
            // Only this constructor does the lookup; if it fails, the exception is printed and
            // overScroller stays null.
            Field field = getClass().getSuperclass().getDeclaredField("mScroller");
            field.setAccessible(true);
            overScroller = (OverScroller) field.get(this);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private LinearLayout child;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The child and the message list are looked up once, on the first measure, and then
        // cached.
        if (null == child) {
            child = (LinearLayout) getChildAt(0);
            rcview = child.findViewById(R.id.message_list);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Log.e("dog", "t:" + t + " == oldt:" + oldt);
        scrollY = t;
        if (null != onScrollListener) {
            onScrollListener.onScrollY(t);
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        //拦截recyclerView携带事件
        if (target instanceof RecyclerView && target.getId() == R.id.message_list && dy > 0 && canScrollVertically(1)) {
            // Positive dy while this view can still scroll down: scroll this view by dy and report
            // all of dy as consumed.
            scrollBy(0, dy);
            consumed[1] = dy;
        }
        if (target instanceof RecyclerView && target.getId() == R.id.aiface_figure_list && dy < 0 && canScrollVertically(-1)) {
            // The mirror case for the figure list: negative dy while this view can still scroll
            // up.
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }


    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public interface OnScrollListener {
        void onScrollY(int scrollY);
    }

    public int getHeaderHeight() {

        // The header height is the sum of the inner layout's first two children, or 0 before the
        // first measure or when the layout has no children.
        return (null == child || child.getChildCount() == 0) ? 0 : (child.getChildAt(0).getHeight() +
                child.getChildAt(1).getHeight());
    }
}
