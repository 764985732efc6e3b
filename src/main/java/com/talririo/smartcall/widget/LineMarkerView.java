/*
 * Chart marker that labels a highlighted entry with its rounded Y value, prefixed by a formatted
 * time when a date format has been set, and draws itself centred above the point.
 */
package com.talririo.smartcall.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.hk.hiseex.R;

import java.text.SimpleDateFormat;

public class LineMarkerView extends MarkerView {

    private SimpleDateFormat simpleDateFormat;    //日期格式化对象
    private TextView tvMarkerText;

    public LineMarkerView(Context context) {
        super(context, R.layout.line_chart_marker);
        tvMarkerText = (TextView) findViewById(R.id.tv_marker_text);
    }

    public void setSimpleDateFormat(SimpleDateFormat simpleDateFormat) {
        this.simpleDateFormat = simpleDateFormat;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entries without data hide the label. With a format set, the data is parsed as seconds
        // and multiplied by 1000 for the formatter; a Y of 12.6 shows as 13.
        if (e.getData() == null) {
            tvMarkerText.setVisibility(View.GONE);
        } else {
            tvMarkerText.setVisibility(View.VISIBLE);
            if (simpleDateFormat == null) {
                tvMarkerText.setText(String.valueOf(Math.round(e.getY())));
            } else {
                long timestamp = Long.valueOf(e.getData().toString()) ;
                String time = simpleDateFormat.format(Long.valueOf(timestamp * 1000));
                int val = Math.round(e.getY());
                tvMarkerText.setText(time + " " + val);
            }
        }
        super.refreshContent(e, highlight);
    }

    /**
     * Width 120 and height 40 give (-60, -40): centred horizontally, with the bottom edge on the
     * point.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
