/*
 * Implements the SDK's purchase calls: free package lookup and claim, package names, free-claim
 * count, redeem codes, order submission and payment verification. Apart from init and the early
 * rejections in subNewOrder and verifyOrder, each method gets the shared RetrofitClient and builds
 * a request from its arguments and, depending on the call, the device id and context saved by
 * init, the current user id and the language. It then enqueues the request, so the caller's
 * callback runs only from Retrofit's response or failure handler. A response counts as success
 * only when the HTTP call succeeded, the body is present and its code equals 1000. subNewOrder and
 * verifyOrder share state: verification sends the order number and platform stored by the
 * submission, so it must follow a successful submission.
 */
package purchase;

import android.content.Context;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.purchase.IZJViewerPurchase;
import com.evlevio.smarthome.viewer.api.purchase.bean.PayInfoBean;
import com.evlevio.smarthome.viewer.api.purchase.bean.RedeemCodeBean;
import com.evlevio.smarthome.viewer.api.purchase.callback.IGetFreePackageCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IGetPackageNameCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IGetPurchaseFreeCountCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IPurchaseFreePackageCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IRedeemCodeCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.ISubOrderCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IVerifyOrderCallback;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.FreePackageRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.GetFreePackageCountRespbean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.GetPackageNameRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PaidReqBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PaidRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PurchaseFreePackageReqBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PurchaseFreePackageRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.RedeemCodeReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.SubReqBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.SubRespBean;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.PayTypeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import api.ApiPaths;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseImpl implements IZJViewerPurchase {

    /**
     * Set by init and used to open the sdk_info SharedPreferences in the calls that send company
     * and app ids, so init must run before those calls.
     */
    private Context context;
    /**
     * Device id set by init and sent with claims, counts, redemptions and orders; it stays null
     * until init runs.
     */
    private String did;
    /**
     * 订单号，用于校验支付结果
     */
    private String orderNo;

    /**
     * Payment platform of the latest subNewOrder call, which verifyOrder sends together with
     * orderNo.
     */
    private String platform;


    @Override
    public void getFreePackage(String coupon, IGetFreePackageCallback callback) {
        RetrofitClient retrofit = RetrofitClient.getInstance();
        PurchaseApi api = retrofit.createApi();
        String url = ApiPaths.FREE_PACKAGE + "?code=" + coupon;
        Call<FreePackageRespBean> packageRespBeanCall = api.getFreePackage(url);
        // enqueue returns at once, and on Android Retrofit delivers onResponse or onFailure on the
        // main thread.
        packageRespBeanCall.enqueue(new Callback<FreePackageRespBean>() {

            @Override
            public void onResponse(Call<FreePackageRespBean> call, Response<FreePackageRespBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    FreePackageRespBean bean = response.body();
                    // This bean carries its code as a string, so it is compared with "1000", and
                    // other codes go through parseErrorCode.
                    if ("1000".equals(bean.getCode())) {
                        // Stays null if parsing fails before the array is created, for example
                        // when getPay returns null and split throws; the callback still receives
                        // the data.
                        PayTypeEnum[] payType = null;
                        try {
                            // Pay types arrive as comma-separated ints. "1,,3" splits into three
                            // parts, so the array has length 3 and index 1 stays null. A part that
                            // is not a number stops the loop and keeps the entries already filled.
                            String[] types = bean.getPay().split(",");
                            payType = new PayTypeEnum[types.length];
                            for (int i = 0; i < types.length; i++) {
                                if (!TextUtils.isEmpty(types[i])) {
                                    int typeCode = Integer.parseInt(types[i]);
                                    payType[i] = PayTypeEnum.valueOfInt(typeCode);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callback.onGetFreePackage(bean.getData(), payType);
                    } else {
                        callback.onError(parseErrorCode(bean.getCode()), bean.getDesc());
                    }
                } else {
                    // A non-2xx status and an empty body both end here with the generic ERR code.
                    callback.onError(ErrorEnum.ERR.intValue(), "request failed");
                }
            }

            @Override
            public void onFailure(Call<FreePackageRespBean> call, Throwable t) {
                // Network errors and exceptions while reading or converting the response arrive
                // here, and the message may be null.
                callback.onError(ErrorEnum.ERR.intValue(), t.getMessage());
            }
        });

    }

    @Override
    public void getPackageName(int[] goodsId, IGetPackageNameCallback callback) {
        RetrofitClient retrofit = RetrofitClient.getInstance();
        PurchaseApi api = retrofit.createApi();
        // Arrays.toString gives "[3, 7]" for {3, 7}, and removing the brackets leaves "3, 7", so
        // the ids are sent comma-separated with a space after each comma. A null array becomes the
        // text "null".
        String poids = Arrays.toString(goodsId).replace("[", "").replace("]", "");
        String url = ApiPaths.PACKAGE_NAME + "?poids=" + poids
                + "&lang=" + ZJUtil.getCurLanguage();
        Call<GetPackageNameRespBean> call = api.getPackageName(url);

        call.enqueue(new Callback<GetPackageNameRespBean>() {
            @Override
            public void onResponse(Call<GetPackageNameRespBean> call, Response<GetPackageNameRespBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    GetPackageNameRespBean bean = response.body();
                    if ("1000".equals(bean.getCode())) {
                        callback.onGetPackageName(bean.getData());
                    } else {
                        callback.onError(parseErrorCode(bean.getCode()), bean.getDesc());
                    }
                } else {
                    callback.onError(ErrorEnum.ERR.intValue(), "request failed");
                }

            }

            @Override
            public void onFailure(Call<GetPackageNameRespBean> call, Throwable t) {
                callback.onError(ErrorEnum.ERR.intValue(), t.getMessage());
            }
        });
    }

    @Override
    public void init(Context context, String did) {
        // Only stores its arguments and sends no request; calling it again replaces the device
        // used by later calls.
        this.context = context;
        this.did = did;
    }

    @Override
    public void purchaseFreePackage(String poid, final IPurchaseFreePackageCallback callback) {
        RetrofitClient retrofit = RetrofitClient.getInstance();
        PurchaseApi api = retrofit.createApi();
        // Company and app ids come from the sdk_info preferences and fall back to an empty string
        // when absent.
        String company_id = context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE).getString("company_id", "");
        String app_id = context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE).getString("app_id", "");
        PurchaseFreePackageReqBean reqBeaqn = new PurchaseFreePackageReqBean();
        reqBeaqn.setCompany_id(company_id);
        reqBeaqn.setApp_id(app_id);
        reqBeaqn.setDid(did);
        reqBeaqn.setPoid(poid);
        // The user id is read from the SDK's user instance at call time rather than stored by
        // init.
        reqBeaqn.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        // The language is sent as text in the body, while getPackageName puts the same value into
        // the query string.
        reqBeaqn.setLanguage(String.valueOf(ZJUtil.getCurLanguage()));
        Call<PurchaseFreePackageRespBean> call = api.purchaseFreePackage(ApiPaths.PURCHASE_FREE_PACKAGE, reqBeaqn);
        call.enqueue(new Callback<PurchaseFreePackageRespBean>() {
            @Override
            public void onResponse(Call<PurchaseFreePackageRespBean> call, Response<PurchaseFreePackageRespBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    PurchaseFreePackageRespBean bean = response.body();
                    if ("1000".equals(bean.getCode())) {
                        // On success the ots, ets and name from the response data go straight to
                        // the callback.
                        callback.onPurchaseSuccess(bean.getData().getOts(), bean.getData().getEts(), bean.getData().getName());
                    } else {
                        callback.onError(parseErrorCode(bean.getCode()), bean.getDesc());
                    }
                } else {
                    callback.onError(ErrorEnum.ERR.intValue(), "request failed");
                }

            }

            @Override
            public void onFailure(Call<PurchaseFreePackageRespBean> call, Throwable t) {
                callback.onError(ErrorEnum.ERR.intValue(), t.getMessage());
            }
        });
    }

    @Override
    public void purchaseFreePackageCount(final IGetPurchaseFreeCountCallback callback) {
        RetrofitClient retrofit = RetrofitClient.getInstance();
        PurchaseApi api = retrofit.createApi();
        // Unlike purchaseFreePackage, uid and did go in the query string rather than a body, so if
        // init has not run the text "null" is sent as did.
        String url = ApiPaths.FREE_PACKAGE_COUNT + "?uid=" + ZJViewerSdk.getInstance().getUserInstance().getUserId() + "&did=" + did;
        Call<GetFreePackageCountRespbean> call = api.getFreePackageCount(url);
        call.enqueue(new Callback<GetFreePackageCountRespbean>() {
            @Override
            public void onResponse(Call<GetFreePackageCountRespbean> call, Response<GetFreePackageCountRespbean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    GetFreePackageCountRespbean bean = response.body();
                    if ("1000".equals(bean.getCode())) {
                        // The server sends the count as text, so "2" reports 2, and text that is
                        // not a number reports -1 from the catch.
                        int count = -1;
                        try {
                            if (!TextUtils.isEmpty(bean.getData().getCount())) {
                                count = Integer.parseInt(bean.getData().getCount());
                                callback.onGetCount(count);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onGetCount(-1);
                        }

                    } else {
                        callback.onError(parseErrorCode(bean.getCode()), bean.getDesc());
                    }
                } else {
                    callback.onError(ErrorEnum.ERR.intValue(), "request failed");
                }
            }

            @Override
            public void onFailure(Call<GetFreePackageCountRespbean> call, Throwable t) {
                callback.onError(ErrorEnum.ERR.intValue(), t.getMessage());

            }
        });
    }

    @Override
    public void redeemServiceByCode(String coupon, String verifyCode, final IRedeemCodeCallback callback) {
        String redeemUrl;
        // An empty or null verify code selects the plain redeem endpoint, and any other value
        // selects the verifying one. The verify code is put into the request either way.
        if (TextUtils.isEmpty(verifyCode)) {
            redeemUrl = ApiPaths.REDEEM_CODE;
        } else {
            redeemUrl = ApiPaths.REDEEM_CODE_VERIFY;
        }
        RetrofitClient retrofit = RetrofitClient.getInstance();
        PurchaseApi api = retrofit.createApi();
        String company_id = context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE).getString("company_id", "");
        String app_id = context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE).getString("app_id", "");
        RedeemCodeReq req = new RedeemCodeReq();
        req.setDid(did);
        req.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        req.setApp_id(app_id);
        req.setCompany_id(company_id);
        req.setLanguage(String.valueOf(ZJUtil.getCurLanguage()));
        req.setCoupon(coupon);
        req.setVerifycode(verifyCode);
        Call<RedeemCodeBean> call = api.redeemCode(redeemUrl, req);
        call.enqueue(new Callback<RedeemCodeBean>() {
            @Override
            public void onResponse(Call<RedeemCodeBean> call, Response<RedeemCodeBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    RedeemCodeBean redeemCodeBean = response.body();
                    // This bean's code is an int, so it is compared numerically and passed to
                    // onError unchanged, without parseErrorCode.
                    if (redeemCodeBean.getCode() == 1000) {
                        callback.onRedeemSuccess(redeemCodeBean);
                    } else {
                        callback.onError(redeemCodeBean.getCode(), redeemCodeBean.getDesc());
                    }
                } else {
                    callback.onError(ErrorEnum.ERR.intValue(), "request failed");
                }
            }

            @Override
            public void onFailure(Call<RedeemCodeBean> call, Throwable t) {
                callback.onError(ErrorEnum.ERR.intValue(), t.getMessage());
            }
        });
    }

    @Override
    public void subNewOrder(PayInfoBean payInfoBean, ISubOrderCallback callback) {
        // A null bean is rejected before any request, and the callback gets ERR at once on the
        // calling thread.
        if (payInfoBean == null) {
            callback.onError(ErrorEnum.ERR.intValue(), "payInfoBean is null");
            return;
        }
        RetrofitClient retrofit = RetrofitClient.getInstance();
        PurchaseApi api = retrofit.createApi();
        String company_id = context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE).getString("company_id", "");
        String app_id = context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE).getString("app_id", "");

        // Saved before the request is sent, so a later verifyOrder uses the platform of the most
        // recent submission.
        platform = payInfoBean.getPlatform();
        SubReqBean subReqBean = new SubReqBean();
        subReqBean.setDid(did);
        subReqBean.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        subReqBean.setPoid(payInfoBean.getPoid());
        subReqBean.setApp_id(app_id);
        subReqBean.setCompany_id(company_id);
        subReqBean.setLanguage(String.valueOf(ZJUtil.getCurLanguage()));
        subReqBean.setPlatform(payInfoBean.getPlatform());
        // Only the "paypal" platform gets trade type MWEB and a show_url; other platforms send
        // neither field.
        if (payInfoBean.getPlatform().equals("paypal")) {
            subReqBean.setTrade_type("MWEB");
            subReqBean.setShow_url(payInfoBean.getShow_url());
        }

        Call<SubRespBean> call = api.subOrder(ApiPaths.SUB_ORDER, subReqBean);
        call.enqueue(new Callback<SubRespBean>() {

            @Override
            public void onResponse(Call<SubRespBean> call, Response<SubRespBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    SubRespBean subRespBean = response.body();
                    if (subRespBean.getCode() == 1000) {
                        // orderNo is set only on code 1000, which is what lets verifyOrder
                        // proceed; a failed submission leaves any earlier order number in place.
                        orderNo = subRespBean.getData().getOrderno();
                        callback.onSubSuccess(subRespBean.getData());
                    } else {
                        callback.onError(subRespBean.getCode(), subRespBean.getDesc());
                    }
                } else {
                    callback.onError(ErrorEnum.ERR.intValue(), "request failed");
                }
            }

            @Override
            public void onFailure(Call<SubRespBean> call, Throwable t) {
                callback.onError(ErrorEnum.ERR.intValue(), t.getMessage());
                t.printStackTrace();
            }
        });

    }


    @Override
    public void verifyOrder(String ts, IVerifyOrderCallback callback) {
        // Without a successful subNewOrder on this instance there is no order number, so the call
        // ends at once with ERR.
        if (TextUtils.isEmpty(orderNo)) {
            callback.onError(ErrorEnum.ERR.intValue(), "order is not exist");
            return;
        }
        RetrofitClient retrofit = RetrofitClient.getInstance();
        PurchaseApi api = retrofit.createApi();
        // The ts argument is sent unchanged along with the saved order number and platform.
        PaidReqBean paidReqBean = new PaidReqBean(orderNo, ts, platform);
        Call<PaidRespBean> call = api.verifyPaid(ApiPaths.VERIFY_ORDER, paidReqBean);
        call.enqueue(new Callback<PaidRespBean>() {
            @Override
            public void onResponse(Call<PaidRespBean> call, Response<PaidRespBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    PaidRespBean paidRespBean = response.body();
                    // Only code 1000 calls onVerifySuccess, which receives no data from the
                    // response.
                    if (paidRespBean.getCode() == 1000) {
                        callback.onVerifySuccess();
                    } else {
                        callback.onError(paidRespBean.getCode(), paidRespBean.getDesc());
                    }
                } else {
                    callback.onError(ErrorEnum.ERR.intValue(), "request failed");
                }

            }

            @Override
            public void onFailure(Call<PaidRespBean> call, Throwable t) {
                callback.onError(ErrorEnum.ERR.intValue(), t.getMessage());

            }
        });

    }

    /**
     * Turns a string code into an int for onError. Null or non-numeric text such as "E12" falls
     * back to ERR's value, so callers always get a number.
     */
    private int parseErrorCode(String codeStr) {
        int ret = ErrorEnum.ERR.intValue();
        try {
            ret = Integer.parseInt(codeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
