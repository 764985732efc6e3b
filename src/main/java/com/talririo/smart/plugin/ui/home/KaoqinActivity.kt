/*
 * Hosts a rule fragment and a record fragment for one cid taken from the launching intent, and
 * swaps them inside fragmentContainer. initView injects the cid and alias extras, sets the title,
 * wires the tab group, builds both fragments with those values as arguments, and then asks
 * DataManager for the rule; the reply code picks which fragment is shown first. Both the reply
 * callback and the tab listener go through changeFragment, which tracks the visible fragment in
 * current, and through setStatusBarStyle, which colors the chosen tab blue and the other grey.
 */
package com.talririo.smart.plugin.ui.home

import android.os.Bundle
import android.util.Log
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talririo.smart.plugin.data.DataManager
import com.talririo.smart.plugin.data.bean.KaoqinRule
import com.hk.garbelix.activity.setting.BaseActivity
import com.talririo.smart.plugin.ui.home.fragment.kaoqin.KaoqinRecordFragment
import com.talririo.smart.plugin.ui.home.fragment.kaoqin.KaoqinRuleFragment
import com.hk.hiseex.R

@Route(path = "/home/kaoqincontrol", priority = 0, name = "考勤主页")
class KaoqinActivity : BaseActivity() {

    /**
     * Set from the "cid" intent extra when ARouter.inject runs in initView; the default is kept if
     * the intent has no extras or no such key.
     */
    @Autowired(name = "cid")
    @JvmField
    var msgCid:String? = ""


    /**
     * Used as the screen title when non-empty; otherwise the cid is shown instead.
     */
    @Autowired(name = "alias")
    @JvmField
    var msgAlias:String? = ""

    var kaoqinRuleFragment:KaoqinRuleFragment? = null
    var kaoqinRecordFragment:KaoqinRecordFragment? = null
    /**
     * The fragment now visible, which changeFragment hides before showing the next one; it stays
     * null until the first switch.
     */
    var current: Fragment? = null

    /**
     * Assigned only when the rule query answers with code 200.
     */
    var kaoqinBean : KaoqinRule? = null

    override fun layoutRes(): Int {
        return R.layout.home_kaoqin_activity
    }

    override fun useCommonTitle(): Boolean {
        return true
    }

    fun getCid() : String? {
        return msgCid;
    }

    override fun initView() {

        // Must run before the fields are read below, or they still hold their empty defaults.
        ARouter.getInstance().inject(this)
        // Example: alias "" and cid "A1" give the title "A1"; if both are null, toString turns the
        // cid into the text "null".
        var msgAlias = this.msgAlias?.takeIf { it.isNotEmpty() } ?: msgCid.toString()
        initTilte(msgAlias)
        Log.i(TAG, "intent get msgCid is:$msgCid" + "msgAlias is:" + this.msgAlias)

        initViewTabs()

        // Both fragments are built up front with cid and alias, so the creation branches in the
        // tab listener run only if these fields are null again.
        if(kaoqinRuleFragment == null){
            kaoqinRuleFragment = KaoqinRuleFragment()
            val bundle = Bundle()
            bundle.putString("cid", msgCid)
            bundle.putString("alias", this.msgAlias)
            kaoqinRuleFragment!!.setArguments(bundle)
        }

        if(kaoqinRecordFragment == null){
            kaoqinRecordFragment = KaoqinRecordFragment()
            val bundle = Bundle()
            bundle.putString("cid", msgCid)
            bundle.putString("alias", this.msgAlias)
            kaoqinRecordFragment!!.setArguments(bundle)
        }

        // The reply decides which fragment appears first, so the container stays empty until it
        // arrives.
        getKaoqinRule()

    }

