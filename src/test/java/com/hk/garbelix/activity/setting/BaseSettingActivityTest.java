/*
 * Robolectric tests of BaseSettingActivity's list picker, opened with a "type" extra and, for week
 * days, a SELECT_INDEX extra. Week-day mode refuses to save an empty pick and returns the picked
 * rows as a bit mask in the result's SELECT_INDEX extra. The direction test reads a row's
 * SelectItem straight from the ListView.
 */
package com.hk.garbelix.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.hk.garbelix.R;
import com.hk.garbelix.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseSettingActivityTest {

    /** The alarm schedule's days: saving with none picked is refused; the picked days come back as bits. */
    @Test
    public void alarmDaysNeedOneDayAndComeBackAsBits() {
        // SELECT_INDEX 0 means no day is picked when the picker opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseSettingActivity.class)
                .putExtra("type", Constant.SETTING_WEEK_DAY).putExtra(Constant.SELECT_INDEX, 0);
        BaseSettingActivity picker = Robolectric.buildActivity(BaseSettingActivity.class, intent).setup().get();
        // The right title text is the save action. With no day picked it must not finish the
        // activity.
        picker.getRightText().performClick();
        assertFalse(picker.isFinishing());

        ListView days = picker.findViewById(R.id.voice_list);
        // Shadow ListViews have no child views until populateItems runs. It is called again after
        // the first click so that getChildAt(2) finds a child.
        shadowOf(days).populateItems();
        days.getChildAt(0).performClick();
        shadowOf(days).populateItems();
        days.getChildAt(2).performClick();
        picker.getRightText().performClick();
        assertTrue(picker.isFinishing());
        // Rows 0 and 2 map to bits 1 and 4, so the result is 5.
        assertEquals(1 | 4, shadowOf(picker).getResultIntent().getIntExtra(Constant.SELECT_INDEX, -1));
    }

    /** The list hands out the row's own choice for a position, as it shows it. */
    @Test
    public void rowItemIsTheShownChoice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseSettingActivity.class).putExtra("type", "direction");
        BaseSettingActivity picker = Robolectric.buildActivity(BaseSettingActivity.class, intent).setup().get();
        ListView rows = picker.findViewById(R.id.voice_list);
        // In direction mode, position 1 must be the SelectItem whose value is "Upside down".
        assertEquals("Upside down", ((com.hk.garbelix.bean.SelectItem) rows.getItemAtPosition(1)).value);
    }
}
