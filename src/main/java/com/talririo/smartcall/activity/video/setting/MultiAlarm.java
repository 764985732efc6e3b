/*
 * Edits up to three alarm time windows for a device. onCreate reads an AlarmInfo from the intent,
 * expands its multi_warn string into infoList through AlarmUtil, and shows the list in a swipe
 * list whose row callbacks open one shared hour and minute dialog for the start or end time. The
 * add button appends a 00:00 to 23:59 window and opens the dialog at once, and cancelling removes
 * it again. Edits change list items in place; only onBackPressed writes infoList back into
 * multi_warn as JSON and returns it. modifyFlag, addNew and the adapter's click marker carry state
 * between the row callbacks and the dialog.
 */
package com.talririo.smartcall.activity.video.setting;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.adapter.AlarmSettingAdapter;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.engine.ClientConstants;
import com.talririo.smartcall.entity.AlarmInfo;
import com.talririo.smartcall.entity.msg.MsgDeviceConfig;
import com.talririo.smartcall.utils.AlarmUtil;
import com.hk.garbelix.widget.view.whellview.OnWheelChangedListener;
import com.hk.garbelix.widget.view.whellview.OnWheelClickedListener;
import com.hk.garbelix.widget.view.whellview.WheelView;
import com.hk.garbelix.widget.view.whellview.MyNumercWheelAdapter;
import com.google.gson.Gson;
import com.hk.hiseex.R;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.hk.garbelix.util.ScreenUtils;

import java.util.ArrayList;

public class MultiAlarm extends BaseActivity implements View.OnClickListener {

