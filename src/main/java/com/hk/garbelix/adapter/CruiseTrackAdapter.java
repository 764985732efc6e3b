/*
 * Lists the presets of one device as rows showing a name and a picture. Each bind sets the name
 * right away, shows a placeholder image, and asks DeviceInfoUtil to fetch the preset picture by
 * deviceId and picId. A result then loads asynchronously through Glide. A per-bind token stored in
 * the row's tag keeps a late result from landing on a row that has since been rebound to another
 * preset.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;

import java.util.ArrayList;

public class CruiseTrackAdapter extends RecyclerView.Adapter<CruiseTrackAdapter.TrackViewHolder> {

    /**
     * Public and swappable through setList. Neither setList nor direct assignment notifies the
     * adapter, so callers must do that themselves.
     */
    public ArrayList<PresetBean> list;
    private String deviceId;
    private Context context;

    /**
     * One shared set of Glide options for every preset picture: center-crop, then round the
     * corners with a 16-pixel radius. Source data is cached on disk, and the memory cache is left
     * enabled.
     */
    RequestOptions coverRequestOptions = (new RequestOptions()).transforms(new CenterCrop(), new RoundedCorners(16)).diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false);

    public void setList(ArrayList<PresetBean> list) {
        this.list = list;
    }

    public ArrayList<PresetBean> getList() {
        return list;
    }

    public CruiseTrackAdapter(ArrayList<PresetBean> list, Context context,String deviceId) {
        this.list = list;
        this.context = context;
        this.deviceId = deviceId;
    }

    @NonNull
    @Override
    public TrackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_cruise_track, parent, false);
        return new TrackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrackViewHolder trackViewHolder, int position) {
        trackViewHolder.tvPtzName.setText(list.get(position).getName());
        // The picture arrives through a callback. Only code 1 loads the returned data into the
        // image, and only while the row is still bound to this preset; otherwise the placeholder stays.
        final Object bindToken = new Object();
        // Each bind stores a fresh object in the row's tag. A callback from an earlier bind of
        // this recycled row compares against the newer token and does nothing.
        trackViewHolder.itemView.setTag(bindToken);
        // Cancels any Glide request still attached to the image from a previous bind, so it cannot
        // overwrite the placeholder set next.
        Glide.with(context).clear(trackViewHolder.ivPtzImg);
        trackViewHolder.ivPtzImg.setImageResource(R.drawable.previewpage_img_novideo_nw_new);
        // The callback receives code, message and data. Only the data of a code-1 result is passed
        // to Glide.load.
        DeviceInfoUtil.getInstance().downPresetImage(deviceId, list.get(position).getPicId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String msg, Object data) {
                if (code == 1 && trackViewHolder.itemView.getTag() == bindToken) {
                    Glide.with(context)
                            .load(data)
                            .apply(coverRequestOptions)
                            .placeholder(R.drawable.previewpage_img_novideo_nw_new)
                            .into(trackViewHolder.ivPtzImg);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Holder for one preset row. Its public fields are filled by ButterKnife in the constructor
     * and read in onBindViewHolder.
     */
    public class TrackViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_ptz_name)
        public TextView tvPtzName;
        @BindView(R.id.iv_ptz_img)
        public ImageView ivPtzImg;

        public TrackViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
