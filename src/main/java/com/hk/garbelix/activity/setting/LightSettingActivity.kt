/*
 * Shows a list of light options passed in through the launching Intent and previews the media of
 * the selected one. onCreate reads the extras (the option list, the starting index and several
 * flags) before setting the layout and calling initData. initData wires the adapter, the save
 * button and the first preview. When the adapter's LightCallback reports a position, that entry
 * goes to setImgData, which loads a static image with Glide or decodes a still frame from a video.
 * Saving returns the adapter's selected position with result code -1 (Activity.RESULT_OK). Tapping
 * the placeholder opens UrlPlayerActivity for dynamic entries.
 */
package com.hk.garbelix.activity.setting

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.hk.garbelix.R
import com.hk.garbelix.activity.BaseActivity
import com.hk.garbelix.activity.UrlPlayerActivity
import com.hk.garbelix.adapter.SettingLampAdapter
import com.hk.garbelix.bean.DeviceLightInfoDataBean
import com.hk.garbelix.bean.ViewNightBean
import com.hk.garbelix.util.Constant
import com.hk.garbelix.widget.view.CustomAngleImageView

import java.security.MessageDigest

class LightSettingActivity : BaseActivity() {

    @JvmField
    @BindView(R.id.iv_img)
    var ivImg: CustomAngleImageView? = null

    @JvmField
    @BindView(R.id.iv_placeholder)
    var ivPlaceHolder: View? = null
    @JvmField
    @BindView(R.id.tv_tag)
    var tvTag: TextView? = null

    @JvmField
    @BindView(R.id.rv_content)
    var rvContent: RecyclerView? = null

    @JvmField
    @BindView(R.id.ll_content)
    var llContent: RelativeLayout? = null

    @JvmField
    @BindView(R.id.load_progress)
    var llProgeress: View? = null

    private var isSupportWHiteLamp = false
    /**
     * Defaults to true when the "isSupportRed" extra is absent, while the other boolean extras
     * default to false.
     */
    private var isSupportRed = false

    private var settingLampAdapter: SettingLampAdapter? = null
    /**
     * Null when the LIGHT_LIST extra is missing; initData then hides the preview area.
     */
    private var list: ArrayList<DeviceLightInfoDataBean>? = null
    /**
     * Starting selection from SELECT_INDEX (default 0). It presets the adapter's selection and is
     * used for the first preview only if it lies inside the list.
     */
    private var mChooseVoiceIndex = 0
    private var viewNightBean: ViewNightBean? = null
    private var isLowDevice: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        isLowDevice = intent.getBooleanExtra(Constant.VIDEO_TYPE, false)
        mChooseVoiceIndex = intent.getIntExtra(Constant.SELECT_INDEX, 0)
        isSupportWHiteLamp = intent.getBooleanExtra("devicetype", false)
        isSupportRed = intent.getBooleanExtra("isSupportRed", true)
        list = intent.getParcelableArrayListExtra("LIGHT_LIST")
        viewNightBean = intent.getSerializableExtra("VIEWNIGHT_TYPE") as ViewNightBean?
        setContentView(R.layout.activity_light_setting)
        // initData runs after setContentView because it configures views that come from this
        // layout.
        initData()
    }

    fun initData() {
        setTitle(getString(R.string.SETTING_LIGHT))
        var context = this
        // The callback position indexes straight into list with !!, so list must be non-null
        // whenever the adapter reports a row.
        settingLampAdapter = SettingLampAdapter(list, context, object : SettingLampAdapter.LightCallback {
            override fun callBack(position: Int) {
                setImgData(list!!.get(position))
            }
        })
        // Returns the adapter's current selectPosition under SELECT_INDEX and closes. If the
        // adapter is null, the tap does nothing.
        setRightBtn(R.string.NEW_SAVE) {
            if (settingLampAdapter != null) {
                var selectPosition = settingLampAdapter!!.selectPosition
                setResult(-1, Intent().putExtra(Constant.SELECT_INDEX, selectPosition))
                finish()
            }
        }
        // The selection is preset before the adapter is attached to the RecyclerView, so the first
        // bind already sees the incoming index.
        settingLampAdapter?.selectPosition = mChooseVoiceIndex
        rvContent?.layoutManager = LinearLayoutManager(context)
        rvContent?.adapter = settingLampAdapter

        // The safe call yields null for a null list, and null != false is true, so a null list and
        // an empty list both hide the preview.
        if (list?.isNullOrEmpty() != false) {
            llContent?.visibility = View.GONE
        } else {
            // Bounds check: with SELECT_INDEX 5 and 3 entries, no preview is loaded.
            if (list!!.size > mChooseVoiceIndex) {
                setImgData(list!!.get(mChooseVoiceIndex))
            }
        }

    }

    fun setImgData(data: DeviceLightInfoDataBean) {
        // TextUtils.isEmpty also treats a null URL as empty and hides the whole preview area. The
        // tag below is still handled either way.
        if (TextUtils.isEmpty(data.video_url)) {
            llContent?.visibility = View.GONE
        } else {
            llContent?.visibility = View.VISIBLE
            // Type 1 is loaded as a plain image. The placeholder is hidden because there is
            // nothing to play.
            if (data.is_type == 1) {
                // Glide rejects loads started for a destroyed activity, which can happen when a
                // callback arrives late.
                if (!isDestroyed) {
                    Glide.with(this).load(data.video_url)
                            .into(ivImg!!)
                }
                ivPlaceHolder?.visibility = View.GONE
            } else {
                // Every type other than 1 is treated as video. The progress view and placeholder
                // stay visible until the transformation below runs.
                llProgeress?.visibility = View.VISIBLE
                ivPlaceHolder?.visibility = View.VISIBLE
                // Requests the frame at time 0 instead of decoding the whole video.
                val options = RequestOptions.frameOf(0)
                options.set(VideoDecoder.FRAME_OPTION, 3)

                options.transform(object : BitmapTransformation() {
                    // Hides the loading views once the first video frame has been decoded
                    protected override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
                        // Glide runs transformations off the main thread, so the view changes are
                        // posted to the UI thread. The bitmap itself is returned unchanged.
                        runOnUiThread {
                            llProgeress?.visibility = View.GONE
                            ivPlaceHolder?.visibility = View.GONE
                        }
                        return toTransform
                    }

                    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                        try {
                            // Adds a fixed string plus the package name to the cache key, so the
                            // key does not vary per anonymous instance.
                            messageDigest.update((packageName + "RotateTransform").toByteArray())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                if (!isDestroyed) {
                    Glide.with(this).load(data.video_url)
                            .apply(options)
                            .into(ivImg!!)
                }
            }

        }

        // The tag row is independent of the media. A null or empty tag hides it.
        if (TextUtils.isEmpty(data.tag)) {
            tvTag?.visibility = View.GONE
        } else {
            tvTag?.visibility = View.VISIBLE
            tvTag?.text = data.tag
        }
    }

    @OnClick(R.id.iv_placeholder)
    fun gotoPlay() {
        //跳转规则  1-静态  0-动态
        if (list?.get(settingLampAdapter!!.selectPosition)?.is_type != 0) {
            return
        }
        if (list?.get(settingLampAdapter!!.selectPosition)?.video_url.isNullOrEmpty()) {
            return
        }

        // The player is given an empty title.
        startActivity(Intent(this, UrlPlayerActivity::class.java).putExtra(Constant.VIDEO_URL, list?.get(settingLampAdapter!!.selectPosition)?.video_url).putExtra(Constant.VIDEO_TITLE, ""))
    }

}
