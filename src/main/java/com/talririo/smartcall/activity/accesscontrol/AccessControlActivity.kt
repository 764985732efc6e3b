/*
 * Shows a list of the user's devices for one of three flows, chosen by the "type" intent extra:
 * attendance ("kaoqin_control"), door access ("door_access_control") or face registration
 * ("register_face"). For the first two, initData fills deviceList synchronously from the enabled
 * scene data, keeping devices whose OS reports the feature. For face registration, the list is
 * filled later in a presenter callback by matching face-repository entries to scene devices by
 * cid. initAdapter builds the adapter over deviceList and switches between the empty view and the
 * list, so it must run after the list is filled. The next button stays disabled until the adapter
 * reports a usable selection, then hands the selection to RegisterFaceActivity.
 */
package com.talririo.smartcall.activity.accesscontrol

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talririo.smartcall.activity.ai.FaceOperationPresenter
import com.talririo.smartcall.activity.ai.RegisterFaceActivity
import com.talririo.smartcall.activity.main.FeatureReddotManger
import com.talririo.smartcall.activity.main.SearchActivity
import com.talririo.smartcall.adapter.SearchResultAdapters
import com.talririo.smartcall.base.BaseActivity
import com.talririo.smartcall.entity.msg.MsgCidData
import com.talririo.smartcall.entity.msg.MsgSceneData
import com.talririo.smartcall.oss.entity.OssState
import com.talririo.smartcall.utils.DeviceParamUtil
import com.talririo.smartcall.utils.DevicePropsManager
import com.talririo.smartcall.widget.ListDividerLineDecoration
import com.hk.hiseex.R

/**
 * Acts as the click listener for both the search row and the next button; onClick tells them apart
 * by comparing view identity.
 */
