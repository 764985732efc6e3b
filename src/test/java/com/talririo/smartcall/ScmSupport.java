package com.talririo.smartcall;

import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.Utils;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter;
import com.talririo.smartcall.oss.entity.OssState;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.entity.JFGDevices;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A SmartCall user logged in on the message server stand-in (the account put in its store, the app logging in as it
 * does at its start), devices bound as binding them leaves them, and what a screen shows.
 */
final class ScmSupport {
    private ScmSupport() {
    }

    static String login() {
        smartcall.SmartServer.start();
        backend.AppBackend.start();
        smartcall.Store.Account a = new smartcall.Store.Account();
        a.account = "138" + (10000000 + (int) (Math.random() * 89999999));
        a.pass = Utils.getMD5("secret12".getBytes());
        smartcall.Store.ACCOUNTS.put(a.account, a);
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setLoginAccount(app, a.account);
        PreferenceUtil.setPSW(app, a.pass);
        PreferenceUtil.setIsLogout(app, false);
        // a test before this one left its cloud login: the app logs in anew
        com.talririo.smartcall.oss.Oss.get().exit();
        // ARouter starts once a process and keeps the first test's application; this test's starts the screens
        org.robolectric.util.ReflectionHelpers.setStaticField(org.robolectric.util.ReflectionHelpers.loadClass(ScmSupport.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        Robolectric.buildService(MyService.class).create();
        account = a.account;
        waitFor(() -> MyService.getIsLogin() && smartcall.SmartServer.sessions().stream().anyMatch(s -> account.equals(s.account)));
        return a.account;
    }

    private static String account;

    /** A device of the model bound to the user, the user's phones told (1081); its cid once the app has it in its list. */
    static String bind(int os, String alias) {
        String cid = String.format("%03d%09d", os, smartcall.Store.DEVICES.size() + 1);
        smartcall.AccountHome.giveDevice(account, cid, os, alias);
        smartcall.SmartServer.push(account, smartcall.DeviceHandlers.sceneList(account));
        waitFor(() -> JFGDevices.getInstance().getDeviceInfoByCid(cid) != null);
        return cid;
    }

    /** A face registered on the device through the presenter the screens use, once the device took it (15011); its id. */
    static String person(String cid, String name, int type) {
        java.util.concurrent.atomic.AtomicInteger done = new java.util.concurrent.atomic.AtomicInteger();
        java.util.concurrent.atomic.AtomicInteger taken = new java.util.concurrent.atomic.AtomicInteger();
        com.talririo.smartcall.utils.AppMsgManager.getInstance().addListener(msg -> taken.addAndGet(msg.msgId() == 15011 ? 1 : 0));
        new FaceOperationPresenter(OssState.getInstance()).registerFace(cid, name, type, "AAAA", new FaceOperationPresenter.BaseFaceDelegate() {
            @Override
            public void onNext(FaceOperationPresenter.BodyHeader bodyHeader, int result) {
                done.set(result);
            }
        });
        waitFor(() -> done.get() == 200 && taken.get() == 1);
        String[] id = new String[1];
        FaceOperationPresenter.post(FaceOperationPresenter.ListPersonBody.class, "ListPerson", "person_type", 0, "offset", 0, "limit", 30, "name", name)
                .subscribe(body -> id[0] = body.data.get(0).person_id);
        waitFor(() -> id[0] != null);
        return id[0];
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown views with this id. */
    static List<String> texts(Activity a, int id) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (!v.isShown()) return;
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The activity the screen started last (as ARouter or startActivity started it), built and shown. */
    static Activity next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return open(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
