/*
 * Starts Glide image loads for three kinds of camera images: event covers, face captures and
 * playback frames. Each method wraps its ids in a model object and hands it to Glide with a
 * placeholder and full disk caching, then binds the result to the given ImageView. Glide picks the
 * loader for each model type from the registrations in ZJGlideModule, so the model class chosen
 * here decides where the bytes come from. Some overloads pass a callback inside the model, one
 * attaches a Glide listener instead, and one accepts caller options.
 */
package com.evlevio.smarthome.viewer.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel;
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel;

public class GlideImageManager {

    private static GlideImageManager instance;

    private GlideImageManager() {
    }

    public static GlideImageManager getInstance() {
        if (instance == null) {
            // Lazily creates the one instance. The second null check inside the lock stops two
            // threads that both saw null from each building one.
            synchronized (Glide.class) {
                if (instance == null) {
                    instance = new GlideImageManager();
                }
            }
        }
        return instance;
    }

    /**
     * 请求家居监控画面封面
     */
    public void requestCloudEventImage(Context context, String deviceId, String imageName, String imageTime, ImageView imageView, int resId) {
        // Glide refuses to start a load for a destroyed Activity, so such a call returns without
        // loading. Other kinds of context go straight through.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }

        HMCloudImageModel hmCloudImageModel = new HMCloudImageModel();
        hmCloudImageModel.setDeviceId(deviceId);
        hmCloudImageModel.setImageName(imageName);
        hmCloudImageModel.setImageTime(imageTime);
        // The file id is filled with the image name. It takes no part in the model's equality, so
        // it does not change which requests Glide treats as the same.
        hmCloudImageModel.setPicFileId(imageName);
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk. The
        // placeholder shows until the image arrives.
        Glide.with(context)
                .load(hmCloudImageModel)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(resId)
                .into(imageView);
    }

    /**
     * 请求人脸画面
     */
    public void requestCloudFaceImage(Context context, String deviceId, String faceFileId, ImageView imageView, int resId) {
        // The context is cast before the check, so callers must pass an Activity here.
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMFaceImageModel hmFaceImageModel = new HMFaceImageModel();
        hmFaceImageModel.setDeviceId(deviceId);
        hmFaceImageModel.setFaceFileId(faceFileId);
        // The options are built first and applied as one set. fitCenter scales the whole face
        // image to fit inside the view without cropping.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(resId)
                .fitCenter();
        Glide.with(context)
                .load(hmFaceImageModel)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 请求家居监控回放画面
     */
    public void requestRecordEventImage(Context context, String deviceId, String imageName, ImageView imageView, int resId) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMRecordImageModel hmRecordImageModel = new HMRecordImageModel();
        hmRecordImageModel.setDeviceId(deviceId);
        hmRecordImageModel.setImageName(imageName);
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(resId);
        Glide.with(context)
                .load(hmRecordImageModel)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(resId)
                .into(imageView);
    }

    /**
     * Takes the hosting View instead of a context, and Glide.with(View) ties the load to the
     * lifecycle of the view's fragment or activity. Unlike the Context overload, it leaves the
     * file id at its default.
     */
    public void requestCloudEventImage(View context, String deviceId, String imageName, String imageTime, ImageView imageView, int resId) {
        if (null == context) {
            return;
        }
        HMCloudImageModel hmCloudImageModel = new HMCloudImageModel();
        hmCloudImageModel.setDeviceId(deviceId);
        hmCloudImageModel.setImageName(imageName);
        hmCloudImageModel.setImageTime(imageTime);
        Glide.with(context)
                .load(hmCloudImageModel)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(resId)
                .into(imageView);
    }

    public void requestCloudFaceImage(Context context, String deviceId, String faceFileId, ImageView imageView, RequestOptions options, int resId) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMFaceImageModel hmFaceImageModel = new HMFaceImageModel();
        hmFaceImageModel.setDeviceId(deviceId);
        hmFaceImageModel.setFaceFileId(faceFileId);
        // Caller options replace the defaults entirely, so a non-null options object must set its
        // own placeholder and caching if it wants them. resId is only used when options is null.
        if (null == options) {
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(resId)
                    .fitCenter();
        }
        Glide.with(context)
                .load(hmFaceImageModel)
                .apply(options)
                .into(imageView);
    }


    public void requestRecordEventImage(Context context, String deviceId, String imageName, ImageView imageView, int resId, ILoadCallback imageCallback) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMRecordImageModel hmRecordImageModel = new HMRecordImageModel();
        hmRecordImageModel.setDeviceId(deviceId);
        hmRecordImageModel.setImageName(imageName);
        // The callback rides inside the model, where the loader registered for this type can read
        // it. It takes no part in equals or hashCode.
        hmRecordImageModel.setLoadCallback(imageCallback);
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(resId);
        Glide.with(context)
                .load(hmRecordImageModel)
                .apply(requestOptions)
                .into(imageView);
    }

    public void requestCloudEventImage(Context context, String deviceId, String imageName, String imageTime, ImageView imageView, int resId, IGlideImageLoadCallback callback) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMCloudImageModel hmCloudImageModel = new HMCloudImageModel();
        hmCloudImageModel.setDeviceId(deviceId);
        hmCloudImageModel.setImageName(imageName);
        hmCloudImageModel.setImageTime(imageTime);
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(resId);
        Glide.with(context)
                .load(hmCloudImageModel)
                .apply(requestOptions)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        callback.onFailed();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onSuccess(resource);
                        return false;
                    }
                })
                .into(imageView);
    }

    public void requestCloudEventImage(Context context, String deviceId, String imageName, String imageTime, ImageView imageView, int resId, ILoadCallback imageCallback) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMCloudImageModel hmCloudImageModel = new HMCloudImageModel();
        hmCloudImageModel.setDeviceId(deviceId);
        hmCloudImageModel.setImageName(imageName);
        hmCloudImageModel.setImageTime(imageTime);
        // The flow matches the listener overload, but the callback travels inside the model
        // instead of being attached as a Glide listener.
        hmCloudImageModel.setLoadCallback(imageCallback);
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(resId);
        Glide.with(context)
                .load(hmCloudImageModel)
                .apply(requestOptions)
                .into(imageView);
    }
}
