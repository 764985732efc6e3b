package com.hk.garbelix.widget.view.whellview;

import android.content.Context;

import java.util.List;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	
    /** The default max value */
    public static final int DEFAULT_MAX_VALUE = 9;

    /** The default min value */
    private static final int DEFAULT_MIN_VALUE = 0;

    // Values
    private int minValue;
    private int maxValue;

    // format
    private String format;

    /**
     * When non-null and non-empty, this list replaces the min/max range for both text and item
     * count.
     */
    protected List<Integer> list = null;


    /**
     * Constructor
     * @param context the current context
     */
    public NumericWheelAdapter(Context context) {
        this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }
    
    /**
     * Constructor
     * @param context the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null, null);
    }

    /**
     * Constructor
     * @param context the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format the format string
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, String type) {
        super(context, type);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public NumericWheelAdapter(Context context, List<Integer> list, String type){
        super(context, type);
        this.list = list;
    }
    
    @Override
    public String getItemText(int index) {

        // List mode does no bounds check, so index must lie in 0..size-1.
        if(list != null && list.size() != 0){
            return String.valueOf(list.get(index));
        }

        if (index >= 0 && index < getItemsCount()) {
            // Item i shows minValue + i. For example, min 5 and index 3 give 8, and format "%02d"
            // gives "08". An out-of-range index returns null.
            int value = minValue + index;
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {

        if(list != null && list.size() != 0){
            return list.size();
        }

        // The range is inclusive: min 0 and max 9 give 10 items.
        return maxValue - minValue + 1;
    }
}
