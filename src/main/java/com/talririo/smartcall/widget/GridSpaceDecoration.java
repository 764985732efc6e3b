/*
 * Adds vertical spacing below every RecyclerView item: the dp value given at construction is
 * converted to pixels on each offset query and written only to the bottom inset.
 */
package com.talririo.smartcall.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.util.ScreenUtils;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    int bottomSpace ;
    public GridSpaceDecoration(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = ScreenUtils.dp2px(view.getContext(),bottomSpace);
    }
}
