/*
 * Binds order rows and exposes static helpers that turn an order's status code and pay type into
 * display text and colour. Each bind resets the state label, the pay-type label and the start-pay
 * button. It then shows them only when the item's data calls for it, and wires the button to an
 * optional listener. The companion functions read resources through MyApp.myApp, so they work
 * without an adapter instance.
 */
package com.hk.garbelix.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranor.base.ext.string
import com.elranor.base.view.adapter.BaseSingleBindingAdapter
import com.hk.garbelix.MyApp
import com.hk.garbelix.R
import com.hk.garbelix.bean.PlatformOrderBean
import com.hk.garbelix.databinding.ItemOrderListLayoutBinding
import com.hk.garbelix.util.StringUtils
import com.hk.garbelix.util.ViewUtils

class ElraNorOrderListAdapterNew : BaseSingleBindingAdapter<PlatformOrderBean, ItemOrderListLayoutBinding>(R.layout.item_order_list_layout) {

    /**
     * Null until setOnStartPayClickListener is called; until then, button clicks do nothing.
     */
    private var listener: OnStartPayClickListener? = null

    override fun convert(holder: BaseViewHolder, binding: ItemOrderListLayoutBinding?, item: PlatformOrderBean, position: Int) {
        if (binding != null) {
            binding.item=item
            initItemStatus(binding, item)
            initItemPayType(binding, item)
            // The click lambda captures the position from this bind; a rapid repeat tap, as judged
            // by ViewUtils.isClickFast, is dropped.
            binding.tvStartPay.setOnClickListener {
                if (!ViewUtils.isClickFast()) {
                    listener?.onStartPayClick(position, item)
                }
            }
        }
    }

    /**
     *初始化 支付方式
     * @param binding
     * @param item
     */
    private fun initItemPayType(binding: ItemOrderListLayoutBinding, item: PlatformOrderBean) {
        var payType = item.payType
        var typeValue=""
        val tvOrderState=binding.tvOrderPayType
        // Hidden first so that a recycled row does not keep an earlier order's pay type when this
        // order has none.
        tvOrderState.visibility = View.GONE
        if (!StringUtils.isBlank(payType)) {
            tvOrderState.visibility = View.VISIBLE
            typeValue=getPayType(payType)
            // Shows the localized label, a full-width colon and the mapped name, e.g. weixin
            // becomes the order_pay_type_wechat string.
            tvOrderState.text=(string(this, R.string.order_pay_type) + "：" + typeValue)
        }
    }

    /**
     *初始化 支付状态
     * @param binding
     * @param bean
     */
    private fun initItemStatus(binding: ItemOrderListLayoutBinding, bean: PlatformOrderBean) {
        val tvOrderState=binding.tvOrderState
        val tvStartPay=binding.tvStartPay
        // Both views start hidden on each bind because rows are reused; status 1 is the only case
        // that reveals the start-pay button.
        tvOrderState.visibility = View.GONE
        tvStartPay.visibility = View.GONE
        val stateText = getPayStateText(bean.status)
        tvOrderState.text=stateText
        tvOrderState.setTextColor(getPayStateTextColor(bean.status))
        if (!StringUtils.isBlank(stateText)){
            tvOrderState.visibility = View.VISIBLE
        }
        if (1 == bean.status) {
            tvStartPay.visibility = View.VISIBLE
        }
    }

    interface OnStartPayClickListener {
        fun onStartPayClick(position: Int, bean: PlatformOrderBean)
    }

    fun setOnStartPayClickListener(listener: OnStartPayClickListener?) {
        this.listener = listener
    }

    companion object {
        /**
         * Maps 1, 2, 4 and 3 to the order_to_pay, order_payed, order_pay_cancel and order_refunded
         * strings; null or any other code, such as 5, yields an empty string, which keeps the
         * state label hidden.
         */
        @JvmStatic
        fun getPayStateText(status: Int?): String {
            if (null == status) {
                return ""
            }
            var stateText = ""
            if (1 == status) {
                stateText =  MyApp.myApp.resources.getString(R.string.order_to_pay)
            } else if (2 == status) {
                stateText =  MyApp.myApp.resources.getString(R.string.order_payed)
            } else if (4 == status) {
                stateText =  MyApp.myApp.resources.getString(R.string.order_pay_cancel)
            } else if (3 == status) {
                stateText = MyApp.myApp.resources.getString(R.string.order_refunded)
            }
            return stateText
        }

        /**
         * The colour pairs with the text above: 1 uses mian_color, 4 uses color_999999 and 3 uses
         * bg_e645, while 2, null and any unmatched code fall back to bg_26.
         */
        @JvmStatic
        fun getPayStateTextColor(status: Int?): Int {
            if (null == status) {
                return MyApp.myApp.resources.getColor(R.color.bg_26)
            }
            var resColor: Int =  MyApp.myApp.resources.getColor(R.color.bg_26)
            if (1 == status) {
                resColor = ContextCompat.getColor( MyApp.myApp, R.color.mian_color)
            } else if (2 == status) {
                resColor = ContextCompat.getColor( MyApp.myApp, R.color.bg_26)
            } else if (4 == status) {
                resColor = ContextCompat.getColor( MyApp.myApp, R.color.color_999999)
            } else if (3 == status) {
                resColor = ContextCompat.getColor( MyApp.myApp, R.color.bg_e645)
            }
            return resColor
        }


        /**
         * Known channel keys are swapped for their localized names; a blank or unknown value, e.g.
         * card, is returned unchanged.
         */
        @JvmStatic
        fun getPayType(payType: String):String{
            var type=payType
            if (!StringUtils.isBlank(payType)){
                if ("weixin" == payType) {
                    type = string(this, R.string.order_pay_type_wechat)
                } else if ("alipay" == payType) {
                    type = string(this, R.string.order_pay_type_alipay)
                } else if ("applepay" == payType) {
                    type = string(this, R.string.order_pay_type_apple)
                } else if ("paypal" == payType) {
                    type = string(this, R.string.order_pay_type_paypal)
                }
            }
            return type
        }
    }
}
