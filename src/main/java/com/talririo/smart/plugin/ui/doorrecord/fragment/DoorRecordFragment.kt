/*
 * Shows the door access records for one device and hands all fetching and list state to
 * DoorRecordPresent, whose callbacks through DoorRecordView drive the loading, empty and failure
 * states. onAttach reads cid and alias and builds the presenter, then onViewCreated wires the
 * views, sets both time bounds to today, clears the search data and loads. Pull-to-refresh, a
 * submitted search and a calendar result each change the presenter's filters, clear its search
 * data and reload. Entering search mode calls saveData once, and leaving it through the cancel
 * icon calls restoreData.
 */
package com.talririo.smart.plugin.ui.doorrecord.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.talririo.smart.base.help.LoadingAndFailLayoutHelper
import com.talririo.smart.base.ui.CalenderActivity
import com.talririo.smart.base.utils.TimeUtils
import com.talririo.smart.plugin.adapter.DoorReorcAdapter
import com.talririo.smart.plugin.data.bean.DoorAccess
import com.talririo.smart.plugin.ui.doorrecord.AccessRecordActivity
import com.talririo.smart.plugin.ui.doorrecord.iview.DoorRecordView
import com.talririo.smart.plugin.ui.doorrecord.present.DoorRecordPresent
import com.talririo.smart.plugin.widget.RecyclerItemDocor
import com.talririo.smartcall.utils.SpanUtil
import com.hk.hiseex.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DoorRecordFragment : Fragment(), DoorRecordView {
    lateinit var doorRecordPresent: DoorRecordPresent
    lateinit var mActivity: AccessRecordActivity

    var loadingAndFailLayoutHelper: LoadingAndFailLayoutHelper<FrameLayout>? = null
    /**
     * Stays true while the search icon is hidden and the cancel icon is shown. A touch on the
     * input sets it, and each cancel click flips it.
     */
    private var isSearchState = false


    override fun netError() {
        TODO("not implemented")
    }

    var cid = ""
    var alias = ""

    /**
     * These getters call findViewById on requireView() at every access, so using them before
     * onCreateView or after the view is destroyed throws IllegalStateException.
     */
    private val contentLayout get() = requireView().findViewById<FrameLayout>(R.id.contentLayout)
    private val guardList get() = requireView().findViewById<RecyclerView>(R.id.guardList)
    private val swipe_refresh get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
    private val searchKeyInput get() = requireView().findViewById<EditText>(R.id.searchKeyInput)
    private val search_icon get() = requireView().findViewById<View>(R.id.search_icon)
    private val cancel_icon get() = requireView().findViewById<View>(R.id.cancel_icon)
    private val dateTv get() = requireView().findViewById<TextView>(R.id.dateTv)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws ClassCastException if the host activity is not an AccessRecordActivity.
        mActivity = activity as AccessRecordActivity
        doorRecordPresent = DoorRecordPresent(context, this)

        arguments?.let {

            // Missing arguments or missing keys leave cid and alias as empty strings.
            cid = it.getString("cid") ?: ""
            alias = it.getString("alias") ?: ""
        }

        // The presenter must have cid before the first loadData call in onViewCreated.
        doorRecordPresent.cid = cid
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.home_doorguard_record_fragment_layout, container, false)


    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Start and end are the same formatted day, so the first query covers only today.
        doorRecordPresent.start_time = TimeUtils.yMdFormat(System.currentTimeMillis())
        doorRecordPresent.end_time = TimeUtils.yMdFormat(System.currentTimeMillis())
        doorRecordPresent.clearSearchData()
        doorRecordPresent.loadData()
    }

    /**
     * Makes sure saveData runs only on the first entry into search mode. It is set back to true
     * once cancel has restored the saved data.
     */
    private var shouldSaveData = true

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initView() {
        loadingAndFailLayoutHelper = LoadingAndFailLayoutHelper<FrameLayout>(contentLayout)
        guardList.layoutManager = LinearLayoutManager(context)
        // The adapter belongs to the presenter, so the list shows whatever the presenter puts into
        // it.
        guardList.adapter = doorRecordPresent.adapter
        guardList.addItemDecoration(RecyclerItemDocor(context!!))
        doorRecordPresent.adapter.setAutoRefresh(true)
        swipe_refresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {

                doorRecordPresent.start_time = TimeUtils.yMdFormat(System.currentTimeMillis())
                doorRecordPresent.end_time = TimeUtils.yMdFormat(System.currentTimeMillis())
                System.out.println("AAAAAA onrefresh:")
                // The label is reset to today, which drops any range picked in the calendar.
                dateTv.text = doorRecordPresent.end_time

                doorRecordPresent.clearSearchData()
                doorRecordPresent.loadData()

            }
        })
        (guardList.adapter as DoorReorcAdapter).setItemCliclListener(object : DoorReorcAdapter.ItemClickListener {
            override fun onClick(doorAccess: DoorAccess) {
                // hasReco is true when person_type is nonzero, and hasAuthorized is true when
                // access_type is nonzero.
                ARouter.getInstance().build("/home/doorrecord")
                        .withBoolean("hasReco", doorAccess.person_type != 0)
                        .withBoolean("hasAuthorized", doorAccess.access_type != 0)
                        .withParcelable("info", doorAccess)
                        .withString("cid", cid)
                        .withString("alias", alias)
                        .navigation(context)
            }
        })
        // Only ACTION_UP enters search mode. Returning false lets the EditText still handle the
        // touch and take focus.
        searchKeyInput!!.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (shouldSaveData) {
                    doorRecordPresent.saveData()
                    shouldSaveData = false
                }
                search_icon.visibility = View.GONE
                cancel_icon.visibility = View.VISIBLE
                isSearchState = true

            }
            false
        }
        // The cancel icon works as a toggle. In search mode it clears the text, restores the saved
        // data and hides the keyboard; otherwise it enters search mode and shows the keyboard.
        cancel_icon.setOnClickListener {
            if (isSearchState) {
                search_icon.visibility = View.VISIBLE
                cancel_icon.visibility = View.GONE
                searchKeyInput.text.clear()
                doorRecordPresent.restoreData()
                showKeyboard(false)
                shouldSaveData = true
            } else {
                if (shouldSaveData) {
                    doorRecordPresent.saveData()
                    shouldSaveData = false
                }
                search_icon.visibility = View.GONE
                cancel_icon.visibility = View.VISIBLE
                showKeyboard(true)
            }

            // The flip runs after either branch, so the flag always matches the icon just made
            // visible.
            isSearchState = !isSearchState
        }
        searchKeyInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val query = searchKeyInput.text.toString()
                    // An empty query triggers no load; the keyboard is still hidden. Returning
                    // false leaves the default editor-action handling in place.
                    if (query.length != 0) {
                        doorRecordPresent.clearSearchData()
                        doorRecordPresent.name = searchKeyInput.text.toString()
                        doorRecordPresent.loadData()

                    }
                    showKeyboard(false)
                }
                return false
            }
        })

        // The initial label is formatted here with a fixed pattern and Locale.US, not through
        // TimeUtils like the presenter's bounds.
        dateTv.text = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        dateTv.setOnClickListener {
            // The request code 1101 must match the check in onActivityResult.
            startActivityForResult(Intent(activity, CalenderActivity::class.java), 1101)
        }
    }


    override fun emptyData() {
        // The page may answer after the user left the screen.
        if (view == null) return
        loadingAndFailLayoutHelper?.loadNoData(getString(R.string.no_access_record))
    }

    override fun loadBegin() {
        loadingAndFailLayoutHelper?.loadBegin()
    }

    override fun loadSuccess() {
        // Like emptyData, this returns early when the view is gone, because swipe_refresh would
        // throw without a view.
        if (view == null) return
        swipe_refresh.isRefreshing = false
        loadingAndFailLayoutHelper?.loadSuccess()
    }

    override fun loadFails() {
        if (view == null) return
        swipe_refresh.isRefreshing = false
        loadingAndFailLayoutHelper?.loadFails(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A retry reuses whatever filters the presenter already holds.
                doorRecordPresent.loadData()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1101) {
            if (Activity.RESULT_OK == resultCode) {
                // A RESULT_OK reply must carry an intent, or the !! throws. Either extra may still
                // be null.
                val begin = data!!.getStringExtra("begin")
                val end = data.getStringExtra("end")
                Log.e("tvale", "开始日期 $begin 结束日期 $end")
                // The label shows begin, then a styled "-", then end. A null extra is passed to
                // SpanUtil as it is, while the presenter below gets an empty string instead.
                SpanUtil.create().addSection(begin).addStyleSection("-", 1).addSection(end).showIn(dateTv)

                doorRecordPresent.start_time = begin ?: ""
                doorRecordPresent.end_time = end ?: ""
                // The name is cleared so the new date range is not also filtered by earlier search
                // text.
                doorRecordPresent.name = ""

                doorRecordPresent.clearSearchData()
                doorRecordPresent.loadData()

            }
        }
    }

    /**
     * To show the keyboard it uses the focused view if there is one, and otherwise force-toggles
     * the soft input. Hiding works only when some view has focus, because it needs that view's
     * window token.
     */
    protected fun showKeyboard(isShow: Boolean) {
        val inputMethodManager = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (isShow) {
            if (mActivity.currentFocus == null)
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            else
                inputMethodManager.showSoftInput(mActivity.currentFocus, 0)
        } else {
            if (mActivity.currentFocus != null)
                inputMethodManager.hideSoftInputFromWindow(mActivity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
