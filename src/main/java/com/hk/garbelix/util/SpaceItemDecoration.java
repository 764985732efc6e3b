/*
 * Gives every RecyclerView item a bottom gap of size dp, converted to pixels by ScreenUtils.dp2px,
 * and no gap on the other three sides.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{

    private int size;
    private Context context;

    public SpaceItemDecoration(Context context, int size) {
        this.context = context;
        this.size = size;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(0, 0, 0, ScreenUtils.dp2px(context, size));
    }
}
