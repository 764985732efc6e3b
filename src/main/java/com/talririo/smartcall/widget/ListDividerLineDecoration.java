/*
 * Draws a one-pixel line in the bg_f0 colour along the bottom edge of every visible row except the
 * last.
 */
package com.talririo.smartcall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.hiseex.R;

/** A thin line between the rows of a list. */
public class ListDividerLineDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public ListDividerLineDecoration(Context context) {
        paint.setColor(context.getResources().getColor(R.color.bg_f0));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Stops one short of the child count, so the last visible child gets no line: with 5
        // visible rows, 4 lines are drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // The rectangle covers the row's own bottom pixel row, so it adds no height to the
            // list.
            c.drawRect(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom(), paint);
        }
    }
}
