/*
 * Shows a list of preset items, each with a picture and a name, in one of two modes chosen by
 * setItemType. Grid mode shows fixed-width cells plus one extra footer cell after the last item,
 * and highlights the item whose picture was last tapped. Linear mode shows one row per item with a
 * delete button and no footer. The selection flags in dataMap, the footer state and itemWidth are
 * shared by the binding code, so setHorizontal and notifyDataChanged must run before the rows they
 * affect are bound.
 */
package com.talririo.smartcall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talririo.smartcall.entity.msg.rsp.MIDClientListCidPresetRsp;
import com.talririo.smartcall.utils.DensityUtil;
import com.talririo.smartcall.widget.CustomItemClickListener;
import com.hk.hiseex.R;

import com.hk.garbelix.util.ScreenUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IconTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selection flag per preset: 1 gets the highlighted background and 0 a transparent one. At
     * most one item holds 1 after a tap. Binding looks the flag up by item, so the map must hold
     * every item in data; the constructor and notifyDataChanged fill it with 0 for each.
     */
    Map<MIDClientListCidPresetRsp.PresetItem, Integer> dataMap = new LinkedHashMap<>();
    List<MIDClientListCidPresetRsp.PresetItem> data ;
    Context context ;
    CustomItemClickListener listener;
    /**
     * Pictures are centre-cropped with 16-pixel rounded corners, and both Glide caches are
     * bypassed, so every bind loads the image again from its URL.
     */
    RequestOptions coverRequestOptions = new RequestOptions()
            .transforms(new CenterCrop(), new RoundedCorners(16))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true);
    /**
     * When true, the footer cell is bound as GONE.
     */
    boolean hideFooter ;
    /**
     * These share one integer space with GRID_TYPE and LINEAR_TYPE, so all five values are
     * distinct.
     */
    int CONTENT_TYPE = 1 ;
    int FOOTER_TYPE = 2 ;
    int DELETE_TYEP = 3;
    /**
     * Mode of the whole adapter, not of a single row: in LINEAR_TYPE every position is a linear
     * row.
     */
    int viewType = GRID_TYPE ;
    public static int GRID_TYPE = 0 ;
    public static int LINEAR_TYPE = 4 ;
    private boolean isHorizontal;
    /**
     * Width in pixels given to each grid cell and its picture; it stays 0 until setHorizontal
     * runs.
     */
    private float itemWidth;

    /**
     * Every item starts unselected with flag 0.
     */
    public IconTextAdapter(@NonNull Context context, @NonNull List<MIDClientListCidPresetRsp.PresetItem> data) {
        if (data != null && data.size() > 0) {
            for (MIDClientListCidPresetRsp.PresetItem info : data) {
                dataMap.put(info, 0);
            }
        }
        this.context = context;
        this.data = data;
    }

    public void setItemClickListener(CustomItemClickListener listener) {
        this.listener = listener;
    }
    public void setItemType(int type) {
        this.viewType = type;
    }
    /**
     * Three cells share the available width minus 24 dp; the horizontal layout uses only three
     * quarters of the screen. With a 1080-pixel screen and dp2xp(24) giving 72, the widths are
     * (1080 - 72) / 3 = 336 and (810 - 72) / 3 = 246.
     */
    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
        if (isHorizontal) {
            itemWidth = (DensityUtil.getScreenWidth(context) * 3 / 4 - DensityUtil.dp2xp(24)) / 3;
        } else {
            itemWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2xp(24)) / 3;
        }
    }
    /**
     * The argument is stored as-is: true hides the footer.
     */
    public void hideFooter(boolean show) {
        hideFooter = show;
    }

    @Override
    public int getItemViewType(int position) {
        // In grid mode the position just past the last item is the footer. With three presets,
        // positions 0 to 2 are content and 3 is the footer; with none, position 0 is the footer.
        if (viewType == LINEAR_TYPE) {
            return LINEAR_TYPE;
        }
        if (data.size() == 0 || data.size() == position) {
            return FOOTER_TYPE;
        } else {
            return CONTENT_TYPE ;
        }
    }
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final ImageView icon;
        private final LinearLayout llContent;
        public ContentViewHolder(View itemView) {
            super(itemView) ;
            textView = itemView.findViewById(R.id.textView);
            icon = itemView.findViewById(R.id.icon);
            llContent = itemView.findViewById(R.id.root_layer);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        private final ImageView footerIcon;
        private LinearLayout llContent ;
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            footerIcon = itemView.findViewById(R.id.footer_icon);
            llContent = itemView.findViewById(R.id.root_layer) ;
        }
    }
    public static class LinearViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final ImageView icon;
        private ImageView deletIcon;
        private LinearLayout llContent;

        public LinearViewHolder(View view) {
            super(view) ;
            textView = view.findViewById(R.id.textView);
            icon = view.findViewById(R.id.icon);
            deletIcon = view.findViewById(R.id.icon_delet);
            llContent = view.findViewById(R.id.ll_content);
        }
    }


    @SuppressLint("LongLogTag")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        Log.i("PresetBottomDialog===========> i", i + "");
        // Linear mode is checked before the type argument, so it always inflates the linear row
        // layout.
        if (viewType == LINEAR_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.linear_item_text_pic_layout, parent, false);
            return new IconTextAdapter.LinearViewHolder(view);
        }
        if (i == FOOTER_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_pic_footer_layout, parent, false);
            return new IconTextAdapter.FooterViewHolder(view);
        }
        if (i == DELETE_TYEP) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_pic_footer_layout, parent, false);
                return new IconTextAdapter.FooterViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_pic_layout, parent, false);
        return new IconTextAdapter.ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == CONTENT_TYPE) {
            IconTextAdapter.ContentViewHolder contentViewHolder = (IconTextAdapter.ContentViewHolder) holder;
            // Restores the highlight from the stored flag on every bind, since recycled views keep
            // their old background.
            if (dataMap.size() > 0) {
                if (position < dataMap.size()) {
                    if (dataMap.get(data.get(position)) == 1) {
                        holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.bg_40radis_blue_hollow));
                    } else {
                        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    }
                }
            }
            Log.e("info", "========" + itemWidth);
            if (position < data.size()) {
                // The cell takes itemWidth and the picture gets a fixed 56 dp height at the same
                // width.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                contentViewHolder.llContent.setLayoutParams(layoutParams);
                layoutParams = new LinearLayout.LayoutParams((int) itemWidth, (int) DensityUtil.dp2xp(56));
                contentViewHolder.icon.setLayoutParams(layoutParams);

                Glide.with(context).load(data.get(position).imageUrl).apply(coverRequestOptions).into(contentViewHolder.icon);
                contentViewHolder.textView.setText(data.get(position).name);
                // Only a tap on the picture selects. The listener is told first, then the clicked
                // position is set to 1 and every other item to 0, and the full refresh redraws all
                // backgrounds. Nothing changes when no listener is set.
                contentViewHolder.icon.setOnClickListener(
                        (v) -> {
                            if (listener != null) {
                                listener.onClick(position);
                                for (int index = 0; index < dataMap.size();index++) {
                                    if (index == position) {
                                        dataMap.put(data.get(index), 1);
                                    } else {
                                        dataMap.put(data.get(index), 0);
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        }
                );
            }
        } else if (type == FOOTER_TYPE){
            // The footer cell is itemWidth wide and 56 dp tall, matching the content cells.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) itemWidth, (int) DensityUtil.dp2xp(56));
            footerViewHolder.llContent.setLayoutParams(layoutParams);
            if (hideFooter) {
                footerViewHolder.itemView.setVisibility(View.GONE);
                footerViewHolder.itemView.setPadding(-footerViewHolder.itemView.getHeight(), -footerViewHolder.itemView.getHeight(), 0, 0);
            } else {

                footerViewHolder.itemView.setVisibility(View.VISIBLE);
                // A visible footer gets a 5 dp top padding.
                footerViewHolder.itemView.setPadding(0, ScreenUtils.dp2px(context, 5), 0, 0);
            }
            // The footer reports its own position, which equals data.size(), so the listener can
            // tell it apart from an item tap.
            footerViewHolder.llContent.setOnClickListener(
                    (v)-> {
                        if (listener != null) {
                            listener.onClick(position);
                        }
                    }
            );

        } else if (type == DELETE_TYEP) {
            // Reuses the footer holder, swaps in the delete image and forwards taps as onClick.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.footerIcon.setImageResource(R.drawable.btn_delete);
            footerViewHolder.footerIcon.setOnClickListener(
                    (v)-> {
                        if (listener != null) {
                            listener.onClick(position);
                        }
                    }
            );
        } else if (type == LINEAR_TYPE) {
            // Linear rows have no highlight. Taps on the picture or the row report onClick, and
            // the delete icon reports onDelete with the same position.
            LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
            Glide.with(context).load(data.get(position).imageUrl).apply(coverRequestOptions).into(linearViewHolder.icon);
            linearViewHolder.textView.setText(data.get(position).name);
            linearViewHolder.icon.setOnClickListener(
                    (v) -> {
                        if (listener != null) {
                            listener.onClick(position);
                        }
                    }
            );
            linearViewHolder.llContent.setOnClickListener(
                    (v)-> {
                        if (listener != null) {
                            listener.onClick(position);
                        }
                    }
            );
            linearViewHolder.deletIcon.setOnClickListener(
                    (v)-> {
                        if (listener != null) {
                            listener.onDelete(position);
                        }
                    }
            );
        }
    }

    @Override
    public int getItemCount() {
        // Grid mode adds one slot for the footer, so an empty list still shows one cell.
        if (viewType == LINEAR_TYPE) {
            return data.size();
        }
        return data.size() + 1;
    }

    /**
     * Refreshes after the caller has changed the list. The footer is hidden only when the grid
     * holds exactly 8 presets. Rebuilding the map gives new items a flag and clears any selection.
     */
    public void notifyDataChanged() {
        super.notifyDataSetChanged();
        if (viewType == GRID_TYPE && data.size() == 8) {
            hideFooter = true;
        } else {
            hideFooter = false;
        }
        dataMap.clear();
        for (MIDClientListCidPresetRsp.PresetItem info : data) {
            dataMap.put(info, 0);
        }
    }
}
