/*
 * Shows a title-less privacy notice dialog that cannot be cancelled. Its body text carries two
 * tappable spans, and it also has two bracketed links and agree/disagree buttons. onCreate sets
 * the style and records the device language. onCreateView builds the text, places the spans at
 * language-dependent offsets and wires every click, and onStart sizes the window to 80% of screen
 * width and dims what lies behind. The agree and disagree buttons only forward to the listener
 * given through setListener, so the host decides what each choice does; with no listener they do
 * nothing, and neither button closes the dialog.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.util.ActivityUtils;
import com.hk.garbelix.util.HankPlatformURL;
import com.hk.garbelix.util.OEMConf;

import java.util.Locale;

public class PrivacyPolicyDialog extends DialogFragment {


    private TextView tvContent;
    private Button btnConfirm,DisAgree;
    private TextView tvPrivacyPolicy,tvUserPrivacy;
    /**
     * Language code read once in onCreate; the span click handler uses it to pick an online page
     * for "zh" or a bundled asset file for any other language.
     */
    private String langue;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.loading_Dialog);
        langue = Locale.getDefault().getLanguage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.home_privacy_policy_dialog, null);
        // Back press and outside touches do not close the dialog, so the user has to answer
        // through a button or the host has to dismiss it.
        setCancelable(false);
        DisAgree = view.findViewById(R.id.btn_disgree);

        //提示内容
        tvContent = view.findViewById(R.id.notify);

        //确定
        btnConfirm = view.findViewById(R.id.btn_confirm);

        //隐私政策
        tvPrivacyPolicy = view.findViewById(R.id.tv_privacy_policy);
        // Wraps the localized title in corner brackets so it reads as a document name.
        tvPrivacyPolicy.setText("《"+getString(R.string.Privacy_Policy)+"》");
        //用户使用协议
        tvUserPrivacy = view.findViewById(R.id.tv_user_policy);
        tvUserPrivacy.setText("《"+getString(R.string.TERM_OF_USE)+"》");

        SpannableStringBuilder spanbuilder = new SpannableStringBuilder(getString(R.string.PRIVACY_CONTENT));
        // The four leading spaces indent the first line and shift every later character by four,
        // so the span offsets below are counted on the padded text.
        spanbuilder.insert(0, "    ");



        // Offsets are fixed per language and end-exclusive: Chinese marks 46–52 and 53–59, other
        // languages 139–154 and 159–174. If a PRIVACY_CONTENT translation changes length, these
        // numbers must be recomputed, and an end past the text length makes setSpan throw.
        if(Locale.getDefault().getLanguage().equals("zh")){
            spanbuilder.setSpan(new TextAgreementClick(1), 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanbuilder.setSpan(new TextAgreementClick(2), 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            spanbuilder.setSpan(new TextAgreementClick(1), 139, 154, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanbuilder.setSpan(new TextAgreementClick(2), 159, 174, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }




        // LinkMovementMethod delivers taps to the ClickableSpans; without it the spans are drawn
        // colored but ignore taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spanbuilder);

        btnConfirm.setOnClickListener(v -> {
            if (null != listener) {
                listener.onAgree();
            }

        });


        DisAgree.setOnClickListener(v -> {
            if (null != listener) {
                listener.disAgree();
            }
        });



        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyPolicyBySYS();
            }
        });

        tvUserPrivacy.setOnClickListener(v -> openUserPolicy());

        return view;
    }

    //使用协议
    private void openUserPolicy() {
        // Opens WebViewActivity with the terms URL from OEMConf, the load_from_cache flag and a
        // page title.
        Intent webIntent = new Intent(getActivity(), WebViewActivity.class)
                .putExtra("load_from_cache", true)
                .putExtra("web_url", OEMConf.showTreayUrl())
                .putExtra("page_title", getString(R.string.TERM_OF_USE));
        startActivity(webIntent);
    }


    /**
     * Works like openUserPolicy but uses the privacy URL, sends no page_title extra and starts
     * through the host activity.
     */
    private void openPrivacyPolicyBySYS() {
        String url=OEMConf.showPrivacyUrl();


        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("load_from_cache", true);

        getActivity().startActivity(intent);
    }

    /**
     * Span drawn in the main app color with no underline. When tapped it opens one of two
     * documents chosen by the int passed in: 1 for the privacy policy and 2 for the terms of use;
     * any other value does nothing.
     */
    private class TextAgreementClick extends ClickableSpan {

        private int title;

        public TextAgreementClick(int title) {
            this.title = title;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.mian_color));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            if (this.title == 1) {
                ActivityUtils.startIntent(getActivity(), getString(R.string.PRIVACY_POLICY_OTHER), ((langue.equals("zh")) ?
                        HankPlatformURL.INSTANCE.getUSER_PRIVACY_PROTOCOLS() : "file:///android_asset/privace_en.html"));
            } else if (this.title == 2) {
                ActivityUtils.startIntent(getActivity(), getString(R.string.TERM_OF_USE_OTHER), ((langue.equals("zh")) ?
                        HankPlatformURL.INSTANCE.getUSER_PRIVACY_PROTOCOLS2() : "file:///android_asset/user_en.html"));

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Example: on a screen 1080 pixels wide the dialog gets 864 pixels of width, and its
            // height wraps the content.
            int width = getResources().getDisplayMetrics().widthPixels;
            //设置对话框的宽度，这里设置为屏幕宽度的80%
            dialog.getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

            // 设置背景不清晰 透明度 0.0f-1.0f 0为完全透明,1为完全不透明
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // dimAmount only takes effect with FLAG_DIM_BEHIND set; 0.4 darkens the background
            // partly.
            params.dimAmount = 0.4f;  // 0.0 - 1.0 调整这个值改变透明度
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dialog.getWindow().setAttributes(params);
        }
    }

    //对外提供接口
    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private and null until setListener is called, which both button handlers check for.
     */
    DialogClickListener listener;

    public interface DialogClickListener {
        void onAgree();
        void disAgree();
    }

}
