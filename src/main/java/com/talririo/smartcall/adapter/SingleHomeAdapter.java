/*
 * Shows MsgCidData device records in a RecyclerView as either a one-column list row or a
 * two-column grid tile, chosen by the layout type set on the adapter. On each bind, the device's
 * network property is read from DevicePropsManager and copied onto the record. setView then picks
 * the 4G or Wi-Fi styling from the record's type, and the online, offline or connecting look from
 * its net value. Taps on list-row buttons and tiles go to the registered callback with an action
 * code, while the grid's settings icon starts GridSettingActivity for a result.
 */
package com.talririo.smartcall.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talririo.publicApi.DP;
import com.talririo.smartcall.activity.main.GridSettingActivity;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.utils.DensityUtil;
import com.talririo.smartcall.utils.DeviceIconUtils;
import com.talririo.smartcall.utils.DevicePropsManager;
import com.hk.hiseex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered elsewhere as a HomeVisitorChangedListener, so a visitor change rebinds every visible
 * row through notifyDataSetChanged.
 */
public class SingleHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HomeVisitorHelper.HomeVisitorChangedListener {

    /**
     * Only TYPE_LINEAR selects the list row in onCreateViewHolder. Any other value, including
     * typeLayout's default 0 before setLayoutType is called, inflates the grid tile.
     */
    public static final int TYPE_LINEAR = 1;
    public static final int TYPE_GRID = 2;

    /**
     * Receives action codes 1 to 5 from item clicks and is set through setcallback. While it is
     * null, every click that checks it does nothing.
     */
    HiseexCidDataAdapter.Callback mCallback = null;
    /**
     * getItemViewType returns this value for every position, so all rows share one layout at a
     * time.
     */
    private int typeLayout;
    private Activity activity;
    private List<MsgCidData> list;

    /**
     * Read once in the constructor and used only to size grid tiles.
     */
    private int screenWidth;
    public SingleHomeAdapter(Activity activity, List<MsgCidData> list) {
        this.activity = activity;
        this.list = list;
        screenWidth = DensityUtil.getScreenWidth(activity);
    }

    public void setLayoutType(int type) {
        this.typeLayout = type;
    }

    @Override
    public void onHomeVisitorChanged() {
        notifyDataSetChanged();
    }

    /**
     * Views of video_page_list_item: status text and indicator, thumbnail, name, the collapsible
     * bottom bar with its action buttons, and the 4G badge.
     */
    public class LinearViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        TextView name;
        TextView isOnline;
        ImageView viewState;
        RelativeLayout reBottomShow;
        LinearLayout llBottom;
        LinearLayout llSetting;
        LinearLayout llBj;
        LinearLayout llHf;
        LinearLayout llYfw;
        RelativeLayout reContent;
        ImageView ivArrow;
        ImageView iv4GStatu;
        TextView tv4GStatu;

