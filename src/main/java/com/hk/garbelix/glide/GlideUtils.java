/*
 * Loads event thumbnails into image views by wrapping device and event ids in custom model objects
 * and handing them to Glide. Glide resolves each model through the loaders that MyAppGlideModule
 * registers. Each method first checks that the host activity is still alive, then builds options
 * with a placeholder and full disk caching, and one overload also rounds the corners. The single
 * instance is created lazily and holds no other state.
 */
package com.hk.garbelix.glide;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hk.garbelix.glide.cloudimage.CloudImageModel;
import com.hk.garbelix.glide.recordimage.RecordImageModel;

public class GlideUtils {

    private static GlideUtils instance;

    /**
     * Creation is double-checked under a lock on the Glide class object, so threads that race past
     * the first null check still build only one instance.
     */
    public static GlideUtils getInstance() {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity. The destroyed check needs
     * API 17; on older versions the request proceeds without it. The model carries the device id
     * and both the local and cloud event ids.
     */
    public void requestRecordEventImage(Context context,String deviceIdParam, String localEventIdParam,String cloudEventIdParam, ImageView imageView, int placeholderResId) {
        // 如果Activity销毁，return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed()) {
            return;
        }
        RecordImageModel m = new RecordImageModel();
        m.setDeviceId(deviceIdParam);
        m.setLocalEid(localEventIdParam);
        m.setCloudEid(cloudEventIdParam);

        // DiskCacheStrategy.ALL keeps both the fetched source data and the decoded result on disk,
        // so repeating a load of the same model at the same size skips the fetch.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(m)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Same flow as above, but the model carries only the device id and the cloud event id.
     */
    public void requestCloudEventImage(Context context,String deviceIdParam, String cloudEventIdParam,ImageView imageView, int placeholderResId) {
        // 如果Activity销毁，return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed()) {
            return;
        }
        CloudImageModel m = new CloudImageModel();
        m.setDeviceId(deviceIdParam);
        m.setCloudEid(cloudEventIdParam);

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(m)
                .apply(requestOptions)
                .into(imageView);
    }

    public void requestCloudEventImage(Context context, String deviceIdParam, String cloudEventIdParam, int corner_r,ImageView imageView, int placeholderResId) {
        // 如果Activity销毁，return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed()) {
            return;
        }
        CloudImageModel m = new CloudImageModel();
        m.setDeviceId(deviceIdParam);
        m.setCloudEid(cloudEventIdParam);

        RequestOptions requestOptions;
        // The radius is in pixels: a value of 12 rounds each corner with a 12 px radius, while 0
        // or a negative value leaves the corners square.
        if(corner_r>0){
            requestOptions = new RequestOptions()
                    .placeholder(placeholderResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(corner_r));
        }else{
            requestOptions = new RequestOptions()
                    .placeholder(placeholderResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        Glide.with(context)
                .load(m)
                .apply(requestOptions)
                .into(imageView);
    }

}
