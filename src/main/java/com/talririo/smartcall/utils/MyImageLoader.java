package com.talririo.smartcall.utils;

import com.hk.garbelix.util.CacheUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

/** The device preview pictures the image loader keeps, by key (the account's phone and the cid). */
public class MyImageLoader {
    /** Forgets a device's preview: the loader's copies and the key's stored picture address. */
    public static void clearVideoPreviewCache(String key) {
        String url = CacheUtil.getVideoPreviewKey(key);
        if (url != null && !url.isEmpty()) {
            MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
            ImageLoader.getInstance().getDiskCache().remove(url);
        }
        CacheUtil.setVideoPreviewKey(key, "");
    }
}
