/*
 * Adds none, single or multi choice to a data-bound list. Each item carries its own checked flag,
 * and the adapter mirrors it in selectedPosition for single choice and in selectedArray for multi
 * choice. Every bind runs bindingViewHolder, then sets registered views' activated state from the
 * flag, then installs a row click listener. A click goes through setItemChecked, which updates the
 * flag and the index state together and refreshes the affected rows. The query methods read only
 * the index state, so changes to data made elsewhere are not reflected in it.
 */
package com.elranor.base.view.adapter

import android.util.SparseBooleanArray
import android.view.View

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 可多选、单选的列表
 */
abstract class BaseChoiceAdapter<T : BaseChoiceEntity, Binding : ViewDataBinding>(choiceModel: ChoiceModel = ChoiceModel.NONE, @LayoutRes layoutResId: Int, data: MutableList<T>? = null) : BaseSingleBindingAdapter<T, Binding>(layoutResId, data) {
    /**
     * Payload sent with refreshes when notifyItemWithTag() is true; it is the class's simple name,
     * so a payload bind can tell a choice refresh from other payloads.
     */
    private val payLoadsTAG: String = this::class.java.simpleName
    /**
     * Ids of child views whose activated state follows the item's checked flag; a repeated id is
     * stored once.
     */
    private val activatedIds = LinkedHashSet<Int>()
    var choiceModel: ChoiceModel = choiceModel
    protected var selectedPosition = -1
    /**
     * Multi-choice state keyed by position; unchecking stores false rather than removing the key,
     * so readers must test the value, not just the key.
     */
    private val selectedArray = SparseBooleanArray()

    override fun convert(holder: BaseViewHolder, binding: Binding?, item: T, position: Int) {
        bindingViewHolder(holder, binding, item, position)
        setItemActivatedView(holder, binding, item, position)
        setViewEvent(binding, position)
    }

