/*
 * Binds a list of problem entries, each with an optional video cover. The adapter itself is passed
 * to the layout as host, so gotoMainItem can forward an entry to the callback. Rows with a
 * non-empty cover_url load a thumbnail into the thumb view inside prepareView and send container
 * and row clicks to the callback by position. Rows without one undo all of that. The last row has
 * no divider and uses a different background.
 */
package com.hk.garbelix.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranor.base.view.adapter.BaseSingleBindingAdapter
import com.hk.garbelix.R
import com.hk.garbelix.bean.HhProblemListBean
import com.hk.garbelix.databinding.AdapterCustomerDetailBinding

class CustomerDetailAdapter :
    BaseSingleBindingAdapter<HhProblemListBean.HhProblemListListBean, AdapterCustomerDetailBinding>(R.layout.adapter_customer_detail) {
    /**
     * Gets entry, container and row events; while it is null, every event is dropped.
     */
    var callBack: CustomerDetailCallBack? = null
    /**
     * Center-crops and rounds corners with a 16 px radius.
     */
    var coverRequestOptions: RequestOptions = RequestOptions()
         .transforms(CenterCrop(),RoundedCorners(16))
        .diskCacheStrategy(DiskCacheStrategy.DATA)//缓存未decode的原始数据
        .skipMemoryCache(false)
    override fun convert(
        holder: BaseViewHolder,
        binding: AdapterCustomerDetailBinding?,
        item: HhProblemListBean.HhProblemListListBean,
        position: Int
    ) {
        binding?.run {
            this.item = item
            host = this@CustomerDetailAdapter
            viewLine.visibility =
                if (position != data.size - 1) View.VISIBLE else View.GONE
            // The last row gets its own background drawable; every other row uses the plain white
            // one.
            clContent.background = context.getDrawable(
                if (position == data.size - 1) R.drawable.select_bg_blue_new_nbottm else R.drawable.select_white_0
            )
            // A recycled holder may still hold an earlier item's thumbnail, tag and listeners, so
            // the else branch clears each of them.
            if (item.cover_url.isNotEmpty()) {
                Glide.with(context).load(item.cover_url).placeholder(R.drawable.previewpage_img_novideo_nw_new)
                    .into(prepareView.findViewById<ImageView>(R.id.thumb)!!)
                // The holder is kept as the tag on clViewodeTag; a null tag marks a row without a
                // cover.
                clViewodeTag.tag = holder
                playerontainer.setOnClickListener {
                    // The position is captured at bind time and goes unchanged to the callback.
                    callBack?.onItemChildClick(position)
                }
                root.setOnClickListener {
                    callBack?.onItemClick(position)
                }
            } else {
                Glide.with(context).clear(prepareView.findViewById<ImageView>(R.id.thumb)!!)
                clViewodeTag.tag = null
                playerontainer.setOnClickListener(null)
                root.setOnClickListener(null)
            }
        }
    }

    fun gotoMainItem(hhCommonProblemBean: HhProblemListBean.HhProblemListListBean) {
        callBack?.callBack(hhCommonProblemBean)
    }

    interface CustomerDetailCallBack {
        fun callBack(hhCommonProblemBean: HhProblemListBean.HhProblemListListBean)
        fun onItemChildClick(position: Int)
        fun onItemClick(position: Int)
    }
}
