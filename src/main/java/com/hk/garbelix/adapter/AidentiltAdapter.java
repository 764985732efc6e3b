/*
 * Lists AI identification results in a RecyclerView, where every position except the last is a
 * content row and the last is always a footer. getItemViewType chooses the type by position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder to that
 * type and fills it. A content row shows the first name of its result and its confidence as a
 * whole percentage, and tapping its detail text opens a Baidu Baike page for that name in
 * WebViewActivity. The footer's text, colour, icon and clickability depend on the isRight value
 * set through setIsRight, and in its active state a tap is passed on to the registered Callback.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlevio.smarthome.viewer.bean.config.AiIdentifyBean;
import com.evlevio.smarthome.viewer.bean.config.AiNameBean;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.WebViewActivity;

import java.util.List;

public class AidentiltAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int CONTENT_TYPE = 0x0001;
    private int FOOTER_TYPE = 0x0002;
    private List<AiIdentifyBean> aiIdentifyBeans;
    private Context context;
    /**
     * A value of 0, which is also the default, selects the clickable footer; any other value
     * selects the inactive one. Changing it does not redraw anything, so the footer only shows the
     * new state the next time it is bound.
     */
    private int isRight;

    public AidentiltAdapter(List<AiIdentifyBean> aiIdentifyBeans,Context context){
        this.aiIdentifyBeans = aiIdentifyBeans;
        this.context = context;
    }
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setIsRight(int isRight){
        this.isRight = isRight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any type other than FOOTER_TYPE gets a content row, so CONTENT_TYPE is never compared
        // directly.
        if (FOOTER_TYPE == i){
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_aidentily_footer,viewGroup,false);
            return new AidentilyFooterHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_aidentily_content,viewGroup,false);
            return new AidentilyContentHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int type = getItemViewType(i);
        // The bean is read for every position, the footer's included, but only the content branch
        // uses it.
        AiIdentifyBean aiIdentifyBean = aiIdentifyBeans.get(i);
        if (type == FOOTER_TYPE){
            AidentilyFooterHolder holder = (AidentilyFooterHolder) viewHolder;
            if(isRight == 0) {
                holder.tvDetail.setText(context.getString(R.string.DEVICE_SETTING_WIFI_NET1));
                // Restores the colour that was captured when the holder was created. Without this,
                // a rebind after the inactive branch would keep the hint colour.
                holder.tvDetail.setTextColor(holder.defaultTextColors);
                holder.ivDetail.setImageDrawable(context.getResources().getDrawable(R.drawable.message_ic_error_h));
                holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback!=null){
                            callback.callBack();
                        }
                    }
                });
            }else {
                holder.tvDetail.setText(context.getString(R.string.DEVICE_SETTING_WIFI_NET3));
                // Removes the listener set by an earlier active bind, so the inactive footer does
                // nothing when tapped.
                holder.tvDetail.setOnClickListener(null);
                holder.tvDetail.setTextColor(context.getResources().getColor(R.color.hint_text_color));
                holder.ivDetail.setImageDrawable(context.getResources().getDrawable(R.drawable.message_ic_error_n));
            }
        }else {
            AidentilyContentHolder holder = (AidentilyContentHolder) viewHolder;
            // Only the first name is shown. With an empty name list the title is left as it
            // already is.
            if(aiIdentifyBean.getNameList().size() != 0) {
                AiNameBean aiNameBean = aiIdentifyBean.getNameList().get(0);
                holder.tvTitle.setText(aiNameBean.getAiName());
            }
            // The number is truncated, not rounded: the text of the double is cut at the decimal
            // point. For example, a confidence of 0.5 becomes 50.0, then the string "50.0", then
            // "50".
            double percent = (aiIdentifyBean.getConfidence() * 100);
            String rate = String.valueOf(percent);
            rate = rate.substring(0,rate.indexOf("."));
            holder.tvSubTitle.setText(context.getString(R.string.DEVICE_SETTING_WIFI_NET2) + " " + rate + "%");

            holder.tvDetail.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Checked again at click time because the URL needs a first name.
                   if (aiIdentifyBean.getNameList().size() == 0) {
                       return;
                   }
                   // The name is inserted into the URL as it stands, with no encoding step here.
                   context.startActivity(new Intent(context, WebViewActivity.class)
                           .putExtra("web_url", String.format("https://baike.baidu.com/item/%s",aiIdentifyBean.getNameList().get(0).getAiName())));
               }
           });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last index is the footer, so a list of three gives content rows at 0 and 1 and the
        // footer at 2. A list of one holds only a footer.
        if (aiIdentifyBeans.size() - 1 == position){//footer类型
            return FOOTER_TYPE;
        }
        return CONTENT_TYPE;
    }

    @Override
    public int getItemCount() {
        return aiIdentifyBeans == null ? 0 : aiIdentifyBeans.size();
    }

    public class AidentilyContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_title_sub)
        public TextView tvSubTitle;
        @BindView(R.id.tv_detail)
        public TextView tvDetail;

        public  AidentilyContentHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public class AidentilyFooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_detail)
        public TextView tvDetail;
        @BindView(R.id.iv_detail)
        public ImageView ivDetail;
        /**
         * Filled in the constructor before any bind changes the colour, so the active footer state
         * can restore the layout's original colours.
         */
        public ColorStateList defaultTextColors;

        public AidentilyFooterHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            defaultTextColors = tvDetail.getTextColors();
        }
    }

    /**
     * Called only when the footer is tapped while isRight is 0.
     */
    public interface Callback{
        void callBack();
    }
}
