/*
 * Declares the store calls made for one device after init binds a Context and did. Each call
 * reports through its own callback, which has a success method and an onError with a code and
 * text.
 */
package com.evlevio.smarthome.viewer.api.purchase;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.purchase.bean.PayInfoBean;
import com.evlevio.smarthome.viewer.api.purchase.callback.IGetFreePackageCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IGetPackageNameCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IGetPurchaseFreeCountCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IPurchaseFreePackageCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IRedeemCodeCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.ISubOrderCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IVerifyOrderCallback;

/**
 * Cloud packages of a device bought or claimed through the vendor's web store; init first.
 */
public interface IZJViewerPurchase {
    void init(Context context, String did);

    /**
     * Looks up a free package by coupon; the callback also receives the platforms that can pay for
     * it.
     */
    void getFreePackage(String coupon, IGetFreePackageCallback callback);

    void getPackageName(int[] goodsId, IGetPackageNameCallback callback);

    void purchaseFreePackage(String poid, IPurchaseFreePackageCallback callback);

    void purchaseFreePackageCount(IGetPurchaseFreeCountCallback callback);

    void redeemServiceByCode(String coupon, String verifyCode, IRedeemCodeCallback callback);

    /**
     * Its callback receives SubRespBean.Data, which holds the new order number.
     */
    void subNewOrder(PayInfoBean payInfoBean, ISubOrderCallback callback);

    void verifyOrder(String ts, IVerifyOrderCallback callback);
}
