/*
 * Lets the user pick settings for one cruise task and returns them as an OutputBean. The intent's
 * type chooses the form: type 2 edits a dwell time (garrison task), and any other value edits a
 * snapshot count and interval (capture task). onCreate reads the extras, then initData builds the
 * three wheels, restores any incoming value onto them and installs the save button. The save
 * handler serializes the wheel selections to JSON in the bean's param, sets the bean as the result
 * and finishes. The wheel adapters hold the selected index that save reads back.
 */
package com.hk.garbelix.activity.cruise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum;
import com.google.gson.Gson;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.widget.view.whellview.MyNumercWheelAdapter;
import com.hk.garbelix.widget.view.whellview.OnWheelChangedListener;
import com.hk.garbelix.widget.view.whellview.OnWheelClickedListener;
import com.hk.garbelix.widget.view.whellview.WheelView;
import com.torrelia.care.viewer.preset.model.CruiseGarrisonTaskModel;
import com.torrelia.care.viewer.preset.model.CruiseScreenshotsTaskModel;

import java.util.ArrayList;

public class TaskActivity extends BaseActivity {

  /**
   * Not private, because TaskActivity_ViewBinding assigns these fields directly.
   */
  @BindView(R.id.ll_camera)
  public View viewCamera;
  @BindView(R.id.ll_delay_time)
  public View viewDelayTime;

  @BindView(R.id.wv_content_time)
  public WheelView wvCameraContent;
  @BindView(R.id.wv_content_count)
  public WheelView wvCount;
  @BindView(R.id.wv_content_interval)
  public WheelView wvInterval;

  /**
   * 1 by default; 2 selects the garrison (dwell) form, and any other value the capture form.
   */
  private int type;
  /**
   * Received along with an existing value and sent back unchanged with the edited result.
   */
  private int indexDefalut;
  private MyNumercWheelAdapter wvDelayTimeAdapter;
  private MyNumercWheelAdapter wvCounterAdapter;
  private MyNumercWheelAdapter wvIntevalAdapter;

