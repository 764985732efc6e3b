package com.talririo.smartcall.activity.video.setting;

import android.os.Bundle;

import com.hk.garbelix.bean.SelectItem;
import com.hk.garbelix.util.StringUtils;
import com.hk.hiseex.R;
import com.talririo.smartcall.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The objects a camera's AI detection looks for, started for a result with those chosen ("KEY_AI_OBJECTS": an int[] of
 * the numbers StringUtils.getAIText names; none when absent): each object, the chosen ones ticked, a tap ticks or
 * unticks one; back returns the ticked ones' numbers under the same key.
 */
public class DeviceAIRecognitionActivity extends BaseActivity {
    /** The objects by getAIText's numbers: person, cat, dog, vehicle. */
    private static final int[] OBJECTS = {1, 2, 3, 4};
    private final List<SelectItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_multi_select);
        setTitle(R.string.DETECTED_AI);
        int[] chosen = getIntent().getIntArrayExtra("KEY_AI_OBJECTS");
        for (int object : OBJECTS) {
            SelectItem item = new SelectItem();
            item.value = StringUtils.getAIText(new int[]{object});
            if (chosen != null) for (int c : chosen) item.isSelected |= c == object;
            items.add(item);
        }
        MultiSelectActivity.showChoices(this, items);
    }

    @Override
    public void onBackPressed() {
        int[] ticked = new int[OBJECTS.length];
        int count = 0;
        for (int i = 0; i < OBJECTS.length; i++) if (items.get(i).isSelected) ticked[count++] = OBJECTS[i];
        setResult(RESULT_OK, getIntent().putExtra("KEY_AI_OBJECTS", Arrays.copyOf(ticked, count)));
        super.onBackPressed();
    }
}
