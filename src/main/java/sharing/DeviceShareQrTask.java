/*
 * Two asynchronous web calls for QR-based device sharing: one overload fetches a device's share
 * code, the other redeems a scanned code. Each builds its request bean, stamps it with the user
 * token read from the SDK singleton at call time, and enqueues it on the API from RetrofitClient
 * under a path from ApiPaths. Retrofit answers through onResponse or onFailure, and each path ends
 * in at most one call on the caller's callback. The class keeps no fields, so one instance can
 * serve overlapping calls.
 */
package sharing;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.DeviceShareQRReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.DeviceShareQRResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ShareToGroupReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ShareToGroupResp;
import com.evlevio.smarthome.viewer.callback.IDeviceShareQRCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import api.ApiPaths;
import purchase.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Device sharing by QR code through the web service: make the share code of a device, or join the
 * group of a scanned code. A body code other than 1000 goes to onError as is; a transport failure
 * gives ERR.
 */
public class DeviceShareQrTask {

    public void execute(String qr, IResultCallback callback) {
        ShareToGroupReq req = new ShareToGroupReq();
        req.setQr(qr);
        // The token is read per call, not cached, so a request made after a logout or a new login
        // carries whatever token the SDK holds at that moment.
        req.setUtoken(ZJViewerSdk.getInstance().getUserInstance().getUserToken());
        RetrofitClient.getInstance().createApi().shareToGroup(ApiPaths.SHARE_TO_GROUP, req).enqueue(new Callback<ShareToGroupResp>() {
            @Override
            public void onResponse(Call<ShareToGroupResp> call, Response<ShareToGroupResp> response) {
                ShareToGroupResp resp = response.body();
                if (callback == null) {
                    return;
                }
                // Retrofit leaves the body null on a non-2xx status, so both checks fold into ERR.
                // For example, HTTP 500 gives ERR, while a body with code 2002 gives
                // onError(2002).
                if (!response.isSuccessful() || resp == null) {
                    callback.onError(ErrorEnum.ERR.intValue());
                } else if (resp.getCode() != 1000) {
                    callback.onError(resp.getCode());
                } else {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(Call<ShareToGroupResp> call, Throwable t) {
                if (callback != null) {
                    callback.onError(ErrorEnum.ERR.intValue());
                }
            }
        });
    }

    public void execute(String uid, String did, IDeviceShareQRCallback callback) {
        DeviceShareQRReq req = new DeviceShareQRReq();
        req.setUid(uid);
        req.setDid(did);
        req.setUtoken(ZJViewerSdk.getInstance().getUserInstance().getUserToken());
        RetrofitClient.getInstance().createApi().shareDeviceQr(ApiPaths.DEVICE_SHARE_QR, req).enqueue(new Callback<DeviceShareQRResp>() {
            @Override
            public void onResponse(Call<DeviceShareQRResp> call, Response<DeviceShareQRResp> response) {
                DeviceShareQRResp resp = response.body();
                if (callback == null) {
                    return;
                }
                if (!response.isSuccessful() || resp == null) {
                    callback.onError(ErrorEnum.ERR.intValue());
                } else if (resp.getCode() != 1000) {
                    callback.onError(resp.getCode());
                } else if (resp.getData() != null) {
                    for (DeviceShareQRResp.DataBean data : resp.getData()) {
                        if ("self".equals(data.getRel())) {
                            callback.onSuccess(data.getHref());
                            return;
                        }
                    }
                    // Code 1000 with no self entry, an empty list included, still counts as an
                    // error.
                    callback.onError(ErrorEnum.ERR.intValue());
                } else {
                    callback.onError(ErrorEnum.ERR.intValue());
                }
            }

            @Override
            public void onFailure(Call<DeviceShareQRResp> call, Throwable t) {
                if (callback != null) {
                    callback.onError(ErrorEnum.ERR.intValue());
                }
            }
        });
    }
}
