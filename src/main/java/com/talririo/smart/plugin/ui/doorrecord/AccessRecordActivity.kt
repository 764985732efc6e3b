/*
 * Shows the door access records for one device, chosen by the "cid" and "alias" route extras, once
 * the device is known to have door-authorized faces. onCreate injects those extras and sets the
 * title. Each onResume asks the presenter for the device's door face list. If the presenter
 * reports an empty list, a placeholder opens an operate screen. If it delivers a list, the
 * activity adds a title-bar button and shows the record fragment.
 */
package com.talririo.smart.plugin.ui.doorrecord

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talririo.smart.plugin.ui.doorrecord.fragment.DoorRecordFragment
import com.talririo.smartcall.activity.ai.FaceOperationPresenter
import com.talririo.smartcall.activity.facemanager.FaceManagerPresenter
import com.talririo.smartcall.activity.facemanager.FaceManagerProvider
import com.talririo.smartcall.activity.facemanager.GroupPresent
import com.talririo.smartcall.base.BaseActivity
import com.talririo.smartcall.base.MyApp
import com.hk.hiseex.R

import kotlin.jvm.JvmField

@Route(priority = 0, path = "/home/accessrecord", name = "门禁主页")
class AccessRecordActivity : BaseActivity(),
    FaceManagerPresenter.FaceManagerView {

    /**
     * Set by showDoorRecordFragment to either the fragment already registered under the tag or a
     * new one.
     */
    var doorRecordFragment: DoorRecordFragment? = null
    private var popupCalendarWindow: PopupWindow? = null

    //cid
    @JvmField
    @Autowired(name = "cid")
    var msgCid: String? = ""

    //alias
    @JvmField
    @Autowired(name = "alias")
    var msgAlias: String? = ""

    /**
     * Built when the activity is constructed, with this activity as the view that receives the
     * list callbacks.
     */
    private var mPresenter: FaceManagerPresenter? = FaceManagerPresenter(this, FaceManagerProvider(), MyApp.getContext())

    /**
     * Shows the placeholder with its text and makes a tap on it open "/app/access_operate_02" with
     * the cid, the alias and the door type.
     */
    override fun onEmptyFaceManagerList() {
        val tv = findViewById<View>(R.id.empty_face_container)
            .findViewById(R.id.empty_text) as TextView
        tv.text = getString(R.string.authorized_person)
        findViewById<View>(R.id.empty_face_container).visibility = View.VISIBLE
        findViewById<View>(R.id.empty_face_container)
            .setOnClickListener {
                ARouter
                    .getInstance()
                    .build("/app/access_operate_02")
                    .withString("cid", msgCid)
                    .withString("alias", msgAlias)
                    .withString("type", "door_access_control")
                    .navigation(this)
            }
    }

    override fun onOperateSuccess(faces: MutableList<Int>?) {

    }

    override fun onFaceDeleteSuccess(faces: MutableList<Int>?) {

    }

    override fun onFaceDeleteFailed() {

    }

    override fun onBadNetwork() {

    }

    /**
     * The list body is not read here; a non-empty result only builds the view and hides the
     * placeholder. Loads repeat on every resume, so this can run many times.
     */
    override fun onReceiveFaceManagerList(listPersonBody: FaceOperationPresenter.BodyHeader) {
        initView()
        findViewById<View>(R.id.empty_face_container).visibility = View.GONE
    }

    override fun onFaceManagerListTimeout() {

    }

    override fun onFirstLoadFaceManagerList() {

    }

    companion object {
        const val TAG = "AccessActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the fields are read below, or they keep their initial values.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_access_record)

        Log.i(TAG, "intent get msgCid is:$msgCid" + "msgAlias is:$msgAlias")
        // An alias of "Gate" gives the title "Gate"; a null or empty alias falls back to the cid.
        title = msgAlias?.takeIf { it.isNotEmpty() } ?: msgCid
    }

    override fun onResume() {
        super.onResume()
        // The type is set before the load so that the request uses it.
        mPresenter?.setType(GroupPresent.DATA_TYPE.ALL)
        mPresenter?.loadAccessFaceManagerList(GroupPresent.AUTH_TYPE.DOOR.value, GroupPresent.ACCESS_TYPE.ALL.value, 0, msgCid)
    }


    fun initView() {
        // The title-bar icon opens "/app/access_operate_01" with the same three extras.
        setRightImageView(R.drawable.renyuanguanli, View.OnClickListener {
            ARouter
                .getInstance()
                .build("/app/access_operate_01")
                .withString("cid", msgCid)
                .withString("alias", msgAlias)
                .withString("type", "door_access_control")
                .navigation(this@AccessRecordActivity)
        })
        showDoorRecordFragment()
    }


    private fun showDoorRecordFragment() {
        // Reusing the tagged fragment keeps repeated calls, one per resume, from stacking
        // duplicate fragments in the container.
        val existing = supportFragmentManager.findFragmentByTag("doorRecord") as? DoorRecordFragment
        doorRecordFragment = existing ?: DoorRecordFragment()
        val bundle = Bundle()
        bundle.putString("cid", msgCid)
        bundle.putString("alias", msgAlias)
        // Only a new fragment gets the arguments; a reused one keeps those it was created with.
        if (existing == null) doorRecordFragment?.arguments = bundle
        val ft = supportFragmentManager.beginTransaction()
        if (existing == null) {
            ft.add(R.id.fragment_container, doorRecordFragment!!, "doorRecord")
        }
        ft.show(doorRecordFragment!!)
        // The list callback can arrive after state is saved, where commit() would throw an
        // IllegalStateException.
        ft.commitAllowingStateLoss()
    }

}
