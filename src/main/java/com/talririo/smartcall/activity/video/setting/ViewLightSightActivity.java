/*
 * Shows and changes a device's rotation, protectHz, motion-detect and night-sight settings for the
 * cid passed in the Intent. onCreate asks the shared BaseDpPresenter for four data points in one
 * query and fills each ConfigItemLayout from the reply. Later edits come from a child activity
 * result (rotation, night sight), the bottom dialog (protectHz) or the switch (motion detect).
 * Each edit updates the stored index and the label, then submits the new value under the same id
 * the query read it from. rotate, viewHz and nightSightValue keep the last known values, so
 * picking the current choice again sends nothing.
 */
package com.talririo.smartcall.activity.video.setting;

import com.hk.garbelix.activity.setting.BaseSettingActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.publicApi.DP;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.engine.ClientConstants;
import com.talririo.smartcall.utils.MtaManager;
import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

/**
 * 描述: 画面和夜视
 */
public class ViewLightSightActivity extends BaseActivity{
  @BindView(R.id.view_rotate)
  ConfigItemLayout rotateView;
  @BindView(R.id.protect_hz)
  ConfigItemLayout protectHz;
  @BindView(R.id.motion_detect)
  ConfigItemLayout motionDetect;
  @BindView(R.id.night_sight)
  ConfigItemLayout nightSight;

  /**
   * Created on the first protectHz tap, reused after that, and dropped in onDestroy.
   */
  private SettingBottomDialog bottomDialog;
  private String cid;
  private int os;
  private static final int SET_VIEW_ROTATE = 1;//画面选择
  private static final int SET_NIGHT_SETTING = 2;//夜视参数

