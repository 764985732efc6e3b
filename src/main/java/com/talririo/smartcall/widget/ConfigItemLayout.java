/*
 * Builds a settings row by inflating layout_dev_attributes into itself and configuring it from the
 * ConfigItemLayout attributes: title, optional subtitle, either a value text or a switch, a red
 * dot, divider lines and a title icon. Only the constructors that take an AttributeSet run
 * initView, so only they fill the public child fields. Callers then use the setters, or the public
 * fields directly, to change texts, drawables and the switch state. Switch changes are passed to
 * the listener set through setOnCheckedChangeListener.
 */
package com.talririo.smartcall.widget;

import com.hk.garbelix.widget.view.SwitchButton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.talririo.smart.base.R;
import com.talririo.smart.base.utils.DisplayUtils;

/**
 * Row widget whose children are exposed as public fields, so callers may change any child directly
 * as well as through the setters.
 */
public class ConfigItemLayout extends LinearLayout {

    public View topLine;
    public ImageView redDot;
    public TextView title;
    public ImageView titleImage;
    public View itemLayout;
    public TextView subTitle;
    public TextView value;
    public LinearLayout toggleLayout;
    public SwitchButton tb;
    public View bottomLine;
    Context ctx;

    /**
     * Skips initView, so nothing is inflated and every child field stays null.
     */
    public ConfigItemLayout(Context context) {
        super(context);
    }

