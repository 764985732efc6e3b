/*
 * A popup slides down from the top to announce one device event. It picks an icon, a title and a
 * message with the device name highlighted, based on the event id. Voice-call events also play a
 * sound, and the popup dismisses itself when its countdown ticks. The views are filled during
 * construction, so eventBean must be complete when the popup is built. Tapping the message closes
 * every open popup, then either starts a player or call screen, or switches an already visible
 * player to the event's device. The media player is released on dismissal and again on
 * destruction, whichever comes first.
 */
package com.hk.garbelix.widget.pop

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Parcelable
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.elranor.base.view.pop.BaseProjectPopupWindow
import com.hk.garbelix.MyApp
import com.hk.garbelix.R
import com.hk.garbelix.activity.GunHiseexPlayerVideoActivity
import com.hk.garbelix.activity.HiseexPlayerVideoActivity
import com.hk.garbelix.activity.OnPopBackPressInterface
import com.hk.garbelix.activity.VoiceCallActivity
import com.hk.garbelix.adddvice.DeviceInfoUtil
import com.hk.garbelix.bean.Device
import com.hk.garbelix.databinding.AlarmNotificationLayoutBinding
import com.hk.garbelix.util.AppManager
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.TextColorSizeHelper
import com.hk.garbelix.util.ViewUtils
import java.io.Serializable
import razerdp.basepopup.BasePopupUnsafe