  /**
   * Index into show_night_sight_other, which is one less than the value stored under dp 575.
   */
  private int nightSightValue = 0;
  /**
   * Index into video_direction, stored and submitted unchanged under dp 304.
   */
  private int rotate = 0;
  /**
   * Index 0 or 1 into fangshansuo, mirroring the boolean under dp 216.
   */
  private int viewHz = 0;
  private boolean viewAiTrack = false;
  private BaseDpPresenter dpPresenter;

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_light_sight_layout);
    ButterKnife.bind(this);
    setTitle("画面和夜视");

    // cid is used by every query and submit below; os falls back to -1 when the extra is absent.
    cid = this.getIntent().getStringExtra("cid");
    os = this.getIntent().getIntExtra("os", -1);

    dpPresenter = BaseDpPresenter.getInstance();
    dpPresenter.setCid(cid);
    // The reply maps each id to a list of values, and only the first entry of a list is decoded.
    dpPresenter.queryMultiDp(cid, new long[]{304L
            , 575L
            , 216L
            , 547L},
            rsp -> {
              Map<Integer, DP.MapArray> map = ((DP.QueryDPRsp) rsp).map;
              // With no data the views keep their layout defaults and the stored indices stay 0 or
              // false.
              if (map == null || map.isEmpty()) {
                return;
              }
              for (Integer dpId : map.keySet()) {
                try {
                  if (dpId == 304) {
                    String[] sources = getResources().getStringArray(R.array.video_direction);
                    // An empty list shows the first label without changing the stored index.
                    if (map.get(dpId).isEmpty()) {
                      this.rotateView.setValueText(sources[0]);
                    } else {
                      rotate = MsgPackUtils.unpackInt(map.get(dpId).get(0).value);
                      this.rotateView.setValueText(sources[rotate]);
                    }
                  } else if (dpId == 575 || dpId == 524) {
                    String[] sources = getResources().getStringArray(R.array.show_night_sight_other);
                    if (map.get(dpId).isEmpty()) {
                      this.nightSight.setValueText(sources[0]);
                    } else {
                      // Worked example: a stored value of 2 becomes index 1, and sources[1] is
                      // shown.
                      nightSightValue = MsgPackUtils.unpackInt(map.get(dpId).get(0).value) - 1;
                      this.nightSight.setValueText(sources[nightSightValue]);
                    }
                  } else if (dpId == 216) {
                    String[] sources = getResources().getStringArray(R.array.fangshansuo);
                    if (map.get(dpId).isEmpty()) {
                      this.protectHz.setValueText(sources[0]);
                    } else {
                      boolean state = MsgPackUtils.unpackBoolean(map.get(dpId).get(0).value);
                      // The boolean becomes the index, so true selects the second fangshansuo
                      // label.
                      this.viewHz = state ? 1 : 0;
                      this.protectHz.setValueText(sources[viewHz]);
                    }
                  } else if (dpId == 547) {
                    if (map.get(dpId).isEmpty()) {
                      this.motionDetect.setSwitchState(false, false);
                    } else {
                      this.viewAiTrack = MsgPackUtils.unpackBoolean(map.get(dpId).get(0).value);
                      this.motionDetect.setSwitchState(viewAiTrack, false);
                    }
                  }
                } catch (IOException e) {
                  e.printStackTrace();
                }
                Log.e("info", "======" + map.get(dpId) + "dpValues:" + dpId);
              }
            });

    motionDetect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MtaManager.trackCustomEvent(ViewLightSightActivity.this, "warningClicked", "os:", isChecked? "on":"off");
        DswLog.e("onCheckedChanged: " + isChecked);
        // The switch is disabled for 2000 ms so repeated taps can't send several submits; the
        // current state is submitted at once.
        buttonView.setEnabled(false);//保证一次子只能点击一次
        buttonView.postDelayed(new Runnable() {
          @Override
          public void run() {
            buttonView.setEnabled(true);
          }
        }, 2000L);
        submitCheckState(547, isChecked);

      }
    });
  }

  /**
   * Sends value under dpId for the current cid through the shared presenter.
   */
  private void submitCheckState(int dpId, Object value) {
    dpPresenter.submitDp(cid, value, dpId);
  }

  @OnClick(R.id.view_rotate)
  public void onRotate() {
    // Passes the current index so the child screen can preselect it; its choice comes back in
    // onActivityResult under SET_VIEW_ROTATE.
    startActivityForResult(new Intent(this, SettingRotateActivity.class).putExtra("rotate", rotate), SET_VIEW_ROTATE);
  }

  @OnClick(R.id.protect_hz)
  public void protectHZ() {
    showBottomDialog();
  }

  @OnClick(R.id.night_sight)
  public void nightSight() {
    // Hands the zero-based index to the picker; the chosen index returns under SET_NIGHT_SETTING.
    startActivityForResult(new Intent(this, BaseSettingActivity.class)
            .putExtra(ClientConstants.SELECT_INDEX, nightSightValue)
            .putExtra("type", "night_sight"), SET_NIGHT_SETTING);
  }

  //show bottom dialog
  public void showBottomDialog() {
    if (bottomDialog == null) {
      bottomDialog = new SettingBottomDialog(this);
    }
    String[] hz = getResources().getStringArray(R.array.fangshansuo);
    bottomDialog.showBottomDialog(ViewLightSightActivity.this, Arrays.asList(hz), viewHz, new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the current item only closes the dialog; a new one is submitted as a boolean,
        // true exactly when position is 1.
        if (position != viewHz) {
          viewHz = position;
          protectHz.setValueText(hz[viewHz]);
          dpPresenter.submitDp(cid, viewHz == 1, 216);
        }
        bottomDialog.cancel();
      }
    }, v -> {
      ViewLightSightActivity.this.bottomDialog.cancel();
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case SET_VIEW_ROTATE:
        // A child closed without result data leaves everything as it was.
        if (data == null) {
          return;
        }
        int p = data.getIntExtra("rotate", 0);
        // A pick equal to the current rotation is neither shown nor submitted.
        if (p == rotate) {
          return;
        }
        rotate = p;
        String[] strings = getResources().getStringArray(R.array.video_direction);
        rotateView.setValueText(strings[p]);
        dpPresenter.submitDp(cid, p, 304);
        break;
      case SET_NIGHT_SETTING:
        if (data == null) {
          return;
        }
        int position = data.getIntExtra(ClientConstants.SELECT_INDEX, 0);
        if (position == nightSightValue) {
          return;
        }
        nightSight.setValueText(getResources().getStringArray(R.array.show_night_sight_other)[position]);
        nightSightValue = position;
        // Converts back to the stored form: choosing index 0 submits 1, matching the minus one
        // applied when reading.
        position += 1;
        Log.i(ViewLightSightActivity.class.getSimpleName(), "SET_NIGHT_SETTING type is:" + position);
        dpPresenter.submitDp(cid, position, 575);
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops the reference so the dialog is not held after the activity is gone.
    if (bottomDialog != null) {
      bottomDialog = null;
    }
  }
}
