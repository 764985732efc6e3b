/*
 * A Glide request builder that overrides RequestBuilder's chainable options and load methods only
 * to narrow their return type to this class, so a chain started from GlideRequests keeps this type
 * through every call. Each override delegates to the superclass and casts the result, while the
 * model, options, listeners and thumbnails all live in RequestBuilder. Builders are created
 * through the package-private constructors, configured by chaining, and finished with a target
 * call such as into. Callers must keep using the returned builder, which the CheckResult
 * annotations flag.
 */
package com.hk.garbelix.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Copy constructor: starts a request for a new transcode class from an existing builder's model
   * and settings, as getDownloadOnlyRequest does to switch to File.
   */
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Package-private, so only code in this package, such as GlideRequests.as, can create a fresh
   * builder tied to a Glide instance and a request manager.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * The superclass calls this hook for download-only loads. It copies this builder into a
   * File-typed request and applies the download-only options to that copy, not to this builder.
   */
  @CheckResult
  @Override
  @NonNull
  protected GlideRequest<File> getDownloadOnlyRequest() {
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * The cast holds because the superclass returns this builder or a clone of it, and a clone keeps
   * the runtime class; the same reasoning covers each cast below. The multiplier scales the target
   * size, so 0.5 with a 400x300 target decodes at 200x150.
   */
  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    // With the flag set, a load that finds nothing in the memory or disk cache fails instead of
    // fetching from the source.
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
    // A placeholder shows while the load runs, a fallback when the model is null, and an error
    // image when the load fails. Each comes in a Drawable form and a resource id form.
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.fallback(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
    // The theme is used when resolving resource ids for the placeholder, fallback and error
    // images.
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> override(int width, int height) {
    // Fixes the decode size whatever the target view measures.
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> override(int size) {
    // Uses one value for both sides, so override(100) is the same as override(100, 100).
    return (GlideRequest<TranscodeType>) super.override(size);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
    // The signature is mixed into the cache key, so changing it makes the same model load again
    // instead of being served from cache.
    return (GlideRequest<TranscodeType>) super.signature(signature);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
    // The type parameter ties the value type to the option, so a mismatched value fails at compile
    // time.
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> decodeClass) {
    return (GlideRequest<TranscodeType>) super.decode(decodeClass);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> encodeFormat(@NonNull android.graphics.Bitmap.CompressFormat format) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(format);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> encodeQuality(int quality) {
    return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
    // The time is in microseconds, so 2000000 selects the video frame at two seconds.
    return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
    // Picks the bitmap pixel format. ARGB_8888 uses 4 bytes per pixel and RGB_565 uses 2, so a
    // 1000x1000 image needs about 4 MB or 2 MB.
    return (GlideRequest<TranscodeType>) super.format(format);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int timeout) {
    // The value is in milliseconds and must not be negative.
    return (GlideRequest<TranscodeType>) super.timeout(timeout);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    // An optional transformation is silently skipped when none is registered for the decoded
    // resource type. The plain forms such as centerCrop raise an error in that case instead.
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<android.graphics.Bitmap> transformation) {
    // A transform call replaces the transformations set earlier; the varargs form applies its
    // transformations in the order given.
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> transform(
      @NonNull Transformation<android.graphics.Bitmap>... transformations) {
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings({"unchecked", "varargs"})
  @Deprecated
  public GlideRequest<TranscodeType> transforms(
      @NonNull Transformation<android.graphics.Bitmap>... transformations) {
    // Deprecated spelling of the varargs transform, with the same result.
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> optionalTransform(
      @NonNull Transformation<android.graphics.Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> resourceType,
      @NonNull Transformation<Y> transformation) {
    // The Class argument lets a transformation target a resource type other than Bitmap, for
    // example an animated drawable.
    return (GlideRequest<TranscodeType>) super.optionalTransform(resourceType, transformation);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceType,
      @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(resourceType, transformation);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> dontTransform() {
    // Clears any transformations, including ones added by earlier calls in the chain.
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
    // Merges another options object into this builder; values it sets override those already
    // present.
    return (GlideRequest<TranscodeType>) super.apply(options);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> listener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    // Replaces any listeners set earlier, whereas addListener below appends to them. Neither
    // returns a fresh copy, which is why they lack CheckResult.
    return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.addListener(requestListener);
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> error(
      @Nullable RequestBuilder<TranscodeType> errorBuilder) {
    // Starts a whole second request only when this one fails, and shows its result in place of a
    // plain error image.
    return (GlideRequest<TranscodeType>) super.error(errorBuilder);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> error(@Nullable Object model) {
    // Shortcut that builds that error request from another model rather than from a prepared
    // builder.
    return (GlideRequest<TranscodeType>) super.error(model);
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType> thumbnailBuilder) {
    // The thumbnail request runs in parallel and its result is shown until the main result
    // arrives.
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailBuilder);
  }

  @Override
  @NonNull
  @SuppressWarnings({"unchecked", "varargs"})
  @SafeVarargs
  public final GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType>... thumbnails) {
    // Final because Java allows SafeVarargs only on methods that cannot be overridden.
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable List<RequestBuilder<TranscodeType>> thumbnails) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  @Deprecated
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    // Loads the same model at a fraction of the target size, so 0.25 with a 400x400 target gives a
    // 100x100 thumbnail.
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @CheckResult
  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    // The model is resolved by the registered model loaders. RecordImageModel and CloudImageModel
    // objects from GlideUtils reach the loaders that MyAppGlideModule registers this way.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    // A Bitmap or Drawable is already in memory, so these loads do not write the source to the
    // disk cache.
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    // The string may be a URL, a file path or a URI string.
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @NonNull
  @CheckResult
  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  @NonNull
  @CheckResult
  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
    // The id is boxed as an Integer so that null, meaning no model, can be passed.
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  @Override
  @Deprecated
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable URL url) {
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @SuppressWarnings("CheckResult")
  @Override
  @NonNull
  public GlideRequest<TranscodeType> clone() {
    // Returns an independent copy, so one base configuration can branch into several requests
    // without the branches changing each other.
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
