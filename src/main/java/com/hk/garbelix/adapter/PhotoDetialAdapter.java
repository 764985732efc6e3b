/*
 * Lists saved photos or local videos as rows with a cover, a time and a size, plus share and
 * delete buttons, all of which report through CallBack. setType decides how every row reads the
 * list. Type 1 casts entries to CaptureBean and loads the cover with Glide, while 0, 2 and 3 cast
 * to LocalVIdeoBean and build a thumbnail bitmap from the video path while binding. Types 2 and 3
 * also show an alarm label. The type has to match the beans in the list before rows are bound, or
 * the casts fail.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.BasePhotoBean;
import com.hk.garbelix.bean.CaptureBean;
import com.hk.garbelix.bean.LocalVIdeoBean;
import com.hk.garbelix.util.Utils;

import java.util.List;

public class PhotoDetialAdapter extends RecyclerView.Adapter<PhotoDetialAdapter.PhotoDetailHolder> {
    /**
     * Glide keeps the fetched source data on disk and uses the memory cache, so a cover shown
     * again needs no new fetch.
     */
    RequestOptions coverRequestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false);
    private Context context;
    private List<BasePhotoBean> list;
    private CallBack callBack;
    /**
     * Defaults to 0, one of the video types, until setType is called.
     */
    private int type;

    public PhotoDetialAdapter(Context context, List<BasePhotoBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 设置类型 1照片 0/2/3视频
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The first argument names the control that was tapped (1 the row, 2 share, 3 delete), and the
     * second is the adapter position.
     */
    public interface CallBack {
        void callback(int type, int position);
    }

    @NonNull
    @Override
    public PhotoDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_photo_detail, parent, false);
        return new PhotoDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoDetailHolder holder, int position) {
        if (type == 1) {
            CaptureBean bean = (CaptureBean) list.get(position);
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(bean.getPath()).placeholder(R.drawable.previewpage_img_novideo_nw_new).apply(coverRequestOptions);
            requestBuilder.into(holder.customAngleImageView);
            // FILE_SIZE is a format string filled with the bean's size value.
            holder.tvFileSize.setText(String.format(context.getString(R.string.FILE_SIZE), (bean.getFileSize())));
            holder.tvFileTime.setText(bean.getFileTime());
        } else if (type == 0 || type == 3 || type == 2) {
            LocalVIdeoBean bean = (LocalVIdeoBean) list.get(position);
            // The thumbnail is built before this call returns, on the thread that binds rows; a
            // null result falls back to the placeholder drawable.
            Bitmap bmp = Utils.getVideoThumb(bean.getPath());
            if (bmp == null){
                holder.customAngleImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.previewpage_img_novideo_nw_new));
            }else {
                holder.customAngleImageView.setImageBitmap(bmp);
            }
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.callback(1, position);
                    }
                }
            });
            holder.tvFileTime.setText(bean.getFileTime());
            // Video rows show size and duration in one text, separated by a slash.
            holder.tvFileSize.setText(String.format(" %s / %s", bean.getFileSize(), bean.getDuration()));
        }

        // Any other type, photos included, hides the label so that a reused row does not keep an
        // old one.
        if (type == 3) {
            holder.tvAlarmType.setVisibility(View.VISIBLE);
            holder.tvAlarmType.setText(context.getString(R.string.MSG_ARALM_RECORD));
        } else if (type == 2) {
            holder.tvAlarmType.setVisibility(View.VISIBLE);
            holder.tvAlarmType.setText(context.getString(R.string.MSG_ARALM_VIDEO));
        } else {
            holder.tvAlarmType.setVisibility(View.GONE);
        }


        // Listeners are set again on every bind, so a reused row reports the position it was last
        // bound to.
        holder.ivDelete.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.callback(3, position);
                return;
            }
        });
        holder.ivShare.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.callback(2, position);
                return;
            }
        });
        holder.linearLayout.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.callback(1, position);
                return;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is read directly and must not be null.
        return list.size();
    }

    public static class PhotoDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_monitor_img)
        ImageView customAngleImageView;
        @BindView(R.id.tv_time)
        TextView tvFileTime;
        @BindView(R.id.tv_filesize)
        TextView tvFileSize;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.ll_content)
        LinearLayout linearLayout;
        @BindView(R.id.tv_alarm_type)
        TextView tvAlarmType;

        public PhotoDetailHolder(@NonNull View itemView) {
            // ButterKnife.bind fills the @BindView fields here, so they are usable as soon as the
            // holder is constructed.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