class AccessControlActivity : BaseActivity(), View.OnClickListener {
    private var type: String? = ""
    /**
     * Filled either by initData or by the register_face callback, then passed to the adapter when
     * initAdapter runs.
     */
    private var deviceList: MutableList<MsgCidData> = mutableListOf()
    private var ossState: OssState? = null
    private var presenter: FaceOperationPresenter? = null
    /**
     * Assigned only in initAdapter, so any use before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchResultAdapters: SearchResultAdapters<MsgCidData>

    fun getType(): String? {
        return type
    }

    fun setType(type: String?) {
        this.type = type
    }

    fun getDeviceList(): MutableList<MsgCidData> {
        return deviceList
    }

    fun setDeviceList(deviceList: MutableList<MsgCidData>) {
        this.deviceList = deviceList
    }

    fun getOssState(): OssState? {
        return ossState
    }

    fun setOssState(ossState: OssState?) {
        this.ossState = ossState
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_access_control)
        // A missing extra becomes "", which matches no branch below, so no adapter is built for
        // it.
        type = getIntent().getStringExtra("type")
        if (type == null) {
            type = ""
        }
        FeatureReddotManger.hideFeatureInApp(FeatureReddotManger.FeatrueEvent.ACCESS_MANAGER_ITEM)

        val nextButton = findViewById<Button>(R.id.next_btn)
        // Enabled only through the adapter's ItemSelectListener in initAdapter.
        nextButton.isEnabled = false

        // initData adds devices only for the attendance and door types; for register_face it
        // leaves the list empty, and the callback fills it.
        initData()
        initView()
        // Always true here, because a null value was replaced by "" above.
        if (null != type) {
            when (type) {
                "kaoqin_control" -> {
                    setTitle(getString(R.string.attendance_service))
                    initAdapter()
                }
                "register_face" -> {
                    ossState = OssState.getInstance()
                    // The cid on the shared OssState instance is cleared before the presenter is
                    // built around it.
                    ossState!!.cid = ("")
                    presenter = FaceOperationPresenter(ossState)
                    setTitle(getString(R.string.choose_device))

                    presenter!!.listDeviceFace("", object : FaceOperationPresenter.BaseFaceDelegate {

                        override fun onLoading() {
                        }

                        override fun onDismissLoading() {
                        }

                        // The no-network, timeout and error paths still call initAdapter, which
                        // shows the empty-state view because deviceList is still empty.
                        override fun onOperationNoNetwork() {
                            initAdapter()
                        }

                        override fun onOperationTimeout() {
                            initAdapter()
                        }

                        override fun onOperationError() {
                            initAdapter()
                        }

                        override fun onNext(bodyHeader: FaceOperationPresenter.BodyHeader?, result: Int) {
                            // Only a 200 result with a body is read. Any other result skips
                            // straight to initAdapter, which leaves the list empty.
                            if (result == 200 && bodyHeader != null) {
                                val aiDeviceFaceRepositoryBody = bodyHeader as FaceOperationPresenter.AiDeviceFaceRepositoryBody
                                if (aiDeviceFaceRepositoryBody.datas.size > 0) {
                                    val datas = aiDeviceFaceRepositoryBody.datas
                                    val sceneData: MsgSceneData? = DevicePropsManager.getInstance().enableSceneData
                                    if (sceneData != null) {
                                        val scenes: MutableList<MsgCidData>? = sceneData.cidDataCompat
                                        if (scenes != null && scenes.size != 0) {
                                            // Each face entry with a non-zero status is matched to
                                            // every scene device with the same cid. Example:
                                            // entries {A, status 1, face_used 3} and {B, status 0}
                                            // against scenes A, B, C add only A, with face_count
                                            // 3. Duplicate cids add the same device more than
                                            // once.
                                            for (data: FaceOperationPresenter.AiDeviceFace in datas) {
                                                if (data.status != 0) {
                                                    for (s: MsgCidData in scenes) {
                                                        if (data.cid == s.cid) {
                                                            s.face_count = data.face_used
                                                            deviceList.add(s)
                                                        }
                                                    }
                                                }
                                            }
                                            // The multiple-choice toggle appears only when at
                                            // least one device matched. Otherwise the right-hand
                                            // view is hidden.
                                            if (deviceList.size > 0) {
                                                setRightBtn(R.string.mutiple_choice, object : View.OnClickListener {
                                                    override fun onClick(v: View?) {
                                                        // The state is read from the button's current label.
                                                        // Entering multiple choice relabels it CANCEL, shows
                                                        // the next button and turns on the adapter's edit
                                                        // mode, and the other branch undoes all three.
                                                        if (mRightView.getText() == getString(R.string.mutiple_choice)) {
                                                            setRightBtn(R.string.CANCEL)
                                                            val button = findViewById<Button>(R.id.next_btn)
                                                            button.visibility = View.VISIBLE
                                                            searchResultAdapters.setEditMode(true)
                                                        } else {
                                                            setRightBtn(R.string.mutiple_choice)
                                                            val button = findViewById<Button>(R.id.next_btn)
                                                            button.visibility = View.GONE
                                                            searchResultAdapters.setEditMode(false)
                                                        }
                                                    }
                                                })

                                            } else {
                                                mRightView.visibility = View.GONE
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs on every onNext. The adapter is built only after matching, so
                            // the empty-or-list visibility reflects the final deviceList.
                            initAdapter()
                            searchResultAdapters.notifyDataSetChanged()
                        }
                    })
                }
                "door_access_control" -> {
                    setTitle(getString(R.string.AI_ACCESS_CONTROL_SERVICE))
                    initAdapter()
                }
            }
        }
        // Attached for every type, including one that matched no branch.
        val nextButton1 = findViewById<Button>(R.id.next_btn)
        nextButton1.setOnClickListener(this)

        val searchView = findViewById<LinearLayout>(R.id.search_view)
        searchView.setOnClickListener(this)
    }

    /**
     * Reads the enabled scene's devices and adds each one whose OS passes the capability check for
     * the current type. It returns early on a null or empty scene list, and register_face falls
     * through without adding anything.
     */
    fun initData() {
        val property: MsgSceneData? = DevicePropsManager.getInstance().enableSceneData
        if (property != null) {
            val scenes: MutableList<MsgCidData>? = property.cidDataCompat
            if (scenes == null || scenes.size == 0) {
                return
            }

            if ("kaoqin_control" == type) {
                for (c: MsgCidData in scenes) {
                    if (DeviceParamUtil.hasKaoqinFunction(c.os)) {
                        deviceList.add(c)
                    }
                }
            } else if ("door_access_control" == type) {
                for (c: MsgCidData in scenes) {
                    if (DeviceParamUtil.hasDoorAccessFunction(c.os)) {
                        deviceList.add(c)
                    }
                }
            }

        }


    }

