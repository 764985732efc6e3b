/*
 * Builds SpannableStringBuilder text in which chosen substrings get a color, a size, a rounded
 * background, or size, color and a click handler, plus a helper that puts a drawable before a
 * string. Each styling method copies the whole source string and scans it left to right, searching
 * each keyword or SpanBean from the end of the previous match. As a result, matches never overlap
 * and keep the given order, and a keyword that is not found is skipped without moving the search
 * position. SpanBean carries the size, color, search direction and click target of one match for
 * the list-based methods.
 */
package com.hk.garbelix.util;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import java.util.List;

/**
 * All methods are static and stateless; the getTextSpan overloads differ only in how many int
 * parameters come before the source string.
 */
public class TextColorSizeHelper {
    /**
     * 对字符串局部进行处理让其颜色为你所需
     * eg:
     * 参数1：你需要的颜色
     * 参数2：原字符串
     * 参数3：需要改变的局部字符串
     */
    public static SpannableStringBuilder getTextSpan(int color, String experience,String ...splits) {
        // A null source or null varargs array returns null rather than an empty builder, so
        // callers must check before setting the text.
        if(experience == null || splits == null)return null;
        SpannableStringBuilder style = new SpannableStringBuilder(experience);
        int lastIndex = 0;
        for(int i = 0; i < splits.length; i++) {
            String keyword = splits[i];
            // Searching from lastIndex makes a repeated keyword hit successive occurrences. In "10
            // of 10" with splits "10","10", the first match covers 0–2 and the second is found at
            // 6. Splits "b","a" on "ab" mark only "b", because "a" is not found at or after index
            // 2.
            int index = experience.indexOf(keyword,lastIndex);
            if(index != -1) {
                // lastIndex becomes the exclusive end of this match, serving both as the span end
                // and as the start of the next search.
                lastIndex = index + keyword.length();
                style.setSpan(new ForegroundColorSpan(color), index, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }


    /**
     * 对字符串局部进行处理处理字体背景，边角
     * 参数1：背景色
     * 参数2：字体颜色
     * 参数3：边角数值
     * 参数4：原字符串
     * 参数5：需要改变的局部字符串
     */
    public static SpannableStringBuilder getTextSpan(int backgroundColor,int textColor,int radius, String experience, String... splits) {
        if (experience == null || splits == null) return null;
        SpannableStringBuilder style = new SpannableStringBuilder(experience);
        int lastIndex = 0;
        for (int i = 0; i < splits.length; i++) {
            String keyword = splits[i];
            int index = experience.indexOf(keyword, lastIndex);
            if (index != -1) {
                lastIndex = index + keyword.length();
                // Each match gets its own RadiusBackgroundSpan built from the three int arguments,
                // so no span object is shared between ranges.
                style.setSpan(new RadiusBackgroundSpan(backgroundColor,textColor,radius), index, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }

    /**
     * 对字符串局部进行处理让其颜色为你所需
     * eg:
     * 参数1：你需要的颜色
     * 参数2：字体大小
     * 参数3：原字符串
     * 参数4：需要改变的局部字符串
     */
    public static SpannableStringBuilder getTextSpan(int color,int textSize, String experience, String... splits) {
        if (experience == null || splits == null) return null;
        SpannableStringBuilder style = new SpannableStringBuilder(experience);
        int lastIndex = 0;
        for (int i = 0; i < splits.length; i++) {
            String keyword = splits[i];
            int index = experience.indexOf(keyword, lastIndex);
            if (index != -1) {
                lastIndex = index + keyword.length();
                // Size and color are two separate spans over the same range; this AbsoluteSizeSpan
                // constructor reads textSize as pixels.
                style.setSpan(new AbsoluteSizeSpan(textSize), index, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(color), index, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }

    /**
     * 对字符串局部进行处理让其字体大小为你所需
     * eg:
     * 参数1：你需要的字体大小
     * 参数2：原字符串
     * 参数3：需要改变的局部字符串
     */
    public static SpannableStringBuilder getTextSpanSize(int textSize, String experience,String ...splits) {
        if(experience == null || splits == null)return null;
        SpannableStringBuilder style = new SpannableStringBuilder(experience);
        int lastIndex = 0;
        for(int i = 0; i < splits.length; i++) {
            String keyword = splits[i];
            int index = experience.indexOf(keyword,lastIndex);
            if(index != -1) {
                lastIndex = index + keyword.length();
                style.setSpan(new AbsoluteSizeSpan(textSize), index, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }

    /**
     * 设置字符串的部分可以点击（不带下划线）
     * 参数1：原字符串
     * 参数2：要设置的字符串 （设置项）  可参考SpanBean这个类
     */
    public static SpannableStringBuilder getTextSpan(String originText , List<SpanBean> list){
        // Unlike the keyword overloads, an empty source string also returns null, as does a null
        // or empty list.
        if(TextUtils.isEmpty(originText) || list == null || list.size() == 0)
            return null;
        SpannableStringBuilder style = new SpannableStringBuilder(originText);
        int lastIndex = 0;
        for(int j = 0 ; j < list.size() ; j++){
            final SpanBean spanBean = list.get(j);
            // A null bean or one with empty subText is skipped and leaves lastIndex where it was.
            if(spanBean == null || TextUtils.isEmpty(spanBean.subText))
                continue;
            int index ;
            if(spanBean.findFromEnd){
                // lastIndexOf with lastIndex as its start returns the latest occurrence that
                // begins at or before lastIndex, so this branch looks backward from the end of the
                // previous match.
                index = originText.lastIndexOf(spanBean.subText , lastIndex);
            }else{
                index = originText.indexOf(spanBean.subText, lastIndex);
            }
            if (index != -1) {
                lastIndex = index + spanBean.subText.length();

                // The range gets three spans: size, color, and a ClickableSpan that repaints in
                // the same color, so the color holds wherever the clickable's paint is applied.
                style.setSpan(new AbsoluteSizeSpan(spanBean.subTextSize), index, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(spanBean.subTextColor), index, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Only this wrapper is attached, so the bean's own ClickableSpan supplies just
                // onClick. Taps reach it only when the TextView uses a movement method such as
                // LinkMovementMethod.
                ClickableSpan click = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Sets the paint to the bean's color and removes the underline that ClickableSpan
                        // draws by default.
                        ds.setColor(spanBean.subTextColor);        //设置文字颜色
                        ds.setUnderlineText(false);       //去掉下划线
                    }
                    @Override
                    public void onClick(View widget) {
                        // A bean built with a null ClickableSpan still gets styled text and a
                        // clickable range whose tap does nothing.
                        if(spanBean.clickableSpan != null)
                            spanBean.clickableSpan.onClick(widget);
                    }
                };

                style.setSpan(click, index, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }

    /**
     * 设置字符串的部分可以点击（不带下划线）
     * 参数1：原字符串
     * 参数2：要设置的字符串 （设置项）  可参考SpanBean这个类
     */
    public static SpannableStringBuilder getTextSpanAll(String originText , List<SpanBean> list){
        // Same steps and results as getTextSpan(String, List): the same null returns, skipping
        // rules, search order and three spans per match.
        if(TextUtils.isEmpty(originText) || list == null || list.size() == 0)
            return null;
        SpannableStringBuilder style = new SpannableStringBuilder(originText);
        int lastIndex = 0;
        for(int j = 0 ; j < list.size() ; j++){
            final SpanBean spanBean = list.get(j);
            if(spanBean == null || TextUtils.isEmpty(spanBean.subText))
                continue;
            int index ;
            if(spanBean.findFromEnd){
                index = originText.lastIndexOf(spanBean.subText , lastIndex);
            }else{
                index = originText.indexOf(spanBean.subText, lastIndex);
            }
            if (index != -1) {
                lastIndex = index + spanBean.subText.length();

                style.setSpan(new AbsoluteSizeSpan(spanBean.subTextSize), index, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(spanBean.subTextColor), index, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan click = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(spanBean.subTextColor);        //设置文字颜色
                        ds.setUnderlineText(false);       //去掉下划线
                    }
                    @Override
                    public void onClick(View widget) {
                        if(spanBean.clickableSpan != null)
                            spanBean.clickableSpan.onClick(widget);
                    }
                };

                style.setSpan(click, index, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }

    /**
     * sDrawable:图标 string：图标后的字符串   如 [标签] xxxx
     */
    public static SpannableString setSpanImageText(String string, Drawable sDrawable){
        // ImageSpan draws the drawable within its bounds, so they are set to its intrinsic size
        // first; this changes the Drawable passed in.
        sDrawable.setBounds(0, 0,
                sDrawable.getIntrinsicWidth(),
                sDrawable.getIntrinsicHeight());
        // The four characters of "span" are the placeholder the image covers. For "abc" the text
        // is "spanabc", with the image over indices 0–4 and "abc" shown after it.
        String  imageText = "span"+string;
        SpannableString spannableString = new SpannableString(imageText);
        // ALIGN_BASELINE puts the bottom of the image on the text baseline.
        spannableString.setSpan(new ImageSpan(sDrawable,
                ImageSpan.ALIGN_BASELINE),
                0, 4,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Holds the settings for one match in the list-based methods; the outer class reads the
     * private fields directly.
     */
    public static class SpanBean{
        private int subTextColor;
        private int subTextSize;
        private String subText;
        private boolean findFromEnd;   //是否反过来搜索，默认是从前往后搜索
        private ClickableSpan clickableSpan;

        /**
         * subTextSize goes to AbsoluteSizeSpan as pixels, and subTextColor goes to both the color
         * span and the click span's paint; findFromEnd is left false here.
         */
        public SpanBean(String subText , int subTextSize , int subTextColor , ClickableSpan clickableSpan){
            this.subTextColor = subTextColor;
            this.subTextSize = subTextSize;
            this.subText = subText;
            this.clickableSpan = clickableSpan;
        }

    }
}
