/*
 * Shows problem entries either as text rows or as image cards with a rounded cover, chosen per
 * item by whether its cover URL is empty. The isCare flag switches text sizes and layout between
 * two display modes, and it is read on every bind. Each row's click hands the item at that index
 * to CallBack, using textcallBack for text rows and imgCallBack for image cards. Because holders
 * are recycled, each branch sets visibility on both containers so a row never shows leftovers of
 * the other kind.
 */
package com.hk.garbelix.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.HhProblemListBean;
import com.hk.garbelix.util.ScreenUtils;

import java.util.List;

public class ProblemListAdapter extends RecyclerView.Adapter<ProblemListAdapter.ProblemViewHolder> {
    private Context context;
    /**
     * May be null, which getItemCount treats as an empty list; onBindViewHolder skips null
     * elements.
     */
    private List<HhProblemListBean.HhProblemListListBean> list;
    private boolean isCare;
    private CallBack callBack;

    /**
     * callBack may stay null; clicks then do nothing.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Covers are center-cropped and then given 16-pixel rounded corners; DATA keeps the downloaded
     * source on disk, and the memory cache stays in use.
     */
    RequestOptions coverRequestOptions = new RequestOptions()
            .transforms(new CenterCrop(),new RoundedCorners(16))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false);

    public ProblemListAdapter(Context context, List<HhProblemListBean.HhProblemListListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ProblemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, attributes on the layout's root element are not turned into layout
        // params here, which is one reason the bind code sets params on child containers itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_problem_list,null);
        return new ProblemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProblemViewHolder holder, int position) {
        HhProblemListBean.HhProblemListListBean hhProblemListListBean = list.get(position);
        if(null!=hhProblemListListBean){
            // A null or empty cover URL selects the text row, which hides rlImg in both modes.
            // Any other value selects the image card.
            if(TextUtils.isEmpty(hhProblemListListBean.getCover_url())){
                // Care mode only switches containers, uses 22 sp text and leaves bottom line and
                // arrow as the layout defines them.
                if (isCare) {
                    holder.rvImg.setVisibility(View.GONE);
                    holder.rvText.setVisibility(View.VISIBLE);
                    holder.tvContentCare.setTextSize(22);
                    // Only the first row gets the top divider, e.g. position 0 is VISIBLE and
                    // position 3 is GONE.
                    holder.viewTopLine.setVisibility(position == 0? View.VISIBLE: View.GONE);
                }else{
                    holder.rvImg.setVisibility(View.GONE);
                    holder.rvText.setVisibility(View.VISIBLE);
                    // Non-care text rows are forced to full width and 60 dp high, replacing any
                    // params from the layout.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils.dip2px(context,60));
                    holder.rvText.setLayoutParams(layoutParams);
                    holder.tvContentCare.setTextSize(16);
                    holder.viewTopLine.setVisibility(View.GONE);
                    holder.viewBottomLine.setVisibility(View.GONE);
                    holder.ivArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.common_setting_batterymanagement_n));
                    RelativeLayout.LayoutParams layoutParamsTextView = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Text sits 30 dp from the left and is centered vertically; the arrow is
                    // pinned 30 dp from the right edge, also centered.
                    layoutParamsTextView.setMargins(ScreenUtils.dip2px(context,30),0,0,0);
                    layoutParamsTextView.addRule(RelativeLayout.CENTER_VERTICAL);
                    holder.tvContentCare.setLayoutParams(layoutParamsTextView);
                    RelativeLayout.LayoutParams layoutParamsImg = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParamsImg.setMargins(0,0,ScreenUtils.dip2px(context,30),0);
                    layoutParamsImg.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParamsImg.addRule(RelativeLayout.CENTER_VERTICAL);
                    holder.ivArrow.setLayoutParams(layoutParamsImg);


                }
                holder.tvContentCare.setText(hhProblemListListBean.getTitle());
                // The listener captures the bind-time position and reads the list at that index
                // when clicked, so it reports whatever element is there at click time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=callBack){
                            callBack.textcallBack(list.get(position));
                        }
                    }
                });
            }else{
                holder.rvText.setVisibility(View.GONE);
                holder.rvImg.setVisibility(View.VISIBLE);
                // This branch is reached only with a non-empty URL, so the test always yields
                // VISIBLE and resets an image a recycled holder may have hidden.
                holder.ivImg.setVisibility(TextUtils.isEmpty(hhProblemListListBean.getCover_url())? View.GONE:View.VISIBLE);
                // context must be an Activity or this cast throws. Glide.with rejects a destroyed
                // Activity, so the load is skipped then and ivImg keeps its previous image.
                if (!((Activity)context).isDestroyed()) {
                    Glide.with(context).load(hhProblemListListBean.getCover_url())
                            .apply(coverRequestOptions)
                            .placeholder(R.drawable.previewpage_img_novideo_nw_new)
                            .into((holder.ivImg));
                }
                holder.tvContent.setText(hhProblemListListBean.getTitle());
                // setTextSize takes sp here: 20 in care mode, 12 otherwise.
                holder.tvContent.setTextSize(isCare?20:12);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=callBack){
                            callBack.imgCallBack(list.get(position));
                        }
                    }
                });
                // In care mode rvImg keeps whatever params it already had.
                if(!isCare){
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ScreenUtils.dip2px(context,98));
                    // Even positions get a 12 dp right margin and odd ones none, e.g. position 2 →
                    // 12 dp, position 3 → 0; every card gets 12 dp below.
                    layoutParams.setMargins(0,0,position%2==0? ScreenUtils.dip2px(context,12):0,ScreenUtils.dip2px(context,12));
                    holder.rvImg.setLayoutParams(layoutParams);
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        return null==list? 0 :list.size();
    }

    /**
     * No notify call is made, so the new mode appears only on rows bound afterwards; refresh the
     * adapter after changing it.
     */
    public void setCare(boolean care) {
        isCare = care;
    }

    /**
     * Inner class; its fields are filled by ButterKnife.bind through the generated binding and
     * must not be used before the constructor finishes.
     */
    public class ProblemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_content)
        public ImageView ivImg;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.rl_img)
        public RelativeLayout rvImg;
        @BindView(R.id.rl_text)
        public RelativeLayout rvText;
        @BindView(R.id.tv_text_care)
        public TextView tvContentCare;

        @BindView(R.id.view_line_top)
        public View viewTopLine;

        @BindView(R.id.view_line_bottom)
        public View viewBottomLine;

        @BindView(R.id.iv_content_care)
        public ImageView ivArrow;

        public ProblemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * imgCallBack fires for image cards and textcallBack for text rows, each with the list element
     * at the clicked index.
     */
    public interface CallBack {
        void imgCallBack(HhProblemListBean.HhProblemListListBean hhProblemListListBean);
        void textcallBack(HhProblemListBean.HhProblemListListBean hhProblemListListBean);
    }
}
