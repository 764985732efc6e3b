/*
 * Builds and shows a new app-update prompt each time showUpdataDialog is called, using the title,
 * text and force flag given to the constructor. "Update now" opens the store page for this package
 * and "later" saves the current version name through PreferenceUtil; both then dismiss. A forced
 * update hides the later button and blocks cancelling by the back key or an outside touch, so
 * update is the only way to close the prompt.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.Utils;

public class AppUpdateDialog {
    private Context mContext;
    private String titleUpdata;
    private String contentUpdata;
    private boolean isForceUpdata;


    public AppUpdateDialog(Context context, String title, String content, boolean isforce) {
        this.mContext = context;
        this.titleUpdata = title;
        this.contentUpdata = content;
        this.isForceUpdata = isforce;
    }


    public void showUpdataDialog() {
        Dialog dialog = new Dialog(mContext, R.style.Dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update_app);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 80% of the screen, cut to an int: a screen 1080 pixels wide gives 864.
        lp.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);
        dialogWindow.setAttributes(lp);


        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvUpdataNow = dialog.findViewById(R.id.tv_updata_now);
        TextView tvUpdataLeave = dialog.findViewById(R.id.tv_updata_leave);
        tvTitle.setText(titleUpdata);
        tvContent.setText(contentUpdata);
        // The button is hidden rather than disabled, so a forced prompt lays out with the update
        // button alone.
        tvUpdataLeave.setVisibility(isForceUpdata?View.GONE:View.VISIBLE);

        tvUpdataNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openWebmarket(mContext, mContext.getPackageName());
                if(dialog!=null&&dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
        tvUpdataLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the version name of the installed app, not of the offered update, before
                // closing.
                PreferenceUtil.setAppUpdata(Utils.getAppVersionName(mContext));
                if(dialog!=null&&dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });

        dialog.show();

    }
}
