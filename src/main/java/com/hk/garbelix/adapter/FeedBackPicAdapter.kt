/*
 * Shows feedback pictures in square cells, with a trailing empty slot for adding a picture while
 * there are fewer than 9. getItemCount adds that slot, getItemViewType marks it as TYPE_EMPTY, and
 * getItem returns a new placeholder bean for it, so convert binds it like any other row.
 * setItemWidth must run before binding, or every cell receives null layout params. Add, detail and
 * delete actions go to the callback set through setCallback.
 */
package com.hk.garbelix.adapter

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranor.base.view.adapter.BaseSingleBindingAdapter
import com.hk.garbelix.R
import com.hk.garbelix.bean.FeedBackPicBean
import com.hk.garbelix.databinding.AdapterFeedBackPicBinding
import com.hk.garbelix.util.ScreenUtils

class FeedBackPicAdapter :
    BaseSingleBindingAdapter<FeedBackPicBean, AdapterFeedBackPicBinding>(R.layout.adapter_feed_back_pic) {
    private var callBack: FeedBackPicCallBack? = null
    private var layout: ConstraintLayout.LayoutParams? = null
    var coverRequestOptions: RequestOptions = RequestOptions()
         .transforms(CenterCrop(),RoundedCorners(8))
        .diskCacheStrategy(DiskCacheStrategy.DATA)//缓存未decode的原始数据
        .skipMemoryCache(false)
    fun setItemWidth(context: Activity) {
        // Three columns share the screen width minus 78f through dp2xp. If the screen is 1080 px
        // and dp2xp(78f) gives 234, each cell is (1080 − 234) / 3 = 282 px square.
        val itemWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2xp(78f)) / 3
        layout =
            ConstraintLayout.LayoutParams(itemWidth.toInt(), itemWidth.toInt()).apply {
                bottomMargin = ScreenUtils.dp2xp(12f).toInt()
            }
    }

    fun setCallback(callBack: FeedBackPicCallBack) {
        this.callBack = callBack
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 pictures, positions 0–2 are TYPE_PIC and position 3 is TYPE_EMPTY.
        return if (data.size == 0 || data.size == position) {
            TYPE_EMPTY
        } else {
            TYPE_PIC
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        binding: AdapterFeedBackPicBinding?,
        item: FeedBackPicBean,
        position: Int
    ) {
        // Picture rows and the add slot share one layout; the placeholder has a null picUrl.
        binding?.run {
            this.item = item
            (holder.itemView).layoutParams = layout
            host = this@FeedBackPicAdapter
            rlEmptyView.setOnClickListener { callBack?.addPic() }
            // The disk cache is turned off and the memory cache skipped on top of
            // coverRequestOptions, so every bind loads the image again rather than reading it from
            // a cache.
            Glide.with(context).load(item.picUrl).apply(coverRequestOptions)
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁用磁盘缓存
                .skipMemoryCache(true).into(ivContnent)
            ivContnent.setOnClickListener {
                // The position is taken at bind time and goes unchanged to gotoDetail.
                callBack?.gotoDetail(position)
            }
        }
    }


    override fun getItem(position: Int): FeedBackPicBean {
        return if (TYPE_EMPTY == getItemViewType(position)) {
            // The add slot has no backing entry, so a new placeholder is built on each call
            // instead of indexing data.
            FeedBackPicBean(null, true, "")
        } else {
            data[position]
        }
    }

    override fun getItemCount(): Int {
        // Below 9 pictures, one extra add slot is counted (5 pictures give 6 items). At 9 the list
        // is full and has no add slot.
        return if (data.size < 9) {
            data.size + 1
        } else data.size
    }

    /**
     * Forwards the picture to deletePic; nothing happens until setCallback has been called.
     */
    fun gotoDelete(feedBackPicBean: FeedBackPicBean) {
        callBack?.deletePic(feedBackPicBean)
    }

    interface FeedBackPicCallBack {
        fun addPic()
        fun gotoDetail(position: Int)
        fun showPic()
        fun deletePic(pic: FeedBackPicBean)
    }

    companion object {
        /**
         * View-type ids returned by getItemViewType.
         */
        val TYPE_PIC = 1
        val TYPE_EMPTY = 2
    }
}
