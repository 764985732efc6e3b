/*
 * Bottom sheet with a wheel for choosing a cruise interval of 15, 25, 35 or 45 seconds. initView
 * builds the wheel from a fixed list and maps the inherited defalutTime to a wheel index. It then
 * scrolls to that index 200 ms later through a Handler message. Scrolling updates the adapter's
 * current item. The confirm button passes the adapter's current value to DurationCallBack and
 * dismisses, while cancel only dismisses.
 */
package com.hk.garbelix.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.whellview.MyNumercWheelAdapter;
import com.hk.garbelix.widget.view.whellview.OnWheelClickedListener;
import com.hk.garbelix.widget.view.whellview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class CruiseDurationDialog extends BottomDialog {
    private DurationCallBack callBack;


    public void setCallBack(DurationCallBack callBack) {
        this.callBack = callBack;
    }

    public CruiseDurationDialog(Context context, int type) {
        // type is passed to BottomDialog along with the layout.
        super(context, R.layout.dialog_cruise_duration, type);
    }

    public WheelView wvInterval;

    /**
     * Message 10 moves the wheel, with animation, to index defaultTimeIndex. A no-argument Handler is bound to
     * the looper of the thread that creates it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                wvInterval.setCurrentItem(defaultTimeIndex, true);
            }
        }
    };

    @Override
    void initView(View view) {
        // A fresh handler, bound to the calling thread's looper, is created on each initView call
        // and replaces the one from the field initializer.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 10) {
                    wvInterval.setCurrentItem(defaultTimeIndex, true);
                }
            }
        };
        wvInterval = view.findViewById(R.id.wv_interval);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Options in display order; their positions 0 to 3 are the indexes used for
        // defaultTimeIndex below, and "s" is shown as the unit.
        MyNumercWheelAdapter timeAdapter = new MyNumercWheelAdapter(context, new ArrayList<Integer>() {{
            add(15);
            add(25);
            add(35);
            add(45);
        }}, "s");
        timeAdapter.setBackground(R.color.white);
        wvInterval.setViewAdapter(timeAdapter);
        // Keeps the adapter's current item in step with the wheel, so getCurrentData returns what
        // is under the cursor when confirm is tapped.
        wvInterval.addChangingListener((wheel, oldValue, newValue) -> {
            timeAdapter.setCurrent(newValue);
            timeAdapter.notifyDataSetChanged();
        });
        wvInterval.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.callBack(timeAdapter.getCurrentData());
            }
            dismiss();
        });

        // Maps the preset value to its position. For example, defalutTime 35 gives index 2, and
        // any value not in the list falls back to index 0 (15 s).
        if (defalutTime == 15) {
            defaultTimeIndex = 0;
        } else if (defalutTime == 25) {
            defaultTimeIndex = 1;
        } else if (defalutTime == 35) {
            defaultTimeIndex = 2;
        } else if (defalutTime == 45) {
            defaultTimeIndex = 3;
        } else {
            defaultTimeIndex = 0;
        }
        // Posted with a 200 ms delay rather than set directly, so the animated scroll happens
        // after initView returns; message 10 is the only one the handler acts on.
        handler.sendEmptyMessageDelayed(10, 200);
    }

    @Override
    void initView(View view, List<PresetBean> presetBeans, boolean isRealTimePlay) {

    }

    public interface DurationCallBack {
        void callBack(int duration);
    }

}