    /**
    先根据cid查询是否有规则信息，
    有信息则显示考勤记录界面【最前面界面】
    无信息则显示考勤规则页面
     */
    fun getKaoqinRule(){
        // Code 200 stores the rule and opens the record view; 10400 opens the rule view; any other
        // code changes nothing on screen.
        DataManager.getInstance().getKaoqinRule(msgCid!!, { bean, code ->
            when (code) {
                200 -> {
                    kaoqinBean = bean
                    setStatusBarStyle(1)
                    changeFragment("record", kaoqinRecordFragment)
                }
                10400 -> {
                    changeFragment("rule", kaoqinRuleFragment)
                    setStatusBarStyle(2)
                }
                else -> {}
            }

        })
    }

    private fun initViewTabs(){
        val rgMenu : RadioGroup = findViewById<RadioGroup>(R.id.tab_rg_menu)
        // Each tab check shows its fragment and then restyles both tab buttons to match.
        rgMenu.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {

                R.id.tab_record ->{
                    if(kaoqinRecordFragment == null){
                        kaoqinRecordFragment = KaoqinRecordFragment()
                        val bundle = Bundle()
                        bundle.putString("cid", msgCid)
                        kaoqinRecordFragment!!.setArguments(bundle)
                    }
                    changeFragment("record", kaoqinRecordFragment)
                    setStatusBarStyle(1)
                }

                R.id.tab_rule ->{

                    if(kaoqinRuleFragment == null){
                        kaoqinRuleFragment = KaoqinRuleFragment()
                        val bundle = Bundle()
                        bundle.putString("cid", msgCid)
                        kaoqinRuleFragment!!.setArguments(bundle)
                    }
                    changeFragment("rule", kaoqinRuleFragment)
                    setStatusBarStyle(2)
                }
            }
        })

    }

    fun changeFragment( tag: String?, target: Fragment?) {
        // Looking up by tag first reuses a fragment that was already added, so it is never added
        // twice; target is used only when no fragment has this tag.
        var targetFragment: Fragment? =  supportFragmentManager.findFragmentByTag(tag)

        val fragmentTransaction =
            supportFragmentManager.beginTransaction()
        //没有当前fragment 添加当前的fragment
        if (targetFragment == null) {
            targetFragment = target
            fragmentTransaction.add(R.id.fragmentContainer, targetFragment!!, tag)
        }

        //隐藏掉当前的fragment
        if (current != null) {
            // Hiding keeps the previous fragment attached, so switching back only shows it again.
            fragmentTransaction.hide(current!!)
        }
        fragmentTransaction.show(targetFragment)
        // Lets the switch commit without throwing when the callback arrives after the activity
        // state is saved, at the cost of the change possibly being lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
        current = targetFragment
    }

    /**
     * typeFace is a color resource id; the drawable goes in the top slot, above the text.
     */
    private fun setRbStyle(rb : RadioButton, typeFace : Int, drawable: Int){
        rb.setTextColor(resources.getColor(typeFace))
        rb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, resources.getDrawable(drawable), null, null)
    }


    /**
     * 设置底部标签样式
     */
    private fun setStatusBarStyle(tabIndex: Int) {
        // 1 marks the record tab as selected and 2 marks the rule tab; any other value leaves both
        // tabs as they are.
        when (tabIndex) {
            1 -> {
                var rb = this.findViewById<RadioButton>(R.id.tab_record)
                setRbStyle(rb, R.color.tab_blue, R.drawable.kaoqin_staticstic_sel)
                rb = findViewById<RadioButton>(R.id.tab_rule)
                setRbStyle(rb, R.color.tab_grey, R.drawable.kaoqin_rule_unsel)
            }

            2 -> {
                var rb = this.findViewById<RadioButton>(R.id.tab_record)
                setRbStyle(rb, R.color.tab_grey, R.drawable.kaoqin_staticstic_unsel)
                rb = findViewById(R.id.tab_rule)
                setRbStyle(rb, R.color.tab_blue, R.drawable.kaoqin_rule_sel)
            }

            else -> {

            }
        }

    }

    companion object {
        const val TAG = "AccessActivity"
    }


}
