/*
 * Binds the views of the device settings screen into the fields of a HiseexDeviceSettingActivity
 * and routes clicks on fourteen rows to the matching methods of that activity. The constructor
 * looks up each id in a source view tree, casts it to the field's declared type and, for clickable
 * rows, installs a debounced click listener that calls the target method. Each clickable view is
 * also kept in a private field so that unbind can later detach its listener. unbind nulls every
 * bound field of the activity and clears those listeners, and may be called only once per binding.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.NewConfigItemLayout;
import com.hk.garbelix.widget.view.NewProgressImageView;

/**
 * Implements the library's Unbinder so the activity can drop its view references and click
 * listeners when it no longer needs them.
 */
public class HiseexDeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared, which unbind checks
   * first.
   */
  private HiseexDeviceSettingActivity target;
  /**
   * Each of these fields keeps one clickable view whose listener is set in the constructor; views
   * that are only assigned to activity fields are not stored here, since they have no listener to
   * remove.
   */
  private View viewInfrared;
  private View viewManager;
  private View viewAlarm;
  private View viewRecord;
  private View viewSdcard;
  private View viewShareDev;
  private View viewOtherSetting;
  private View viewDeleteDevice;
  private View viewCloudNew;
  private View viewBatter;
  private View viewAlarmNotice;
  private View viewVoice;
  private View viewMoreService;
  private View viewDevInfo;

  /**
   * Uses the window's decor view as the search root, so the whole window hierarchy is searched;
   * the activity must already have set its content view, or the first required lookup fails.
   */
  public HiseexDeviceSettingActivity_ViewBinding(HiseexDeviceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is missing from source, or the view found is not of
   * the expected class, the library throws IllegalStateException and uses the quoted field or
   * method description in its message. Any layout used with this activity must therefore contain
   * all ids listed below.
   */
  public HiseexDeviceSettingActivity_ViewBinding(HiseexDeviceSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which looks up and casts in one step.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'tvRed'", TextView.class);
    // A row that is both a field and a click target is fetched once as a plain View, then cast for
    // the field, stored for unbind and given a listener; the same local variable is reused for
    // every such row.
    view = Utils.findRequiredView(source, R.id.ly_infrared, "field 'lyInfrared' and method 'changeInfraredType'");
    target.lyInfrared = Utils.castView(view, R.id.ly_infrared, "field 'lyInfrared'", NewConfigItemLayout.class);
    viewInfrared = view;
    // DebouncingOnClickListener ignores any click, on this or any other debounced view, that
    // arrives before the re-enable task it posts to the main thread has run, so a fast double tap
    // calls changeInfraredType only once. The listener captures the constructor's target parameter
    // rather than the field, so it keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeInfraredType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_4G_manager, "field 'cilManager' and method 'chargeManager'");
    // castView checks the row against the field's declared class; this row must be a
    // RelativeLayout in the layout, unlike the NewConfigItemLayout rows, or binding throws.
    target.cilManager = Utils.castView(view, R.id.ly_4G_manager, "field 'cilManager'", RelativeLayout.class);
    viewManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chargeManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_alarm, "field 'cilAlarmSetting' and method 'alarmSetting'");
    target.cilAlarmSetting = Utils.castView(view, R.id.ly_alarm, "field 'cilAlarmSetting'", RelativeLayout.class);
    viewAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alarmSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_record, "field 'cilRecord' and method 'startRecord'");
    target.cilRecord = Utils.castView(view, R.id.ly_record, "field 'cilRecord'", NewConfigItemLayout.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sdcard, "field 'cilSdCard' and method 'settingSdcard'");
    target.cilSdCard = Utils.castView(view, R.id.ly_sdcard, "field 'cilSdCard'", NewConfigItemLayout.class);
    viewSdcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingSdcard();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_share_dev, "field 'cilShared' and method 'shareOtherUser'");
    target.cilShared = Utils.castView(view, R.id.ly_share_dev, "field 'cilShared'", NewConfigItemLayout.class);
    viewShareDev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareOtherUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_other_setting, "field 'otherSetting' and method 'otherSetting'");
    target.otherSetting = Utils.castView(view, R.id.ly_other_setting, "field 'otherSetting'", RelativeLayout.class);
    viewOtherSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherSetting();
      }
    });
    // Debounced like the other rows, so a double tap does not call delDevice twice in quick
    // succession.
    view = Utils.findRequiredView(source, R.id.delete_device, "field 'tvDelete' and method 'delDevice'");
    target.tvDelete = Utils.castView(view, R.id.delete_device, "field 'tvDelete'", TextView.class);
    viewDeleteDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delDevice();
      }
    });
    // The cloud row is only needed as a clickable View, so it is assigned without a cast and any
    // view class under this id is accepted.
    view = Utils.findRequiredView(source, R.id.ly_cloud_new, "field 'cloudView' and method 'onClickCloud'");
    target.cloudView = view;
    viewCloudNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloud();
      }
    });
    // These ids are searched across the whole source tree, not only inside the cloud row, so the
    // first match in the tree is the one bound.
    target.tvCloudName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvCloudName'", TextView.class);
    target.tvCloudExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvCloudExpireTime'", TextView.class);
    target.tvRecentDay = Utils.findRequiredViewAsType(source, R.id.tv_expire_next, "field 'tvRecentDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_batter, "field 'cilBatter' and method 'onBatterClick'");
    target.cilBatter = Utils.castView(view, R.id.ly_batter, "field 'cilBatter'", NewConfigItemLayout.class);
    viewBatter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBatterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.motion_bjtz, "field 'cilAlarmNotice' and method 'settingAlarmNotice'");
    target.cilAlarmNotice = Utils.castView(view, R.id.motion_bjtz, "field 'cilAlarmNotice'", RelativeLayout.class);
    viewAlarmNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingAlarmNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.motion_voice, "field 'cilVoice' and method 'changeVoice'");
    target.cilVoice = Utils.castView(view, R.id.motion_voice, "field 'cilVoice'", NewConfigItemLayout.class);
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_service, "field 'llMoreSevice' and method 'moreSevice'");
    target.llMoreSevice = Utils.castView(view, R.id.ll_more_service, "field 'llMoreSevice'", LinearLayout.class);
    viewMoreService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreSevice();
      }
    });
    target.rvMoreService = Utils.findRequiredViewAsType(source, R.id.rv_more_service, "field 'rvMoreService'", RecyclerView.class);
    // Bound as a plain View, like rvServiceEmtpy below, so no class check is made on it.
    target.rvMoreServicemore = Utils.findRequiredView(source, R.id.tv_device_service_more, "field 'rvMoreServicemore'");
    // Uses ly_more_service, a different id from the clickable ll_more_service row bound above.
    target.rvMoreContent = Utils.findRequiredViewAsType(source, R.id.ly_more_service, "field 'rvMoreContent'", RelativeLayout.class);
    target.tvAlarmStatus = Utils.findRequiredViewAsType(source, R.id.tv_alarm_status, "field 'tvAlarmStatus'", TextView.class);
    target.tvAlarmStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_alarm_status_title, "field 'tvAlarmStatusTitle'", TextView.class);
    target.ivAlarmStatusTitle = Utils.findRequiredViewAsType(source, R.id.iv_alarm_status_title, "field 'ivAlarmStatusTitle'", ImageView.class);
    target.tvNoticeStatus = Utils.findRequiredViewAsType(source, R.id.tv_record_status, "field 'tvNoticeStatus'", TextView.class);
    target.tvAlarmTzTitle = Utils.findRequiredViewAsType(source, R.id.tv_tz_status_title, "field 'tvAlarmTzTitle'", TextView.class);
    target.ivAlarmTzTitle = Utils.findRequiredViewAsType(source, R.id.iv_tz_status_title, "field 'ivAlarmTzTitle'", ImageView.class);
    target.tvFlow = Utils.findRequiredViewAsType(source, R.id.tv_4G_flow, "field 'tvFlow'", TextView.class);
    target.tvFlowGo = Utils.findRequiredViewAsType(source, R.id.tv_go_see, "field 'tvFlowGo'", TextView.class);
    target.tvFlowTitle = Utils.findRequiredViewAsType(source, R.id.tv_4G_flow_title, "field 'tvFlowTitle'", TextView.class);
    target.tvOpenCloud = Utils.findRequiredViewAsType(source, R.id.tv_open_cloud, "field 'tvOpenCloud'", TextView.class);
    target.tvDeviceService = Utils.findRequiredViewAsType(source, R.id.tv_device_service, "field 'tvDeviceService'", TextView.class);
    target.ivCameraType = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivCameraType'", ImageView.class);
    target.ivDeviceSignal = Utils.findRequiredViewAsType(source, R.id.iv_device_signal, "field 'ivDeviceSignal'", ImageView.class);
    target.tvDeviceSignalTitle = Utils.findRequiredViewAsType(source, R.id.iv_device_signal_title, "field 'tvDeviceSignalTitle'", TextView.class);
    target.tvDeviceSignalLevel = Utils.findRequiredViewAsType(source, R.id.iv_device_signal_level, "field 'tvDeviceSignalLevel'", TextView.class);
    target.tvDeviceSignalTip = Utils.findRequiredViewAsType(source, R.id.iv_device_signal_tip, "field 'tvDeviceSignalTip'", TextView.class);
    target.ivDeviceStatus = Utils.findRequiredViewAsType(source, R.id.iv_device_statu, "field 'ivDeviceStatus'", ImageView.class);
    target.tvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.iv_device_version_level, "field 'tvDeviceVersion'", TextView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.iv_device_statu_level, "field 'tvDeviceStatus'", TextView.class);
    target.rvBatter = Utils.findRequiredViewAsType(source, R.id.re_power_content, "field 'rvBatter'", RelativeLayout.class);
    target.newProgressImageView = Utils.findRequiredViewAsType(source, R.id.iv_batter_new, "field 'newProgressImageView'", NewProgressImageView.class);
    target.ivPowerOn = Utils.findRequiredViewAsType(source, R.id.iv_power_on, "field 'ivPowerOn'", ImageView.class);
    target.rvServiceEmtpy = Utils.findRequiredView(source, R.id.ll_more_service_empty, "field 'rvServiceEmtpy'");
    // This row is a click target only: no activity field receives it, so its description names
    // just the method, and viewDevInfo is its only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ly_devinfo, "method 'modifyName'");
    viewDevInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyName();
      }
    });
  }

  /**
   * Releases the activity's view references and detaches all fourteen listeners so the views no
   * longer hold the activity through the captured target.
   */
  @Override
  public void unbind() {
    HiseexDeviceSettingActivity target = this.target;
    // A second call throws, because the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else; the local copy keeps the activity available for the field
    // nulling below.
    this.target = null;

    // After this, any activity code that reads these fields gets null, so unbind must run only
    // once the activity has stopped using its views.
    target.tvDeviceName = null;
    target.tvRed = null;
    target.lyInfrared = null;
    target.cilManager = null;
    target.cilAlarmSetting = null;
    target.cilRecord = null;
    target.cilSdCard = null;
    target.cilShared = null;
    target.otherSetting = null;
    target.tvDelete = null;
    target.cloudView = null;
    target.tvCloudName = null;
    target.tvCloudExpireTime = null;
    target.tvRecentDay = null;
    target.cilBatter = null;
    target.cilAlarmNotice = null;
    target.cilVoice = null;
    target.llMoreSevice = null;
    target.rvMoreService = null;
    target.rvMoreServicemore = null;
    target.rvMoreContent = null;
    target.tvAlarmStatus = null;
    target.tvAlarmStatusTitle = null;
    target.ivAlarmStatusTitle = null;
    target.tvNoticeStatus = null;
    target.tvAlarmTzTitle = null;
    target.ivAlarmTzTitle = null;
    target.tvFlow = null;
    target.tvFlowGo = null;
    target.tvFlowTitle = null;
    target.tvOpenCloud = null;
    target.tvDeviceService = null;
    target.ivCameraType = null;
    target.ivDeviceSignal = null;
    target.tvDeviceSignalTitle = null;
    target.tvDeviceSignalLevel = null;
    target.tvDeviceSignalTip = null;
    target.ivDeviceStatus = null;
    target.tvDeviceVersion = null;
    target.tvDeviceStatus = null;
    target.rvBatter = null;
    target.newProgressImageView = null;
    target.ivPowerOn = null;
    target.rvServiceEmtpy = null;

    // Removing the listeners matters beyond nulling the fields: each anonymous listener holds the
    // activity, and a view that outlives the binding would otherwise keep it alive and still
    // forward clicks. The stored view reference is dropped right after.
    viewInfrared.setOnClickListener(null);
    viewInfrared = null;
    viewManager.setOnClickListener(null);
    viewManager = null;
    viewAlarm.setOnClickListener(null);
    viewAlarm = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewSdcard.setOnClickListener(null);
    viewSdcard = null;
    viewShareDev.setOnClickListener(null);
    viewShareDev = null;
    viewOtherSetting.setOnClickListener(null);
    viewOtherSetting = null;
    viewDeleteDevice.setOnClickListener(null);
    viewDeleteDevice = null;
    viewCloudNew.setOnClickListener(null);
    viewCloudNew = null;
    viewBatter.setOnClickListener(null);
    viewBatter = null;
    viewAlarmNotice.setOnClickListener(null);
    viewAlarmNotice = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewMoreService.setOnClickListener(null);
    viewMoreService = null;
    viewDevInfo.setOnClickListener(null);
    viewDevInfo = null;
  }
}
