/*
 * Binds alarm records into RecyclerView rows and opens a detail screen when a row with a picture
 * is tapped. onBindViewHolder picks the icon and label from the record's type string and shows the
 * time of day. It loads the picture through requestCloudEventImage for "torrelia" records, and as
 * a signed OSS URL for all others. Torrelia pictures are matched by getImageNameByTime against
 * imageNameMap, so those rows show a picture only after setImageNameMap has been called. The
 * record list is held by reference, and setList does not notify the RecyclerView.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.AlarmDetialActivity;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.wb.HhAlarmPicRsp;
import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.oss.OssHelper;
import com.hk.garbelix.widget.view.CustomAngleImageView;

import java.util.List;
import java.util.Map;

/**
 * Lists alarm records. Rows from the "torrelia" platform load images by the cached file names in
 * imageNameMap. Other rows load signed OSS URLs.
 */
public class NewAlarmAdapter extends RecyclerView.Adapter<NewAlarmAdapter.AlarmHolder> {
    /**
     * Both getItemCount and onBindViewHolder need this list to be non-null.
     */
    private List<HhAlarmPicRsp.HhDataListAlarmPicRsp> list;
    private Context context;
    /**
     * Read only by deviceName.
     */
    private List<Device> deviceList;
    /**
     * Selects between requestRecordEventImage and requestCloudEventImage, and is sent to the
     * detail screen as "IS_LOCAL".
     */
    private boolean isLocal = false;

    public NewAlarmAdapter(Context context, List<HhAlarmPicRsp.HhDataListAlarmPicRsp> list) {
        this.context = context;
        this.list = list;
    }

