/*
 * Lets the user choose a detection area over a camera picture and sends it to the device as
 * percentages of the picture. On create, the picture comes from the stored bitmap path or, when
 * there is none, from a live fetch. The content box is sized from the screen height, a
 * custom-command listener is registered, and the current area is requested. The Base64 reply
 * places the EffectLayout by turning percentages into pixels against contentviewWidth and
 * viewHeight. Save does the reverse with the layout's corner rect. The listener is removed in
 * onDestroy.
 */
package com.hk.garbelix.activity.setting;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.DecimalUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.ViewUtils;
import com.hk.garbelix.widget.view.crop.EffectLayout;

public class DetectionAeraActivity extends BaseActivity {

    public final static int serverW = 1280;
    public final static int serverh = 720;

    @BindView(R.id.iv_content)
    public ImageView ivContent;
    @BindView(R.id.effect_view)
    public EffectLayout elContent;
    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;

    private int viewwidth;//屏幕总宽度
    private int viewHeight;//屏幕总高度
    private double contentviewWidth;//内容ui的宽
    private double percentW;
    private double precentH;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleSystemBar();
        setContentView(R.layout.activity_detecation_area);
        initData();
    }

    private void initData() {
        if (!TextUtils.isEmpty(device.getBitmap())) {
            Glide.with(this)
                    .load(device.getBitmap())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(Drawable.createFromPath(device.getBitmap()))
                    .error(R.drawable.demo_video_thumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivContent);
        } else {
            // The callback's result is cast straight to a byte array and handed to Glide as image
            // data.
            DeviceInfoUtil.getInstance().getCameraLivePic(device.getDeviceId(), (code, msg, result) -> {
                // Only code 1 shows the live picture, and only while the screen lives; any other
                // code leaves the view without an image.
                if (code == 1 && !isDestroyed()) {
                    byte[] bytes = (byte[]) result;
                    Glide.with(this)
                            .load(bytes)
                            .skipMemoryCache(true)
                            .skipMemoryCache(true)
                            .placeholder(Drawable.createFromPath(device.getBitmap()))
                            .error(R.drawable.demo_video_thumbnail)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(ivContent);
                }
            });
        }
        viewwidth = ScreenUtils.getScreenWidth(DetectionAeraActivity.this);
        // 110dp is held back for the 55dp top and bottom margins set below, so viewHeight is the
        // box's own height.
        viewHeight=ScreenUtils.getScreenHeight(DetectionAeraActivity.this)-ViewUtils.dp2px(110);
        // The box width is the picture ratio from getPicPercent scaled to viewHeight, plus a fixed
        // 150 pixels.
        contentviewWidth= DecimalUtil.multiply(getPicPercent(),viewHeight);
        contentviewWidth=contentviewWidth+150;

        double w=viewwidth-contentviewWidth;
        // Half the leftover width goes to each side, which centres the box horizontally.
        w=w/2;
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams((int)contentviewWidth,viewHeight);
        params.setMargins((int)w,ViewUtils.dp2px(55),(int)w,ViewUtils.dp2px(55));
        rlContent.setLayoutParams(params);

        // The listener is registered before the request is sent, so the reply can reach it.
        // contentviewWidth and viewHeight are set above because the listener needs them.
        ZJViewerSdk.getInstance().registerRecvCustomCmdListener(iRecvCustomCmdListener);
        DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(),"DETECATION_AREA_GET");
    }
    //图片宽度占屏幕百分比
    private double getPicPercent(){
        int screedHeight=ScreenUtils.getScreenHeight(DetectionAeraActivity.this);
        int leeftwidth=ViewUtils.dp2px(222);
        return DecimalUtil.divideOther(screedHeight,leeftwidth);
    }
    @Override
    protected boolean useCommonTitle() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZJViewerSdk.getInstance().unregisterRecvCustomCmdListener(iRecvCustomCmdListener);
    }

    protected void handleSystemBar() {
        // Adds the fullscreen flag to the window. onCreate calls this before setContentView.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);
    }
    @OnClick(R.id.tv_cancel)
    public void cancel() {
        finish();
    }
    @OnClick(R.id.tv_save)
    public void save() {
        String commond=getArea();//(46,53,53,47)
        DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(), commond);
        DetectionAeraActivity.this.finish();
    }
    private String getArea(){
        // The rect is in pixels inside the content box, so each coordinate is divided by that
        // box's width or height.
        RectF rectF=elContent.getCornerRects();
        double left=DecimalUtil.divideOther(rectF.left,contentviewWidth);
        double top=DecimalUtil.divideOther(rectF.top,viewHeight);
        // Casting to int truncates; for example, 0.157 becomes 15.
        int leftP=(int)(left*100);
        int topP=(int)(top*100);
        // The third and fourth values are the width and height percentages, not the right and
        // bottom edges.
        int rightP;
        // When the rect reaches the right edge, the width is taken as 100 - leftP. For example,
        // left 100 in a box 1000 wide gives leftP 10 and rightP 90, avoiding a truncated 89.
        if(rectF.right==contentviewWidth){
            rightP=100-leftP;
        }else{
            rightP=(int)(DecimalUtil.divideOther(rectF.right-rectF.left,contentviewWidth)*100);
        }
        int bottomP;
        if(rectF.bottom==viewHeight){
            bottomP=100-topP;
        }else{
            bottomP=(int)(DecimalUtil.divideOther(rectF.bottom-rectF.top,viewHeight)*100);
        }
        // Gives a command such as DETECATION_AREA_SET(10,20,80,60), which is sent as a custom
        // command.
        return "DETECATION_AREA_SET("+leftP+","+topP+","+rightP+","+bottomP+")";
    }

    IRecvCustomCmdListener iRecvCustomCmdListener = new IRecvCustomCmdListener() {
        @Override
        public void onRecvCustomData(String resid, byte[] bytes) {
            // The device data arrives Base64-encoded and is decoded before its prefix is checked.
            String reslut = new String(Base64.decode(bytes, Base64.DEFAULT));
            if (reslut.startsWith("DETECATION_AREA_GET")) {
                //(0,50,50,50)
                int start=reslut.indexOf("(")+1;
                int end= reslut.length() - 1;
                reslut = reslut.substring(start, end);
                ZJLog.e("info", "=============onRecvCustomData RESPONSE_GET_DETECTION_AREA " + reslut);
                String[] split = reslut.split(",");
                if (split != null && split.length != 0) {
                    if (4 == split.length) {
                        // A value that is not a number makes Integer.parseInt throw
                        // NumberFormatException.
                        int left = Integer.parseInt(split[0]);
                        int top = Integer.parseInt(split[1]);
                        int receivedRight = Integer.parseInt(split[2]);
                        int receivedBottom = Integer.parseInt(split[3]);
                        int right;
                        if((left+receivedRight)==100){
                            right=100-left;
                        }else{
                            right=receivedRight;
                        }
                        int bottom;
                        if((top+receivedBottom)==100){
                            bottom=100-top;
                        }else{
                            bottom=receivedBottom;
                        }
                        // Width and height are percentages of the box. With contentviewWidth 1000
                        // and right 50, the width is 500 pixels.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (contentviewWidth * right / 100),(int)((double)viewHeight * (double)bottom / 100));
                        // The top margin uses integer arithmetic, so viewHeight * top is cut down
                        // to a whole number by / 100.
                        layoutParams.setMargins(( (int)(contentviewWidth * left / 100)),(viewHeight * top / 100 ) , 0, 0);
                        elContent.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    };
}
