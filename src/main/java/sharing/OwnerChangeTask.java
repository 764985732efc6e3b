/*
 * Redeems an owner-change QR code in one asynchronous web call that carries the code, the
 * destination group given to the constructor and a token passed in by the caller. Unlike
 * DeviceShareQrTask, the token is not read from the SDK, so the caller picks the account that
 * takes the device.
 */
package sharing;

import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ChangeOwnerReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ChangeOwnerResp;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import api.ApiPaths;
import purchase.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes a device over from its owner by the owner-change QR code, into the destination group.
 */
public class OwnerChangeTask {

    /**
     * Fixed per instance: every execute sends this group, so a different destination needs a new
     * task.
     */
    private final String dstGid;

    public OwnerChangeTask(String dstGid) {
        this.dstGid = dstGid;
    }

    public void execute(String qr, String utoken, IResultCallback callback) {
        ChangeOwnerReq req = new ChangeOwnerReq();
        req.setQr(qr);
        req.setGid(dstGid);
        req.setUtoken(utoken);
        RetrofitClient.getInstance().createApi().changeOwner(ApiPaths.CHANGE_OWNER, req).enqueue(new Callback<ChangeOwnerResp>() {
            @Override
            public void onResponse(Call<ChangeOwnerResp> call, Response<ChangeOwnerResp> response) {
                ChangeOwnerResp resp = response.body();
                if (callback == null) {
                    return;
                }
                // A non-2xx status or an empty body gives ERR; only body code 1000 reaches
                // onSuccess, and other codes pass through unchanged.
                if (!response.isSuccessful() || resp == null) {
                    callback.onError(ErrorEnum.ERR.intValue());
                } else if (resp.getCode() != 1000) {
                    callback.onError(resp.getCode());
                } else {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(Call<ChangeOwnerResp> call, Throwable t) {
                if (callback != null) {
                    callback.onError(ErrorEnum.ERR.intValue());
                }
            }
        });
    }
}
