/*
 * Opens the history video screen for a single device and sends one history query for that device
 * to the native layer. onCreate reads the device from the intent, binds the views and shows a
 * loading spinner. It then schedules the spinner to be swapped for the empty tip after three
 * seconds and sends the query. That swap is time-based and does not depend on whether any reply
 * has arrived.
 */
package com.talririo.smartcall.activity.video;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talririo.publicApi.JniPlay;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.entity.HistoryVideoContainer;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.req.HistoryBitReq;
import com.talririo.smartcall.receiver.HeadsetPlugObserver;
import com.talririo.smartcall.widget.HiseexVideoContainer;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.hk.hiseex.R;

/**
 * 历史视频
 */
public class HistoryVideoActivity_New extends BaseActivity implements
        SlowHorizontalScrollView.OnScrollChangedListener, HeadsetPlugObserver.OnHeadsetPlugListener {

    private MsgCidData dev;

    @BindView(R.id.container)
    HiseexVideoContainer container;
    @BindView(R.id.load_progress)
    ProgressBar loadProgress;
    @BindView(R.id.empty_tip)
    TextView emptyTip;

    private long initTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_histiory_video_new);
        // If the intent carries no "CIDINFO" extra, an empty MsgCidData is used instead, so dev is
        // never null in later code.
        dev = (MsgCidData) getIntent().getSerializableExtra("CIDINFO");
        if (dev == null) {
            dev = new MsgCidData();
        }
        setTitle(dev.getFinalAlias());
        // Binding has to follow setContentView so the ids can be found, and it has to come before
        // loadProgress and emptyTip are used below.
        ButterKnife.bind(this);
        loadProgress.setVisibility(View.VISIBLE);
        // Posting on the view runs the swap on the UI thread 3000 ms later, whether or not any
        // history has loaded.
        emptyTip.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadProgress.setVisibility(View.GONE);
                emptyTip.setVisibility(View.VISIBLE);
            }
        },3000);
        queryDate();
    }

    @Override
    public void handleMsg(int identify, Object obj) {

    }

    @Override
    public void onScrollChanged(int loseX) {
    }

    @Override
    public void onHeadsetPlugOn() {

    }

    @Override
    public void onHeadsetPlugOff() {

    }

    private void queryDate() {
        // Clears the shared HistoryVideoContainer singleton so the new query starts from an empty
        // set.
        HistoryVideoContainer.getInstance().clear();
        // Dividing milliseconds by 1000 gives seconds that fit in an int: for example,
        // 1,700,000,000,000 ms becomes 1,700,000,000, which is below Integer.MAX_VALUE of
        // 2,147,483,647.
        int now = (int) (now() / 1000L);
        HistoryBitReq bitReq = new HistoryBitReq(dev.cid, now, 1, 365);
        int s = (int) (System.currentTimeMillis() / 1000L);
        bitReq.timeBegin = s;
        JniPlay.SendBytes(bitReq.toBytes());
    }
}
