/*
 * Lets the user pick faces to authorize for a device from two tabs, each backed by a FaceFragment
 * that lists VIP or whitelist faces not yet authorized for door access or kaoqin. onCreate builds
 * both fragments up front, removes any tagged copies the FragmentManager restored, and adds the
 * VIP fragment under the tag vip_auth. After that, choosing a tab calls switchFragment, which
 * finds the fragment by tag or adds it once with the cid argument, removes the current one and
 * shows the target. The current field records which fragment fills the container, so the next
 * switch knows what to remove.
 */
package com.talririo.smartcall.activity.accesscontrol

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talririo.smartcall.activity.facemanager.FaceFragment
import com.talririo.smartcall.activity.facemanager.GroupPresent
import com.talririo.smartcall.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.hk.hiseex.R

@Route(path = "/app/access_operate_02")
class AccessOperateActivity02 : BaseActivity() {

    @Autowired(name = "cid")
    @JvmField
    var cid: String? = ""

    /**
     * Filled from the same "type" extra as authType; injection reads it as an int, while authType
     * reads it as a string.
     */
    @Autowired(name = "type")
    @JvmField
    var type: Int? = 0

    @Autowired(name = "type")
    @JvmField
    var authType: String = ""

    /**
     * Both fragments are created in onCreate before any user tab event can arrive, which the
     * non-null assertions in the tab listener rely on.
     */
    var vipFragment: FaceFragment? = null
    var whitelistFragment: FaceFragment? = null
    /**
     * The fragment that currently fills the container; switchFragment removes it before showing
     * the next one.
     */
    var current: FaceFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tab labels in order: index 0 maps to the VIP fragment and index 1 to the whitelist in
        // onTabSelected.
        val ss = arrayOf(
                getString(R.string.FACE_MANAGEMENT_VIPLIST),
                getString(R.string.FACE_MANAGEMENT_WHITELIST)
        )
        super.onCreate(savedInstanceState)
        // Must come before the authType checks below, which would otherwise see the empty default.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_access_operate02)
        if ("door_access_control" == authType) {
            setTitle(R.string.AI_ACCESS_CONTROL_SERVICE_SELECT_AUTHORIZATION)
        } else if ("kaoqin_control" == authType) {
            title = getString(R.string.select_personnel)
        }
        // The back button reports a fixed person_count of 2 to the caller before leaving.
        setBackBtnOnClickListener(
                View.OnClickListener {
                    val resultIntent = Intent()
                    resultIntent.putExtra("person_count", 2)
                    setResult(RESULT_OK, resultIntent)
                    onBackPressed()
                }
        )
        // Tabs are added before the listener below is set, so the automatic selection of the first
        // tab triggers no switch; the VIP fragment is added directly at the end of onCreate
        // instead.
        ss.forEach {
            val tab = findViewById<TabLayout>(R.id.tabLayout).newTab()
            tab.text = it
            findViewById<TabLayout>(R.id.tabLayout).addTab(tab)
        }
        findViewById<TabLayout>(R.id.tabLayout).setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only positions 0 and 1 exist, but any other position falls back to the VIP list.
                when (tab.position) {
                    0 -> {
                        switchFragment(vipFragment!!, "vip_auth")
                    }
                    1 -> {
                        switchFragment(whitelistFragment!!, "whitelist_auth")
                    }
                    else -> {
                        switchFragment(vipFragment!!, "vip_auth")
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

        })

        // On a new instance these fields start null, so both fragments are built here on every
        // onCreate.
        if (vipFragment == null) {
            vipFragment = FaceFragment()
            vipFragment!!.type = GroupPresent.DATA_TYPE.VIP
            // An authType other than the two known values leaves the fragment's auth and access
            // types at their defaults.
            when (authType) {
                "door_access_control" -> {
                    vipFragment!!.authType = GroupPresent.AUTH_TYPE.DOOR
                    vipFragment!!.accessType = GroupPresent.ACCESS_TYPE.DOOR_UNAUTH
                }
                "kaoqin_control" -> {
                    vipFragment!!.authType = GroupPresent.AUTH_TYPE.KAOQIN
                    vipFragment!!.accessType = GroupPresent.ACCESS_TYPE.KAOQIN_UNAUTH
                }
            }
        }
        if (whitelistFragment == null) {
            whitelistFragment = FaceFragment()
            whitelistFragment!!.type = GroupPresent.DATA_TYPE.WHITELIST
            when (authType) {
                "door_access_control" -> {
                    whitelistFragment!!.authType = GroupPresent.AUTH_TYPE.DOOR
                    whitelistFragment!!.accessType = GroupPresent.ACCESS_TYPE.DOOR_UNAUTH
                }
                "kaoqin_control" -> {
                    whitelistFragment!!.authType = GroupPresent.AUTH_TYPE.KAOQIN
                    whitelistFragment!!.accessType = GroupPresent.ACCESS_TYPE.KAOQIN_UNAUTH
                }
            }
        }

        // Added under the tag "vip_auth" so that switchFragment finds it by tag instead of adding
        // it twice.
        // Fragments restored after a recreation lack the types set above, so they are replaced.
        val beginTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag("whitelist_auth")?.let { beginTransaction.remove(it) }
        supportFragmentManager.findFragmentByTag("vip_auth")?.let { beginTransaction.remove(it) }
        current = vipFragment
        val bundle = Bundle()
        bundle.putString("PARAMETER_1", cid)
        // The cid travels under PARAMETER_1, the same key AccessOperateActivity uses for its
        // fragment.
        current?.arguments = bundle
        beginTransaction.add(R.id.fragment_container, current!!, "vip_auth")
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * Example: the first time the whitelist tab is chosen, no fragment is tagged whitelist_auth,
     * so whitelistFragment is added with the cid argument, vipFragment is removed and current
     * becomes whitelistFragment.
     */
    fun switchFragment(fragment: FaceFragment, tag: String) {
        val ft = supportFragmentManager.beginTransaction()
        var targetFragment = supportFragmentManager.findFragmentByTag(tag)
        if (targetFragment == null) {
            targetFragment = fragment
            ft.add(R.id.fragment_container, targetFragment, tag)

            val bundle = Bundle()
            bundle.putString("PARAMETER_1", cid)
            // Arguments are set before the commit runs, while the fragment is not yet attached.
            targetFragment.arguments = bundle
        }
        // Removing rather than hiding the old fragment makes its tag lookup fail later, so going
        // back to a tab adds the stored instance again.
        current?.let { ft.remove(it) }
        ft.show(targetFragment!!)
        ft.commitAllowingStateLoss()
        // A tag match that is not a FaceFragment leaves current null.
        current = targetFragment as? FaceFragment
    }


}
