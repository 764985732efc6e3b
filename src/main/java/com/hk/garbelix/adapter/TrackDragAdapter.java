/*
 * Shows a list of preset entries as draggable tiles, each with a name, a thumbnail and an action
 * icon. The thumbnail is fetched asynchronously per preset through DeviceInfoUtil.downPresetImage
 * using deviceId, then loaded with Glide. The adapter is also each tile's touch listener: pressing
 * a tile starts a system drag, and a DragListener built on the shared Listener handles the drag
 * events. The icon and the value reported on an icon tap both depend on the type given to the
 * constructor.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.hk.garbelix.util.DragListener;
import com.hk.garbelix.util.Listener;
import com.hk.garbelix.widget.view.CustomAngleImageView;

import java.util.ArrayList;

public class TrackDragAdapter extends RecyclerView.Adapter<TrackDragAdapter.TrackDragHolder> implements View.OnTouchListener {
    private CallBack callBack;
    private Context context;
    private String deviceId;
    /**
     * Thumbnails are center-cropped and then rounded with a 16 px corner radius.
     * DiskCacheStrategy.DATA caches the fetched source data on disk, and the memory cache stays
     * enabled.
     */
    RequestOptions coverRequestOptions = new RequestOptions().transforms(
                    new CenterCrop(),
                    new RoundedCorners(16))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false);
    private ArrayList<PresetBean> list;
    private Listener listener;
    /**
     * Fixed at construction. It picks the icon drawable and is passed back unchanged in every
     * CallBack call.
     */
    private int type;

    public interface CallBack {
        void callBack(int type, int position);
    }

    public TrackDragAdapter(ArrayList<PresetBean> list, int type, Context context) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public ArrayList<PresetBean> getList() {
        return this.list;
    }

    public void updateList(ArrayList<PresetBean> list) {
        this.list = list;
    }

    @Override
    public TrackDragHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrackDragHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_drag_track, parent, false));
    }

    @Override
    public void onBindViewHolder(TrackDragHolder holder, int position) {
        holder.tvName.setText(this.list.get(position).getName());
        // The image view is tagged with the position it is bound to. The asynchronous callback
        // below uses this tag to tell whether the holder has since been rebound to another item.
        holder.customAngleImageView.setTag(R.id.caiv_content, position);
        DeviceInfoUtil.getInstance().downPresetImage(this.deviceId, this.list.get(position).getPicId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String msg, Object data) {
                // For example, a holder bound to position 3 and then recycled for position 7 now
                // carries the tag 7, so a late result for preset 3 is dropped instead of drawing
                // over preset 7.
                if (!Integer.valueOf(position).equals(holder.customAngleImageView.getTag(R.id.caiv_content))) {
                    return;
                }
                // Code 1 means data holds the fetched image, which Glide loads. Any other code
                // loads the test_user_bg drawable, with the same crop and rounding.
                if (code == 1) {
                    Glide.with(context)
                            .load(data)
                            .apply(coverRequestOptions)
                            .placeholder(R.drawable.test_user_bg)
                            .into(holder.customAngleImageView);
                } else {
                    Glide.with(context)
                            .load(R.drawable.test_user_bg)
                            .apply(coverRequestOptions)
                            .placeholder(R.drawable.test_user_bg)
                            .into(holder.customAngleImageView);
                }
            }
        });
        // Type 1 shows hub_iot_less; any other type shows cruise_add_blue.
        holder.ivContent.setImageResource(this.type == 1 ? R.drawable.hub_iot_less : R.drawable.cruise_add_blue);
        // Stores the bound position on the draggable view itself, separate from the tag on the
        // image view.
        holder.frameLayout.setTag(position);
        holder.frameLayout.setOnTouchListener(this);
        // A new DragListener is made on every bind. It wraps whatever listener is set at that
        // moment, so setListener must be called before the rows are bound.
        holder.frameLayout.setOnDragListener(new DragListener(this.listener));
        holder.ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TrackDragAdapter.this.callBack != null) {
                    TrackDragAdapter.this.callBack.callBack(TrackDragAdapter.this.type, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, unlike the null-checked count in TimeZoneAdapter.
        return this.list.size();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returns false, so the touch also reaches the view's own handling. ACTION_DOWN
        // starts a drag with the touched view as the local state, which drop targets can read from
        // DragEvent.getLocalState. ACTION_UP cancels the drag and drops the drawing cache, but
        // only on Android N and later. All other actions are ignored.
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                return false;
            }
            v.cancelDragAndDrop();
            v.destroyDrawingCache();
            return false;
        }
        View.DragShadowBuilder dragBuilder = new View.DragShadowBuilder(v);
        // Android R and later use startDragAndDrop; older versions use startDrag with the same
        // arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            v.startDragAndDrop(null, dragBuilder, v, 0);
            return false;
        }
        v.startDrag(null, dragBuilder, v, 0);
        return false;
    }

    /**
     * Gives a DragListener around the shared listener, so views outside the list can take part in
     * the drag. Returns null, and logs an error, when setListener has not been called.
     */
    public DragListener getDragInstance() {
        if (this.listener != null) {
            return new DragListener(this.listener);
        }
        Log.e("ListAdapter", "Listener wasn't initialized!");
        return null;
    }

    public class TrackDragHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.caiv_content)
        public CustomAngleImageView customAngleImageView;
        @BindView(R.id.re_content)
        View frameLayout;
        @BindView(R.id.iv_content)
        public ImageView ivContent;
        @BindView(R.id.tv_name)
        public TextView tvName;

        public TrackDragHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
