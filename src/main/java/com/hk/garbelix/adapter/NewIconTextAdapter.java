/*
 * Feeds a RecyclerView of BigBallPtzBean entries in one of two modes chosen by setItemType: a grid
 * of picture-and-name cells with an optional footer cell after them, or a linear list. Linear rows
 * are in either manage mode (click and delete) or select mode (toggle a check mark), switched by
 * setSelectManage. getItemCount, getItemViewType and onCreateViewHolder all read the viewType
 * field, so the row count, the type of each position and the holder inflated for it agree. Clicks
 * go to CustomItemClickListener with the adapter position, and covers load through Glide with the
 * shared coverRequestOptions.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.hk.garbelix.R;
import com.hk.garbelix.bean.BigBallPtzBean;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.widget.view.CustomItemClickListener;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class NewIconTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Never assigned, so it holds Java's default 0, which is the grid mode that viewType starts
     * in.
     */
    public static int GRID_TYPE;
    public static int LINEAR_TYPE = 4;

    /**
     * Center-crops and then rounds the corners by 16. With both disk and memory caches off, Glide
     * fetches every cover from its source on each bind.
     */
    RequestOptions coverRequestOptions = new RequestOptions()
            .transforms(new CenterCrop(), new RoundedCorners(16))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true);
    /**
     * Row types that getItemViewType returns in grid mode; in linear mode every row gets
     * LINEAR_TYPE instead.
     */
    int CONTENT_TYPE = 1;
    int FOOTER_TYPE = 2;
    int viewType = GRID_TYPE;
    /**
     * When true, the footer row stays in the list but is bound as GONE; notifyDataChanged rewrites
     * this flag.
     */
    boolean hideFooter;

    Context context;
    CustomItemClickListener listener;
    /**
     * The caller's list is kept as passed in the constructor, so outside changes show after a
     * notify call, and select mode writes isSelect back into these beans.
     */
    List<BigBallPtzBean> data=new ArrayList<>();
    private float itemWidth;
    /**
     * True (the default) picks manage mode for linear rows; false picks select mode.
     */
    private boolean selectManage=true;
    /**
     * Shared lists get no footer row in grid mode, as getItemCount shows.
     */
    private boolean isShared;

    public NewIconTextAdapter(Context context, List<BigBallPtzBean> data,boolean isShared) {
        this.context = context;
        this.data = data;
        this.isShared = isShared;
    }


    public void setSelectManage(boolean selectManage) {
        this.selectManage = selectManage;
    }

    public void setItemClickListener(CustomItemClickListener listener) {
        this.listener = listener;
    }

    public void setItemType(int viewType) {
        this.viewType = viewType;
    }

    private boolean isHorizontal;

    /**
     * Sets itemWidth to a third of the available width. When horizontal, that is three quarters of
     * the screen less dp2xp(24); otherwise it is the full screen less dp2xp(61). For a 1080-pixel
     * screen where dp2xp(24) gives 72, the horizontal width is (810 - 72) / 3 = 246.
     */
    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
        if (isHorizontal){
            itemWidth = (ScreenUtils.getScreenWidth(context)*3/4-ScreenUtils.dp2xp(24))/3f;
        }else {
            itemWidth = (ScreenUtils.getScreenWidth(context)-ScreenUtils.dp2xp(61))/3f;
        }

    }

    public void hideFooter(boolean hideFooter) {
        this.hideFooter = hideFooter;
    }

    @Override
    public int getItemViewType(int position) {
        if (viewType == LINEAR_TYPE){
            return LINEAR_TYPE;
        }
        if (data.size() == 0 || data.size() == position) {
            return FOOTER_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this.viewType == LINEAR_TYPE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.linear_item_text_pic_layout, parent, false);
            return new LinearViewHolder(view);
        }else {
            if (viewType == FOOTER_TYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_pic_footer_layout, parent, false);
                return new FooterViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_text_pic_layout, parent, false);
                return new ContentViewHolder(view);
            }
        }



    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputed here so that the cast below matches the holder onCreateViewHolder built for
        // this position.
        int viewType = getItemViewType(position);

        if (viewType == CONTENT_TYPE) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            if (position < data.size()) {
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)(itemWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
                ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;

                // With no image path, the placeholder drawable itself is loaded through Glide so
                // that it still gets the crop and the rounded corners.
                if (TextUtils.isEmpty(data.get(position).getImg())){
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(R.drawable.previewpage_img_novideo1_n).apply(coverRequestOptions);
                    requestBuilder.placeholder(R.drawable.previewpage_img_novideo1_n).into(contentViewHolder.icon);
                } else {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(data.get(position).getImg()).apply(coverRequestOptions);
                    requestBuilder.placeholder(R.drawable.previewpage_img_novideo1_n).into(contentViewHolder.icon);
                }

                contentViewHolder.textView.setText(data.get(position).getName());
                // Only the icon, not the whole cell, reports a click on a grid content cell.
                contentViewHolder.icon.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                });
            }

        } else if (viewType == FOOTER_TYPE) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)itemWidth, (int)ScreenUtils.dp2xp(56));

            if (hideFooter) {
                footerViewHolder.itemView.setVisibility(View.GONE);
            } else {
                footerViewHolder.itemView.setVisibility(View.VISIBLE);
            }

            // The footer reports its own position, which equals data.size(), so a listener can
            // tell it apart from a content tap; with 5 beans the footer sends 5.
            footerViewHolder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(position);
                }
            });
        } else if (viewType ==LINEAR_TYPE){
            LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
            //图片
            if (TextUtils.isEmpty(data.get(position).getImg())){
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(R.drawable.previewpage_img_novideo1_n).apply(coverRequestOptions);
                requestBuilder.placeholder(R.drawable.previewpage_img_novideo1_n).into(linearViewHolder.icon);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(data.get(position).getImg()).apply(coverRequestOptions);
                requestBuilder.placeholder(R.drawable.previewpage_img_novideo1_n).into(linearViewHolder.icon);
            }

            //在管理模式和选择模式的不同样式
            if (selectManage){
                //管理
                linearViewHolder.ivDelete.setVisibility(View.VISIBLE);
                linearViewHolder.ivSelect.setVisibility(View.GONE);
                linearViewHolder.ivArrow.setVisibility(View.VISIBLE);
                // Manage mode: a tap on the picture or on the content area calls onClick, and the
                // delete view calls onDelete.
                linearViewHolder.icon.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                });
                linearViewHolder.llContent.setOnClickListener(v->{
                    if (listener != null) {
                        listener.onClick(position);
                    }
                });
                linearViewHolder.deletIcon.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onDelete(position);
                    }
                });
            } else {
                //选择
                linearViewHolder.ivDelete.setVisibility(View.GONE);
                linearViewHolder.ivSelect.setVisibility(View.VISIBLE);
                // Select mode: the check mark mirrors the bean's isSelect flag on every bind.
                linearViewHolder.ivSelect.setSelected(data.get(position).isSelect());
                // Tapping the row or the delete view flips isSelect in the shared bean, rebinds
                // only this row so the check mark updates, and then tells the listener through
                // onSelectCallBack.
                linearViewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        data.get(position).setSelect(!data.get(position).isSelect());
                        notifyItemChanged(position);
                        if (listener != null){
                            listener.onSelectCallBack(position);
                        }

                    }
                });
                linearViewHolder.deletIcon.setOnClickListener(v -> {

                    data.get(position).setSelect(!data.get(position).isSelect());
                    notifyItemChanged(position);
                    if (listener != null){
                        listener.onSelectCallBack(position);
                    }

                });

                //禁用上一个Item的点击事件
                linearViewHolder.icon.setOnClickListener(null);

                linearViewHolder.ivArrow.setVisibility(View.GONE);
            }
            //文字
            linearViewHolder.textView.setText(data.get(position).getName());
        }
    }


    @Override
    public int getItemCount() {
        if (viewType == LINEAR_TYPE){
            return data.size();
        }
        if (isShared) {
            return data.size();
        } else {
            if (data.size() <= 63) {
                return data.size() + 1;
            } else {
                return data.size();
            }
        }

    }

    /**
     * Refreshes the whole list. It hides the footer when a grid holds exactly 64 beans, the size
     * at which getItemCount also stops adding a footer row, and shows it again at any other size.
     */
    public void notifyDataChanged() {
        super.notifyDataSetChanged();
        if (viewType == GRID_TYPE && data.size() == 64) {
            hideFooter = true;
        } else {
            hideFooter = false;
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final ImageView footerIcon;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            footerIcon = itemView.findViewById(R.id.footer_icon);
        }
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final ImageView icon;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            icon = itemView.findViewById(R.id.icon);

        }
    }

    //管理模式holder
    public static class LinearViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final ImageView icon;
        /**
         * Tappable in both modes: it calls onDelete in manage mode and toggles the selection in
         * select mode.
         */
        private  View deletIcon;
        private ImageView ivDelete; //删除
        private ImageView ivSelect; //选择
        private LinearLayout llContent; //点击

        private ImageView ivArrow;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            icon = itemView.findViewById(R.id.icon);
            deletIcon = itemView.findViewById(R.id.delete);
            llContent = itemView.findViewById(R.id.ll_content);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivSelect = itemView.findViewById(R.id.iv_select);
            ivArrow = itemView.findViewById(R.id.arrow);
        }
    }
}
