/*
 * Shows one row per DeviceStatuBean with the cloud-storage state of the matching device. At bind
 * time each row looks the device up by id in DeviceListManager, so the name and status come from
 * that manager's current data rather than from the bean. The status text is chosen from the
 * device's pay type. Tapping a row resolves a cloud URL through DeviceInfoUtil based on the
 * device's platform, then opens it in WebViewActivity along with the device.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.StringUtils;

import java.util.ArrayList;

public class CloudDeviceAdapter extends RecyclerView.Adapter<CloudDeviceAdapter.CloudDeviceHolder> {

    /**
     * Held by reference, so changes made by the owner appear only after the adapter is notified.
     */
    private ArrayList<DeviceStatuBean> listDevice;
    private Context context;

    public CloudDeviceAdapter(Context context, ArrayList<DeviceStatuBean> listDevice) {
        this.listDevice = listDevice;
        this.context = context;
    }


    @NonNull
    @Override
    public CloudDeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_cloud_device, parent, false);
        return new CloudDeviceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CloudDeviceHolder holder, int position) {

        // The bean supplies only the device id; everything the row shows comes from the Device
        // found for that id.
        DeviceStatuBean deviceStatuBean = listDevice.get(position);
        // If DeviceListManager has no device for this id, this bind clears the texts and the
        // click listener.
        final Device device = DeviceListManager.getInstance().getDeviceById(deviceStatuBean.getDeviceId());
        if (device != null) {
            holder.tvDeviceName.setText(device.getDeviceName());
            // Pay type 7 shows Expired, and types 5, 0 and -1 show not purchased. Any other value,
            // for example 3, shows already opened.
            if (device.getPayType() == 7) {
                holder.tvDeviceStatu.setText(context.getResources().getString(R.string.Expired));
            } else if (device.getPayType() == 5 || device.getPayType() == 0 || device.getPayType() == -1) {
                holder.tvDeviceStatu.setText(context.getResources().getString(R.string.Cloud_Not_purchased));
            } else {
                holder.tvDeviceStatu.setText(context.getResources().getString(R.string.Cloud_Already_opened));

            }

            // The listener captures the device from this bind, and the URL is looked up when the
            // row is tapped, not when it is bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the hank and torrelia platforms resolve a URL, compared ignoring case.
                    // Any other platform leaves it empty, and the tap does nothing.
                    String cloudUrl ="";
                    if("hank".equalsIgnoreCase(device.getPlatform())){
                         cloudUrl = DeviceInfoUtil.getInstance().getCloudUrl(device.getDeviceId());   //获取云地址

                    }else if("torrelia".equalsIgnoreCase(device.getPlatform())){
                        cloudUrl = DeviceInfoUtil.getInstance().getCloudByDevice(device.getDeviceId());
                    }
                    if (StringUtils.isBlank(cloudUrl)) {
                        return;
                    }
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // Extras are the URL under web_url, the page title under page_title, and the
                    // Device itself under CIDINFO. Passing the Device as an extra requires it to
                    // be Parcelable or Serializable.
                    intent.putExtra("web_url", cloudUrl).putExtra("page_title", context.getString(R.string.CLOUD_SERVICE_OLD)).putExtra("CIDINFO", device);
                    context.startActivity(intent);
                }
            });

        } else {
            // The holder is recycled, so without these resets a row whose device is gone would
            // keep the previous row's name, status and tap target.
            holder.tvDeviceName.setText("");
            holder.tvDeviceStatu.setText("");
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {


        // A null list counts as zero rows.
        return listDevice == null ? 0 : listDevice.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * CloudDeviceAdapter$CloudDeviceHolder_ViewBinding.
     */
    public class CloudDeviceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_device_name)
        public TextView tvDeviceName;
        @BindView(R.id.tv_device_status)
        public TextView tvDeviceStatu;

        public CloudDeviceHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
