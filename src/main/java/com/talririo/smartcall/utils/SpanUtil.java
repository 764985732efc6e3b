package com.talririo.smartcall.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

/** Builds a text of sections, some in a style (a Typeface style: 1 bold), and shows it in a view. */
public class SpanUtil {
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public static SpanUtil create() {
        return new SpanUtil();
    }

    public SpanUtil addSection(String section) {
        text.append(section == null ? "" : section);
        return this;
    }

    public SpanUtil addStyleSection(String section, int style) {
        int start = text.length();
        text.append(section);
        text.setSpan(new StyleSpan(style == 1 ? Typeface.BOLD : Typeface.NORMAL), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void showIn(TextView view) {
        view.setText(text);
    }
}
