/*
 * Single-choice adapter for alarm types. For each row it binds the AlarmTypeBean into the
 * data-binding item, registers the text view id with addActivatedViews, and puts an icon chosen by
 * typeValue to the left of the text. checkWithClickItem returns true.
 */
package com.hk.garbelix.adapter

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranor.base.view.adapter.BaseChoiceAdapter
import com.elranor.base.view.adapter.ChoiceModel
import com.hk.garbelix.R
import com.hk.garbelix.bean.AlarmTypeBean
import com.hk.garbelix.databinding.ItemPopAlarmTypeChoiceBinding

class AlarmTypeChoiceAdapter : BaseChoiceAdapter<AlarmTypeBean, ItemPopAlarmTypeChoiceBinding>(
        ChoiceModel.SINGLE_CHOICE, R.layout.item_pop_alarm_type_choice) {
    override fun bindingViewHolder(holder: BaseViewHolder, binding: ItemPopAlarmTypeChoiceBinding?, item: AlarmTypeBean, position: Int) {
        binding?.run {
            addActivatedViews(tvAlarmType.id)
            this.item = item
            setViewDrawable(item, this)
        }
    }

    private fun setViewDrawable(item: AlarmTypeBean, it: ItemPopAlarmTypeChoiceBinding) {
        val drawable: Drawable?
        drawable = when (item.typeValue) {
            0 -> {
                ContextCompat.getDrawable(context, R.drawable.alarm_type_icon_allday)
            }
            1 -> {
                ContextCompat.getDrawable(context, R.drawable.playback_icon_alarm2_n)
            }
            2 -> {
                ContextCompat.getDrawable(context, R.drawable.playback_icon_humanoid2_n)
            }
            3 -> {
                ContextCompat.getDrawable(context, R.drawable.playback_icon_voice2_n)
            }
            4 -> {
                ContextCompat.getDrawable(context, R.drawable.playback_icon_squirrel_n)
            }
            5 -> {
                ContextCompat.getDrawable(context, R.drawable.playback_icon_bird_n)
            }
            else -> {
                ContextCompat.getDrawable(context, R.drawable.alarm_type_icon_allday)
            }
        }

        // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are set to
        // its minimum size first. A null drawable clears the left icon.
        drawable?.setBounds(
                0, 0, drawable.minimumWidth,
                drawable.minimumHeight
        )
        it.tvAlarmType.setCompoundDrawables(drawable, null, null, null)
    }

    override fun checkWithClickItem(): Boolean = true
}
