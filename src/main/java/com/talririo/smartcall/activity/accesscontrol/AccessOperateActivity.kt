/*
 * Shows the faces already authorized for one device, named by cid, under door access or kaoqin
 * authorization, by hosting one FaceFragment set up for that mode. The fields are filled by
 * ARouter injection before onCreate reads them, and the fragment's callback drives the right-hand
 * button. The add-face text opens the route /app/access_operate_02. On back, the fragment's person
 * ids and count go back to the caller, and any AccessEvent posted on EventBus resets the
 * fragment's manager provider.
 */
package com.talririo.smartcall.activity.accesscontrol

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talririo.smartcall.activity.facemanager.FaceFragment
import com.talririo.smartcall.activity.facemanager.GroupPresent
import com.talririo.smartcall.base.AccessEvent
import com.talririo.smartcall.base.BaseActivity
import com.hk.hiseex.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/app/access_operate_01")
class AccessOperateActivity : BaseActivity(), View.OnClickListener {

    @Autowired(name = "cid")
    @JvmField
    var cid: String? = ""

    @Autowired(name = "alias")
    @JvmField
    var alias: String? = ""

    @Autowired(name = "type")
    @JvmField
    var authType: String = ""

    /**
     * Either reused from the fragment container after recreation or newly created in onCreate;
     * every later method assumes it is initialised.
     */
    lateinit var faceFragment: FaceFragment
    /**
     * Toggled by the right-hand button; it starts false, so the button first reads DELETE.
     */
    private var mEditMode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the fields are read below, otherwise cid, alias and authType keep their
        // empty defaults.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_access_operate)
        // Example: alias "" and cid "abc" give the title "abc"; any other alias value becomes the
        // title instead.
        title = if ("" == alias) cid else alias
        findViewById<TextView>(R.id.add_face_text).text =
                "+" + getString(R.string.AI_ACCESS_CONTROL_SERVICE_ADD_FACE)
        findViewById<TextView>(R.id.add_face_text).setOnClickListener(this)
        mRightView.setOnClickListener(this)
        setRightBtn(R.string.DELETE)
        // Reuses a fragment the FragmentManager restored into the container, so a recreated
        // activity does not stack a second one.
        faceFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? FaceFragment
                ?: FaceFragment()
        faceFragment.type = GroupPresent.DATA_TYPE.ALL
        // Any other type leaves the fragment's auth and access types as they were and the tips
        // text unchanged.
        when (authType) {
            "door_access_control" -> {
                faceFragment.authType = GroupPresent.AUTH_TYPE.DOOR
                faceFragment.accessType = GroupPresent.ACCESS_TYPE.DOOR_AUTH
                findViewById<TextView>(R.id.auth_type_tips).text =
                        getString(R.string.AI_ACCESS_CONTROL_SERVICE_HAVE_GET_AUTHORIZATION)
            }
            "kaoqin_control" -> {
                faceFragment.authType = GroupPresent.AUTH_TYPE.KAOQIN
                faceFragment.accessType = GroupPresent.ACCESS_TYPE.KAOQIN_AUTH
                findViewById<TextView>(R.id.auth_type_tips).text =
                        getString(R.string.authorized_attendance_personnel)
            }
        }
        // Only a new fragment gets the cid argument and the add transaction; a restored one
        // already sits in the container.
        if (!faceFragment.isAdded) {
            val bundle = Bundle()
            bundle.putString("PARAMETER_1", cid)
            faceFragment.arguments = bundle
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.add(R.id.fragment_container, faceFragment)
            // commitAllowingStateLoss lets the add go through even after state was saved, at the
            // cost of the change being lost if that state is restored.
            beginTransaction.commitAllowingStateLoss()
        }
        setCallback(faceFragment)
        // Registered here and unregistered in onDestroy, so onEvent only fires while the activity
        // exists.
        EventBus.getDefault().register(this)
        setBackBtnOnClickListener(View.OnClickListener { onBackPressed()})
    }

    /**
     * Example: persons with ids 3 and 7 give person_ids "3,7" and person_count 2; an empty list
     * gives "" and 0.
     */
    override fun onBackPressed() {
        var result = ""
        if (faceFragment.getPersonList().isNotEmpty()) {
            val builder = StringBuilder()
            faceFragment.getPersonList().forEach {
                builder.append(it.person_id)
                        .append(",")
            }
            // Drops the trailing comma appended after the last id.
            result = builder.substring(0, builder.lastIndexOf(","))
        }
        val resultIntent = Intent()
        resultIntent.putExtra("person_ids", result)
        resultIntent.putExtra("person_count", faceFragment.getPersonList().size)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
        super.onBackPressed()
    }

    /**
     * Called through the fragment's callback; when showRight is false the button is hidden
     * entirely.
     */
    internal fun updateEditMode(isEditMode: Boolean, showRight: Boolean) {
        mRightView.setText(if (isEditMode) R.string.CANCEL else R.string.DELETE)
        mRightView.visibility = if (showRight) View.VISIBLE else View.GONE
    }

    private fun setCallback(faceFragment: FaceFragment) {
        faceFragment.callback = object : FaceFragment.Callback {
            override fun updateEditMode(isEditMode: Boolean, showRight: Boolean) {
                this@AccessOperateActivity.updateEditMode(isEditMode, showRight)
            }

            // Title and subtitle updates from the fragment are ignored here.
            override fun updateTitleView(totalCount: Int) {}
            override fun updateSubTitleView(size: IntArray) {
            }

        }
    }

    override fun onClick(v: View?) {
        if (v == findViewById<TextView>(R.id.add_face_text)) {
            //添加“授权认证”人脸
            ARouter.getInstance().build("/app/access_operate_02")
                    .withString("cid", cid)
                    .withString("alias", "")
                    .withString("type", authType)
                    .navigation(this, 1111)
        } else if (v == mRightView) {
            // Tells the fragment first, then flips the local flag and relabels the button to match
            // the new state.
            faceFragment.setEditMode(!mEditMode)
            mEditMode = !mEditMode
            setRightBtn(if (mEditMode) R.string.CANCEL else R.string.DELETE)
        }
    }

    /**
     * Subscribed with EventBus's default thread mode, so it runs on whichever thread posts the
     * event.
     */
    @Subscribe
    fun onEvent(event: AccessEvent) {
        println("DHG 接收到AccessEvent：$event")
        // Any AccessEvent, whatever its content, triggers this reset.
        faceFragment.mManagerProvider.reset()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


}