    protected open fun setViewEvent(binding: Binding?, position: Int) {
        binding ?: return
        // The listener is replaced on each bind and keeps that bind's position. The choice is
        // toggled first, and in a choice mode the item click listener runs only if
        // checkWithClickItem() returns true, which it does not by default.
        binding.root.setOnClickListener {
            setItemChecked(position)
            if (choiceModel == ChoiceModel.NONE || checkWithClickItem()) {
                getOnItemClickListener()?.onItemClick(this, binding.root, position)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, binding: Binding?, item: T, position: Int, payloads: List<Any>) {
        super.convert(holder, binding, item, position, payloads)
        // Both bind paths end with the same activation and click steps, so a partial bind keeps
        // activated views and the listener in step with the item.
        bindingViewHolder(holder, binding, item, position, payloads)
        setItemActivatedView(holder, binding, item, position)
        setViewEvent(binding, position)
    }

    abstract fun bindingViewHolder(holder: BaseViewHolder, binding: Binding?, item: T, position: Int)
    open fun bindingViewHolder(holder: BaseViewHolder, binding: Binding?, item: T, position: Int, payloads: List<Any>) {}

    private fun setItemActivatedView(holder: BaseViewHolder, binding: Binding?, item: T, position: Int) {
        if (activatedIds.isNotEmpty()) {
            for (checkId in activatedIds) {
                val view = holder.itemView.findViewById<View>(checkId) ?: continue
                // Outside NONE mode the view mirrors item.itemChecked; in NONE mode it is inactive
                // whatever the flag holds.
                view.isActivated = if (ChoiceModel.NONE != choiceModel) item.itemChecked else false
            }
        }
    }

    protected fun addActivatedViews(@IdRes vararg viewIds: Int) {
        // Ids take effect on each row's next bind; rows already shown are not refreshed here.
        viewIds.forEach { activatedIds.add(it) }
    }

    /**
     * 点击item的结果是否要收到选中结果影响，默认为不校验
     */
    open fun checkWithClickItem(): Boolean = false

    /**
     * 选中结果改变时，通过Notify刷新UI来改变选中状态，但是如果不使用payload，则不能保证列表的Item不再次处理其他逻辑，需要在实现里面添加什么都不做的判断
     * false:直接通过更新整个Item更新UI，不触发局部更新和payloads的convert方法调用。
     */
    open fun notifyItemWithTag(): Boolean = false

    /**
     * 单选模式下的选中位置，无选择模式下返回-1
     */
    fun getSingleCheckedPosition(): Int {
        return if (choiceModel == ChoiceModel.NONE) {
            -1
        } else {
            selectedPosition
        }
    }

    /**
     * 获取单选选中的item，无选择模式或者无选中则返回null
     */
    fun getSingleCheckedItem(): T? {
        return if (choiceModel == ChoiceModel.NONE || selectedPosition < 0) {
            null
        } else {
            data[selectedPosition]
        }
    }

    /**
     * 获取多选选中的位置集合，无选择模式返回空集合
     */
    fun getMultiCheckedPositions(): List<Int> {
        val positionList = arrayListOf<Int>()
        return if (choiceModel == ChoiceModel.NONE) {
            positionList
        } else {
            val checkSize = selectedArray.size()
            // SparseBooleanArray keeps keys ascending, so the result is sorted; toggling 3, then
            // 1, then 3 again yields [1].
            for (i in 0 until checkSize) {
                val index = selectedArray.keyAt(i)
                if (selectedArray.valueAt(i)) {
                    positionList.add(index)
                }
            }
            positionList
        }
    }

    /**
     * 获取多选选中的结果集合，无选择模式返回空集合
     */
    fun getMultiCheckedItems(): List<T> {
        val itemList = arrayListOf<T>()
        if (choiceModel != ChoiceModel.NONE) {
            if (selectedArray.size() == 0) return itemList
            val checkSize = selectedArray.size()
            for (i in 0 until checkSize) {
                val index = selectedArray.keyAt(i)
                // Indexes past the end of data, left after the list shrank, are skipped.
                if (selectedArray.valueAt(i) && index < data.size) {
                    itemList.add(data[index])
                }
            }
        }
        return itemList
    }

    /**
     * 选中某一项
     */
    fun setItemChecked(position: Int) {
        if (position < 0 || position >= data.size) return
        when (choiceModel) {
            ChoiceModel.SINGLE_CHOICE -> {
                // Example: with 2 checked, clicking 5 unchecks and refreshes item 2, then checks
                // and refreshes item 5. Clicking the checked item again leaves it checked, so a
                // click cannot clear a single choice.
                if (selectedPosition in 0 until data.size) {
                    data[selectedPosition].itemChecked = false
                    if (notifyItemWithTag()) {
                        notifyItemChanged(selectedPosition, payLoadsTAG)
                    } else {
                        notifyItemChanged(selectedPosition)
                    }
                }
                selectedPosition = position
                data[selectedPosition].itemChecked = true
                if (notifyItemWithTag()) {
                    notifyItemChanged(selectedPosition, payLoadsTAG)
                } else {
                    notifyItemChanged(selectedPosition)
                }
            }
            ChoiceModel.MULTI_CHOICE -> {
                // A missing key reads as false, so the first click checks the item and the next
                // one unchecks it.
                selectedArray.put(position, !selectedArray[position])
                data[position].itemChecked = selectedArray[position]
                if (notifyItemWithTag()) {
                    notifyItemChanged(position, payLoadsTAG)
                } else {
                    notifyItemChanged(position)
                }
            }
            else -> {
                //do nothing
            }
        }
    }

    /**
     * 修改选中模式，之前的选中会被清除掉
     */
    fun changeChoiceModel(model: ChoiceModel) {
        // The mode is set before clearing, and clearing drops both single and multi state, so no
        // selection carries into the new mode.
        choiceModel = model
        clearCheckedPositions()
    }

    /**
     * 当前模式为多选时，全部选中
     */
    fun selectAll() {
        if (choiceModel != ChoiceModel.MULTI_CHOICE) return
        data.forEachIndexed { index, entity ->
            selectedArray.put(index, true)
            entity.itemChecked = true
            if (notifyItemWithTag()) {
                notifyItemChanged(index, payLoadsTAG)
            } else {
                notifyItemChanged(index)
            }
        }
    }

    /**
     *清除选中
     */
    fun clearCheckedPositions() {
        // Single and multi state are both cleared whatever the current mode, and these refreshes
        // carry no payload regardless of notifyItemWithTag().
        if (selectedPosition in 0 until data.size) {
            data[selectedPosition].itemChecked = false
            notifyItemChanged(selectedPosition)
            selectedPosition = -1
        }
        if (selectedArray.size() == 0) return
        val checkSize = selectedArray.size()
        for (i in 0 until checkSize) {
            val index = selectedArray.keyAt(i)
            if (selectedArray.valueAt(i)) {
                data[index].itemChecked = false
            }
        }
        selectedArray.clear()
        notifyDataSetChanged()
    }

    /**
     * 移除选中项
     */
    fun removeCheckedItems() {
        when (choiceModel) {
            ChoiceModel.SINGLE_CHOICE -> {
                if (selectedPosition < 0) return
                removeAt(selectedPosition)
                selectedPosition = -1
            }
            ChoiceModel.MULTI_CHOICE -> {
                if (selectedArray.size() == 0) return
                // Keys are walked from the highest down so a removal cannot shift a lower position
                // still waiting; with 1 and 3 checked, 3 is removed before 1.
                for (i in selectedArray.size() - 1 downTo 0) {
                    if (selectedArray.valueAt(i) && selectedArray.keyAt(i) < data.size) {
                        removeAt(selectedArray.keyAt(i))
                    }
                }
                selectedArray.clear()
            }
            else -> {
            }
        }
    }

    /**
     * 重置选中状态，清除内存数据不刷新，原始选中项需要在list中自行重置原始选中项
     */
    fun resetCheckedItem() {
        // The items' itemChecked flags and the shown rows stay as they are; only the index state
        // is dropped.
        selectedPosition = -1
        selectedArray.clear()
    }
}
