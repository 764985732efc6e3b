/*
 * Lists alarm events in a RecyclerView, one row per EventBean. The event id chooses the icon and
 * label, the device id is resolved to a name through the device list, and the row shows the
 * time-of-day part of the creation time. A thumbnail name is looked up in imageNameMap under
 * "deviceId_time" keys, trying the exact time first, then up to five seconds later, then up to
 * five seconds earlier. When a name is found, the image is loaded through GlideImageManager from
 * local recordings or from the cloud, depending on isLocal, and tapping the row opens
 * AlarmDetialActivity. Without a name the row shows a placeholder, hides the detail hint and
 * ignores taps. Of the setters, only setImageNameMap refreshes the list.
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
import com.hk.garbelix.R;
import com.hk.garbelix.activity.AlarmDetialActivity;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.widget.view.CustomAngleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.AlarmHolder> {

    /**
     * The constructor copies the caller's events into this list, while setList replaces it with
     * the caller's own list reference.
     */
    private List<EventBean> list = new ArrayList<>();
    private Context context;
    private boolean isLocal = false;
    private List<Device> deviceList;
    /**
     * Maps "deviceId_time" keys, where the time is the string returned by
     * DateUtil.calculateByMilliSecond, to image names. A null or empty map means no row has a
     * thumbnail.
     */
    protected Map<String, String> imageNameMap;

    public AlarmAdapter(Context context, List<EventBean> list) {
        this.context = context;
        this.list.addAll(list);
    }

    public void setDeviceList(List<Device> deviceList) {
        this.deviceList = deviceList;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller has to refresh the list.
     */
    public void setList(List<EventBean> list) {
        this.list = list;
    }

    public void setImageNameMap(Map<String, String> imageNameMap) {
        this.imageNameMap = imageNameMap;
        // Redraws every row, because the map decides each row's thumbnail, detail hint and click
        // handling.
        notifyDataSetChanged();
    }

    @Override
    public AlarmHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_alarm, parent, false);
        return new AlarmHolder(view);
    }

    @Override
    public void onBindViewHolder(AlarmHolder holder, int position) {

        final EventBean bean = list.get(position);
        // Found once per bind and used below to choose between the detail hint and the image
        // request.
        final String imageName = getImageNameByTime(bean.getDeviceId(), bean.getCreateTime());
        // Sets the left timeline bar to 4dp wide and full height. Only the first row gets a 14dp
        // top margin; the other rows start flush.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) ScreenUtils.dp2xp(4), ViewGroup.LayoutParams.MATCH_PARENT);
        if (position == 0) {
            params.setMargins((int) ScreenUtils.dp2xp(31), (int) ScreenUtils.dp2xp(14), 0, 0);
        } else {
            params.setMargins((int) ScreenUtils.dp2xp(31), 0, 0, 0);
        }

        holder.viewBg.setLayoutParams(params);
        // The call status text is shown only for voice call events (id 103700), whose branch below
        // sets its text.
        holder.tvVocieType.setVisibility(bean.getEventId() == 103700 ? View.VISIBLE : View.GONE);
        if (bean.getEventId() == 100000) {
            holder.ivAlarmType.setImageDrawable(context.getResources().getDrawable(R.drawable.alarmmessage_icon_move_n));
            holder.tvAlarmType.setText(context.getResources().getString(R.string.MSG_MOTION_DETECATION));
        } else if (bean.getEventId() == 100001) {
            holder.ivAlarmType.setImageDrawable(context.getResources().getDrawable(R.drawable.alarmmessage_icon_humanoid_n));
            holder.tvAlarmType.setText(context.getResources().getString(R.string.MSG_HUMAN_DETECATION));
        } else if (bean.getEventId() == 200002) {
            holder.ivAlarmType.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_setting_bird_n));
            holder.tvAlarmType.setText(context.getResources().getString(R.string.SERVICE_BRID));
        } else if (bean.getEventId() == 200003) {
            holder.ivAlarmType.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_setting_squirrel_n));
            holder.tvAlarmType.setText(context.getResources().getString(R.string.SERVICE_SQUIRREL_DET));
        } else if (bean.getEventId() == 103700) {
            holder.ivAlarmType.setImageDrawable(context.getResources().getDrawable(R.drawable.pushalert_icon_voicecall_n));
            holder.tvAlarmType.setText(context.getResources().getString(R.string.VOVICE_CALL));
            holder.tvVocieType.setText(bean.isAnswered() ? context.getResources().getString(R.string.VOVICE_ANSWER_y) : context.getResources().getString(R.string.VOVICE_ANSWER_n));
        } else {
            holder.ivAlarmType.setImageDrawable(null);
            holder.tvAlarmType.setText("");
        }
        // deviceName returns an empty string when no device matches.
        holder.tvDeviceName.setText(deviceName(bean.getDeviceId()));
        holder.viewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(imageName)) {
                    return;
                }
                // The image name is looked up again when the row is tapped, and the device name is
                // read from the text view as it was bound.
                context.startActivity(new Intent(context, AlarmDetialActivity.class).putExtra(Constant.EVENTBEAN, bean).putExtra(Constant.DEVICENAME, holder.tvDeviceName.getText().toString())
                        .putExtra(Constant.DEVICEIMAGENAME, getImageNameByTime(bean.getDeviceId(), bean.getCreateTime()))
                        .putExtra("IS_LOCAL", isLocal));
            }
        });
        if (!TextUtils.isEmpty(bean.getCreateTime())) {
            // The creation time is split on spaces, and the part after the first space is shown.
            // For example, "<date> 14:05:09" shows "14:05:09". With fewer than two parts, the time
            // text is left unchanged.
            String cur[] = bean.getCreateTime().split(" ");
            if (cur != null && cur.length >= 2) {
                holder.tvTime.setText(cur[1]);
            }
        }
        requestCloudEventImage(context, bean, holder.caivContent, R.drawable.previewpage_img_novideo_nw_new);
        // The detail hint appears only when a thumbnail name was found.
        holder.tvDetail.setVisibility(TextUtils.isEmpty(imageName) ? View.GONE : View.VISIBLE);
    }


    /**
     * Returns the name of the first device whose id equals devId. Entries with an empty name or
     * empty id are skipped, and the result is an empty string when the list is null or no entry
     * matches.
     */
    public String deviceName(String devId) {
        String name = "";
        if (deviceList == null) {
            return name;
        }
        for (Device item : deviceList) {
            if (TextUtils.isEmpty(item.getDeviceName()) || TextUtils.isEmpty(item.getDeviceId())) {
                continue;
            }
            if (devId.equals(item.getDeviceId())) {
                return item.getDeviceName();
            }
        }
        return name;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class AlarmHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_alarm_left) // 左侧边框
                View viewBg;
        @BindView(R.id.iv_alarm_type) // 报警类别图标
                ImageView ivAlarmType;
        @BindView(R.id.tv_alarm_type) // 报警类别
                TextView tvAlarmType;
        @BindView(R.id.tv_alarm_devicename) // 设备名
                TextView tvDeviceName;
        @BindView(R.id.re_content) // 背景
                View viewContent;
        @BindView(R.id.tv_time) // 事件时间
                TextView tvTime;
        @BindView(R.id.iv_monitor_img) // 事件背景
                CustomAngleImageView caivContent;
        @BindView(R.id.tv_detail) // 详情
                TextView tvDetail;
        @BindView(R.id.tv_voice_type) // 沟通状态
                TextView tvVocieType;

        public AlarmHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Looks up the image name again and chooses how to load it. With no name, it shows the
     * placeholder instead.
     */
    public void requestCloudEventImage(Context context, EventBean bean, ImageView iv, int imageResource) {
        String imageName = getImageNameByTime(bean.getDeviceId(), bean.getCreateTime());
        if (!TextUtils.isEmpty(imageName)) {
            if (isLocal) {
                GlideImageManager.getInstance().requestRecordEventImage(context, bean.getDeviceId(), imageName, iv, imageResource);
            } else {
                GlideImageManager.getInstance().requestCloudEventImage(context, bean.getDeviceId(), imageName, bean.getCreateTime(), iv,imageResource);
            }
        } else {
            // Cancels any earlier Glide request on this view, so a recycled row's previous load
            // cannot overwrite the placeholder.
            Glide.with(context).clear(iv);
            iv.setImageDrawable(context.getResources().getDrawable(R.drawable.previewpage_img_novideo_nw_new));
        }

    }

    /**
     * Makes up to eleven lookups at offsets of 0, +1 to +5 and −1 to −5 seconds from the event
     * time, and the first hit wins. For example, for an event at 10:00:00 with only a 09:59:58 key
     * in the map, every later offset and −1 miss, and −2 returns that entry.
     */
    public String getImageNameByTime(String deviceId, String endTime) {
        String imageName = "";
        // Returns early because getImageName dereferences the map.
        if (imageNameMap == null || imageNameMap.size() == 0) {
            return imageName;
        }
        //时间+0秒
        imageName = getImageName(deviceId, endTime, 0);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        //加1s
        imageName = getImageName(deviceId, endTime, 1 * 1000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        //加2s
        imageName = getImageName(deviceId, endTime, 2 * 1000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        //加3s
        imageName = getImageName(deviceId, endTime, 3 * 1000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        //加4s
        imageName = getImageName(deviceId, endTime, 4 * 1000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        //加5s
        imageName = getImageName(deviceId, endTime, 5 * 1000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        //减1s
        imageName = getImageName(deviceId, endTime, (-1) * 1000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        //减2s
        imageName = getImageName(deviceId, endTime, (-2) * 1000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        //减3s
        imageName = getImageName(deviceId, endTime, (-3) * 1000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        //减4s
        imageName = getImageName(deviceId, endTime, (-4) * 1000);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        //减5s
        imageName = getImageName(deviceId, endTime, (-5) * 1000);

        return imageName;
    }

    /**
     * 获取对应时间缓存
     */
    private String getImageName(String deviceId, String endTime, long sec) {
        // An empty string means no entry exists for this shifted time.
        String result = "";

        // Despite its name, sec holds milliseconds. The time is parsed and reformatted with the
        // yyyy-MM-dd HH:mm:ss pattern, so 1000 moves it by one second.
        endTime = DateUtil.calculateByMilliSecond(endTime, "yyyy-MM-dd HH:mm:ss", sec);

        // The key must match the map's format exactly: the device id, an underscore, then the
        // shifted time string.
        String key = deviceId + "_" + endTime;
        if (imageNameMap.containsKey(key)) {
            result = imageNameMap.get(key);
        }
        return result;
    }
}
