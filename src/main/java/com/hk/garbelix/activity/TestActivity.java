/*
 * Plays a stream from one fixed device id in a ZJMediaRenderView added to the bound
 * RelativeLayout. onCreate sets the layout, then builds and configures the view, opens the stream
 * with creation, first-frame and error callbacks, and switches to the resolution saved for that
 * device.
 */
package com.hk.garbelix.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.PreferenceUtil;

public class TestActivity extends BaseActivity {

    private ZJMediaRenderView zjMediaRenderView;

    @BindView(R.id.ll_content)
    RelativeLayout linearLayout;

    /**
     * Every call below that takes a device id uses this one.
     */
    String did = "1200010140d57191";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        //初始化播放器
        initZjMediRenderView();

    }

    //初始化播放器
    public void initZjMediRenderView(){
        zjMediaRenderView = new ZJMediaRenderView(this);
        linearLayout.addView(zjMediaRenderView);
        // The view is fixed to portrait layout and stretched to fill it with FIT_XY.
        zjMediaRenderView.orientationChanged(Configuration.ORIENTATION_PORTRAIT);
        zjMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_XY);
        zjMediaRenderView.setZoomUseBottomGLRenderer(true);
        // step 1 :init ,第一个参数是did，
        // 第二个是播放的模式，
        // 第三个参数是是否是球机，
        // 第四个就是码流创建成功回调，
        // 第五个就是第一帧解码成功显示出来的回调，
        // 第六个是播放过程中的错误回调
        initStream();
        // 开启硬解码
        zjMediaRenderView.userHardDecoder(true);
    }
    //绑定播放控件
    public void initStream(){
        // The third argument comes from DeviceInfoUtil's gun-ball check for the same id.
        zjMediaRenderView.initStream(did, VRMode.None,
                DeviceInfoUtil.getInstance().isGunBallDevice(did),
                new ZJMediaRenderView.StreamChannelCreatedCallback() {
                    @Override
                    public void onStreamChannelCreated() {
                        Log.e("info","======onStreamChannelCreated");
                    }
                }, new ZJMediaRenderView.FirstVideoFrameShowCallback() {
                    @Override
                    public void onFirstVideoFrameShow() {
                        Log.e("info","======onFirstVideoFrameShow");
                        //收到首帧回调后立即使能音频服务
                        zjMediaRenderView.activateVoice();

                    }
                }, (vodTypeEnum, i) -> {
                    if(VODTypeEnum.CREATE == vodTypeEnum){
                        ErrorEnum.ERR_SPEAK_LIMIT.intValue();
                    }
                });
        //step2： start play ,设置默认的播放清晰度
        zjMediaRenderView.switchStream(PreferenceUtil.getResolutionMode(this, did));
    }
}