  /**
   * Null when creating a new task; otherwise the bean being edited, which save updates in place
   * and returns.
   */
  private OutputBean defaultValue;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_task);
    // Extras are read before initData, which uses type for the title, the panel visibility and the
    // model it builds.
    type = getIntent().getIntExtra("cruise_value_type", 1);
    defaultValue = getIntent().getParcelableExtra("cruise_value");
    indexDefalut = getIntent().getIntExtra("TASK_DEFALUT_INDEX", 0);
    initData();
  }

  private void initData() {
    setTitle(getString(
        type == 1 ? R.string.PLAY_CAMERA_PATROL_TIME_TITLE_CAMERA : R.string.PLAY_CAMERA_PATROL_TIME_TITLE_TIMES));
    viewCamera.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    viewDelayTime.setVisibility(type == 1 ? View.GONE : View.VISIBLE);

    // Dwell choices in seconds; the wheel selects an index into this list, e.g. index 3 means 30
    // s.
    wvDelayTimeAdapter = new MyNumercWheelAdapter(this, new ArrayList<Integer>() {{
      add(5);
      add(10);
      add(15);
      add(30);
      add(45);
      add(60);
    }}, "s");
    wvCameraContent.setViewAdapter(wvDelayTimeAdapter);
    wvCameraContent.addChangingListener((wheel, oldValue, newValue) -> {
      wvDelayTimeAdapter.setCurrent(newValue);
      wvDelayTimeAdapter.notifyDataSetChanged();
    });
    wvCameraContent.addClickingListener(clickListener);
    wvCounterAdapter = new MyNumercWheelAdapter(this, new ArrayList<Integer>() {{
      add(1);
      add(2);
      add(3);
      add(4);
      add(5);
    }}, getString(R.string.PLAY_CAMERA_PATROL_TASK_TIME));
    wvCount.setViewAdapter(wvCounterAdapter);
    wvCount.addChangingListener(new OnWheelChangedListener() {
      @Override
      public void onChanged(WheelView wheel, int oldValue, int newValue) {
        wvCounterAdapter.setCurrent(newValue);
        wvCounterAdapter.notifyDataSetChanged();
        // Index 0 is a count of 1 snapshot, where an interval does not apply, so the interval
        // wheel is reset to its first entry and locked; any larger count unlocks it.
        if (newValue == 0) {
          wvInterval.setCurrentItem(0, true);
          wvInterval.setEnabled(false);
        } else {
          wvInterval.setEnabled(true);
        }
      }
    });
    wvCount.addClickingListener(clickListener);

    // Starts locked, matching the rule above for the first count entry.
    wvInterval.setEnabled(false);

    wvIntevalAdapter = new MyNumercWheelAdapter(this, new ArrayList<Integer>() {{
      add(1);
      add(5);
      add(10);
      add(30);
      add(60);
    }}, "s");
    wvInterval.setViewAdapter(wvIntevalAdapter);
    wvInterval.addChangingListener(new OnWheelChangedListener() {
      @Override
      public void onChanged(WheelView wheel, int oldValue, int newValue) {
        wvIntevalAdapter.setCurrent(newValue);
        wvIntevalAdapter.notifyDataSetChanged();
      }
    });
    wvInterval.addClickingListener(clickListener);

    // Must follow adapter creation, since restoring reads each adapter's list.
    setDefaultValue();
    save();
  }

  private void save() {
    setRightBtn(R.string.NEW_SAVE, v -> {
      // New task: a fresh bean gets both param and IoT type; a garrison (type 2) stores only the
      // dwell, and a capture stores interval, count and the fixed MIDDLE picture type.
      if (defaultValue == null) {
        defaultValue = new OutputBean();
        if (type == 2) {
          CruiseGarrisonTaskModel cruiseGarrisonTaskModel = new CruiseGarrisonTaskModel();
          cruiseGarrisonTaskModel.setDWell(wvDelayTimeAdapter.getCurrentData());
          defaultValue.setParam(new Gson().toJson(cruiseGarrisonTaskModel));
          defaultValue.setIoTType(AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue());
        } else {
          CruiseScreenshotsTaskModel cruiseScreenshotsModel = new CruiseScreenshotsTaskModel();
          cruiseScreenshotsModel.setInterval(wvIntevalAdapter.getCurrentData());
          cruiseScreenshotsModel.setPicType(PictureTypeEnum.MIDDLE.intValue() + "");
          cruiseScreenshotsModel.setSnapCnt(wvCounterAdapter.getCurrentData());
          defaultValue.setIoTType(AIIoTTypeEnum.PTZ_CRUISE_CAPTURE.intValue());

          defaultValue.setParam(new Gson().toJson(cruiseScreenshotsModel));
        }
        // A new task has no index, so only the bean is returned.
        setResult(RESULT_CANCELED, new Intent().putExtra("task_back_value", defaultValue));
      } else {
        // Editing keeps the bean's existing IoT type and replaces only its param.
        if (type == 2) {
          CruiseGarrisonTaskModel cruiseGarrisonTaskModel = new CruiseGarrisonTaskModel();
          cruiseGarrisonTaskModel.setDWell(wvDelayTimeAdapter.getCurrentData());
          defaultValue.setParam(new Gson().toJson(cruiseGarrisonTaskModel));
        } else {
          CruiseScreenshotsTaskModel cruiseScreenshotsModel = new CruiseScreenshotsTaskModel();
          cruiseScreenshotsModel.setInterval(wvIntevalAdapter.getCurrentData());
          cruiseScreenshotsModel.setPicType(PictureTypeEnum.MIDDLE.intValue() + "");
          cruiseScreenshotsModel.setSnapCnt(wvCounterAdapter.getCurrentData());
          defaultValue.setParam(new Gson().toJson(cruiseScreenshotsModel));
        }
        setResult(RESULT_CANCELED,
            new Intent().putExtra("task_back_value", defaultValue).putExtra("TASK_DEFALUT_INDEX", indexDefalut));
      }
      finish();
    });
  }


  private void setDefaultValue() {
    // Nothing to restore for a new task, so the wheels keep their initial positions.
    if (defaultValue == null) {
      return;
    }
    if (defaultValue != null && type == 2) {
      CruiseGarrisonTaskModel cruiseGarrisonTaskModel = JsonSerializer.deSerialize(defaultValue.getParam(),
          CruiseGarrisonTaskModel.class);
      // Compares the stored value with each list entry. On a match, the adapter's current index is
      // set at once and the wheel scroll is posted 100 ms later. Example: a stored dwell of 30
      // matches index 3. A value absent from the list leaves the wheel unchanged.
      for (int i = 0; i < wvDelayTimeAdapter.getList().size(); i++) {
        if (cruiseGarrisonTaskModel.getDWell() == wvDelayTimeAdapter.getList().get(i).intValue()) {
          wvDelayTimeAdapter.setCurrent(i);
          int currentPos = i;
          wvCameraContent.postDelayed(() -> wvCameraContent.setCurrentItem(currentPos, true), 100);
        }
      }
    } else {
      CruiseScreenshotsTaskModel cruiseScreenshotsModel = JsonSerializer.deSerialize(
          defaultValue.getParam(),
          CruiseScreenshotsTaskModel.class);
      // A null model leaves every wheel as it is.
      if (cruiseScreenshotsModel == null) {
        return;
      }
      for (int i = 0; i < wvCounterAdapter.getList().size(); i++) {
        if (cruiseScreenshotsModel.getSnapCnt()
            == wvCounterAdapter.getList().get(i).intValue()) {
          wvCounterAdapter.setCurrent(i);
          int currentPos = i;
          wvCount.postDelayed(() -> wvCount.setCurrentItem(currentPos, true), 100);
        }
      }
      // The interval is matched independently of the count, against its own list of 1, 5, 10, 30
      // and 60 seconds.
      for (int i = 0; i < wvIntevalAdapter.getList().size(); i++) {
        if (cruiseScreenshotsModel.getInterval()
            == wvIntevalAdapter.getList().get(i).intValue()) {
          wvIntevalAdapter.setCurrent(i);
          int currentPos = i;
          wvInterval.postDelayed(() -> wvInterval.setCurrentItem(currentPos, true), 100);
        }
      }
    }
  }

  /**
   * Tapping a wheel item scrolls to it with animation; as a field initializer, it is set during
   * construction, before initData registers it.
   */
  OnWheelClickedListener clickListener = (wheel, index) -> wheel.setCurrentItem(index, true);
}