    public void setDeviceList(List<Device> deviceList) {
        this.deviceList = deviceList;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    /**
     * Replaces the backing list without notifying the RecyclerView; the caller must call a notify
     * method before the rows change.
     */
    public void setList(List<HhAlarmPicRsp.HhDataListAlarmPicRsp> list) {
        this.list = list;
    }

    @Override
    public AlarmHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent but not attached to it, so its layout params fit
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_alarm, viewGroup, false);
        LogExtKt.loge("NewAlarmAdapter: onCreateViewHolder ", "elranor_LOG");
        return new AlarmHolder(view);
    }


    /**
     * When this is null or empty, getImageNameByTime returns "" and torrelia rows fall back to a
     * placeholder.
     */
    protected Map<String, String> imageNameMap;

    /**
     * Keys are deviceId + "_" + time as yyyy-MM-dd HH:mm:ss. Every row is rebound because torrelia
     * images are looked up here.
     */
    public void setImageNameMap(Map<String, String> nameMap) {
        this.imageNameMap = nameMap;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AlarmHolder alarmHolder, int i) {
        final HhAlarmPicRsp.HhDataListAlarmPicRsp data = list.get(i);
        LogExtKt.loge("NewAlarmAdapter:  onBindViewHolder data: : " + data.toString(), "elranor_LOG");
        // The left bar is 4dp wide and as tall as the row, and only row 0 gets a 14dp top margin.
        // The margins are set on every bind because holders are reused, so a recycled first-row
        // holder would otherwise keep its top margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) ScreenUtils.dp2xp(4), RelativeLayout.LayoutParams.MATCH_PARENT);
        if (i == 0) {
            params.setMargins((int) ScreenUtils.dp2xp(31), (int) ScreenUtils.dp2xp(14), 0, 0);
        } else {
            params.setMargins((int) ScreenUtils.dp2xp(31), 0, 0, 0);
        }
        alarmHolder.viewBg.setLayoutParams(params);

        // Set before the type checks, so only touchcall rows show the answered state here; the
        // torrelia low_batter branch below makes this view visible again for its tip.
        alarmHolder.tvVocieType.setVisibility(data.getType().equals("touchcall") ? View.VISIBLE : View.GONE);

        // Type strings are compared exactly, and an unknown type clears the icon and label so a
        // reused row shows nothing left over from another record.
        if (data.getType().equals("move")) {
            alarmHolder.ivAlarmType.setImageDrawable(context.getResources().getDrawable(R.drawable.alarmmessage_icon_move_n));
            alarmHolder.tvAlarmType.setText(context.getResources().getString(R.string.MSG_MOTION_DETECATION));
        } else if (data.getType().equals("human")) {
            alarmHolder.ivAlarmType.setImageDrawable(context.getResources().getDrawable(R.drawable.alarmmessage_icon_humanoid_n));
            alarmHolder.tvAlarmType.setText(context.getResources().getString(R.string.MSG_HUMAN_DETECATION));
        } else if (data.getType().equals("touchcall")) {
            alarmHolder.ivAlarmType.setImageDrawable(context.getResources().getDrawable(R.drawable.pushalert_icon_voicecall_n));
            alarmHolder.tvAlarmType.setText(context.getResources().getString(R.string.VOVICE_CALL));
            alarmHolder.tvVocieType.setText(data.isAnswered() ? context.getResources().getString(R.string.VOVICE_ANSWER_y) : context.getResources().getString(R.string.VOVICE_ANSWER_n));
        } else if (data.getType().equals("bird")) {
            alarmHolder.ivAlarmType.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_setting_bird_n));
            alarmHolder.tvAlarmType.setText(context.getResources().getString(R.string.SERVICE_BRID));
        } else if (data.getType().equals("squirrel")) {
            alarmHolder.ivAlarmType.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_setting_squirrel_n));
            alarmHolder.tvAlarmType.setText(context.getResources().getString(R.string.SERVICE_SQUIRREL_DET));
        } else if (data.getType().equals("low_batter")) {
            alarmHolder.ivAlarmType.setImageDrawable(context.getResources().getDrawable(R.drawable.alarmmessage_icon_lowbattery_n));
            alarmHolder.tvAlarmType.setText(context.getResources().getString(R.string.ALARM_BATTER_LOW));
        } else {
            alarmHolder.ivAlarmType.setImageDrawable(null);
            alarmHolder.tvAlarmType.setText("");
        }

        // Low-battery alarms hide the picture area.
        alarmHolder.caivContent.setVisibility(data.getType().equals("low_batter") ? View.GONE : View.VISIBLE);

        alarmHolder.tvDeviceName.setText(data.getDeviceName());
        // Shows only the second space-separated part of the formatted time; if there are fewer
        // than two parts, tvTime is left unchanged.
        String[] time = DateUtil.parseUpdateTime(data.getTimes()).split(" ");
        if (time != null && time.length >= 2) {
            alarmHolder.tvTime.setText(time[1]);
        }

        // With no image path, the detail link is hidden and any pending Glide load is cleared so
        // that a late result cannot overwrite the placeholder. No click listener is set in this
        // case.
        if (TextUtils.isEmpty(data.getImage_path())) {
            alarmHolder.tvDetail.setVisibility(View.GONE);
            Glide.with(context).clear(alarmHolder.caivContent);
            alarmHolder.caivContent.setImageResource(R.drawable.previewpage_img_novideo1_n);
        } else {
            alarmHolder.tvDetail.setVisibility(View.VISIBLE);
            // The platform is compared ignoring case, and getPlatForm must not return null.
            if (data.getPlatForm().equalsIgnoreCase("torrelia")) {
                // A torrelia low-battery row hides the detail link and reuses tvVocieType for a
                // tip formatted with the device name.
                if (data.getType().equals("low_batter")) {
                    alarmHolder.tvDetail.setVisibility(View.GONE);
                    alarmHolder.tvVocieType.setVisibility(View.VISIBLE);//加载低电量的时候
                    alarmHolder.tvVocieType.setText(String.format(context.getResources().getString(R.string.ALARM_BATTER_LOW_TIP), data.getDeviceName()));
                }
                requestCloudEventImage(context, data, alarmHolder.caivContent, R.drawable.previewpage_img_novideo1_n);
            } else {
                alarmHolder.tvDetail.setVisibility(View.VISIBLE);

                // The stored path is turned into an object key by removing the OSS endpoint
                // prefix, then signed with the saved bucket name and expiration.
                String url = data.getImage_path();
                url = OssHelper.getSignPic(PreferenceUtil.getBucketname(), url.replace(ApiService.Companion.getOSS_ENDPOINTS_URL(), ""), (int) PreferenceUtil.getExpireation());
                Glide.with(context).load(url).placeholder(R.drawable.previewpage_img_novideo1_n).into(alarmHolder.caivContent);

            }
            alarmHolder.viewContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tvDetail doubles as the gate, so a row whose detail link is hidden, such as
                    // a torrelia low-battery row, opens nothing.
                    if (!alarmHolder.tvDetail.isShown())
                        return;
                    EventBean eventBean = new EventBean();
                    eventBean.setDeviceId(data.getDeviceId());
                    // Each known type maps to a fixed event id; low_batter and unknown types leave
                    // the EventBean's default id.
                    if (data.getType().equals("move")) {
                        eventBean.setEventId(100000);
                    } else if (data.getType().equals("bird")) {
                        eventBean.setEventId(200002);
                    } else if (data.getType().equals("squirrel")) {
                        eventBean.setEventId(200003);
                    } else if (data.getType().equals("human")) {
                        eventBean.setEventId(100001);
                    } else if (data.getType().equals("touchcall")) {
                        eventBean.setEventId(103700);
                    }
                    // The event time is formatted with DATE_FOMAT, the same call
                    // requestCloudEventImage uses, so the file name looked up below matches the
                    // one that loaded the row's picture.
                    eventBean.setCreateTime(DateUtil.parseTime(data.getTimes(), DateUtil.DATE_FOMAT));
                    eventBean.setFaceInfoList(data.getFaceInfoList());
                    eventBean.setDuration(data.getDuration());

                    eventBean.setEndTime(data.getEndTime());
                    eventBean.setCloudEid(data.getCloudEid());
                    eventBean.setCustomMsg(data.getCustomMsg());
                    eventBean.setDeviceName(data.getDeviceName());
                    eventBean.setCustomType(data.getCustomType());
                    eventBean.setEventType(data.getEventType());
                    eventBean.setIoTId(data.getIoTId());
                    eventBean.setIoTType(data.getIoTType());

                    eventBean.setLocalEid(data.getLocalEid());
                    eventBean.setPicFileID(data.getPicFileID());
                    eventBean.setPushFlag(data.getPushFlag());
                    eventBean.setRelateEventID(data.getRelateEventID());
                    eventBean.setRelateEventTime(data.getRelateEventTime());
                    eventBean.setSelect(data.isSelect());

                    Intent intent = new Intent(context, AlarmDetialActivity.class);
                    intent.putExtra(Constant.EVENTBEAN, eventBean).putExtra(Constant.DEVICENAME, alarmHolder.tvDeviceName.getText().toString()).putExtra("IS_LOCAL", isLocal);
                    // Torrelia records send the cached file name, which is empty when no name
                    // matched. Other platforms send a URL signed in the same way as during
                    // binding.
                    if (data.getPlatForm().equalsIgnoreCase("torrelia")) {
                        intent.putExtra(Constant.DEVICEIMAGENAME, getImageNameByTime(data.getDeviceId(), DateUtil.parseTime(data.getTimes(), DateUtil.DATE_FOMAT)))
                                .putExtra("DEVICE_PLATFORM", "torrelia");
                    } else {
                        intent.putExtra("DEVICE_PLATFORM", "hank");
                        String url = data.getImage_path();
                        url = OssHelper.getSignPic(PreferenceUtil.getBucketname(), url.replace(ApiService.Companion.getOSS_ENDPOINTS_URL(), ""), (int) PreferenceUtil.getExpireation());
                        intent.putExtra(Constant.DEVICEIMAGENAME, url);
                    }
                    context.startActivity(intent);
                }
            });
        }

    }

    public void requestCloudEventImage(Context context, HhAlarmPicRsp.HhDataListAlarmPicRsp data, ImageView imageView, int resId) {
        // When a file name is found, it is loaded through GlideImageManager, using
        // requestRecordEventImage when isLocal is set and otherwise requestCloudEventImage with
        // the event time. With no match, the view shows a different no-video image from the one
        // onBindViewHolder uses.
        String fileName = getImageNameByTime(data.getDeviceId(), DateUtil.parseTime(data.getTimes(), DateUtil.DATE_FOMAT));
        if (!TextUtils.isEmpty(fileName)) {
            if (isLocal) {
                GlideImageManager.getInstance().requestRecordEventImage(context, data.getDeviceId(), fileName, imageView, resId);
            } else {
                GlideImageManager.getInstance().requestCloudEventImage(context, data.getDeviceId(), fileName, DateUtil.parseTime(data.getTimes(), DateUtil.DATE_FOMAT), imageView, resId);
            }
        } else {
            Glide.with(context).clear(imageView);
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.previewpage_img_novideo_nw_new));
        }
    }

    // 根据事件时间在缓存图片文件名中查找，允许前后5秒以内的差值，取匹配到的文件名
    public String getImageNameByTime(String deviceId, String time) {
        // Tries the offsets in the order 0, +1s to +5s, then -1s to -5s, and returns the first
        // hit, so any later match beats any earlier one even when the earlier one is closer. For
        // example, an event at 12:00:00 with keys for 11:59:59 and 12:00:03 returns the 12:00:03
        // file. When nothing matches, the last lookup's "" is returned.
        if (imageNameMap == null || imageNameMap.size() == 0)
            return "";
        String imageName = "";
        imageName = getImageName(deviceId, time, 0);
        if (!TextUtils.isEmpty(imageName))
            return imageName;
        imageName = getImageName(deviceId, time, 1000);
        if (!TextUtils.isEmpty(imageName))
            return imageName;
        imageName = getImageName(deviceId, time, 2000);
        if (!TextUtils.isEmpty(imageName))
            return imageName;
        imageName = getImageName(deviceId, time, 3000);
        if (!TextUtils.isEmpty(imageName))
            return imageName;

        imageName = getImageName(deviceId, time, 4000);
        if (!TextUtils.isEmpty(imageName))
            return imageName;

        imageName = getImageName(deviceId, time, 5000);
        if (!TextUtils.isEmpty(imageName))
            return imageName;
        imageName = getImageName(deviceId, time, -1000);
        if (!TextUtils.isEmpty(imageName))
            return imageName;
        imageName = getImageName(deviceId, time, -2000);
        if (!TextUtils.isEmpty(imageName))
            return imageName;
        imageName = getImageName(deviceId, time, -3000);
        if (!TextUtils.isEmpty(imageName))
            return imageName;

        imageName = getImageName(deviceId, time, -4000);
        if (!TextUtils.isEmpty(imageName))
            return imageName;

        return getImageName(deviceId, time, -5000);
    }

    private String getImageName(String deviceId, String time, long dateFixTime) {
        // Shifts the time by dateFixTime milliseconds in the same format the keys use, so the
        // event time must be in "yyyy-MM-dd HH:mm:ss". For example, an offset of -1000 on 12:00:00
        // looks up deviceId + "_" + "<date> 11:59:59". imageNameMap must be non-null, which
        // getImageNameByTime checks before calling here.
        time = DateUtil.calculateByMilliSecond(time, "yyyy-MM-dd HH:mm:ss", dateFixTime);
        String imageKey = deviceId + "_" + time;
        if (imageNameMap.containsKey(imageKey)) {
            return imageNameMap.get(imageKey);
        }
        return "";
    }

    /**
     * Searches deviceList in order for the id, skipping devices with an empty name or id, and
     * returns "" when deviceList is null or no device matches. deviceId must not be null, since
     * equals is called on it.
     */
    public String deviceName(String deviceId) {
        if (deviceList != null)
            for (Device device : deviceList) {
                if (!TextUtils.isEmpty(device.getDeviceName()) && !TextUtils.isEmpty(device.getDeviceId()) && deviceId.equals(device.getDeviceId())) {
                    return device.getDeviceName();
                }
            }
        return "";
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class AlarmHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_alarm_left)
        View viewBg;
        @BindView(R.id.iv_alarm_type)
        ImageView ivAlarmType;
        @BindView(R.id.tv_alarm_type)
        TextView tvAlarmType;
        @BindView(R.id.tv_alarm_devicename)
        TextView tvDeviceName;
        @BindView(R.id.re_content)
        View viewContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_monitor_img)
        CustomAngleImageView caivContent;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_voice_type)
        TextView tvVocieType;

        public AlarmHolder(View view) {
            // Fills the @BindView fields from the row view through
            // NewAlarmAdapter$AlarmHolder_ViewBinding; the fields are null until this runs.
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
