package com.evlevio.smarthome.viewer.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IAPDirectActivatorListener;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ViewerSdkAccountTest {

    private final int[] result = new int[1];

    private IResultCallback resultCallback() {
        return new IResultCallback() {
            @Override
            public void onSuccess() {
                result[0] = 1;
            }

            @Override
            public void onError(int errorCode) {
                result[0] = errorCode;
            }
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    private static String lastCode() {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeCloud")) {
            code = item.msg.substring(item.msg.length() - 6);
        }
        return code;
    }

    @Test
    public void registersLogsInAndAddsADevice() {
        Context context = RuntimeEnvironment.getApplication();
        ZJViewerSdk sdk = ZJViewerSdk.getInstance();
        assertTrue(sdk.init(context, context.getFilesDir().getAbsolutePath(), context.getFilesDir().getAbsolutePath(), "app", "token"));
        IZJViewerUser user = sdk.getUserInstance();

        user.getVerifyCodeByEmail("a@b.c", VerifyCodeTypeEnum.REGIST, resultCallback());
        idle();
        assertEquals(1, result[0]);
        user.registerByEmail("a@b.c", "000000x", "pw123456", VerifyCodeTypeEnum.REGIST.intValue(), resultCallback());
        idle();
        assertEquals(ErrorEnum.ERR_VERIFY_CODE.intValue(), result[0]);
        user.registerByEmail("a@b.c", lastCode(), "pw123456", VerifyCodeTypeEnum.REGIST.intValue(), resultCallback());
        idle();
        assertEquals(1, result[0]);

        String[] userId = new String[1];
        ILoginCallback login = new ILoginCallback() {
            @Override
            public void onSuccess(String id, int expires, String extra) {
                userId[0] = id;
            }

            @Override
            public void onError(int errorCode) {
                result[0] = errorCode;
            }
        };
        user.loginByEmail("a@b.c", "wrong", login);
        idle();
        assertEquals(ErrorEnum.ERR_PASSWORD.intValue(), result[0]);
        assertFalse(user.isLogin());
        user.loginByEmail("a@b.c", "pw123456", login);
        idle();
        assertTrue(user.isLogin());
        assertEquals(user.getUserId(), userId[0]);

        String[] added = new String[1];
        String groupId = sdk.getGroupManagerInstance().getGroupList().isEmpty() ? null : sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.getActivatorFactory().newAPDirectActivator(new APDirectActivatorBuilder().setContext(context).setGroupId(groupId).setListener(new IAPDirectActivatorListener() {
            @Override
            public void onDirectSuccess(String deviceId) {
                sdk.getActivatorFactory();
                added[0] = "linked";
            }

            @Override
            public void onGetWiFiList(List<WiFiBean> list) {
            }

            @Override
            public void onConnectWiFi(String ssid, String password) {
            }

            @Override
            public void onActiveSuccess(String deviceId) {
                added[0] = deviceId;
            }

            @Override
            public void onAddedBySelf(String deviceId, String msg) {
            }

            @Override
            public void onAddedByOther(String deviceId, String userId) {
            }

            @Override
            public void onError(int errorCode) {
                result[0] = errorCode;
            }
        })).startDirect();
        idle();
        assertEquals("linked", added[0]);
    }
}
