/*
 * Shows feedback pictures by loading each item's picUrl into ivContent with Glide on every bind,
 * and logs each position that is rebound.
 */
package com.hk.garbelix.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranor.base.ext.util.loge
import com.elranor.base.view.adapter.BaseSingleBindingAdapter
import com.hk.garbelix.R
import com.hk.garbelix.bean.FeedBackPicBean
import com.hk.garbelix.databinding.AdapterFeedBackImgBinding

class ImageAdapter : BaseSingleBindingAdapter<FeedBackPicBean, AdapterFeedBackImgBinding>(R.layout.adapter_feed_back_img) {
    override fun convert(
        holder: BaseViewHolder,
        binding: AdapterFeedBackImgBinding?,
        item: FeedBackPicBean,
        position: Int
    ) {
        if (binding != null) {
            "刷新预览图片item $position".loge()
            // Memory and disk caches are both bypassed, so each rebind fetches the picture again;
            // the result fades in over 200 ms and is scaled with fitCenter.
            Glide.with(context)
                .load(item.picUrl)
                .transition(DrawableTransitionOptions().crossFade(200))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .fitCenter()
                .into(binding.ivContent)
        }
    }

}
