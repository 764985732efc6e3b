/*
 * A stale token is renewed unseen on an ordinary request, while unregister fails on the same
 * staleness. The test first logs in directly with signed parameters, stores the token, and then
 * moves the backend clock by one token lifetime to make that token stale. A user-info request must
 * still succeed, and it must leave behind a new token that the backend knows. A further lifetime
 * later, unregister must fail with 401, keep the token as it was, and leave the account in place.
 */
package com.hk.garbelix.network;

import android.content.Context;

import com.hk.garbelix.bean.TokenInfoBean;
import com.hk.garbelix.bean.UserCenterDataBean;
import com.hk.garbelix.bean.base.ApiResponse;
import com.hk.garbelix.ext.AppCommonExtKt;
import com.hk.garbelix.util.CommonUtil;
import com.hk.garbelix.util.MD5Util;
import com.hk.garbelix.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;

import backend.Accounts;
import retrofit2.HttpException;

import static com.hk.garbelix.AccountTestSupport.newEmail;
import static com.hk.garbelix.AccountTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** A stale token is renewed by logging in again, unseen; logout and unregister are exempt. */
@RunWith(RobolectricTestRunner.class)
public class HankTokenInterceptorTest {

    @Test
    public void staleTokenIsRenewedButNotOnExemptPaths() {
        startApp();
        Context app = RuntimeEnvironment.getApplication();
        String email = newEmail("token");
        // The saved account and plain password are the credentials that a silent second login can
        // use.
        PreferenceUtil.setLoginAccount(app, email);
        PreferenceUtil.setUnencodePSW(app, "secret1");
        // A TreeMap keeps the keys sorted, which is the order in which signParams sees them.
        Map<String, Object> params = new TreeMap<>();
        params.put("account", email);
        params.put("passwdMD5", MD5Util.lowerCaseMD5("secret1"));
        // blockingFirst waits for the login reply on the test thread.
        ApiResponse<TokenInfoBean> login = NetworkApiKt.getApiService().uploadLoginInfo(AppCommonExtKt.signParams(this, params)).blockingFirst();
        PreferenceUtil.setToken(login.getData().getToken());
        String first = PreferenceUtil.getToken();

        // Moving the clock by exactly one lifetime makes the first token stale.
        Accounts.advanceClock(Accounts.TOKEN_LIFETIME_MS);
        ApiResponse<UserCenterDataBean> info = NetworkApiKt.getApiService().queryUserInfo(email, CommonUtil.INSTANCE.getPackageName()).blockingFirst();
        assertTrue(info.isSucces());
        assertEquals(email, info.getData().getEmail());
        // The token changed and belongs to an account on the backend, so the request was retried
        // after a fresh login.
        assertNotEquals(first, PreferenceUtil.getToken());
        assertNotNull(Accounts.byToken(PreferenceUtil.getToken()));

        String second = PreferenceUtil.getToken();
        // Makes the renewed token stale as well, so that unregister meets the same condition as
        // the user-info request did.
        Accounts.advanceClock(Accounts.TOKEN_LIFETIME_MS);
        try {
            NetworkApiKt.getApiService().uploadUnregisterInfo().blockingFirst();
            fail("a stale token must not unregister");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        // The token is unchanged and the account still exists, so no renewal happened and nothing
        // was removed.
        assertEquals(second, PreferenceUtil.getToken());
        assertNotNull(Accounts.find(email));
    }
}
