/*
 * Adapter that lists a device's recorded events as rows with a type label, creation time,
 * formatted duration, thumbnail and optional check box. setEventList copies the events in and
 * supplies the timeline view that showImage asks for image names; setDeviceId supplies the device
 * and timeline mode that choose the thumbnail source at bind time. Each bind restores the
 * highlight and check state from selectedItem and the bean's select flag. It then rewires handlers
 * that report to the OnItemClickListener and write the selection back, which isCanDownload later
 * reads.
 */
package com.hk.garbelix.widget.view.timeview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.R;
import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.oss.OssHelper;

import java.util.ArrayList;
import java.util.List;

public class HankNewEventRecyclerAdapter extends RecyclerView.Adapter<HankNewEventRecyclerAdapter.ViewHolder> {


    /**
     * setEventList refills this list instead of replacing it, so getEventList always returns the
     * same live list; edits made through it are not followed by a notify.
     */
    private List<EventBean> eventList = new ArrayList<>();

    private Context context;
    private String deviceId;
    /**
     * -1 matches no row, so nothing is highlighted until a click or setSelectedItem.
     */
    private int selectedItem = -1;


    private int curTimeLineMode;

    protected boolean isScrolling = false;

    private OnItemClickListener onItemClickListener;
    private boolean showCheckBox = false;

    /**
     * Set only by setEventList and dereferenced in showImage, so setEventList must run before rows
     * bind while isScrolling is false.
     */
    private HankNewTimeLineView timeLineView;


    public HankNewEventRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Entering or leaving check mode clears every select flag, then rebinds all rows to show the
     * new box visibility.
     */
    public void setShowCheckBox(boolean show) {
        this.showCheckBox = show;
        for (EventBean eventBean : eventList) {
            eventBean.setSelect(false);
        }
        notifyDataSetChanged();
    }

    public List<EventBean> getEventList() {
        return eventList;
    }

    /**
     * No notify here: rows already bound keep their thumbnails until their next bind.
     */
    public void setDeviceId(String deviceId, int curTimeLineMode) {
        this.deviceId = deviceId;
        this.curTimeLineMode = curTimeLineMode;
    }

    /**
     * A null list is ignored, keeping the old events and timeline view; otherwise the elements are
     * copied, so later changes to the caller's list do not reach the adapter.
     */
    public void setEventList(List<EventBean> eventList, HankNewTimeLineView timeLineView) {
        if (eventList != null) {
            this.eventList.clear();
            this.eventList.addAll(eventList);
            this.timeLineView = timeLineView;
            LogExtKt.loge("添加数据  重现刷新数据： ", "elranor_LOG");
            notifyDataSetChanged();
        }
    }


