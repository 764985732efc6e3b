/*
 * Shows one common-problem category as a list of entries and plays an entry's video inline, using
 * one shared VideoView. initData binds the category, builds the tip text, wires the adapter and
 * the swipe and detach listeners, then asks the view model for the category's entries.
 * createObserver fills the adapter when that response arrives. startPlay moves the shared player
 * into the tapped row's container, and releaseVideoView tears it down on pause, when its row
 * leaves the window, or before another row plays; mCurPos and mLastPos record which row holds it.
 * Chosen entries and left swipes are passed to the host through callBack.
 */
package com.hk.garbelix.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hk.garbelix.R
import com.hk.garbelix.activity.CommonProblemActivity
import com.hk.garbelix.adapter.CustomerDetailAdapter
import com.hk.garbelix.bean.HhCommonProblemBean
import com.hk.garbelix.bean.HhProblemListBean
import com.hk.garbelix.databinding.FragmentCustomerListBinding
import com.hk.garbelix.fragment.base.BaseAppFragment
import com.hk.garbelix.util.CustomerServiceCallBack
import com.hk.garbelix.util.RecyclerViewSwipeListener
import com.hk.garbelix.util.Utils
import com.hk.garbelix.viewmodel.CustomerMainViewModel
import com.hk.videocontroller.StandardVideoController
import com.hk.videocontroller.component.CompleteView
import com.hk.videocontroller.component.ErrorView
import com.hk.videocontroller.component.GestureView
import com.hk.videocontroller.component.TitleView
import com.hk.videocontroller.component.VodControlView
import com.hk.zenlavex.controller.IControlComponent
import com.hk.zenlavex.player.BaseVideoView
import com.hk.zenlavex.player.VideoView
import com.hk.zenlavex.player.VideoViewManager
import java.util.Locale

/**
 * The category bean is bound into the layout, sent as the list request and copied into each chosen
 * entry; callBack receives chosen entries and back navigation.
 */
