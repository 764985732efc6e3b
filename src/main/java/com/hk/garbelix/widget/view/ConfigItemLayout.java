/*
 * Builds one settings row from a fixed inflated layout. The row has a title with an optional icon
 * and sub-title, and on the right either a value text or a toggle switch, plus an optional top
 * line, bottom line and red dot. The two- and three-argument constructors read the cil_* XML
 * attributes once in initView and apply them to the child views. After that, callers change the
 * row only through the setters, which act directly on the public view fields. The one-argument
 * constructor skips initView, so no layout is inflated and every view field stays null.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.garbelix.util.DisplayUtils;

public class ConfigItemLayout extends LinearLayout {
    public TextView title;
    public TextView subTitle;
    public TextView value;
    public View bottomLine;
    public View topLine;
    public View itemLayout;
    public ImageView redDot;
    Context ctx;
    public SwitchButton tb;
    public LinearLayout toggleLayout;
    public ImageView titleImage;

    public ConfigItemLayout(Context context) {
        super(context);
    }

    public ConfigItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ConfigItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        ctx = context;
        // Inflating into this attaches the row's children before findViewById runs, and every
        // lookup below depends on that order.
        LayoutInflater.from(context).inflate(R.layout.layout_dev_attributes, this);

        // Attributes are read through their R.styleable.ConfigItemLayout_cil_* indexes.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ConfigItemLayout, 0, 0);

        topLine = findViewById(R.id.v_top_line);
        redDot = findViewById(R.id.iv_red_dot);
        title = findViewById(R.id.tv_title);
        titleImage = findViewById(R.id.title_image);
        itemLayout = findViewById(R.id.item_lay);
        subTitle = findViewById(R.id.tv_sub_title);
        value = findViewById(R.id.tv_value);
        toggleLayout = findViewById(R.id.toggle_layout);
        tb = findViewById(R.id.toggle_btn);
        value.setText(ta.getString(R.styleable.ConfigItemLayout_cil_value));
        value.setHint(ta.getString(R.styleable.ConfigItemLayout_cil_value_hint));
        int color = ta.getColor(R.styleable.ConfigItemLayout_cil_value_color,getResources().getColor(R.color.grey_A2A2A2));
        value.setTextColor(color);

        // The size is read in pixels, defaulting to DisplayUtils.dp2px of 13. It is passed through
        // px2dp before the call because TextView.setTextSize(float) takes scaled-pixel units
        // rather than pixels.
        int value_size = (int) ta.getDimension(R.styleable.ConfigItemLayout_cil_value_size, DisplayUtils.dp2px(ctx,13.0F));
        value.setTextSize(DisplayUtils.px2dp(ctx,value_size));

        int tcolor = ta.getColor(R.styleable.ConfigItemLayout_cil_title_color,getResources().getColor(R.color.text_333333));
        title.setTextColor(tcolor);
        title.setText(ta.getString(R.styleable.ConfigItemLayout_cil_title));
        // cil_show_value_arrow defaults to true; only an explicit false removes the value's
        // compound drawables.
        if (!ta.getBoolean(R.styleable.ConfigItemLayout_cil_show_value_arrow,true)) {
            value.setCompoundDrawables(null, null, null, null);
        }
        // The red dot, top line and bottom line are hidden unless their attribute is explicitly
        // true.
        redDot.setVisibility(ta.getBoolean(R.styleable.ConfigItemLayout_cil_show_red_dot,false)?VISIBLE:GONE);
        topLine.setVisibility(ta.getBoolean(R.styleable.ConfigItemLayout_cil_show_top_line,false)?VISIBLE:GONE);
        // The sub-title is shown only when cil_sub_title is set, even if it is set to an empty
        // string.
        subTitle.setVisibility(ta.getString(R.styleable.ConfigItemLayout_cil_sub_title)==null?GONE:VISIBLE);
        subTitle.setText(ta.getString(R.styleable.ConfigItemLayout_cil_sub_title));
        // The bottom line keeps the height given in the inflated layout; only its width and side
        // margins are replaced.
        bottomLine = findViewById(R.id.v_bottom_line);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,bottomLine.getLayoutParams().height);
        // When the attribute is absent, 15 goes through dipToPixels, giving a 15dp margin, e.g.
        // 30px at density 2. A given attribute is already in pixels from getDimension.
        layoutParams.leftMargin = (int) ta.getDimension(R.styleable.ConfigItemLayout_cil_line_margin_left, dipToPixels(15));
        layoutParams.rightMargin = (int) ta.getDimension(R.styleable.ConfigItemLayout_cil_line_margin_right, dipToPixels(15));
        bottomLine.setLayoutParams(layoutParams);
        bottomLine.setVisibility(ta.getBoolean(R.styleable.ConfigItemLayout_cil_show_bottom_line,false)?VISIBLE:GONE);
        // The value text and the toggle are mutually exclusive; cil_show_toggle picks which one shows.
        boolean isToggle= ta.getBoolean(R.styleable.ConfigItemLayout_cil_show_toggle,false);
        value.setVisibility(isToggle?GONE:VISIBLE);
        toggleLayout.setVisibility(isToggle?VISIBLE:GONE);

        // With no cil_title_icon, the image view keeps whatever visibility the inflated layout
        // gives it.
        final Drawable leftimg = ta.getDrawable(R.styleable.ConfigItemLayout_cil_title_icon);
        if (leftimg != null) {
            titleImage.setVisibility(View.VISIBLE);
            titleImage.setImageDrawable(leftimg);
        }

        // cil_item_margin_left is applied in pixels as the row's left margin, defaulting to 0.
        int margin = (int) ta.getDimension(R.styleable.ConfigItemLayout_cil_item_margin_left,0);
        // The row height is set to wrap content, whatever the inflated layout specified.
        LayoutParams params1  = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        params1.leftMargin = margin;
        itemLayout.setLayoutParams(params1);
        // Recycled only after every attribute is read; the TypedArray must not be used afterward.
        ta.recycle();
    }

    /**
     * Sets the separate title image view. The int overload below instead puts a resource as the
     * title text's left compound drawable, and the two are independent.
     */
    public void setTitleDrawable(Drawable drawable) {
        titleImage.setImageDrawable(drawable);
    }

    public void showRedDot(boolean show) {
        redDot.setVisibility(show?VISIBLE:GONE);
    }

    /**
     * Passing 0 removes the left compound drawable, because
     * setCompoundDrawablesWithIntrinsicBounds treats 0 as no drawable.
     */
    public void setTitleDrawable(int res) {
        title.setCompoundDrawablesWithIntrinsicBounds(res,0,0,0);
    }

    /**
     * Puts the drawable to the right of the value text, sized to its intrinsic bounds, and clears
     * any left, top or bottom drawable.
     */
    public void setValueDrawable(Drawable drawable) {
        value.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
    }

    public void setValueDrawableNull() {
        value.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
    }

    public String getTextValue() {
        return value.getText().toString();
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        tb.setOnCheckedChangeListener(listener);
    }

    /**
     * Passes false for the second flag, the one setSwitchState names needAnimation, so the toggle
     * goes straight to the new state.
     */
    public void setChecked(boolean checked) {
        tb.setChecked(checked,false);
    }

    public void setTitleText(int strId) {
        title.setText(strId);
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
    }

    public String getTitle() {
        return title.getText().toString();
    }

    public void setTitleText(String str){
        title.setText(str);
    }

    public void setSubTitleText(int strId) {
        subTitle.setText(strId);
    }

    public void setSubTitleText(String str){
        subTitle.setText(str);
    }

    public void setValueText(int strId) {
        value.setText(strId);
    }

    public void setValueText(CharSequence str) {
        value.setText(str);
    }

    public void setValueTextColor(int color) {
        value.setTextColor(color);
    }

    /**
     * Shows the red dot icon to the left of the value and the arrow on its right. The arrow's
     * bounds take the red dot's minimum width minus 12 px and its minimum height. The value's
     * layout params are replaced with wrap content in both directions.
     */
    public void setRedValue() {
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_reddot);
        drawable1.setBounds(0,0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable2 = getResources().getDrawable(R.drawable.setting_icon_arrow);
        drawable2.setBounds(0,0, drawable1.getMinimumWidth()-12, drawable1.getMinimumHeight());
        value.setCompoundDrawables(drawable1,null,drawable2,null);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        value.setLayoutParams(lp);
    }

    /**
     * Passes true as needAnimation, where setChecked passes false.
     */
    public void setSwitchState(boolean check) {
        setSwitchState(check,true);
    }

    public void setSwitchState(boolean check, boolean needAnimation) {
        tb.setChecked(check,needAnimation);
    }

    public boolean isChecked() {
        return tb.isChecked();
    }

    /**
     * tb, title and value are checked for null because they are only assigned in initView, which
     * the one-argument constructor skips.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (tb != null) {
            tb.setEnabled(enabled);
        }
        if (title != null && value != null) {
            showGray(!enabled);
        }
    }

    private void showGray(boolean ispCanOpen) {
        if (ispCanOpen) {
            title.setAlpha(1.0f);
            value.setAlpha(1.0f);
        } else {
            title.setAlpha(1.0f);
            value.setAlpha(1.0f);
        }
    }

    /**
     * Builds fresh layout params, so only the left margin is set from padding, in dp. The right
     * margin set by initView returns to 0, and the line's height is kept.
     */
    public void setBottomLinePadding(int padding) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,bottomLine.getLayoutParams().height);
        layoutParams.leftMargin = (int) dipToPixels(padding);
        bottomLine.setLayoutParams(layoutParams);
    }
    /**
     * Converts dp to px using the display density, e.g. 15 dp at density 3 gives 45 px. The result
     * is a float, and callers truncate it with an int cast.
     */
    public float dipToPixels(float dipValue) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }
}