class AppAlarmPopWindow(context: Activity, var device: Device?, val eventBean: EventBean) :
    BaseProjectPopupWindow<AlarmNotificationLayoutBinding>(
        context
    ) {

    /**
     * Created only for event 103700 and null otherwise; releaseMediaPlay resets it to null so it
     * is released once.
     */
    private var mMediaPlayer: MediaPlayer? = null

    companion object {
        //弹窗消失时长
        private const val POP_DISMISS_DELAY_TIME = 7L
        /**
         * Tag handed to the countdown; doCountDownNext ignores both tag and number and dismisses
         * on any tick it receives.
         */
        private const val TAG_DISMISS_POP = "tag_dismiss_pop"
    }

    init {
        // The content view is created before initViewAndData, which reads mDataBinding right
        // after.
        this.contentView = this.createPopupById(getLayoutId())
        initViewAndData()
    }

    override fun onCreateShowAnimation(): Animation {
        return createAnimation(true)
    }

    override fun onCreateDismissAnimation(): Animation? {
        return createAnimation(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.alarm_notification_layout
    }

    /**
     * Both directions move only vertically by one parent height. Showing goes from -1 (fully above
     * the parent) to 0, and dismissing goes from 0 to -1. Each runs linearly for 100 ms.
     */
    private fun createAnimation(isIn: Boolean): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, if (isIn) -1f else 0f,
            Animation.RELATIVE_TO_PARENT, if (isIn) 0f else -1f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 100
        }
    }

    /**
     * Sets the default push message first, then lets the eventId branches override icon, title
     * and, for 103700 and 101201, the message. An unlisted id keeps the default message and the
     * layout's own icon and title. For example, 200002 sets the bird icon and title but keeps the
     * push message.
     */
    private fun initViewAndData() {
        mDataBinding?.tvMsgContent?.let {
            val color = ContextCompat.getColor(context!!, R.color.color_black)

            val format = String.format(
                string(R.string.ADD_DEVICE_METHOD_PUSH),
                DeviceInfoUtil.getInstance().getDeviceName(eventBean.deviceId)
            )
            // The device name is passed both into the template and as the text for getTextSpan to
            // style with the black color.
            val span =
                TextColorSizeHelper.getTextSpan(
                    color,
                    format,
                    *arrayOf(DeviceInfoUtil.getInstance().getDeviceName(eventBean.deviceId)
                    )
                )
            it.text = span
        }

        if (eventBean.eventId == 100000) {//移动侦测
            mDataBinding?.ivMsgType?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.alarmmessage_icon_move_n
                )
            )
            mDataBinding?.tvMsgType?.text =
                string(R.string.MSG_MOTION_DETECATION)
        } else if (eventBean.eventId == 100001) {//人形侦测
            mDataBinding?.ivMsgType?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.alarmmessage_icon_humanoid_n
                )
            )
            mDataBinding?.tvMsgType?.text =
                string(R.string.MSG_HUMAN_DETECATION)
        } else if (eventBean.eventId == 200002) {//鸟侦测
            mDataBinding?.ivMsgType?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.icon_setting_bird_n
                )
            )
            mDataBinding?.tvMsgType?.text =
                string(R.string.SERVICE_BRID)
        } else if (eventBean.eventId == 200003) {//松鼠侦测
            mDataBinding?.ivMsgType?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.icon_setting_squirrel_n
                )
            )
            mDataBinding?.tvMsgType?.text =
                string(R.string.SERVICE_SQUIRREL_DET)
        }else if (eventBean.eventId == 103700) {
            // For voice calls the title is set before the icon, unlike the other branches; the
            // order has no effect on the result.
            mDataBinding?.tvMsgType?.text = string(R.string.VOVICE_CALL)
            mDataBinding?.ivMsgType?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.pushalert_icon_voicecall_n
                )
            )
            val tvMsgContent = mDataBinding?.tvMsgContent
            if (tvMsgContent != null){
                val color = ContextCompat.getColor(context!!, R.color.color_black)
                val format = String.format(
                    string(R.string.VOVICE_CALL_CONTENT2),
                    DeviceInfoUtil.getInstance().getDeviceName(eventBean.deviceId)
                )
                val span =
                    TextColorSizeHelper.getTextSpan(
                        color,
                        format,
                        *arrayOf(
                            DeviceInfoUtil.getInstance().getDeviceName(eventBean.deviceId)
                        )
                    )
                tvMsgContent.text = span
            }
            // The existing player is reused. MediaPlayer.create returns null when the resource
            // cannot be prepared, hence the null check before start. The isPlaying check keeps an
            // already playing sound from being restarted.
            if (mMediaPlayer == null){
                mMediaPlayer = MediaPlayer.create(context, R.raw.voice)
            }
            if (mMediaPlayer != null && !mMediaPlayer!!.isPlaying){
                mMediaPlayer?.start();
            }
        }else if (eventBean.eventId == 101201) {
            mDataBinding?.ivMsgType?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.alarmmessage_icon_lowbattery_n
                )
            )
            mDataBinding?.tvMsgType?.text =
                string(R.string.ALARM_BATTER_LOW)

            val tvMsgContent = mDataBinding?.tvMsgContent
            if (tvMsgContent != null) {
                val color = ContextCompat.getColor(context!!, R.color.color_black)
                val format = String.format(
                    string(R.string.ALARM_BATTER_LOW_TIP),
                    DeviceInfoUtil.getInstance().getDeviceName(eventBean.deviceId)
                )
                val span =
                    TextColorSizeHelper.getTextSpan(
                        color,
                        format,
                        *arrayOf(
                            DeviceInfoUtil.getInstance().getDeviceName(eventBean.deviceId)
                        )
                    )
                tvMsgContent.text = span
            }
        }
        // The countdown starts only after the views are filled.
        initEvent()
    }

    private fun initEvent() {
        //启动计时器
        startCountDownTimer(POP_DISMISS_DELAY_TIME, TAG_DISMISS_POP)
        // isClickFast drops rapid repeated taps so close or navigation does not run twice.
        mDataBinding?.ivClose?.setOnClickListener {
            if (!ViewUtils.isClickFast()) {
                removeAllPop()
            }
        }
        mDataBinding?.tvMsgContent?.setOnClickListener {
            if (!ViewUtils.isClickFast()) {
                clickContent()
            }
        }
    }

    /**
     * The popup is always dismissed. The target screen depends on whether the device is gun-ball,
     * whether the event is a voice call, and which player activity is on top.
     */
    private fun clickContent() {
        // All popups are dismissed first, this one included, so no alarm stays over the screen
        // being opened.
        removeAllPop()
        // A fresh Device is built from the event's id, with name, network state and ownership
        // looked up. It is sent as the "CIDINFO" extra.
        val deviceBean = Device()
        deviceBean.deviceId = eventBean.deviceId
        deviceBean.deviceName =
            DeviceInfoUtil.getInstance().getDeviceName(eventBean.deviceId)
        deviceBean.net =
            DeviceInfoUtil.getDeviceState(MyApp.myApp.applicationContext, eventBean.deviceId)
        deviceBean.isOwner =
            DeviceInfoUtil.getInstance().isOwer(eventBean.deviceId)

        var intent: Intent? = null
        // Gun-ball devices always target the gun player, even for 103700; the voice-call screen is
        // chosen only for other devices.
        if (DeviceInfoUtil.getInstance().isGunBallDevice(eventBean.deviceId)) {
            intent = Intent(context, GunHiseexPlayerVideoActivity::class.java)
        } else {
            if (eventBean.eventId == 103700){
                intent = Intent(context, VoiceCallActivity::class.java)
            }else{
                intent = Intent(context, HiseexPlayerVideoActivity::class.java)
            }
        }
        intent.putExtra("CIDINFO", deviceBean as Serializable)
        // Voice-call events also carry the event itself and always start a new activity, skipping
        // the top-of-stack checks below.
        if (eventBean.eventId == 103700){
            intent.putExtra("EVNET_BEAN", eventBean as Parcelable)
            context.startActivity(intent)
            return
        }


        // When neither player screen is on top, the chosen activity is simply started.
        if (!AppManager.getAppManager()
                .isActivityTop(HiseexPlayerVideoActivity::class.java.name) && !AppManager.getAppManager().isActivityTop(
                GunHiseexPlayerVideoActivity::class.java.name)
        ) {
            context.startActivity(intent)
            return
        }

        // A player is on top here. If no device was given, or the event is for the device already
        // passed in, nothing more happens after the dismissal.
        if (device == null || eventBean.deviceId == device!!.deviceId) {
            return
        }
        val deviceById =
            DeviceListManager.getInstance().getDeviceById(eventBean.deviceId)
        // With the normal player on top, a gun-ball event opens the gun player. Any other event
        // retargets the current activity through setDeviceId, and the cast relies on the current
        // activity being that top player.
        if (AppManager.getAppManager()
                .isActivityTop(HiseexPlayerVideoActivity::class.java.name)
        ) {
            if (DeviceInfoUtil.getInstance().isGunBallDevice(eventBean.deviceId)) {
                context.startActivity(intent)
            } else {
                if (AppManager.getAppManager().currentActivity() != null) {
                    (AppManager.getAppManager()
                        .currentActivity() as HiseexPlayerVideoActivity).setDeviceId(
                        deviceById
                    )
                }
            }
        } else {
            // This mirrors the branch above with the gun player on top: non-gun events start the
            // normal player and gun-ball events retarget the current gun player.
            if (!DeviceInfoUtil.getInstance().isGunBallDevice(eventBean.deviceId)) {
                context.startActivity(intent)
            } else {
                if (AppManager.getAppManager().currentActivity() != null) {
                    (AppManager.getAppManager()
                        .currentActivity() as GunHiseexPlayerVideoActivity).setDeviceId(
                        deviceById
                    )
                }
            }
        }
    }

    /**
     * true is passed on to dismissAllPopup for every popup, not only this one.
     */
    private fun removeAllPop() {
        BasePopupUnsafe.INSTANCE.dismissAllPopup(true)
    }

    /**
     * When the host activity is destroyed or finishing, the popup stays; otherwise it is dismissed
     * with its slide-out animation.
     */
    override fun doCountDownNext(number: Long, tag: String) {
        if (context == null) return
        if (context == null || context.isDestroyed || context.isFinishing) {
            return
        }
        dismiss(true)
    }

    /**
     * When the host pauses, the popup is dismissed at once without the slide-out animation.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        "监听宿主 onPause()".loge()
        dismiss(false)
    }

    /**
     * Returning true consumes the back press. The press is forwarded to the host only when it
     * implements OnPopBackPressInterface.
     */
    override fun onBackPressed(): Boolean {
        if (context is OnPopBackPressInterface) {
            "在Pop弹窗中点击返回键".loge()
            (context as OnPopBackPressInterface).onPopBackPressed()
        }
        return true
    }

    /**
     * Dismissal releases the sound, so a voice-call tone stops as soon as the popup closes.
     */
    override fun onDismiss() {
        super.onDismiss()
        releaseMediaPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseMediaPlay()
    }

    /**
     * The player is paused, released and nulled, so a second call from onDestroy after onDismiss
     * does nothing.
     */
    private fun releaseMediaPlay(){
        if (mMediaPlayer != null) {
            mMediaPlayer?.pause()
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }
}
