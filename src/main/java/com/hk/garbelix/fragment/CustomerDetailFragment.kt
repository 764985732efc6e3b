/*
 * Shows the detail of one help question: the bean is bound to the layout, and the answer HTML
 * arrives through the view model to be rendered in a WebView. initData sets up the WebView and the
 * tip text, whose clickable span opens CommonProblemActivity. lazyLoadData requests the detail,
 * and createObserver renders it once the response code is 200. Going back or home, including a
 * left swipe on the WebView, is handed to the CustomerServiceCallBack.
 */
package com.hk.garbelix.fragment

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebSettings
import com.hk.garbelix.R
import com.hk.garbelix.activity.CommonProblemActivity
import com.hk.garbelix.bean.HhProblemListBean
import com.hk.garbelix.databinding.FragmentCustomerListDetailBinding
import com.hk.garbelix.fragment.base.BaseAppFragment
import com.hk.garbelix.util.CustomerServiceCallBack
import com.hk.garbelix.util.SwipeListener
import com.hk.garbelix.viewmodel.CustomerMainViewModel
import java.util.Locale

class CustomerDetailFragment(var callBack: CustomerServiceCallBack,var hhproblemListBean: HhProblemListBean.HhProblemListListBean) : BaseAppFragment<CustomerMainViewModel, FragmentCustomerListDetailBinding>() {
    override fun initData() {
        mDatabind.it = hhproblemListBean
        mDatabind.host = this
        mDatabind.wvWebview.settings.setSupportZoom(true)
        mDatabind.wvWebview.settings.defaultFontSize = 12
        mDatabind.wvWebview.settings.textSize = WebSettings.TextSize.SMALLER
        mDatabind.wvWebview.settings.defaultFixedFontSize = 12
        // Colour 0 is fully transparent, so the fragment's own background shows through the page.
        mDatabind.wvWebview.setBackgroundColor(0)
        var style = SpannableStringBuilder(getString(R.string.custom_guess_detail_tip))
        // The clickable link sits at a different range in the Chinese and the other translations of the tip
        if (Locale.getDefault().language == "zh"){
            // Offsets are character indices into the localized string; the end must not exceed its
            // length or setSpan throws.
            style.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(context, CommonProblemActivity::class.java))
                }
            }, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            style.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(context, CommonProblemActivity::class.java))
                }
            }, 51, 65, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        mDatabind.tvDetailTip.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.tvDetailTip.text = style
        // Only a left swipe acts, going back through the callback; a right swipe does nothing.
        mDatabind.wvWebview.setOnTouchListener(SwipeListener(context,object : SwipeListener.SwipeCallBack{
            override fun swipeLeft() {
                callBack.gotoPre()
            }
            override fun swipRight() {
            }
        }))
    }

    override fun lazyLoadData() {
        mViewModel.getCustomListDetail(hhproblemListBean)
    }

    override fun createObserver() {
        mViewModel.hhProbleListDetailBean.observe(this) {
            if (it != null) {
                if (200 == it.code){
                    // A null data field loads an empty page; null responses and other response
                    // codes leave the WebView unchanged.
                    mDatabind.wvWebview.loadDataWithBaseURL(null,it.data.orEmpty(),"text/html","UTF-8","");
                }
            }
        }
    }

    fun gotoHome() {
        callBack.gotoHome()
    }
    fun gotoPre() {
        callBack.gotoPre()
    }
    override fun layoutId(): Int {
        return R.layout.fragment_customer_list_detail
    }


}