        public LinearViewHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.item_pic);
            name = view.findViewById(R.id.item_video_name);
            isOnline = view.findViewById(R.id.item_video_isonline);
            viewState = view.findViewById(R.id.item_video_isonline_round);
            reBottomShow = view.findViewById(R.id.item_video_menu);
            llBottom = view.findViewById(R.id.ll_bottom);
            llSetting = view.findViewById(R.id.ll_setting);
            llBj = view.findViewById(R.id.ll_bj);
            llHf = view.findViewById(R.id.ll_hf);
            llYfw = view.findViewById(R.id.ll_yfw);
            reContent = view.findViewById(R.id.re_content);
            ivArrow = view.findViewById(R.id.item_share2);
            iv4GStatu = view.findViewById(R.id.iv_video_4g_statu);
            tv4GStatu = view.findViewById(R.id.tv_video_4g_statu);
        }
    }

    /**
     * Views of video_page_grid; tvDeviceState is an ImageView and is passed to setView as the
     * status indicator.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView tvDeviceState;
        TextView tvDeviceTitle;
        TextView tvDeviceClose;
        ImageView ivIcon;
        TextView tvDeviceName;
        ImageView ivSetting;
        RelativeLayout llContent;
        TextView tv4GStatu;
        ImageView iv4GStatu;
        public GridViewHolder(@NonNull View view) {
            super(view);
            tvDeviceState = view.findViewById(R.id.item_video_isonline_round);
            tvDeviceTitle = view.findViewById(R.id.item_video_isonline);
            tvDeviceClose = view.findViewById(R.id.item_video_close);
            ivIcon = view.findViewById(R.id.item_pic);
            tvDeviceName = view.findViewById(R.id.item_video_name);
            ivSetting = view.findViewById(R.id.iv_setting);
            llContent = view.findViewById(R.id.ll_content);
            tv4GStatu = view.findViewById(R.id.tv_video_4g_statu);
            iv4GStatu = view.findViewById(R.id.iv_video_4g_statu);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LINEAR){
            View view = LayoutInflater.from(activity).inflate(R.layout.video_page_list_item, parent, false);
            return new LinearViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.video_page_grid, parent, false);
            return new GridViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return typeLayout;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MsgCidData cidData = list.get(position);
        // property 201 holds the device's network state
        DP.DPNet dpNet = (DP.DPNet) DevicePropsManager.getInstance().getPropMap(cidData.cid)
                .get(201);
        // A device with no stored property 201 gets a fresh DPNet, so net and netName take DPNet's
        // default values instead of causing a null dereference below.
        if (dpNet == null) {
            dpNet = new DP.DPNet();
        }
        // Writes the network state onto the list's own record, so later getItem calls and the grid
        // branch see the same values.
        cidData.net = dpNet.net;
        cidData.netName = dpNet.ssid;
        if (holder instanceof LinearViewHolder) {
            LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
            // isShown is read after setVisibility has changed, so the arrow shows the up icon when
            // the bar has just opened and the down icon when it has just closed.
            linearViewHolder.reBottomShow.setOnClickListener(v-> {
                linearViewHolder.llBottom.setVisibility(linearViewHolder.llBottom.isShown() ? View.GONE : View.VISIBLE);
                linearViewHolder.ivArrow.setImageDrawable(linearViewHolder.llBottom.isShown() ?
                        activity.getResources().getDrawable(R.drawable.devicelist_icon_upquickoperation_n) :
                        activity.getResources().getDrawable(R.drawable.devicelist_icon_downquickoperation_n));
            });
            linearViewHolder.llSetting.setOnClickListener(v->{

            });
            // The list row prefers the manager's current record for this cid and falls back to the
            // list entry when there is none; the grid tile always uses the list entry.
            MsgCidData newData = DevicePropsManager.getInstance().getCidDataByCid(cidData.cid);
            if (newData == null) {
                newData = cidData;
            }
            linearViewHolder.name.setText(newData.getFinalAlias());
            setView(newData, linearViewHolder.isOnline, linearViewHolder.thumb, linearViewHolder.viewState, linearViewHolder.name, linearViewHolder.iv4GStatu, linearViewHolder.tv4GStatu);
            // Action codes sent to the callback are 1 for llBj, 2 for llHf, 3 for llYfw, 4 for
            // llSetting and 5 for the row body. getItem uses the position captured when this row
            // was bound, and returns null if the list has since shrunk to that size or less.
            linearViewHolder.llBj.setOnClickListener(v->{
                if (mCallback != null){
                    mCallback.oncallback(getItem(position), 1);
                }
            });
            linearViewHolder.llHf.setOnClickListener(v->{
                if (mCallback != null){
                    mCallback.oncallback(getItem(position), 2);
                }
            });linearViewHolder.llYfw.setOnClickListener(v->{
                if (mCallback != null){
                    mCallback.oncallback(getItem(position), 3);
                }
            });
            linearViewHolder.llSetting.setOnClickListener(v->{
                if (mCallback != null){
                    mCallback.oncallback(getItem(position), 4);
                }
            });
            linearViewHolder.reContent.setOnClickListener(v->{
                if (mCallback != null){
                    mCallback.oncallback(getItem(position), 5);
                }
            });

        } else {
            GridViewHolder gridViewHolder = (GridViewHolder) holder;
            // Tile side is half of the screen width minus 50dp. For example, on a 1080px screen
            // where dip2px turns 50dp into 150px, mi is 930 and each tile is 465px square.
            int mi = screenWidth - DensityUtil.dip2px(activity, 50);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mi / 2, mi / 2);
            // Even positions are treated as the left column and odd positions as the right,
            // matching a two-column grid. The different left and right margins leave a gap between
            // the pair.
            if (position % 2 == 0) {
                // left
                layoutParams.setMargins(DensityUtil.dip2px(activity, 1), DensityUtil.dip2px(activity, 7), DensityUtil.dip2px(activity, 5), 0);
            } else {
                // right
                layoutParams.setMargins(DensityUtil.dip2px(activity, 13), DensityUtil.dip2px(activity, 7), DensityUtil.dip2px(activity, 1), 0);
            }
            gridViewHolder.llContent.setLayoutParams(layoutParams);
            setView(cidData, gridViewHolder.tvDeviceTitle, gridViewHolder.ivIcon, gridViewHolder.tvDeviceState, gridViewHolder.tvDeviceName, gridViewHolder.iv4GStatu, gridViewHolder.tv4GStatu);
            gridViewHolder.tvDeviceName.setText(cidData.getFinalAlias());
            // The settings icon bypasses the callback and starts GridSettingActivity with request
            // code 11, so its result comes back to this activity's onActivityResult with that
            // code.
            gridViewHolder.ivSetting.setOnClickListener(v->{
                Intent intent = new Intent(activity, GridSettingActivity.class);
                intent.putExtra("data_cid", getItem(position));
                activity.startActivityForResult(intent, 11);
            });
            gridViewHolder.llContent.setOnClickListener(v->{
                if (mCallback != null){
                    mCallback.oncallback(getItem(position), 5);
                }
            });
        }
    }

    /**
     * type 0 hides the 4G badge and applies the Wi-Fi styling, and type 1 shows the badge and
     * applies the 4G styling. Any other type changes nothing, so a recycled holder keeps whatever
     * the previous binding set.
     */
    private void setView(MsgCidData msgCidData, TextView isOnline, ImageView thumb, ImageView viewState, TextView name, ImageView iv4GStatu, TextView tv4GStatu) {
        switch (msgCidData.type){
            case 0:
                iv4GStatu.setVisibility(View.INVISIBLE);
                tv4GStatu.setVisibility(View.INVISIBLE);
                setWifiViewData(thumb, isOnline, msgCidData, viewState, name);
                break;
            case 1:
                iv4GStatu.setVisibility(View.VISIBLE);
                tv4GStatu.setVisibility(View.VISIBLE);
                // offlineStatu 0 selects the triangley icon with selector_bg_org; any other value
                // selects the triangler icon with selector_bg_org_other.
                if (msgCidData.offlineStatu == 0){
                    iv4GStatu.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_triangley_n));
                    tv4GStatu.setBackgroundResource(R.drawable.selector_bg_org);
                } else {
                    iv4GStatu.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_triangler_n));
                    tv4GStatu.setBackgroundResource(R.drawable.selector_bg_org_other);
                }
                set4GViewData(thumb, isOnline, msgCidData, viewState, name);
                break;
        }
    }

    // net: 1..5 and 10 online, -1 and 0 offline, -3 connecting
    private void setWifiViewData( ImageView thumb,TextView isOnLineTV,MsgCidData data, ImageView viewState, TextView name) {
        // net values outside these cases change nothing, leaving recycled views as last bound. The
        // -3 case does not touch viewState either.
        switch (data.net) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 10:
                isOnLineTV.setText("在线");
                isOnLineTV.setTextColor(activity.getResources().getColor(R.color.bg_4bd3));
                viewState.setBackground(activity.getResources().getDrawable(R.drawable.bg_green));
                name.setTextColor(activity.getResources().getColor(R.color.bg_26));
                setThumbImage(thumb,data,true);
                break;
            case -1:
            case 0:
                isOnLineTV.setText(R.string.OFF_LINE);
                isOnLineTV.setTextColor(activity.getResources().getColor(R.color.bg_e645));
                viewState.setBackground(activity.getResources().getDrawable(R.drawable.bg_red));
                name.setTextColor(activity.getResources().getColor(R.color.hint_text_color));
                setThumbImage(thumb,data,false);
                break;
            case -3:
                isOnLineTV.setText(R.string.NET_CONNECT);
                isOnLineTV.setTextColor(activity.getResources().getColor(R.color.hint_text_color));
                name.setTextColor(activity.getResources().getColor(R.color.hint_text_color));
                setThumbImage(thumb,data,false);
                break;
        }
    }

    /**
     * Uses the same net mapping as setWifiViewData, but sets the indicator with setImageDrawable
     * using the online or offline 4G icons. Offline text here uses hint_text_color rather than
     * bg_e645.
     */
    private void set4GViewData(ImageView thumb,TextView isOnLineTV,MsgCidData data, ImageView viewState, TextView name) {
        switch (data.net) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 10:
                isOnLineTV.setText("在线");
                isOnLineTV.setTextColor(activity.getResources().getColor(R.color.bg_4bd3));
                viewState.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_online4g_n));
                name.setTextColor(activity.getResources().getColor(R.color.bg_26));
                setThumbImage(thumb,data,true);
                break;
            case -1:
            case 0:
                isOnLineTV.setText(R.string.OFF_LINE);
                isOnLineTV.setTextColor(activity.getResources().getColor(R.color.hint_text_color));
                viewState.setImageDrawable(activity.getResources().getDrawable(R.drawable.devicelist_icon_offline4g_nw));
                name.setTextColor(activity.getResources().getColor(R.color.hint_text_color));
                setThumbImage(thumb,data,false);
                break;
            case -3:
                isOnLineTV.setText(R.string.NET_CONNECT);
                isOnLineTV.setTextColor(activity.getResources().getColor(R.color.hint_text_color));
                name.setTextColor(activity.getResources().getColor(R.color.hint_text_color));
                setThumbImage(thumb,data,false);
                break;
        }
    }

    /**
     * DeviceIconUtils maps the device's os value and online flag to a drawable resource id, giving
     * each device type a separate online and offline thumbnail.
     */
    private void setThumbImage(ImageView imageView, MsgCidData bean, boolean isOnline) {
        imageView.setImageResource(DeviceIconUtils.getOsDrawableNew(bean.os, isOnline));
    }


    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Empties the backing list in place without any notify call, so the caller must refresh the
     * RecyclerView itself.
     */
    public void clear() {
        if (list != null)
            list.clear();
    }

    /**
     * Returns null for any position at or beyond the list size instead of throwing, which the
     * click handlers rely on when rows go stale.
     */
    public MsgCidData getItem(int position) {
        return list != null && list.size() > position ? list.get(position) : null;
    }

    /**
     * Appends to the held list, which may be the same list object the constructor received, so the
     * caller's list grows too. Like clear, it does not notify the RecyclerView.
     */
    public void addAll(List<MsgCidData> list) {
        if (this.list == null)
            this.list = new ArrayList<>();
        this.list.addAll(list);
    }

    /**
     * Receives the tapped record, which may be null, together with the action code.
     */
    public interface Callback {
        void oncallback(MsgCidData data, int type);
    }

    /**
     * Replaces any earlier callback; passing null turns off every click that checks mCallback.
     */
    public void setcallback(HiseexCidDataAdapter.Callback callback) {
        mCallback = callback;
    }
}
