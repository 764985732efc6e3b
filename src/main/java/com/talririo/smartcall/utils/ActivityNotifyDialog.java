/*
 * Shows a hint dialog for an OssEvent. It loads the event image with rounded corners through Glide
 * and fills in the content text and the confirm label. Confirm opens the event URL through
 * OssJumper, using the Activity found from the confirm view. Close only dismisses. Both buttons go
 * through onClick, which always ends in dismiss(). show(HintEvent) records the event with
 * HintManager.markLimit before showing. The other show overloads set no text; they only rebind the
 * two click listeners and show.
 */
package com.talririo.smartcall.utils;

import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.entity.HintEvent;
import com.talririo.smartcall.entity.OssEvent;
import com.talririo.smartcall.oss.OssJumper;
import com.talririo.smartcall.widget.corner.RoundBitmapForGlide;
import com.hk.hiseex.R;

public class ActivityNotifyDialog extends NotifyDialog  implements View.OnClickListener {

    /**
     * The last event passed to show(HintEvent), handed to markLimit.
     */
    HintEvent event;
    TextView tv_confirm;
    ImageView img_close;
    ImageView img_picture;
    TextView tv_content;
    /**
     * The URL that confirm opens. Each OssEvent shown overwrites it.
     */
    String eventUrl; // event url
    /**
     * 提示框
     *
     * @param context
     */
    public ActivityNotifyDialog(Context context) {
        super(context);
        // A touch outside the dialog does not close it; the user must use close or confirm.
        setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.dialog_activity_notify, null);
         img_close = view.findViewById(R.id.close);
         tv_confirm = view.findViewById(R.id.confirm);
         img_picture = view.findViewById(R.id.banner_picture);
         tv_content = view.findViewById(R.id.banner_sub_content);

        // By default both views route to onClick. Any show overload that takes listeners replaces
        // this binding.
        img_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        setContentView(view);
    }



    @Override
    public void setTitle(String str) {

    }

    @Override
    public void setContent(String str) {

    }

    /**
     * Ignores str and resId and passes this as both listeners, which restores the default onClick
     * routing.
     */
    @Override
    public void show(String str, int resId) {
        show(str, this, this);
    }

    @Override
    public void showUpdateTheme(String url) {

    }

    @Override
    public void show(int resId) {
        show(resId, this, this);
    }

    @Override
    public void show(String str, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // The given listeners replace onClick, so they must dismiss the dialog themselves if
        // needed. Any exception from show() is swallowed.
        try {
            img_close.setOnClickListener(cancelListener);
            tv_confirm.setOnClickListener(okListener);
            show();
        } catch (Exception e) {

        }
    }

    @Override
    public void show(int resId, String str, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Same listener swap as above; resId and str are not applied.
        try {
            img_close.setOnClickListener(cancelListener);
            tv_confirm.setOnClickListener(okListener);
            show();
        } catch (Exception e) {

        }
    }


    @Override
    public void show(int resId, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        try {
            img_close.setOnClickListener(cancelListener);
            tv_confirm.setOnClickListener(okListener);
            show();
        } catch (Exception e) {

        }
    }

    @Override
    public void show(HintEvent evt) {

        this.event = evt;
        // Only an OssEvent produces a dialog. Any other HintEvent is stored in event but nothing
        // is shown.
        if (evt instanceof OssEvent) {
            OssEvent ossEvent = (OssEvent) evt;

            // An empty field leaves the view as it was, which may still show the previous event's
            // image or text if the dialog is reused.
            if (!TextUtils.isEmpty(ossEvent.imageUrl)) {
                Glide.with(getContext()).load(ossEvent.imageUrl).transform(new RoundBitmapForGlide(8, 1) {
                }).into(img_picture);
            }


            if(!TextUtils.isEmpty(ossEvent.content)) {
                tv_content.setText(ossEvent.content);
            }

            // Assigned even when empty, so no earlier event's URL carries over to confirm.
            this.eventUrl = ossEvent.eventUrl;

            if(!TextUtils.isEmpty(ossEvent.confirmText)) {
                tv_confirm.setText(ossEvent.confirmText);
            }

            // The limit is recorded before the dialog is shown.
            HintManager.getInstance().markLimit(event);
            show();
        }
    }

    @Override
    public void hideNegButton() {

    }

    @Override
    public void hidePosButton() {

    }

    @Override
    public void setButtonText(int pos, int neg) {

    }

    @Override
    public void setPosBtnBold() {
        // Fake bold thickens the strokes of the current font instead of changing the typeface.
        tv_confirm.getPaint().setFakeBoldText(true);
    }

    @Override
    public void setNegBtnBold() {

    }

    @Override
    public void setPosRedTheme(int pos, int neg) {

    }

    @Override
    public void setNegRedTheme(int pos, int neg) {

    }

    @Override
    public void onClick(View v) {
        // Any click on either view ends in dismiss(); only confirm opens the detail first.
        switch (v.getId()){
            case R.id.close:
                break;
            case R.id.confirm:
                openEventDetail();
                break;
        }
        dismiss();
    }

    private void openEventDetail() {

        // Finds the hosting Activity from the view, because the dialog's Context is not assumed to
        // be an Activity.
        Activity activity = ViewUtils.getActivityFromView(tv_confirm);
        if(activity != null){
            new OssJumper.OssJumperBuilder(activity)
                    .setUrl(eventUrl, 5).setTitle("")
                    .build().jump();
        }else {
            // With no Activity the jump is skipped and only logged; the dialog still dismisses.
            DswLog.e("activity is null");
        }
    }

    private void hideButton(View v) {
    }

}