    /**
     * Full rebind so the previously highlighted row also gets its plain background back.
     */
    public void setSelectedItem(int position) {
        selectedItem = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(HankNewEventRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setScrolling(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

    public void clear() {
        try {
            eventList.clear();
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Computes hours, the minutes left after the hours, and seconds; the largest nonzero part
     * picks the format. 3725 gives 1, 62 - 60 = 2 and 3725 - 3720 = 5 in the hour format; 125
     * gives 2 and 5 in the minute format; 45 has min 0 and uses the seconds-only format.
     */
    private void parseTime(ViewHolder holder, int durationTime) {
        int hou = durationTime / 3600;
        int min = durationTime / 60 - hou * 60;
        int sec = durationTime - (durationTime / 60) * 60;
        if (hou != 0) {
            holder.event_duration_tv.setText(String.format(context.getString(R.string.record_video_hour_min_sec), hou, min, sec));
        } else if (min == 0) {
            holder.event_duration_tv.setText(String.format(context.getString(R.string.video_list_video_time_duration_label_sec), sec));
        } else {
            holder.event_duration_tv.setText(String.format(context.getString(R.string.video_list_video_time_duration_label), min, sec));
        }
    }


    /**
     * Runs on every bind to replace the handlers on the reused views; both read getLayoutPosition
     * when the event fires, so they act on the row's current place. With no listener set, a click
     * does not highlight and a check change is not stored in the bean.
     */
    private void initItemClickListener(HankNewEventRecyclerAdapter.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (null != onItemClickListener) {
                    setSelectedItem(position);
                    onItemClickListener.onItemClick(holder.itemView, eventList.get(position));
                }
            }
        });
        holder.select_box.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int position = holder.getLayoutPosition();
            if (null != onItemClickListener) {
                eventList.get(position).setSelect(isChecked);
                onItemClickListener.onCheckView(eventList.get(position), isChecked);
            }
        });
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_list_item_new, parent, false);
        return new HankNewEventRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HankNewEventRecyclerAdapter.ViewHolder holder, final int position) {
        LogExtKt.loge("onBindViewHolder  ", "elranor_LOG");
        Log.e("inof", "====================onBindViewHolder");
        final EventBean eventBean = eventList.get(position);
        // The four listed ids get their own labels; any other id falls back to
        // R.string.MSG_MOTION_DETECATION.
        if (eventBean.getEventId() == 100001) {
            holder.event_type_tv.setText(R.string.push_body_detected_alert_title);
        } else if (eventBean.getEventId() == 100002) {
            holder.event_type_tv.setText(R.string.alarm_face_detect_label);
        }else if (eventBean.getEventId() == 200002) {
            holder.event_type_tv.setText(R.string.SERVICE_BRID);
        }else if (eventBean.getEventId() == 200003) {
            holder.event_type_tv.setText(R.string.SERVICE_SQUIRREL_DET);
        } else {
            holder.event_type_tv.setText(R.string.MSG_MOTION_DETECATION);
        }
        holder.event_createtime_tv.setText(eventBean.getCreateTime());
        parseTime(holder, eventBean.getDuration());
        showImage(eventBean, holder);
        // Both branches set a background because a recycled view may still carry the highlight of
        // its previous row.
        if (position == selectedItem) {
            holder.itemView.setBackgroundResource(R.color.camera_list_btn);
        } else {
            holder.itemView.setBackgroundResource(R.color.white);
        }
        holder.select_box.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        // Detaching first keeps setChecked from firing the handler of the row this view showed
        // before, which would write this state into that row's bean and report it;
        // initItemClickListener then attaches a fresh handler.
        holder.select_box.setOnCheckedChangeListener(null);
        holder.select_box.setChecked(eventBean.isSelect());
        initItemClickListener(holder);
    }


    @Override
    public int getItemCount() {
        return eventList == null ? 0 : eventList.size();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull HankNewEventRecyclerAdapter.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull HankNewEventRecyclerAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull HankNewEventRecyclerAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels the pending thumbnail so a late load cannot land on a view reused for another
        // row; a row only detached into the cache is reattached without a rebind, so it keeps it.
        Glide.with(context).clear(holder.event_icon_iv);
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        ImageView event_icon_iv;
        TextView event_type_tv;
        TextView event_createtime_tv;
        TextView event_duration_tv;
        View itemView;
        CheckBox select_box;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            event_icon_iv = itemView.findViewById(R.id.event_icon_iv);
            event_type_tv = itemView.findViewById(R.id.event_type_tv);
            event_createtime_tv = itemView.findViewById(R.id.event_createtime_tv);
            event_duration_tv = itemView.findViewById(R.id.event_duration_tv);
            select_box = itemView.findViewById(R.id.select_box);
        }
    }


    /**
     * Loads nothing while isScrolling is true. Mode 1003 strips the endpoint address from the
     * cloud event id, signs it with the stored bucket and expiry, and loads the result through
     * Glide. Other modes ask GlideImageManager for the record image named by timeLineView from the
     * creation time, or by the local event id when the SDK reports an old device.
     */
    private void showImage(EventBean eventBean, HankNewEventRecyclerAdapter.ViewHolder holder) {
        if (!isScrolling) {
            String tmpName = eventBean.getCreateTime();
            String mName = timeLineView.getImageNameByTime(tmpName, false);
            if (curTimeLineMode == 1003) {
                String bucketName = PreferenceUtil.getBucketname(); //存储桶名字
                String objectId = eventBean.getCloudEid().replace(ApiService.Companion.getOSS_ENDPOINTS_URL(), ""); //去掉端点地址，得到对象路径
                int expirationTime = (int) PreferenceUtil.getExpireation(); //超时时间
                String pic = OssHelper.getSignPic(bucketName, objectId, expirationTime);
                LogExtKt.loge("pic: " + pic, "elranor_LOG");
                Glide.with(context).load(pic).placeholder(R.drawable.previewpage_img_novideo1_n).into(holder.event_icon_iv);
            } else {
                String fileName = mName;
                if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) { //判断是否是老设备
                    fileName = eventBean.getLocalEid();
                }
                GlideImageManager.getInstance().requestRecordEventImage(context, deviceId, fileName, holder.event_icon_iv, R.drawable.hm_snap_default);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, EventBean eventBean);

        void onCheckView(EventBean eventBean, boolean isCheck);
    }

    /**
     * True as soon as one event is selected; an empty list gives false.
     */
    public boolean isCanDownload() {
        for (EventBean eventBean : eventList) {
            if (eventBean.isSelect()) {
                return true;
            }
        }
        return false;
    }
}
