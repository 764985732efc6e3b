/*
 * Shows devices as rows, each with a name, SIM card text, an online or offline dot and label, and
 * a thumbnail. The list holds DeviceStatuBean entries that carry only a device id. Each bind
 * resolves that id through DeviceListManager to a full Device. A row whose device is found gets a
 * click listener that passes that Device to the optional CallBack. A row whose device is missing
 * is blanked.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.widget.view.CustomAngleImageView;

import java.util.ArrayList;

public class FourDeviceAdapter extends RecyclerView.Adapter<FourDeviceAdapter.FourDeviceHolder> {

    private ArrayList<DeviceStatuBean> list;
    private Context context;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The raw ArrayList is stored unchecked. Every element must be a DeviceStatuBean, or
     * onBindViewHolder throws ClassCastException when reading it.
     */
    public FourDeviceAdapter(ArrayList list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public FourDeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_four_device, parent, false);
        return new FourDeviceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FourDeviceHolder holder, int position) {
        // The lookup runs on every bind, so each row reflects the current DeviceListManager entry
        // rather than a copy taken when the list was built.
        Device device = DeviceListManager.getInstance().getDeviceById(list.get(position).getDeviceId());
        // If the id is not found in DeviceListManager, the row's views are cleared and its click
        // listener is removed.
        if (device != null) {
            holder.tvDeviceName.setText(device.getDeviceName());
            holder.tvSimCard.setText(device.getSimCardInfo());
            // The net values ONLINE, CANUSE, SLEEP and a raw 0 all show the blue dot and the
            // ONLINE label. Every other value shows the gray dot and OFF_LINE.
            if (device.getNet() == DeviceStatusEnum.ONLINE.intValue() ||
                    device.getNet() == DeviceStatusEnum.CANUSE.intValue() ||
                    device.getNet() == 0 || DeviceStatusEnum.SLEEP.intValue() == device.getNet()) {
                holder.ivStatus.setBackground(context.getResources().getDrawable(R.drawable.bule_solid_circle_shape));
                holder.tvDeviceStatus.setText(context.getResources().getString(R.string.ONLINE));
            } else{
                holder.ivStatus.setBackground(context.getResources().getDrawable(R.drawable.gray_solid_circle_shape));
                holder.tvDeviceStatus.setText(context.getResources().getString(R.string.OFF_LINE));
            }
            // The same getBitmap() path is the load source and, through Drawable.createFromPath,
            // the placeholder. With both memory and disk caching off, Glide reads the file again
            // on every bind. demo_video_thumbnail is shown if the load fails.
            Glide.with(context).load(device.getBitmap()).
                    skipMemoryCache(true).
                    placeholder(Drawable.createFromPath(device.getBitmap())).
                    error(R.drawable.demo_video_thumbnail).
                    diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.civContent);

            // The listener captures the Device resolved in this bind, and the callback receives
            // that object.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null){
                        callBack.callBack(device);
                    }
                }
            });

        } else {
            holder.tvDeviceName.setText("");
            holder.tvSimCard.setText("");
            holder.ivStatus.setBackground(null);
            holder.tvDeviceStatus.setText("");
            // Clearing the Glide request before nulling the drawable keeps an earlier pending load
            // from filling this blanked row later.
            Glide.with(context).clear(holder.civContent);
            holder.civContent.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public interface CallBack{
        void callBack(Device device);
    }

    /**
     * Holder for one device row. All five views are public fields that ButterKnife fills in the
     * constructor.
     */
    public class FourDeviceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_device_name)
        public TextView tvDeviceName;
        @BindView(R.id.tv_simcard)
        public TextView tvSimCard;
        @BindView(R.id.iv_device_status)
        public ImageView ivStatus;
        @BindView(R.id.tv_device_statu)
        public TextView tvDeviceStatus;
        @BindView(R.id.iv_monitor_img)
        public CustomAngleImageView civContent;



        public FourDeviceHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
