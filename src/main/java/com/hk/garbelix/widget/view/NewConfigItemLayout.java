/*
 * Settings row with an optional left icon, a title, an optional subtitle, and on the right an
 * arrow image and/or a switch. initView inflates layout_dev_attributes_new into this
 * RelativeLayout, finds the children, then applies the ConfigItemLayoutNew attributes for text,
 * color, size and visibility. The one-argument constructor skips initView. In that case the
 * null-checking setters do nothing, while setOnCheckedChangeListener and setChecked dereference
 * sbBtn directly.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.garbelix.util.DisplayUtils;

//新的  左边是icon 中间是text 右边是button or image
public class NewConfigItemLayout extends RelativeLayout {

    private TextView title;
    private Context ctx;
    private ImageView rightImage;
    private Drawable rightArror;
    private SwitchButton sbBtn;
    private LinearLayout llSwitch;
    private TextView tvSubTitle;
    private ImageView titleImage;

    /**
     * Swaps the right-hand arrow image; the call is ignored when the layout was never inflated.
     */
    public void setRightArror(Drawable imgId) {
        if (rightImage != null) {
            rightImage.setImageDrawable(imgId);
        }
    }

    public void setTextColor(int color) {
        if (title != null) {
            title.setTextColor(color);
        }
    }

    public void setTitleImage(Drawable drawable) {
        if (titleImage != null) {
            titleImage.setImageDrawable(drawable);
        }
    }

    public NewConfigItemLayout(Context context) {
        super(context);
    }

    public NewConfigItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public NewConfigItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.ctx = context;

        LayoutInflater.from(context).inflate(R.layout.layout_dev_attributes_new, this);

        // Uses no default style; the TypedArray is recycled at the end of initView.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ConfigItemLayoutNew, 0, 0);
        title = findViewById(R.id.tv_title);
        titleImage = findViewById(R.id.title_image);
        rightImage = findViewById(R.id.iv_arror);
        tvSubTitle = findViewById(R.id.tv_sub_title);
        llSwitch = findViewById(R.id.ll_layout_switch);
        sbBtn = findViewById(R.id.sb_btn);

        // The arrow is shown and the switch hidden by default.
        int color = a.getColor(R.styleable.ConfigItemLayoutNew_cin_title_color, getResources().getColor(R.color.text_333333));
        title.setTextColor(color);
        // A missing title attribute yields null, which sets empty text.
        String titleText = a.getString(R.styleable.ConfigItemLayoutNew_cin_title);
        title.setText(titleText);

        String subTitleText = a.getString(R.styleable.ConfigItemLayoutNew_cin_sub_title);
        boolean showSwitch = a.getBoolean(R.styleable.ConfigItemLayoutNew_cin_show_switch, false);
        boolean rightArrow = a.getBoolean(R.styleable.ConfigItemLayoutNew_cin_show_arrow, true);
        rightImage.setVisibility(rightArrow ? View.VISIBLE : View.GONE);
        llSwitch.setVisibility(showSwitch ? View.VISIBLE : View.GONE);
        // An empty or missing subtitle hides the subtitle with GONE, so it takes no space.
        if (TextUtils.isEmpty(subTitleText)) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(subTitleText);
        }

        Drawable imgIcon = a.getDrawable(R.styleable.ConfigItemLayoutNew_cin_icon);

        // The size is read in pixels (default 16dp converted to px) and then converted back
        // through DisplayUtils.px2dp, because setTextSize(float) expects scaled-pixel units.
        int titleSize = (int) a.getDimension(R.styleable.ConfigItemLayoutNew_cin_title_size, DisplayUtils.dp2px(context, 16.0F));
        title.setTextSize(DisplayUtils.px2dp(context, titleSize));

        // Without a cin_icon drawable, the icon view is removed from the layout.
        if (imgIcon != null) {
            titleImage.setVisibility(View.VISIBLE);
            titleImage.setImageDrawable(imgIcon);
        } else {
            titleImage.setVisibility(View.GONE);
        }
        a.recycle();
    }

    /**
     * The listener goes to the switch child, which exists only after initView.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        sbBtn.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void setChecked(boolean value) {
        sbBtn.setChecked(value, false);
    }
}
