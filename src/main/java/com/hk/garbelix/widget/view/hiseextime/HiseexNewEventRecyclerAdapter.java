/*
 * Shows a list of camera events in a RecyclerView, one row per EventBean, with a type label,
 * creation time, formatted duration, a thumbnail and an optional checkbox. The caller supplies the
 * rows and the timeline view through setEventList. It supplies the device and the timeline mode
 * through setDeviceId. Both must be set before rows are bound, because showImage reads
 * timeLineView, deviceId and curTimeLineMode on every bind. A tap on a row highlights it and
 * reports it to the OnItemClickListener, and a checkbox change is reported the same way. The
 * adapter copies incoming events into its own list, and getEventList returns that list directly.
 */
package com.hk.garbelix.widget.view.hiseextime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class HiseexNewEventRecyclerAdapter extends RecyclerView.Adapter<HiseexNewEventRecyclerAdapter.ViewHolder> {
    private final Context context;

    /**
     * The same list object is kept for the adapter's life: setEventList and clear change its
     * contents and never the reference, so a list obtained from getEventList follows later
     * updates.
     */
    private List<EventBean> eventList = new ArrayList<EventBean>();
    private OnItemClickListener onItemClickListener;
    private HiseexNewTimeLineView timeLineView;
    /**
     * A value of -1 highlights no row; onBindViewHolder compares each bound position against this
     * value.
     */
    private int selectedItem = -1;
    /**
     * While true, showImage starts no thumbnail load. setScrolling does not rebind, so rows bound
     * during a scroll get their image only when they are bound again.
     */
    protected boolean isScrolling = false;
    private String deviceId;
    private boolean showCheckBox = false;

    private int curTimeLineMode;
    private boolean isBirdeDevice;

    public HiseexNewEventRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Switching checkbox mode clears every event's select flag, so no earlier check is shown when
     * the boxes appear again.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        for(EventBean eventBean: eventList) {
            eventBean.setSelect(false);
        }
        notifyDataSetChanged();
    }

    public List<EventBean> getEventList(){
        return eventList;
    }

    /**
     * Sets the device and the timeline mode that showImage uses to choose the cloud or the record
     * image request. When DeviceInfoUtil flags the device, every row shows a fixed 10-second
     * duration instead of the event's own.
     */
    public void setDeviceId(String deviceId, int curTimeLineMode) {
        this.deviceId = deviceId;
        this.curTimeLineMode = curTimeLineMode;
        isBirdeDevice = DeviceInfoUtil.getInstance().isBridDevice(deviceId);
    }

    /**
     * A null list is ignored, which keeps the previous rows and the previous timeline view.
     */
    public void setEventList(List<EventBean> eventList, HiseexNewTimeLineView timeLineView) {
        if (eventList != null) {
            this.eventList.clear();
            this.eventList.addAll(eventList);
            this.timeLineView = timeLineView;
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinds every row, so the previously highlighted row is also repainted white.
     */
    public void setSelectedItem(int position) {
        this.selectedItem = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    public void clear() {
        try {
            eventList.clear();
            notifyDataSetChanged();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Splits a duration in seconds and picks one of three labels. For 3725: hour = 1, minute = 62
     * - 60 = 2, second = 3725 - 62*60 = 5, which uses the hour-minute-second label. For 45: hour
     * and minute are 0, which uses the seconds-only label.
     */
    private void parseTime(ViewHolder holder, int duration) {
        int hour, minute, second;
        hour = duration / 3600;
        minute = duration / 60 - hour * 60;
        second = duration - (duration / 60) * 60;
        if (hour != 0) {
            holder.event_duration_tv.setText(
                    String.format(context.getString(R.string.record_video_hour_min_sec), hour, minute, second));
        } else {
            if (minute == 0) {
                holder.event_duration_tv
                        .setText(String.format(context.getString(R.string.video_list_video_time_duration_label_sec), second));
            } else {
                holder.event_duration_tv.setText(
                        String.format(context.getString(R.string.video_list_video_time_duration_label), minute, second));
            }
        }
    }

    /**
     * The position is read when the event fires, through getLayoutPosition, not taken from the
     * bind, so it matches the current layout. The selection changes only when a listener is set.
     */
    private void initItemClickListener(final ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = holder.getLayoutPosition();
                if (onItemClickListener != null) {
                    setSelectedItem(position);
                    onItemClickListener.onItemClick(holder.itemView, eventList.get(position));
                }
            }
        });

        // The listener is removed in onBindViewHolder before setChecked restores the saved state,
        // so restoring a recycled row does not report a check for the wrong event.
        holder.select_box.setOnCheckedChangeListener((buttonView, isChecked) -> {
            final int position = holder.getLayoutPosition();
            if(onItemClickListener != null) {
                onItemClickListener.onCheckView(eventList.get(position), isChecked);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_list_item_new, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EventBean eventBean = eventList.get(position);
        // The first test reads getEventId and the second reads getIoTType, so an event gets the
        // face label only through its IoT type. Any other event gets the motion label.
        if (eventBean.getEventId() == 100001) {
            holder.event_type_tv.setText(R.string.push_body_detected_alert_title);
        } else if(eventBean.getIoTType() == 100002){
            holder.event_type_tv.setText(R.string.alarm_face_detect_label);
        }else {
            holder.event_type_tv.setText(R.string.MSG_MOTION_DETECATION);
        }
        holder.event_createtime_tv.setText(eventBean.getCreateTime());

        if (isBirdeDevice) {
            holder.event_duration_tv
                    .setText(String.format(context.getString(R.string.video_list_video_time_duration_label_sec), 10));
        } else {
            parseTime(holder, eventBean.getDuration());
        }

        showImage(eventBean, holder);

        // Both branches set a background because holders are reused and would otherwise keep
        // another row's highlight.
        if (position == selectedItem) {
            holder.itemView.setBackgroundResource(R.color.camera_list_btn);
        } else {
            holder.itemView.setBackgroundResource(R.color.white);
        }

        // Restores the row state in a fixed order: visibility, then the listener is detached, then
        // the check state is set from the event.
        holder.select_box.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        holder.select_box.setOnCheckedChangeListener(null);
        holder.select_box.setChecked(eventBean.isSelect());
        // Listeners are installed again on every bind, after the state is restored. Each one
        // replaces the previous one on that view, so a reused holder never keeps two.
        initItemClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return eventList == null ? 0 : eventList.size();
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any pending Glide load once the row is recycled; a row only detached into the
        // cache is reattached without a rebind, so it keeps its image.
        Glide.with(context).clear(holder.event_icon_iv);
    }

    /**
     * Looks up the child views once per inflated row, so binding does no findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView event_icon_iv;

        TextView event_type_tv;
        TextView event_createtime_tv;
        TextView event_duration_tv;
        CheckBox select_box;

        View itemView;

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
     * The thumbnail name comes from the timeline view, keyed by the event's creation time. Cloud
     * mode passes both that name and the creation time. Otherwise the record image is requested by
     * file name, which is the local event id for devices the SDK reports as old. Every request
     * uses the default snapshot drawable as the placeholder.
     */
    private void showImage(final EventBean eventBean, ViewHolder holder) {
        if (!isScrolling) {
            String eventId = eventBean.getCreateTime();
            String perEventId = timeLineView.getImageNameByTime(eventId, false);
            if (curTimeLineMode == NewHMTimeLineView.TIME_LINE_MODE_CLOUD) {
                GlideImageManager.getInstance().requestCloudEventImage(context, deviceId, perEventId,  eventId, holder.event_icon_iv,R.drawable.hm_snap_default);
            } else {
                String fileName = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId) ? eventBean.getLocalEid() : perEventId;
                GlideImageManager.getInstance().requestRecordEventImage(context, deviceId, fileName, holder.event_icon_iv, R.drawable.hm_snap_default);
            }
        }
    }

    /**
     * onCheckView reports only the new check state. It does not change the event's select flag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, EventBean dataBean);

        void onCheckView(EventBean dataBean, boolean checked);
    }
}
