/*
 * Bottom sheet asking the user to turn on Bluetooth, with a dismiss button and a text whose
 * clickable span calls CallBack.setSetting. The span is placed at fixed character offsets chosen
 * by whether the default locale's language is Chinese. Those offsets must therefore match the
 * wording of DEVICE_OPEN_BLUETOOTH_4 in each translation.
 */
package com.hk.garbelix.widget.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hk.garbelix.R;

import java.util.List;
import java.util.Locale;

public class BlueToothDialog extends BottomDialog{
    private TextView tvSetting;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public BlueToothDialog(Context context) {
        super(context, R.layout.dialog_blue_tooth);
    }

    @Override
    void initView(View view) {
        // This also runs from the BottomDialog constructor, so callBack is still null here and is
        // read only later, when the span is clicked.
        tvSetting=view.findViewById(R.id.tv_go_setting);
      setCancelable(true);
      setCanceledOnTouchOutside(true);
        view.findViewById(R.id.bt_konws).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(getContext().getResources().getString(R.string.DEVICE_OPEN_BLUETOOTH_4));
        ClickableSpan clickableSpan;
        // Only the language code is compared, so Chinese in any region or script uses the first
        // range and every other language uses the second.
        if(Locale.getDefault().getLanguage().equals("zh")){
            clickableSpan=new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if(callBack!=null){
                        callBack.setSetting();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Colours the linked words with the app's main colour and removes the default
                    // link underline.
                    ds.setColor(getContext().getResources().getColor(R.color.mian_color));
                    ds.setUnderlineText(false);
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its
            // edges; an end offset past the string length makes setSpan throw.
            spannableStringBuilder.setSpan(clickableSpan,14,19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            clickableSpan=new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if(callBack!=null){
                        callBack.setSetting();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getContext().getResources().getColor(R.color.mian_color));
                    ds.setUnderlineText(false);
                }
            };
            spannableStringBuilder.setSpan(clickableSpan,54,71,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvSetting.setMovementMethod(LinkMovementMethod.getInstance());
        tvSetting.setText(spannableStringBuilder);

    }

    @Override
    void initView(View view, List<PresetBean> presetBeans, boolean isShared) {

    }

    public interface CallBack{
        void setSetting();
    }
}