    /**
     * Sets the empty-state icon and message inside the empty container. initAdapter decides
     * whether that container is visible.
     */
    fun initView() {
        val emptyIcon = findViewById<View>(R.id.empty_access_container).findViewById<ImageView>(R.id.empty_icon)
        val emptyText = findViewById<View>(R.id.empty_access_container).findViewById<TextView>(R.id.empty_text)
        emptyIcon.setImageResource(R.drawable.no_data)
        emptyText.text = getString(R.string.AI_ACCESS_CONTROL_SERVICE_NO_DEVICE_SUPORT)
        emptyText.setTextColor(getResources().getColor(R.color.text_333333))
    }

    /**
     * Creates a new adapter over the current deviceList each time it is called. The empty
     * container and the data view are toggled as opposites, so exactly one of them is visible.
     */
    fun initAdapter() {
        val emptyAccessContainer = findViewById<View>(R.id.empty_access_container)
        emptyAccessContainer.visibility = if (deviceList.size == 0) View.VISIBLE else View.GONE

        val dataView = findViewById<LinearLayout>(R.id.data_view)
        dataView.visibility = if (deviceList.size == 0) View.GONE else View.VISIBLE

        searchResultAdapters = SearchResultAdapters<MsgCidData>(deviceList, this@AccessControlActivity)
        searchResultAdapters.setType(type)
        searchResultAdapters.setItemSelectListener(object : SearchResultAdapters.ItemSelectListener{
            // The adapter reports whether the current selection can proceed, and the next button's
            // enabled state follows it.
            override fun onSelect(canClick: Boolean) {
                val nextButton = findViewById<Button>(R.id.next_btn)
                nextButton.isEnabled = canClick
            }

        })
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.setLayoutManager(LinearLayoutManager(this@AccessControlActivity))
        val rvList1 = findViewById<RecyclerView>(R.id.rv_list)
        // A new divider decoration is added on every call to this method.
        rvList1.addItemDecoration(ListDividerLineDecoration(this@AccessControlActivity))
        val rvList2 = findViewById<RecyclerView>(R.id.rv_list)
        rvList2.setAdapter(searchResultAdapters)
    }

    /**
     * Forwards the current type to SearchActivity as "search_type", so the search uses the same
     * filter as this list.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<LinearLayout>(R.id.search_view)) {
            val intent = Intent(this, SearchActivity::class.java)
            intent.putExtra("search_type", type)
            startActivity(intent)
        } else if (v == findViewById<Button>(R.id.next_btn)) {
            val selectedDevices: MutableList<String> = searchResultAdapters.getSelectedRegisterDevice()
            // More than one selection launches RegisterFaceActivity in "multi_register" mode with
            // the whole list. Otherwise it launches in "single_register" mode with the first
            // entry.
            if (selectedDevices.size > 1) {
                RegisterFaceActivity.launch(this, selectedDevices as ArrayList<String>, "multi_register");
            } else {
                RegisterFaceActivity.launch(this, selectedDevices.get(0), "single_register");
            }
            // This activity closes after the launch, so going back does not return to the device
            // list.
            finish()
        }
    }
}
