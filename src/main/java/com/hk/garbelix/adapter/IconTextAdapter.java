/*
 * Shows a device's presets as a grid or vertical list of thumbnail-plus-name cells in a
 * RecyclerView, with an optional trailing footer cell in grid mode. The mode set by setItemType
 * drives getItemCount, getItemViewType and onCreateViewHolder together, so it must be set before
 * the list is laid out. Each thumbnail is fetched per preset through DeviceInfoUtil and drawn with
 * Glide when the callback returns, and taps reach a single CustomItemClickListener as positions.
 * Cell width comes from setHorizontal, which must run before binding, or itemWidth stays 0 and
 * grid cells get zero width.
 */
package com.hk.garbelix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.widget.view.CustomItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class IconTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //==================== use for icon text layout    start   =============================
    public static int GRID_TYPE = 0;
    public static int LINEAR_TYPE = 4;
    /**
     * Crops to fill the cell, then rounds the corners by 16 px; DATA keeps the downloaded source
     * on disk and the memory cache stays on, so rebinding a recycled cell can reuse a thumbnail
     * that was already fetched.
     */
    RequestOptions coverRequestOptions = new RequestOptions()
            .transforms(new CenterCrop(), new RoundedCorners(16))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false);
    Context context;
    List<PresetBean> data;
    private float itemWidth;
    private boolean isHorizontal;
    CustomItemClickListener listener;
    /**
     * Internal view-type codes; they must differ from each other and from LINEAR_TYPE (4) because
     * getItemViewType returns them side by side.
     */
    int CONTENT_TYPE = 1;
    int FOOTER_TYPE = 2;
    int DELETE_TYEP = 3;

    /**
     * Layout mode rather than a RecyclerView view type: GRID_TYPE by default, or LINEAR_TYPE.
     * onCreateViewHolder reads this field, not its own viewType parameter, to decide on the linear
     * row.
     */
    int viewType = GRID_TYPE;
    boolean hideFooter;
    private boolean isShared;
    private String deviceId;
    /**
     * data is kept by reference, so callers change that list and then call notifyDataChanged.
     * isShared removes the footer slot from the grid count, and deviceId is passed to every
     * thumbnail download.
     */
    public IconTextAdapter(Context context, List<PresetBean> data, boolean isShared, String deviceId) {
        this.context = context;
        this.data = data;
        this.isShared = isShared;
        this.deviceId = deviceId;
    }
    List<Integer> tempSelectList = new ArrayList<>();

    public void setItemClickListener(CustomItemClickListener listener){
        this.listener = listener;
    }

    public void setItemType(int type){
        this.viewType = type;
    }

    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
        if(isHorizontal){
            // Horizontal cells split three quarters of the screen width into three after a 24 dp
            // margin; vertical cells split the full width minus 61 dp. Example with a 1080 px
            // screen and dp2xp giving 3 px per dp: (810 - 72) / 3 = 246 px horizontal, (1080 -
            // 183) / 3 = 299 px vertical.
            itemWidth = ((ScreenUtils.getScreenWidth(context)*3/4)- ScreenUtils.dp2xp(24.0f))/3;
        }else{
            itemWidth = (ScreenUtils.getScreenWidth(context)- ScreenUtils.dp2xp(61.0f))/3;
        }
    }

    public void hideFooter(boolean hide){
        hideFooter = hide;
    }

    @Override
    public int getItemViewType(int position) {
        // In linear mode every row is a preset, so no footer type is ever produced.
        if(viewType == LINEAR_TYPE) return LINEAR_TYPE;
//         判断某几个item是 头部，某几个item是底部....
        if(data.size()==0||data.size()==position) {
            return FOOTER_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reads the adapter's mode field (this.viewType), which the parameter of the same name
        // shadows; the parameter only chooses between the footer and content layouts.
        if(this.viewType == LINEAR_TYPE){
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.linear_item_text_pic_layout,parent,false);
            return new LinearViewHolder(view);
        }
        if (viewType == FOOTER_TYPE) {
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_pic_footer_layout,parent,false);
            return new FooterViewHolder(view);
        }else if(viewType == DELETE_TYEP){
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_pic_footer_layout,parent,false);
            return new FooterViewHolder(view);
        }else{
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_pic_layout,parent,false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the position; it matches the holder's type because both come
        // from getItemViewType.
        int itemType = getItemViewType(position);
        if(itemType==CONTENT_TYPE){
            ContentViewHolder contentHolder = (ContentViewHolder)holder;
            if(position<data.size()){
                // Width is itemWidth truncated to int. The icon below gets the same width and a
                // fixed height of 56 dp.
                LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams((int)itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                contentHolder.llContent.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams iconParams =  new LinearLayout.LayoutParams((int)itemWidth,(int)ScreenUtils.dp2xp(56.0f));
                contentHolder.icon.setLayoutParams(iconParams);

                // The tag is set before the download starts, so the callback can compare, at any
                // later time, against whatever this holder was last bound to. The comparison uses
                // != on the object, not equals.
                final Object picId = data.get(position).getPicId();
                contentHolder.textView.setTag(picId);
                DeviceInfoUtil.getInstance().downPresetImage(deviceId, data.get(position).getPicId(), new AddDeviceCallBack() {
                    @Override
                    public void callBack(int code, String reason, Object image) {
                        // Skip results for a preset this holder no longer shows.
                        if(contentHolder.textView.getTag() != picId) return;
                        // Code 1 is treated as success and loads the returned image. Any other
                        // code loads the default drawable, so a recycled cell does not keep the
                        // previous preset's picture.
                        if(code==1){
                            // context is cast to Activity here, so the adapter must be built with
                            // an Activity. The destroyed check stops a late callback from starting
                            // a Glide load for a screen that has finished, which Glide rejects.
                            if(!((Activity)context).isDestroyed()){
                                Glide.with(context).load(image).apply(coverRequestOptions).placeholder(R.drawable.previewpage_img_novideo_nw_new).into(contentHolder.icon);
                            }
                        }else{
                            if(!((Activity)context).isDestroyed()) {
                                Glide.with(context).load(R.drawable.previewpage_img_novideo_nw_new).apply(coverRequestOptions).placeholder(R.drawable.previewpage_img_novideo_nw_new).into(contentHolder.icon);
                            }
                        }
                    }
                });
                contentHolder.textView.setText(data.get(position).getName());
                contentHolder.icon.setOnClickListener(view -> {
                    if(listener!=null){
                        // The listener receives the preset's index into data, as it was when the
                        // cell was bound.
                        listener.onClick(position);
                    }
                });
            }
        }else if(itemType==FOOTER_TYPE){
            FooterViewHolder footerHolder = (FooterViewHolder)holder;

            // The footer gets the same itemWidth and a fixed height of 56 dp, matching the content
            // icon row.
            LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams((int)itemWidth,(int)ScreenUtils.dp2xp(56.0f));
            footerHolder.llContent.setLayoutParams(layoutParams);

            // Visibility is reset in both directions on every bind because holders are recycled.
            if(hideFooter )footerHolder.itemView.setVisibility(View.GONE);
            else footerHolder.itemView.setVisibility(View.VISIBLE);
            footerHolder.llContent.setOnClickListener(view -> {
                if(listener!=null){
                    // The footer's position equals data.size(), which lets the listener tell it
                    // apart from any preset index.
                    listener.onClick(position);
                }
            });
        } else if(itemType==DELETE_TYEP){
            FooterViewHolder footerHolder = (FooterViewHolder)holder;
            // This branch reuses the footer layout and only swaps in the delete drawable and a
            // click handler.
            footerHolder.footerIcon.setImageResource(R.drawable.btn_delete);
            footerHolder.footerIcon.setOnClickListener(view -> {
                if(listener!=null){
                    listener.onClick(position);
                }
            });
        }else if(itemType == LINEAR_TYPE){
            // Linear rows keep the inflated layout's own sizes and do not apply itemWidth. Tagging
            // and the download handling match the grid branch.
            LinearViewHolder linearHolder = (LinearViewHolder)holder;
            final Object picId = data.get(position).getPicId();
            linearHolder.textView.setTag(picId);
            DeviceInfoUtil.getInstance().downPresetImage(deviceId, data.get(position).getPicId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String reason, Object image) {
                    if(linearHolder.textView.getTag() != picId) return;
                    if(code==1){
                        if(!((Activity)context).isDestroyed()){
                            Glide.with(context).load(image).apply(coverRequestOptions).placeholder(R.drawable.previewpage_img_novideo_nw_new).into(linearHolder.icon);
                        }
                    }else{
                        if(!((Activity)context).isDestroyed()) {
                            Glide.with(context).load(R.drawable.previewpage_img_novideo_nw_new).apply(coverRequestOptions).placeholder(R.drawable.previewpage_img_novideo_nw_new).into(linearHolder.icon);
                        }
                    }
                }
            });
            linearHolder.textView.setText(data.get(position).getName());
            linearHolder.icon.setOnClickListener(view -> {
                if(listener!=null){
                    listener.onClick(position);
                }
            });
            // The icon and the whole row both report onClick with the same position; only the
            // delete view reports onDelete.
            linearHolder.llContent.setOnClickListener(view -> {
                if(listener!=null){
                    listener.onClick(position);
                }
            });
            linearHolder.deletIcon.setOnClickListener(view -> {
                if(listener!=null){
                    listener.onDelete(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Linear or shared lists show exactly the presets. Otherwise one footer slot is appended
        // while there are at most 5 presets. Example: 3 presets give 4 items with the footer at
        // position 3, and 6 presets give 6 items with no footer.
        if(viewType == LINEAR_TYPE)return data.size();
        if(isShared){
            return data.size();
        }else{
            if(data.size()<=5)return data.size()+1;
            else return data.size();
        }
    }

    /**
     * Holds the views of linear_item_text_pic_layout. The delete view is kept as a plain View
     * because it only needs a click listener.
     */
    public static class LinearViewHolder extends RecyclerView.ViewHolder{
        private final TextView textView;
        private final ImageView icon;
        private LinearLayout llContent;
        private View deletIcon;

        public LinearViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            icon = itemView.findViewById(R.id.icon);
            deletIcon=itemView.findViewById(R.id.delete);
            llContent = itemView.findViewById(R.id.ll_content);
        }
    }
    /**
     * Both footer cells and delete-style cells use this holder; root_layer is the container that
     * is sized and clicked.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder{
        private final ImageView footerIcon;
        private LinearLayout llContent;

        public FooterViewHolder(View itemView) {
            super(itemView);
            footerIcon = itemView.findViewById(R.id.footer_icon);
            llContent = itemView.findViewById(R.id.root_layer);
        }
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder{
        private final TextView textView;
        private final ImageView icon;
        private final LinearLayout llContent;

        public ContentViewHolder(View itemView){

            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            icon = itemView.findViewById(R.id.icon);
            llContent = itemView.findViewById(R.id.root_layer);
        }
    }
    //====================== use for icon text layout  end =====================

    public void notifyDataChanged() {

        // notifyDataSetChanged only schedules rebinding, so footers bound after this call see the
        // hideFooter value set just below.
        super.notifyDataSetChanged();
        // Hides the footer only for a grid holding exactly 6 presets. Any other count, or linear
        // mode, shows it again.
        if(viewType == GRID_TYPE&& data.size() == 6 ){
            hideFooter = true;
        }else{
            hideFooter = false;
        }
    }
}
