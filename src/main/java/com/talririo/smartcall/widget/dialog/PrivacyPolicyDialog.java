/*
 * Presents a consent dialog that cannot be cancelled and reports the user's choice through
 * DialogClickListener. It extends the framework android.app.DialogFragment, not the AndroidX one.
 * The intro text carries two clickable spans that open bundled HTML pages in WebViewActivity. The
 * separate title labels open URLs from OEMConf and HtmlUrlGetter instead. Neither button closes
 * the dialog itself. onStart sets the window to 80 percent of the screen width and dims the
 * background.
 */
package com.talririo.smartcall.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talririo.smartcall.activity.websupport.WebViewActivity;
import com.talririo.smartcall.utils.HtmlUrlGetter;
import com.talririo.smartcall.utils.OEMConf;
import com.hk.hiseex.R;

public class PrivacyPolicyDialog extends DialogFragment {
    private Button btnConfirm;
    private Button DisAgree;
    private TextView tvContent;
    private TextView tvPrivacyPolicy;
    private TextView tvUserPrivacy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.loading_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.home_privacy_policy_dialog, null);
        // Back presses and outside taps cannot close the dialog, so the user has to answer through
        // the buttons.
        setCancelable(false);
        DisAgree = view.findViewById(R.id.btn_disgree);
        tvContent = view.findViewById(R.id.notify);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        tvPrivacyPolicy = view.findViewById(R.id.tv_privacy_policy);
        // The localized titles are wrapped in book-title brackets.
        tvPrivacyPolicy.setText("《" + getString(R.string.Privacy_Policy) + "》");
        tvUserPrivacy = view.findViewById(R.id.tv_user_policy);
        tvUserPrivacy.setText("《" + getString(R.string.TERM_OF_USE) + "》");
        SpannableStringBuilder spannable = new SpannableStringBuilder("    欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在您使用我们服务之前，请仔细阅读《隐私政策》与《用户协议》。");
        // Clickable ranges cover the two bracketed document titles in the text above
        spannable.setSpan(new TextAgreementClick(1), 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextAgreementClick(2), 53, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpans. Without it the coloured
        // text shows but does nothing when touched.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannable);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, tapping agree does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
        DisAgree.setOnClickListener(v -> {
            if (listener != null) {
                listener.disAgree();
            }
        });
        // The title labels open different targets from the spans: the privacy label opens the
        // OEMConf URL, and the terms label opens the HtmlUrlGetter URL.
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPrivacyPolicyBySYS();
            }
        });
        tvUserPrivacy.setOnClickListener(v -> openUserPolicy());
        return view;
    }

    private void openUserPolicy() {
        // Opens WebViewActivity with cache loading enabled and the localized terms title as the
        // page title.
        startActivity(new Intent(getActivity(), WebViewActivity.class)
                .putExtra("load_from_cache", true)
                .putExtra("web_url", HtmlUrlGetter.getUserPrivacy())
                .putExtra("page_title", getString(R.string.TERM_OF_USE)));
        Log.e("AAAAA", "onClick: agreement:" + getString(R.string.TERM_OF_USE));
    }

    private void openPrivacyPolicyBySYS() {
        // Unlike openUserPolicy, this passes no page_title extra and starts the activity through
        // getActivity() rather than through the fragment.
        String url = OEMConf.showPrivacyUrl();
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("load_from_cache", true);
        getActivity().startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            int widthPixels = getResources().getDisplayMetrics().widthPixels;
            Window window = dialog.getWindow();
            // Width is 80 percent of the screen and height follows the content. For example, a
            // 1080 px wide screen gives (int)(1080 * 0.8) = 864 px.
            window.setLayout((int) ((double) widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = 0.4f;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);
        }
    }

    /**
     * A span that opens one of two bundled asset pages. A title of 1 selects the privacy page and
     * 2 the user agreement. Any other value makes a tap do nothing.
     */
    private class TextAgreementClick extends ClickableSpan {
        private int title;

        public TextAgreementClick(int title) {
            this.title = title;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link in the app's main colour and drops the default underline that
            // ClickableSpan adds.
            ds.setColor(getResources().getColor(R.color.mian_color));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            if (title == 1) {
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("load_from_cache", true)
                        .putExtra("web_url", "file:///android_asset/privace.html")
                        .putExtra("page_title", getString(R.string.PRIVACY_POLICY_OTHER)));
            } else if (title == 2) {
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("load_from_cache", true)
                        .putExtra("web_url", "file:///android_asset/user.html")
                        .putExtra("page_title", getString(R.string.TERM_OF_USE_OTHER)));
            }
        }
    }

    /**
     * Callback for the two buttons. The dialog never dismisses itself, so implementations decide
     * what follows agreement or refusal.
     */
    public interface DialogClickListener {
        void onAgree();

        void disAgree();
    }

    DialogClickListener listener;

    /**
     * The click handlers read the field when tapped, so the listener can be set any time before
     * the user answers.
     */
    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }


}