    public ConfigItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ConfigItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        this.ctx = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dev_attributes, this);
        // Reads from the theme with no default style. The array is held until recycle at the end
        // of initView, so every attribute read must stay above that call.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ConfigItemLayout, 0, 0);
        topLine = view.findViewById(R.id.v_top_line);
        redDot = view.findViewById(R.id.iv_red_dot);
        title = view.findViewById(R.id.tv_title);
        titleImage = view.findViewById(R.id.title_image);
        itemLayout = view.findViewById(R.id.item_lay);
        subTitle = view.findViewById(R.id.tv_sub_title);
        value = view.findViewById(R.id.tv_value);
        toggleLayout = view.findViewById(R.id.toggle_layout);
        tb = view.findViewById(R.id.toggle_btn);
        // An unset value_text gives null, which leaves the value empty.
        value.setText(typedArray.getString(R.styleable.ConfigItemLayout_value_text));

        int color = typedArray.getColor(R.styleable.ConfigItemLayout_value_text_color, getResources().getColor(R.color.grey_A2A2A2));
        value.setTextColor(color);
        // getDimension returns pixels, so the 13dp fallback is converted to pixels first and then
        // back through px2dp, because setTextSize(float) takes scaled units rather than pixels.
        int textSize = (int) typedArray.getDimension(R.styleable.ConfigItemLayout_value_text_size, DisplayUtils.INSTANCE.dp2px(context, 13f));
        value.setTextSize(DisplayUtils.INSTANCE.px2dp(context, textSize));

        title.setText(typedArray.getString(R.styleable.ConfigItemLayout_title_text));
        // show_right_arrow defaults to true. Only an explicit false strips the value's compound
        // drawables, which removes any arrow set in the layout.
        if (!typedArray.getBoolean(R.styleable.ConfigItemLayout_show_right_arrow, true)) {
            value.setCompoundDrawables(null, null, null, null);
        }
        redDot.setVisibility(typedArray.getBoolean(R.styleable.ConfigItemLayout_show_red_dot, false) ? View.VISIBLE : View.GONE);
        topLine.setVisibility(typedArray.getBoolean(R.styleable.ConfigItemLayout_show_top_line, false) ? View.VISIBLE : View.GONE);
        // The subtitle is shown only when sub_title is set at all, so an empty string still shows
        // it.
        subTitle.setVisibility(typedArray.getString(R.styleable.ConfigItemLayout_sub_title) == null ? View.GONE : View.VISIBLE);
        subTitle.setText(typedArray.getString(R.styleable.ConfigItemLayout_sub_title));
        bottomLine = view.findViewById(R.id.v_bottom_line);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, bottomLine.getLayoutParams().height);
        // getDimension already returns pixels, so only the fallback 15 goes through dipToPixels.
        // The fallback 15 therefore becomes 15dp, e.g. 45px at density 3.
        layoutParams.leftMargin = (int) typedArray.getDimension(R.styleable.ConfigItemLayout_bottom_line_padding, dipToPixels(15));
        layoutParams.rightMargin = (int) typedArray.getDimension(R.styleable.ConfigItemLayout_bottom_line_padding_right, dipToPixels(15));
        bottomLine.setLayoutParams(layoutParams);
        bottomLine.setVisibility(typedArray.getBoolean(R.styleable.ConfigItemLayout_show_bottom_line, false) ? View.VISIBLE : View.GONE);
        boolean showSwitch = typedArray.getBoolean(R.styleable.ConfigItemLayout_show_switch, false);
        // show_switch swaps the value text for the toggle, so a row shows one or the other, never
        // both.
        value.setVisibility(showSwitch ? View.GONE : View.VISIBLE);
        toggleLayout.setVisibility(showSwitch ? View.VISIBLE : View.GONE);
        // The title icon is only made visible when a drawable is given; otherwise it keeps
        // whatever visibility the layout gives it.
        Drawable drawable = typedArray.getDrawable(R.styleable.ConfigItemLayout_title_drawable);
        if (drawable != null) {
            titleImage.setVisibility(VISIBLE);
            titleImage.setImageDrawable(drawable);
        }
        // padding_left becomes the item layout's left margin, not its padding. The new
        // LayoutParams replace the inflated ones, so any width, height or margins set on item_lay
        // in XML are dropped.
        int paddingLeft = (int) typedArray.getDimension(R.styleable.ConfigItemLayout_padding_left, 0);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = paddingLeft;
        itemLayout.setLayoutParams(params);
        typedArray.recycle();
    }

    public void showRedDot(boolean show) {
        redDot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Places the resource on the title's left at its own size; passing 0 clears it.
     */
    public void setTitleDrawable(@DrawableRes int res) {
        title.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    /**
     * Puts the drawable on the value's right, replacing the arrow or anything else there.
     */
    public void setValueDrawable(Drawable drawable) {
        value.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setValueDrawableNull() {
        value.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Returns the text as shown, including an empty string when no value was set.
     */
    public String getTextValue() {
        return value.getText().toString();
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        tb.setOnCheckedChangeListener(listener);
    }

    /**
     * Passes false to the switch's second argument, the same one setSwitchState forwards as its
     * animation flag, so the state changes without animating.
     */
    public void setChecked(boolean checked) {
        tb.setChecked(checked, false);
    }

    public void setTitleText(@StringRes int resId) {
        title.setText(resId);
    }

    public String getTitle() {
        return title.getText().toString();
    }

    public void setTitleText(@NonNull String text) {
        title.setText(text);
    }

    public void setSubTitleText(@StringRes int resId) {
        subTitle.setText(resId);
    }

    public void setSubTitleText(@NonNull String text) {
        subTitle.setText(text);
    }

    public void setValueText(@StringRes int resId) {
        value.setText(resId);
    }

    public void setValueText(@NonNull CharSequence text) {
        value.setText(text);
    }

    /**
     * Animates by default; use the two-argument form to change the state without animation.
     */
    public void setSwitchState(boolean state) {
        setSwitchState(state, true);
    }

    public void setSwitchState(boolean state, boolean animation) {
        tb.setChecked(state, animation);
    }

    public boolean isChecked() {
        return tb.isChecked();
    }

    /**
     * The null checks matter because the one-argument constructor leaves tb, title and value null.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (tb != null) tb.setEnabled(enabled);
        if (title != null && value != null) showGray(!enabled);
    }

    private void showGray(boolean enabled) {
        if (enabled) {
            title.setAlpha(1);
            value.setAlpha(1);
        } else {
            title.setAlpha(1);
            value.setAlpha(1);

        }
    }

    /**
     * Builds fresh LayoutParams, so the right margin set from bottom_line_padding_right resets to
     * 0. The argument is in dp, so 10 at density 2 gives a 20px left margin.
     */
    public void setBottomLinePadding(int dp) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, bottomLine.getLayoutParams().height);
        layoutParams.leftMargin = (int) dipToPixels(dp);
        bottomLine.setLayoutParams(layoutParams);
    }

    /**
     * Scales by display density, so 15dp at density 2 gives 30.0 pixels. The result is a float
     * that callers truncate to an int.
     */
    public float dipToPixels(float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getResources().getDisplayMetrics());
    }
}