  private long ONE_MINUTE = 60 * 1000;
  SwipeRecyclerView recyclerViewList;
  ArrayList<AlarmInfo.MultiAlarmInfo> infoList = new ArrayList<>();
  AlarmSettingAdapter adapter;
  TextView addAlarmText;
  /**
   * True while the list is in edit mode; setAddVisibility leaves the right button alone while this
   * is set.
   */
  private boolean deleteState = false;
  private ImageView emptyView;
  Dialog mTimeDialog;
  /**
   * 0 means the dialog edits startTime, 1 means endTime; the confirm handler reads it when the
   * user confirms.
   */
  private int modifyFlag = 0;
  private WheelView hours;
  private WheelView mins;
  private TextView cancel;
  private TextView confirm;
  AlarmInfo info;
  int updatedPosition;
  /**
   * True only from an add click until the dialog closes, so cancel knows the entry it must drop is
   * a fresh one.
   */
  private boolean addNew = false;

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ly_alarm_setting);
    recyclerViewList = findViewById(R.id.alarm_lv);
    addAlarmText = findViewById(R.id.add_alarm);
    addAlarmText.setOnClickListener(this);
    emptyView = findViewById(R.id.empty_view);
    setTitle("报警时间段");
    // The caller must pass an AlarmInfo under ClientConstants.ALARMINFO; without it the next line
    // throws on info.multi_warn.
    info = (AlarmInfo) getIntent().getParcelableExtra(ClientConstants.ALARMINFO);
    infoList.addAll(AlarmUtil.MultiAlarmInfofromGson(info.multi_warn));
    // The menu creator and item listener are field initializers, so they already exist when they
    // are attached here.
    recyclerViewList.setSwipeMenuCreator(swipeMenuCreator);
    recyclerViewList.setOnItemMenuClickListener(mMenuItemClickListener);
    if (infoList != null) {
      initRecycleList();
    }
    setAddVisibility();
  }

  private void setAddVisibility() {
    // Empty list shows the add button and empty image and hides the list and right button;
    // otherwise the add button shows only below three entries, e.g. two entries show it and three
    // hide it.
    if (infoList.size() == 0) {
      addAlarmText.setVisibility(View.VISIBLE);
      emptyView.setVisibility(View.VISIBLE);
      recyclerViewList.setVisibility(View.GONE);
      setRighBtnShow(false);
    } else {
      if (!deleteState) {
        setRightBtn(R.string.edit, getResources().getColor(R.color.common_blue), this);
      }
      emptyView.setVisibility(View.GONE);
      addAlarmText.setVisibility(infoList.size() < 3 ? View.VISIBLE : View.GONE);
      recyclerViewList.setVisibility(View.VISIBLE);
    }
  }

  /**
   * RecycleView滑动菜单创建
   */
  private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
      // Both width and height use the same 88dp resource, giving a square delete item.
      int width = getResources().getDimensionPixelSize(R.dimen.dp_88);
      int height = getResources().getDimensionPixelSize(R.dimen.dp_88);
      SwipeMenuItem delete = new SwipeMenuItem(MultiAlarm.this).setBackground(R.color.red)
          .setText("删除")
          .setTextColor(Color.WHITE)
          .setTextSize(15)
          .setWidth(width)
          .setHeight(height);
      rightMenu.addMenuItem(delete);
    }
  };

  /**
   * RecycleView的Item删除
   */
  private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
      // The menu closes first; a row is removed only while more than one window remains, so a
      // single entry is never deleted here and the views are just refreshed. Example: three
      // entries minus one leaves two, the list refreshes and the add button reappears; two minus
      // one leaves one and leaves edit mode through deleteState(false), which refreshes the
      // adapter itself.
      menuBridge.closeMenu();
      if (infoList.size() > 1) {
        infoList.remove(adapterPosition);
        if (infoList.size() == 1) {
          deleteState(false);
        } else {
          adapter.notifyDataSetChanged();
          addAlarmText.setVisibility(infoList.size() < 3 ? View.VISIBLE : View.GONE);
        }
      } else {
        setAddVisibility();
      }
    }
  };

  private void initRecycleList() {
    // The adapter reports row actions as string keys. "delete" opens the row's swipe menu in code;
    // the time keys set modifyFlag, mark the tapped cell with setClick(column, position) and open
    // the dialog at the stored time. Times are split as "HH:mm", e.g. "07:30" gives hour 7 and
    // minute 30; a value without a colon throws.
    adapter = new AlarmSettingAdapter(infoList, (s, info, position) -> {
      switch (s) {
        case "delete":
          recyclerViewList.smoothOpenRightMenu(position);
          break;
        case "start_time":
          modifyFlag = 0;
          adapter.setClick(0, position);
          adapter.notifyItemChanged(position);
          pickupTime(info, Integer.parseInt(info.startTime.split(":")[0]), Integer.parseInt(
              info.startTime.split(":")[1]));
          break;
        case "end_time":
          modifyFlag = 1;
          String endTime = info.endTime;
          adapter.setClick(1, position);
          adapter.notifyItemChanged(position);
          pickupTime(info, Integer.parseInt(endTime.split(":")[0]), Integer.parseInt(
              endTime.split(":")[1]));
          break;
      }
    }, MultiAlarm.this);
    recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
    recyclerViewList.setAdapter(adapter);
    recyclerViewList.addItemDecoration(new SpaceItemDecoration());
  }

  /***
   * 时间滚轮
   */
  //需要匹配的那个小时Index
  void pickupTime(AlarmInfo.MultiAlarmInfo info, int targetHour, int targetMin) {
    // The dialog and wheels are built on the first call and reused; the hour wheel spans 0 to 23
    // and the minute wheel 0 to 59 from index 0, so a wheel index equals the value it shows.
    if (mTimeDialog == null) {
      mTimeDialog = new Dialog(this, R.style.func_custom_dialog);
      View view = View.inflate(this, R.layout.dialog_pickup_time, null);
      cancel = view.findViewById(R.id.cancle);
      confirm = view.findViewById(R.id.confirm);
      hours = view.findViewById(R.id.hour);
      // Passing the new index to the adapter's setCurrent and redrawing lets the adapter restyle
      // the selected entry as the wheel turns.
      hours.addChangingListener((wheel, oldValue, newValue) -> {
        if (hours.getViewAdapter() != null) {
          ((MyNumercWheelAdapter) hours.getViewAdapter()).setCurrent(newValue);
          ((MyNumercWheelAdapter) hours.getViewAdapter()).notifyDataSetChanged();
        }
      });
      hours.setViewAdapter(new MyNumercWheelAdapter(this, 0, 23, "%02d"));
      mins = view.findViewById(R.id.mins);
      mins.addChangingListener(new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
          if (mins.getViewAdapter() != null) {
            ((MyNumercWheelAdapter) mins.getViewAdapter()).setCurrent(newValue);
            ((MyNumercWheelAdapter) mins.getViewAdapter()).notifyDataSetChanged();
          }
        }
      });
      mins.setViewAdapter(new MyNumercWheelAdapter(this, 0, 59, "%02d"));

      // 点击内容矫正
      OnWheelClickedListener wheelListener = (wheel, itemIndex) -> wheel.setCurrentItem(itemIndex, true);
      hours.addClickingListener(wheelListener);
      mins.addClickingListener(wheelListener);
      mTimeDialog.setContentView(view);
      mTimeDialog.setOwnerActivity(this);
      mTimeDialog.setCanceledOnTouchOutside(true);
    }
    // The cancel and confirm listeners are set on every call because they capture this call's info
    // entry; reusing the first ones would edit or remove the wrong window.
    cancel.setOnClickListener(v -> {
      // This check runs before dismiss, since the dismiss listener clears addNew; reversed, a
      // cancelled new entry would stay in the list.
      if (addNew) {
        infoList.remove(info);
        adapter.notifyDataSetChanged();
        addNew = false;
      }
      setAddVisibility();
      mTimeDialog.dismiss();
    });
    confirm.setOnClickListener(v -> {
      mTimeDialog.dismiss();
      adapter.setClick(-1, -1);
      // The result is rebuilt as zero-padded "HH:mm", e.g. hour 9 and minute 5 give "09:05", and
      // goes into startTime or endTime by modifyFlag.
      if (modifyFlag == 0) {
        info.startTime = String.format("%02d", hours.getCurrentItem()) + ":" + String.format(
            "%02d", mins.getCurrentItem());
      } else {
        info.endTime = String.format("%02d", hours.getCurrentItem()) + ":" + String.format("%02d",
            mins.getCurrentItem());
      }
      adapter.notifyDataSetChanged();
      addNew = false;
    });
    // Because each index equals its value, the stored hour and minute select the matching wheel
    // items directly.
    hours.setCurrentItem(targetHour);
    mins.setCurrentItem(targetMin);
    // This also runs after cancel, after confirm (both call dismiss) and on an outside touch, so
    // every close clears addNew and the cell highlight.
    mTimeDialog.setOnDismissListener(dialog -> {
      addNew = false;
      adapter.setClick(-1, -1);
      adapter.notifyDataSetChanged();
    });
    // The width is set after show so the dialog spans the full display width; any failure here is
    // only logged.
    try {
      mTimeDialog.show();
      Display display = getWindowManager().getDefaultDisplay();
      WindowManager.LayoutParams lp = mTimeDialog.getWindow().getAttributes();
      lp.width = display.getWidth();
      mTimeDialog.getWindow().setAttributes(lp);
    } catch (Exception ex) {
      DswLog.ex(ex.toString());
    }
  }

  /**
   * Switches edit mode on or off, updating the right button text and the adapter's check state
   * together with the field.
   */
  private void deleteState(boolean status) {
    setRightBtn(status ? R.string.FINISHED : R.string.edit);
    adapter.checkState(status);
    adapter.notifyDataSetChanged();
    deleteState = status;
  }

  class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public SpaceItemDecoration() {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      // Adds a 15dp gap below every row.
      outRect.set(0, 0, 0, ScreenUtils.dp2px(MultiAlarm.this, 15));
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ico_back:
        onBackPressed();
        break;
      case R.id.add_alarm:
        // A new window covers the whole day by default; its start cell is marked and the dialog
        // opens at 00:00, with addNew set so that cancel removes the entry.
        AlarmInfo.MultiAlarmInfo info = new AlarmInfo.MultiAlarmInfo();
        info.startTime = "00:00";
        info.endTime = "23:59";
        modifyFlag = 0;
        infoList.add(info);
        adapter.setClick(0, infoList.size() - 1);
        setAddVisibility();
        adapter.notifyDataSetChanged();
        addNew = true;
        pickupTime(info, 0, 0);
        break;

      case R.id.right_btn:
        // Edit mode toggles only with more than one entry; with one or none it is forced off.
        if (infoList.size() > 1) {
          deleteState(!deleteState);
        } else {
          deleteState(false);
        }
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // Each window's strings go through AlarmInfo.parseTime and its alarmTitle becomes the alias;
    // the list is stored as JSON in multi_warn, e.g. an empty list gives "[]", and the updated
    // AlarmInfo returns with result code -1, RESULT_OK.
    Intent intent = getIntent();
    ArrayList<MsgDeviceConfig.MultiAlarm> multiList = new ArrayList<>();
    for (AlarmInfo.MultiAlarmInfo info : infoList) {
      MsgDeviceConfig.MultiAlarm multiAlarm = new MsgDeviceConfig.MultiAlarm();
      multiAlarm.warn_begin_time = AlarmInfo.parseTime(info.startTime);
      multiAlarm.warn_end_time = AlarmInfo.parseTime(info.endTime);
      multiAlarm.warn_alias = info.alarmTitle;
      multiList.add(multiAlarm);
    }
    Gson gson = new Gson();
    this.info.multi_warn = gson.toJson(multiList);
    setResult(-1, intent.putExtra(ClientConstants.ALARMINFO, this.info));
    super.onBackPressed();
  }
}
