/*
 * Binds a list of Device objects into a RecyclerView, showing every item either as a full-width
 * row or as a half-width square tile. One layout type covers all positions at once: setLayoutType
 * stores it, getItemViewType returns it, and onCreateViewHolder turns 1 into a row holder and any
 * other value into a tile holder. onBindViewHolder then branches on the holder's class. Taps in
 * either layout go to the one Callback given to setcallback, as the tapped device plus an action
 * code. remove, clear and addAll change the list in place and never call a notify method, so the
 * caller must refresh the RecyclerView after using them.
 */
package com.hk.garbelix.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.HHBannerImgsBean;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.widget.view.CustomRelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SingleHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as the inflater context, for dip-to-pixel conversions and to load the arrow drawables
     * in the row layout.
     */
    private Activity activity;
    /**
     * The list passed to the constructor is stored, not copied, so remove, clear and addAll also
     * change the caller's list. getItemCount reads it without a null check.
     */
    private List<Device> list;
    /**
     * Measured once in the constructor and reused for every tile size computed in
     * onBindViewHolder.
     */
    private int screenWidth;
    /**
     * Starts at 0, which onCreateViewHolder treats as the grid layout; only 1 selects the row
     * layout.
     */
    private int typeLayout;

    public SingleHomeAdapter(Activity activity, List<Device> list) {
        this.activity = activity;
        this.list = list;
        this.screenWidth = ScreenUtils.getScreenWidth(activity);
    }

    /**
     * List.contains and List.remove both compare with equals, so at most the first matching device
     * is removed. A null or empty list is skipped.
     */
    public void remove(Device device) {
        if (this.list != null && this.list.size() != 0 && this.list.contains(device)) {
            this.list.remove(device);
        }
    }

    /**
     * Removes every device whose id equals deviceId, not just the first one. A null or empty id removes
     * nothing.
     */
    public void remove(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            // Removing through the iterator lets matches be dropped while the loop walks the list;
            // calling list.remove inside a for-each loop would throw
            // ConcurrentModificationException. Each device's id must be non-null, because equals
            // is called on it.
            Iterator<Device> it = this.list.iterator();
            while (it.hasNext()) {
                if (it.next().getDeviceId().equals(deviceId)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Only changes what getItemViewType reports from now on. Holders that already exist keep their
     * layout until the RecyclerView is refreshed and creates new ones.
     */
    public void setLayoutType(int type) {
        this.typeLayout = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType here is always typeLayout. 1 gives the row layout, and every other value,
        // including the default 0, gives the grid tile.
        if (viewType == 1) {
            return new LinearViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.video_page_list_item, parent, false));
        }
        return new GridViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.video_page_grid, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position, so rows and tiles never mix in one list.
        return this.typeLayout;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RelativeLayout.LayoutParams layoutParams;
        Device device = this.list.get(position);
        if (holder instanceof LinearViewHolder) {
            LinearViewHolder linearHolder = (LinearViewHolder) holder;
            // isShown is read before the change to pick the new visibility. It is read again after
            // the change to pick the arrow: up while the bar is shown, down once it is hidden.
            linearHolder.reBottomShow.setOnClickListener(v -> {
                linearHolder.llBottom.setVisibility(linearHolder.llBottom.isShown() ? View.GONE : View.VISIBLE);
                ImageView imageView = linearHolder.ivArrow;
                Drawable drawable = linearHolder.llBottom.isShown() ? activity.getResources().getDrawable(R.drawable.devicelist_icon_upquickoperation_n) : activity.getResources().getDrawable(R.drawable.devicelist_icon_downquickoperation_n);
                imageView.setImageDrawable(drawable);
            });
            linearHolder.name.setText(device.getDeviceName());
            setView(device, linearHolder.isOnline, linearHolder.thumb, linearHolder.viewState, linearHolder.name, linearHolder.iv4GStatu, linearHolder.tv4GStatu, device.isOwner());
            // Action codes passed to oncallback: 1 for llBj and for the whole content area, 2 for
            // llHf, 3 for llYfw and 4 for llSetting. The device comes from getItem(position) at
            // tap time, so it is null if the list has since shrunk below that position.
            linearHolder.llBj.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.oncallback(getItem(position), 1);
                }
            });
            linearHolder.llHf.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.oncallback(getItem(position), 2);
                }
            });
            linearHolder.llYfw.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.oncallback(getItem(position), 3);
                }
            });
            linearHolder.llSetting.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.oncallback(getItem(position), 4);
                }
            });
            linearHolder.reContent.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.oncallback(getItem(position), 1);
                }
            });
            return;
        }
        GridViewHolder gridHolder = (GridViewHolder) holder;
        // Two square tiles share the screen width after 50dp is reserved. For example, on a 1080
        // px wide screen where dip2px turns 50dp into 150 px, each tile is (1080 - 150) / 2 = 465
        // px on each side.
        int tileWidth = (this.screenWidth - ScreenUtils.dip2px(this.activity, 50.0f)) / 2;
        // Even positions form the left column, with margins of 1dp left and 5dp right. Odd
        // positions form the right column, with 13dp left and 1dp right. Both columns get 7dp on
        // top.
        if (position % 2 == 0) {
            layoutParams = new RelativeLayout.LayoutParams(tileWidth, tileWidth);
            layoutParams.setMargins(ScreenUtils.dip2px(this.activity, 1.0f), ScreenUtils.dip2px(this.activity, 7.0f), ScreenUtils.dip2px(this.activity, 5.0f), 0);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(tileWidth, tileWidth);
            layoutParams.setMargins(ScreenUtils.dip2px(this.activity, 13.0f), ScreenUtils.dip2px(this.activity, 7.0f), ScreenUtils.dip2px(this.activity, 1.0f), 0);
        }
        // New LayoutParams are set on every bind because a recycled holder can move from one
        // column to the other.
        gridHolder.llContent.setLayoutParams(layoutParams);
        gridHolder.tvDeviceName.setText(device.getDeviceName());
        setView(device, gridHolder.tvDeviceTitle, gridHolder.ivIcon, gridHolder.ivDeviceState, gridHolder.tvDeviceName, gridHolder.iv4GStatu, gridHolder.tv4GStatu, device.isOwner());
        // A tap on a tile always reports action 1, the same code as a tap on a row's content area.
        gridHolder.llContent.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.oncallback(getItem(position), 1);
            }
        });
    }

    private void setThumbImage(ImageView imageView, Device device, boolean isGrid) {

    }

    /**
     * For device type 1 this hides the 4G icon and label. For any other type it shows them.
     */
    private void setView(Device device, TextView isOnline, ImageView thumb, ImageView viewState, TextView name, ImageView image4gstatu, TextView text4gstatu, boolean isOwner) {
        if (device.getDeviceType() == 1) {
            image4gstatu.setVisibility(View.INVISIBLE);
            text4gstatu.setVisibility(View.INVISIBLE);
        } else {
            image4gstatu.setVisibility(View.VISIBLE);
            text4gstatu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when the backing list has no elements, as counted by getItemCount.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public void clear() {
        if (this.list != null) {
            this.list.clear();
        }
    }

    public Device getItem(int index) {
        // Returns null when the list is null or the index is past its end. A negative index still
        // reaches List.get and throws.
        if (this.list == null || this.list.size() <= index) {
            return null;
        }
        return this.list.get(index);
    }

    public void addAll(List<Device> vDeviceList) {
        // Creates the list on first use, so devices can be added after the adapter was built with
        // a null list.
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(vDeviceList);
    }

    /**
     * oncallback receives the tapped device, which may be null, and the action code chosen in
     * onBindViewHolder.
     */
    public interface Callback {
        void onBannerCallBack(HHBannerImgsBean hhBannerImgsBean, int i);

        void oncallback(Device device, int i);
    }

    /**
     * Stays null until setcallback is called. Every click listener checks it first, so taps before
     * that do nothing.
     */
    Callback mCallback = null;

    public void setcallback(Callback callBackListener) {
        this.mCallback = callBackListener;
    }

    /**
     * ivDeviceState holds the ImageView item_video_isonline_round.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView ivShared;
        ImageView ivSetting;
        CustomRelativeLayout llContent;
        TextView tv4GStatu;
        ImageView iv4GStatu;
        TextView tvDeviceName;
        ImageView ivIcon;
        TextView tvDeviceTitle;
        ImageView ivDeviceState;

        public GridViewHolder(View itemView) {
            super(itemView);
            this.ivDeviceState = itemView.findViewById(R.id.item_video_isonline_round);
            this.tvDeviceTitle = itemView.findViewById(R.id.item_video_isonline);
            this.ivIcon = itemView.findViewById(R.id.item_pic);
            this.tvDeviceName = itemView.findViewById(R.id.item_video_name);
            this.ivSetting = itemView.findViewById(R.id.iv_setting);
            this.llContent = itemView.findViewById(R.id.ll_content);
            this.tv4GStatu = itemView.findViewById(R.id.tv_video_4g_statu);
            this.iv4GStatu = itemView.findViewById(R.id.iv_video_4g_statu);
            this.ivShared = itemView.findViewById(R.id.iv_share);
        }
    }

    public class LinearViewHolder extends RecyclerView.ViewHolder {
        ImageView ivArrow;
        ImageView ivShare;
        LinearLayout llBj;
        LinearLayout llBottom;
        LinearLayout llHf;
        LinearLayout llSetting;
        LinearLayout llYfw;
        TextView name;
        RelativeLayout reBottomShow;
        CustomRelativeLayout reContent;
        ImageView thumb;
        TextView isOnline;
        ImageView viewState;
        ImageView iv4GStatu;
        TextView tv4GStatu;

        /**
         * Looks each view up once when the row is inflated, so later binds only read these fields.
         */
        public LinearViewHolder(View itemView) {
            super(itemView);
            this.thumb = itemView.findViewById(R.id.item_pic);
            this.name = itemView.findViewById(R.id.item_video_name);
            this.isOnline = itemView.findViewById(R.id.item_video_isonline);
            this.viewState = itemView.findViewById(R.id.item_video_isonline_round);
            this.reBottomShow = itemView.findViewById(R.id.item_video_menu);
            this.llBottom = itemView.findViewById(R.id.ll_bottom);
            this.llSetting = itemView.findViewById(R.id.ll_setting);
            this.llBj = itemView.findViewById(R.id.ll_bj);
            this.llHf = itemView.findViewById(R.id.ll_hf);
            this.llYfw = itemView.findViewById(R.id.ll_yfw);
            this.reContent = itemView.findViewById(R.id.re_content);
            // ivArrow is the image that the menu toggle in onBindViewHolder switches between the
            // up and down arrows.
            this.ivArrow = itemView.findViewById(R.id.item_share2);
            this.iv4GStatu = itemView.findViewById(R.id.iv_video_4g_statu);
            this.tv4GStatu = itemView.findViewById(R.id.tv_video_4g_statu);
            this.ivShare = itemView.findViewById(R.id.iv_share);
        }
    }
}
