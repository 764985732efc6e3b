/*
 * Declares the purchase and device-sharing HTTP calls that RetrofitClient turns into an
 * implementation through Retrofit.create. Each method returns a Call that does nothing until it is
 * executed or enqueued. Responses are parsed from JSON into the response beans by the Gson
 * converter set on the client. Most methods take the endpoint through @Url, so the caller picks
 * the path and query string, and the base URL fills in only what a relative value leaves out.
 */
package purchase;

import com.evlevio.smarthome.viewer.api.purchase.bean.RedeemCodeBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ChangeOwnerReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ChangeOwnerResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.DeviceShareQRReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.DeviceShareQRResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.FreePackageRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.GetFreePackageCountRespbean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.GetGoodsNameResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.GetPackageNameRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.OwnerChangeQRReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.OwnerChangeQRResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PaidReqBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PaidRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PurchaseFreePackageReqBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PurchaseFreePackageRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.RedeemCodeReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ShareToGroupReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ShareToGroupResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.SubReqBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.SubRespBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface PurchaseApi {

    @GET
    Call<FreePackageRespBean> getFreePackage(@Url String url);

    @GET
    Call<GetPackageNameRespBean> getPackageName(@Url String url);

    /**
     * 发起免费套餐请求
     */
    @POST
    Call<PurchaseFreePackageRespBean> purchaseFreePackage(@Url String url, @Body PurchaseFreePackageReqBean reqBean);

    @GET
    Call<GetFreePackageCountRespbean> getFreePackageCount(@Url String url);


    /**
     * 兑换码兑换
     */
    @POST
    Call<RedeemCodeBean> redeemCode(@Url String url,@Body RedeemCodeReq redeemCodeReq);

    /**
     * 提交订单
     */
    @POST
    Call<SubRespBean>subOrder(@Url String url,@Body SubReqBean subReqBean);


    @POST
    Call<PaidRespBean>verifyPaid(@Url String url,@Body PaidReqBean paidReqBean);

    /**
     * 查询套餐名称
     */
    @GET("/store/getGoodsName")
    Call<GetGoodsNameResp>getGoodsName(@QueryMap Map<String,String>map);


    /**
     * 查询原始所有者二维码
     */
    @POST
    Call<OwnerChangeQRResp> changeOwnerQr(@Url String url, @Body OwnerChangeQRReq reqBean);

    /**
     * 申请账号绑定设备二维码
     */
    @POST
    Call<DeviceShareQRResp> shareDeviceQr(@Url String url, @Body DeviceShareQRReq reqBean);

    /**
     * 修改原所有者
     */
    @POST
    Call<ChangeOwnerResp> changeOwner(@Url String url, @Body ChangeOwnerReq reqBean);


    @POST
    Call<ShareToGroupResp> shareToGroup(@Url String url, @Body ShareToGroupReq reqBean);


}
