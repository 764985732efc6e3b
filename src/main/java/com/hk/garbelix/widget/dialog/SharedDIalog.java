/*
 * Full-screen, top-aligned share sheet that sends a bitmap from the caller to a WeChat chat.
 * setBitmap has to be called before the WeChat option is tapped, because the click handler builds
 * both the image object and a 150-by-150 thumbnail from that bitmap. onCreate sets the layout and
 * window size, then initView creates the WeChat API handle and wires the clicks. Tapping the
 * background area dismisses the dialog, and so does the WeChat option right after it sends its
 * request.
 */
package com.hk.garbelix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.hk.garbelix.R;
import com.hk.garbelix.util.BitmapUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SharedDIalog extends Dialog {

    private Bitmap bitmap;
    /**
     * Edge length in pixels of the square thumbnail; scaling to it ignores the bitmap's aspect
     * ratio.
     */
    private static final int THUMB_SIZE = 150;
    private Context mContext;
    private IWXAPI api;

    public SharedDIalog(Context context) {
        this(context, R.style.Dialog);//自定义对话框样式
    }

    public SharedDIalog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_shared);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window covers the whole screen, and TOP gravity anchors it to the top edge.
        lp.width = ScreenUtils.getScreenWidth(mContext);
        lp.height = ScreenUtils.getScreenHeight(mContext);
        window.setGravity(Gravity.TOP);
        window.setAttributes(lp);

        initView();

    }


    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    private void initView() {
        // Creates the API handle with the given app id and signature checking turned off (the
        // false argument).
        api = WXAPIFactory.createWXAPI(getContext(),
                "YOUR_WECHAT_APP_ID",
                false);

        findViewById(R.id.view_content).setOnClickListener(view -> SharedDIalog.this.dismiss());
        findViewById(R.id.ll_wx_share).setOnClickListener(v -> {
            WXImageObject imageObject = new WXImageObject(bitmap);
            //用 WXImageObject 对象初始化一个 WXMediaMessage 对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;

            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            // WXSceneSession sends to a chat conversation rather than the moments feed or
            // favorites.
            req.scene = SendMessageToWX.Req.WXSceneSession;

            //调用api接口发送数据到微信
            api.sendReq(req);

            SharedDIalog.this.dismiss();
        });
        findViewById(R.id.ll_qq_share).setOnClickListener(v -> {
        });
    }


    /**
     * Tags the request with the type followed by the current milliseconds, e.g. "img" plus that
     * count; a null type gives just the millisecond count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
