/*
 * Binds each event row in a single-choice list: it sets the event on the row binding, loads its
 * preview image by one of two paths, picks a type icon from eventId and colours the row for
 * fullscreen or normal display. When isCard is false, the image comes through
 * GlideUtils.requestCloudEventImage using cloudEid. Otherwise Glide loads an HMRecordImageModel
 * built from deviceId and picFileID, and falls back to the no-video drawable. Every row shares the
 * fullScreen flag, and changeScreenState changes it and rebinds the whole list.
 */
package com.hk.garbelix.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.glide.ILoadCallback
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel
import com.elranor.base.ext.util.loge
import com.elranor.base.view.adapter.BaseChoiceAdapter
import com.elranor.base.view.adapter.ChoiceModel
import com.hk.garbelix.R
import com.hk.garbelix.bean.ChoiceEventBean
import com.hk.garbelix.databinding.ItemElranorEventListLayoutBinding
import com.hk.garbelix.glide.GlideUtils
import com.hk.garbelix.util.ScreenUtils
import com.hk.garbelix.util.StringUtils

class ElraNorEventListAdapter constructor(fullScreen: Boolean,deviceId:String?="",isCard:Boolean?=false) : BaseChoiceAdapter<ChoiceEventBean, ItemElranorEventListLayoutBinding>(ChoiceModel.SINGLE_CHOICE, R.layout.item_elranor_event_list_layout) {

    /**
     * Read on each bind, so assigning it directly does not redraw existing rows until they are
     * rebound.
     */
    var fullScreen = fullScreen
    var deviceId=deviceId
    var isCard=isCard

    override fun bindingViewHolder(holder: BaseViewHolder, binding: ItemElranorEventListLayoutBinding?, item: ChoiceEventBean, position: Int) {
        if (binding != null) {
            binding.item = item.eventBean
            // Only an explicit false takes the cloud path; a null isCard, like true, falls through
            // to the picFileID branch.
            if(false==isCard) {
                GlideUtils.getInstance()
                    .requestCloudEventImage(
                        context,
                        deviceId,
                        item.eventBean.cloudEid,
                        ScreenUtils.dp2px(context, 4),
                        binding.ivAlarmImage,
                        R.drawable.previewpage_img_novideo1_n
                    )
            }
            else
            {
                // A blank picFileID skips the request entirely and shows the no-video drawable in
                // the else branch below.
                if(!StringUtils.isBlank(item.eventBean.picFileID)) {
                    // The context is cast to Activity, so the adapter must be attached with an
                    // Activity context; a destroyed Activity gets no request and the view keeps
                    // whatever it already showed.
                    if (!(context as Activity).isDestroyed) {
                        Glide.with(context)
                            .load(HMRecordImageModel().apply {
                                // The qualified this is needed because HMRecordImageModel has its
                                // own deviceId property, which would otherwise shadow the
                                // adapter's.
                                this.deviceId = this@ElraNorEventListAdapter.deviceId
                                this.imageName = item.eventBean.picFileID
                                this.loadCallback = object : ILoadCallback {
                                    override fun onLoadSuccess() {
                                    }

                                    override fun onError(reqId: Int) {
                                    }
                                }
                            }).apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .placeholder(R.drawable.previewpage_img_novideo1_n)
                            ).into(object : ImageViewTarget<Drawable>(binding.ivAlarmImage) {
                                // Left empty, so the base target's own drawing step does nothing
                                // and the drawable reaches the view only through the
                                // setImageDrawable call in onResourceReady.
                                override fun setResource(resource: Drawable?) {
                                }

                                override fun onResourceReady(
                                    resource: Drawable, transition: Transition<in Drawable>?
                                ) {
                                    super.onResourceReady(resource, transition)
                                    binding.ivAlarmImage.setImageDrawable(resource)
                                }

                                // On failure the error is logged and the no-video drawable
                                // replaces the placeholder.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    "图片加载失败".loge()
                                    binding.ivAlarmImage.setImageResource(R.drawable.previewpage_img_novideo1_n)

                                }
                            })
                    }
                } else{
                    binding.ivAlarmImage.setImageResource(R.drawable.previewpage_img_novideo1_n)
                }
            }
            setAlarmTypeIcon(binding, item.eventBean)
            if (fullScreen) {
                binding.tvAlarmTypeName.setTextColor(ContextCompat.getColor(context, R.color.color_white))
                binding.tvAlarmTime.setTextColor(ContextCompat.getColor(context, R.color.color_white))
                binding.itemRoot.background = ContextCompat.getDrawable(context, R.drawable.event_item_bg_fullscreen_selector)

            } else {
                binding.tvAlarmTypeName.setTextColor(ContextCompat.getColor(context, R.color.bg_26))
                binding.tvAlarmTime.setTextColor(ContextCompat.getColor(context, R.color.bg_26))
                binding.itemRoot.background = ContextCompat.getDrawable(context, R.drawable.event_item_bg_selector)
            }
            addActivatedViews(binding.itemRoot.id)
        }
    }

    /**
     * Starts from the humanoid icon, so any eventId not listed, e.g. 300000, still shows an icon;
     * 100001 maps to that same drawable explicitly.
     */
    private fun setAlarmTypeIcon(binding: ItemElranorEventListLayoutBinding, item: EventBean) {
        var icon: Drawable? = null;
        icon = ContextCompat.getDrawable(context, R.drawable.playback_icon_humanoid_n);

        when (item.eventId) {
            100000 -> icon = ContextCompat.getDrawable(context, R.drawable.playback_icon_move_n)
            100001 -> icon = ContextCompat.getDrawable(context, R.drawable.playback_icon_humanoid_n)
            200002 -> icon = ContextCompat.getDrawable(context, R.drawable.playback_icon_bird_m)
            200003 -> icon = ContextCompat.getDrawable(context, R.drawable.playback_icon_squirrel_m)
            103700 -> icon = ContextCompat.getDrawable(context, R.drawable.playback_icon_voicecall_n)
            else -> {
            }
        }
        binding.ivAlarmTypeImage.setImageDrawable(icon)
    }


    /**
     * Stores the new flag and calls notifyDataSetChanged, so every visible row is rebound with
     * white or bg_26 text and the matching background selector.
     */
    fun changeScreenState(fullscreen: Boolean) {
        "是否全屏  $fullscreen".loge()
        fullScreen = fullscreen
        notifyDataSetChanged()
    }

    /**
     * Answers true for every item, the same as notifyItemWithTag below.
     */
    override fun checkWithClickItem(): Boolean {
        return true;
    }

    override fun notifyItemWithTag(): Boolean {
        return true;
    }
}
