/*
 * The tests drive a minimal adapter over three fresh rows through taps, list replacement, paging
 * and a mode switch. They then check each row's itemChecked flag and the adapter's
 * checked-position and checked-item getters. Each test builds its own adapter, so no selection
 * state leaks between them.
 */
package com.elranor.base.view.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hk.garbelix.R
import com.hk.garbelix.databinding.AppItemAddressChooseBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The selection rules of the pickers built on BaseChoiceAdapter (address, device, event lists). */
@RunWith(RobolectricTestRunner::class)
class BaseChoiceAdapterTest {

    /**
     * Carries only the itemChecked state inherited from BaseChoiceEntity.
     */
    private class Row : BaseChoiceEntity()

    private class Adapter(model: ChoiceModel) :
        BaseChoiceAdapter<Row, AppItemAddressChooseBinding>(model, R.layout.app_item_address_choose) {
        /**
         * No views are bound in these tests; only the data list is read.
         */
        override fun bindingViewHolder(holder: BaseViewHolder, binding: AppItemAddressChooseBinding?, item: Row, position: Int) {}
    }

    private fun adapter(model: ChoiceModel) = Adapter(model).apply { setNewInstance(mutableListOf(Row(), Row(), Row())) }

    @Test
    fun singleChoiceMovesTheCheckAndIgnoresPositionsOutsideTheList() {
        val a = adapter(ChoiceModel.SINGLE_CHOICE)
        a.setItemChecked(0)
        a.setItemChecked(2)
        // Position 7 lies past the three rows and must leave the check on row 2.
        a.setItemChecked(7)
        assertFalse(a.data[0].itemChecked)
        assertTrue(a.data[2].itemChecked)
        assertEquals(2, a.getSingleCheckedPosition())
        assertEquals(a.data[2], a.getSingleCheckedItem())
        a.removeCheckedItems()
        assertEquals(2, a.data.size)
        assertNull(a.getSingleCheckedItem())
    }

    @Test
    fun aTapAfterTheListShrankBelowTheCheckedRowChecksIt() {
        val a = adapter(ChoiceModel.SINGLE_CHOICE)
        a.setItemChecked(2)
        // The new list has one row while the remembered check is still 2, past its end; the tap on
        // 0 must still check it.
        a.setNewInstance(mutableListOf(Row()))
        a.setItemChecked(0)
        assertTrue(a.data[0].itemChecked)
        assertEquals(0, a.getSingleCheckedPosition())
    }

    @Test
    fun pagedRowsAreReportedInsertedWhereTheyAreAdded() {
        val a = adapter(ChoiceModel.NONE)
        var inserted = -1 to -1
        a.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted = positionStart to itemCount }
        })
        a.addAll(listOf(Row(), Row()), false)
        // Two rows appended after three are announced as inserted from position 3, count 2.
        assertEquals(3 to 2, inserted)
    }

    @Test
    fun multiChoiceTogglesAndNoneModeChecksNothing() {
        val a = adapter(ChoiceModel.MULTI_CHOICE)
        a.setItemChecked(0)
        a.setItemChecked(1)
        // A second tap on row 0 unchecks it, leaving only row 1.
        a.setItemChecked(0)
        assertEquals(listOf(1), a.getMultiCheckedPositions())
        a.selectAll()
        assertEquals(3, a.getMultiCheckedItems().size)
        a.changeChoiceModel(ChoiceModel.NONE)
        a.setItemChecked(1)
        assertTrue(a.getMultiCheckedItems().isEmpty())
        assertFalse(a.data.any { it.itemChecked })
    }
}