class CustomerListFragment(
    var callBack: CustomerServiceCallBack,
    var hhCommonProblemDataBean: HhCommonProblemBean.HhCommonProblemDataBean
) : BaseAppFragment<CustomerMainViewModel, FragmentCustomerListBinding>() {
    /**
     * Created in initData; gotoSwip and startPlay use it with !!, so they must not run before
     * initData.
     */
    var customerDetailAdatepr: CustomerDetailAdapter? = null
    protected var mLinearLayoutManager: LinearLayoutManager? = null
    protected var mVideoView: VideoView? = null
    /**
     * Adapter position of the row that currently holds the player, or -1 when no row does.
     */
    protected var mCurPos = -1
    /**
     * Read by resume; starts at -1, so a resume before any recorded playback starts nothing.
     */
    protected var mLastPos = mCurPos
    protected var mController: StandardVideoController? = null
    protected var mErrorView: ErrorView? = null
    protected var mCompleteView: CompleteView? = null
    protected var mTitleView: TitleView? = null

    override fun layoutId(): Int {
        return R.layout.fragment_customer_list
    }

    /**
     * initVideoView runs before the adapter callback is set, so the shared player and controller
     * exist before a row click can reach startPlay.
     */
    override fun initData() {
        mDatabind.host = this
        mDatabind.it = hhCommonProblemDataBean
        initVideoView()
        val str = getString(R.string.custom_guess_detail_tip)
        val builder = SpannableStringBuilder(str)
        // The clickable range is picked by the default locale's language, with one fixed range for
        // Chinese and another for every other language; both must stay within the string
        // resource's length or setSpan throws.
        if (Locale.getDefault().language == "zh") {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(context, CommonProblemActivity::class.java))
                }
            }, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(context, CommonProblemActivity::class.java))
                }
            }, 51, 65, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        mDatabind.tvDetailTip.setMovementMethod(LinkMovementMethod.getInstance())
        mDatabind.tvDetailTip.setText(builder)
        // The swipe hint is loaded here, but createObserver decides whether it is shown.
        Glide.with(this).load(R.raw.swip).into(mDatabind.ivSwip)
        customerDetailAdatepr = CustomerDetailAdapter()
        customerDetailAdatepr!!.callBack = (object : CustomerDetailAdapter.CustomerDetailCallBack {
            override fun callBack(bean: HhProblemListBean.HhProblemListListBean) {
                // Tags the entry with the category name before passing it to the host.
                bean.superTitle = hhCommonProblemDataBean.name
                if (callBack != null) {
                    callBack!!.listCallback(bean)
                }
            }

            override fun onItemClick(position: Int) {
            }

            // A child click in a row starts inline playback of that row's video.
            override fun onItemChildClick(position: Int) {
                startPlay(position)
            }
        })
        mLinearLayoutManager = LinearLayoutManager(context)
        mDatabind.rlContent.setLayoutManager(mLinearLayoutManager)
        mDatabind.rlContent.setAdapter(customerDetailAdatepr)
        // Only starts the load; results arrive through the LiveData observed in createObserver.
        mViewModel.getCustomDetailList(hhCommonProblemDataBean)
        mDatabind.rlContent.addOnItemTouchListener(RecyclerViewSwipeListener(context, object : RecyclerViewSwipeListener.RecycleCallBack {
            override fun swipRight() {}
            // A left swipe on the list asks the host to go back.
            override fun swipeLeft() {
                if (callBack != null) {
                    callBack!!.gotoPre()
                }
            }
        }))
        mDatabind.rlContent.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            // Releases the player only if it sits in the detached row's container and is not full
            // screen, so full-screen playback continues when its row scrolls away.
            override fun onChildViewDetachedFromWindow(view: View) {
                val frameLayout: FrameLayout = view.findViewById<FrameLayout>(R.id.playerontainer)!!
                val v: View? = frameLayout.getChildAt(0)
                if (v !=  null && v === mVideoView && !mVideoView!!.isFullScreen) {
                    releaseVideoView()
                }
            }
        })
    }

    /**
     * Builds the shared player and its controller once; startPlay moves this same view between
     * rows instead of creating new ones.
     */
    protected fun initVideoView() {
        mVideoView = VideoView(requireActivity())
        mVideoView!!.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // On play state 0 the player is taken out of its row and its position is moved
                // into mLastPos, which resume later plays again.
                if (playState == 0) {
                    Utils.removeViewFormParent(mVideoView)
                    mLastPos = mCurPos
                    mCurPos = -1
                }
            }
        })
        mController = StandardVideoController(requireActivity())
        mErrorView = ErrorView(activity)
        mController!!.addControlComponent(mErrorView)
        mCompleteView = CompleteView(requireActivity())
        mController!!.addControlComponent(mCompleteView)
        mTitleView = TitleView(requireActivity())
        mController!!.addControlComponent(mTitleView)
        mController!!.addControlComponent(VodControlView(requireActivity()))
        mController!!.addControlComponent(GestureView(requireActivity()))
        // Lets the controller follow device orientation; releaseVideoView sets portrait back.
        mController!!.setEnableOrientation(true)
        mVideoView!!.setVideoController(mController)
    }

    override fun createObserver() {
        mViewModel.hhProblemListBean.observe(this, { baseHttp ->
            if (baseHttp != null) {
                // Only a code-200 response with a non-empty list replaces the adapter data; any
                // other response leaves the shown list as it is.
                if (baseHttp.code == 200 && baseHttp.data != null && baseHttp.data!!.list.size != 0) {
                    val bean = baseHttp.data!!.list[0]
                    if (bean != null) {
                        // Both branches set the same list; the first entry's cover_url only
                        // decides the swipe hint, which is hidden when it is null or empty.
                        if (TextUtils.isEmpty(baseHttp.data!!.list[0].cover_url)) {
                            customerDetailAdatepr?.setNewInstance(baseHttp.data!!.list)
                            mDatabind.ivSwip.setVisibility(View.GONE)
                        } else {
                            customerDetailAdatepr?.setNewInstance(baseHttp.data!!.list)
                            mDatabind.ivSwip.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
        })
    }

    /**
     * Does the same as gotoPre: both ask the host to go back.
     */
    fun gotoHome() {
        if (callBack != null) {
            callBack!!.gotoPre()
        }
    }

    fun onItemChildClick(position: Int) {}
    override fun lazyLoadData() {}
    fun gotoPre() {
        if (callBack != null) {
            callBack!!.gotoPre()
        }
    }

    /**
     * Moves the list on by one row from the layout position of the last attached child. With 5
     * items and last position 2 it scrolls to 3; with last position 4 it stays on 4 with offset
     * -100000, pushing that last item as far as the list can scroll.
     */
    fun gotoSwip() {
        var lastVisibleItemPosition: Int
        val linearLayoutManager = mDatabind.rlContent
                .getLayoutManager() as LinearLayoutManager
        val childCount: Int = mDatabind.rlContent.getChildCount()
        lastVisibleItemPosition = mDatabind.rlContent.getChildLayoutPosition(
            mDatabind.rlContent
                .getChildAt(childCount - 1)
        )
        val size: Int = customerDetailAdatepr!!.data.size
        if (lastVisibleItemPosition < size - 1) linearLayoutManager.scrollToPosition(++lastVisibleItemPosition) else linearLayoutManager.scrollToPositionWithOffset(
            lastVisibleItemPosition,
            -100000
        )
    }

    /**
     * Leaving the screen releases the player, so video stops while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        pause()
    }

    protected fun pause() {
        releaseVideoView()
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    protected fun resume() {
        if (mLastPos == -1) return
        startPlay(mLastPos)
    }

    /**
     * Re-tapping the playing row does nothing, and switching rows releases the old playback first.
     * URL and title are set before the row lookup, so if the row has no laid-out view the player
     * keeps the new source but is neither attached nor started, and mCurPos keeps its earlier
     * value.
     */
    protected fun startPlay(position: Int) {
        if (mCurPos == position) return
        if (mCurPos != -1) {
            releaseVideoView()
        }
        val bean: HhProblemListBean.HhProblemListListBean = customerDetailAdatepr!!.data[position]
        mVideoView!!.setUrl(bean.url)
        mTitleView!!.setTitle(bean.title)
        val v = mLinearLayoutManager?.findViewByPosition(position)
        if (v == null) return
        // The row's BaseViewHolder is read from the tag of its clViewodeTag view; a tag of any
        // other type throws here.
        val holder = v.findViewById<View>(R.id.clViewodeTag)!!.tag as BaseViewHolder
        val prepareView = holder.getView<View>(R.id.prepareView) as IControlComponent
        // Adds this row's own prepare view to the shared controller.
        mController!!.addControlComponent(prepareView, true)
        // A View can have only one parent, so the player must leave its old row before addView.
        Utils.removeViewFormParent(mVideoView)
        val frameLayout: FrameLayout = holder.getView(R.id.playerontainer)
        frameLayout.addView(mVideoView, 0)
        // Registers the player with VideoViewManager under the "list" key.
        VideoViewManager.instance().add(mVideoView, "list")
        mVideoView!!.start()
        // Set only after start, so the early return above leaves the previous value in place.
        mCurPos = position
    }

    /**
     * 释放VideoView
     */
    private fun releaseVideoView() {
        mVideoView!!.release()
        // Leaves full screen as well, so a released player does not stay in full-screen mode.
        if (mVideoView!!.isFullScreen) {
            mVideoView!!.stopFullScreen()
        }
        // The controller may have rotated the activity, so portrait is forced back on release.
        if (requireActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        // Clearing mCurPos lets the next startPlay proceed for any row, including the one just
        // released.
        mCurPos = -1
    }


    /**
     * Tracks the visible row range while scrolling and maps each scroll state to a tag for
     * autouPlayVideo: idle maps to auto play; dragging, settling and any other state map to pause.
     */
    class AutoPlayLisener(var context: Context?) : RecyclerView.OnScrollListener() {
        var firstVisibleItem = 0
        var lastvisibleItem = 0
        var visibleCount = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> autouPlayVideo(recyclerView, VIdeoTag.TAG_AUTO_VIDEO)
                RecyclerView.SCROLL_STATE_DRAGGING -> autouPlayVideo(recyclerView, VIdeoTag.TAG_Pause_VIDEO)
                RecyclerView.SCROLL_STATE_SETTLING -> autouPlayVideo(recyclerView, VIdeoTag.TAG_Pause_VIDEO)
                else -> {
                    autouPlayVideo(recyclerView, VIdeoTag.TAG_Pause_VIDEO)
                }
            }
        }

        fun autouPlayVideo(recyclerView: RecyclerView, palyerState: Int) {
        }

        /**
         * Pause is skipped when the player reports state 4, and start is skipped when it reports
         * state 3.
         */
        fun handlerVideo(palyerState: Int, fullScreenJCVideoPlayer: VideoView) {
            when (palyerState) {
                VIdeoTag.TAG_Pause_VIDEO -> {
                    if (fullScreenJCVideoPlayer.currentPlayState != 4) {
                        fullScreenJCVideoPlayer.pause()
                    }
                }
                VIdeoTag.TAG_AUTO_VIDEO -> {
                    if (fullScreenJCVideoPlayer.currentPlayState != 3) {
                        fullScreenJCVideoPlayer.start()
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null && layoutManager is LinearLayoutManager) {
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                lastvisibleItem = layoutManager.findLastVisibleItemPosition()
                // The difference between last and first positions, one less than the number of
                // visible rows: rows 2 to 5 give 3.
                visibleCount = lastvisibleItem - firstVisibleItem
            }
        }

        /**
         * Tag values passed to autouPlayVideo and handlerVideo.
         */
        object VIdeoTag {
            const val TAG_AUTO_VIDEO = 0
            const val TAG_Pause_VIDEO = 1
        }


    }
}
