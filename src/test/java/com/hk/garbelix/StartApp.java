package com.hk.garbelix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the app from the manifest's launcher under Robolectric and runs the steps
 * in the file that -Dstart.steps names, one a line: {@code click:<id name>}, {@code tap:<shown text>}, {@code type:<id name>=<text>},
 * {@code back}, {@code wait:<seconds>}, {@code allow} (the permission prompt answered Allow), {@code photo:<file>} (the gallery
 * the app opened answers with that picture; {@code photo:qr:<text>} a QR code of the text), {@code wifi:<ssid>[@<MHz>]} (the
 * phone joins that network and the user comes back from the system's Wi-Fi settings), {@code ble:on} (Bluetooth on, and a new
 * Bluetooth camera advertising beside the phone), {@code restart} (the app started again from its launcher, its stored data kept;
 * the cloud and backend stand-ins keep theirs too); {@code type:<id name>=@code} types the last mailed code. After the start and after each step it writes a PNG of the screen (dialogs
 * included) to target/start/ and prints the top activity and the visible texts. It follows the activities the app
 * starts and finishes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = DecodingMediaStore.class)
public class StartApp {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private PrintStream out;
    private File dir;

    @Test
    public void start() throws Exception {
        dir = new File("target/start");
        dir.mkdirs();
        out = new PrintStream(new FileOutputStream(new File(dir, "transcript.txt")), true, "UTF-8");
        backend.AppBackend.start();
        // The 4G camera on the user's desk, as the factory recorded it for check_sn: its licence QR reads AB4G000000000001.
        backend.AppBackend.recordCamera("AB4G000000000001", 1, "");
        Intent launch = launchIntent();
        push(launch);
        settle();
        report(0, "start " + launch.getComponent().getClassName());
        String file = System.getProperty("start.steps", "");
        List<String> steps = file.isEmpty() ? new ArrayList<>() : Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8);
        int n = 0;
        for (String step : steps) {
            step = step.trim();
            if (step.isEmpty()) continue;
            n++;
            try {
                run(step);
            } catch (RuntimeException | AssertionError e) {
                out.println("step failed: " + e);
            }
            settle();
            report(n, step);
        }
        out.close();
    }

    private void run(String step) {
        if (step.startsWith("click:")) {
            View v = find(step.substring(6));
            if (!v.performClick()) v.callOnClick();
        } else if (step.startsWith("tap:")) {
            View v = findText(step.substring(4));
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            if (!v.performClick()) v.callOnClick();
        } else if (step.startsWith("type:")) {
            String arg = step.substring(5);
            int eq = arg.indexOf('=');
            View v = find(arg.substring(0, eq));
            String text = arg.substring(eq + 1);
            ((TextView) v).setText(text.equals("@code") ? lastCode() : text);
        } else if (step.equals("back")) {
            View[] roots = rootViews();
            View top = roots[roots.length - 1];
            KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
            if (top.dispatchKeyEvent(down) | top.dispatchKeyEvent(up)) return;
            top().onBackPressed();
        } else if (step.equals("restart")) {
            for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).get().finish();
            follow();
            push(launchIntent());
        } else if (step.equals("allow")) {
            // The system's permission prompt answered "Allow" for the last request.
            if (permissionPrompt == null) throw new IllegalStateException("no permission prompt shown");
            String[] names = permissionPrompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            Intent result = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
            // the system clears this when it answers; left set, the next request is cancelled
            org.robolectric.util.ReflectionHelpers.setField(Activity.class, top(), "mHasCurrentPermissionsRequest", false);
            shadowOf(top()).receiveResult(permissionPrompt, Activity.RESULT_OK, result);
            permissionPrompt = null;
        } else if (step.startsWith("photo:")) {
            // The gallery the app opened answers with this picture (qr:<text> draws that text as a QR code).
            answerOutside(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(step.substring(6)))));
        } else if (step.startsWith("wifi:")) {
            // The phone joins this network (2.4 GHz unless @<MHz> says), and the user comes back from the system's Wi-Fi settings.
            String[] net = step.substring(5).split("@");
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID(net[0]); // getSSID() quotes it, as the platform does
            shadowOf(info).setFrequency(net.length > 1 ? Integer.parseInt(net[1]) : 2437);
            Application app = RuntimeEnvironment.getApplication();
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
            app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            if (outside != null && Settings.ACTION_WIFI_SETTINGS.equals(outside.getAction())) answerOutside(Activity.RESULT_CANCELED, null);
        } else if (step.equals("ble:on")) {
            // The phone's Bluetooth is switched on (the system's prompt, if open, answered yes) and a new Bluetooth camera is powered on beside it.
            BleCamera.powerOn();
            if (outside != null && android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(outside.getAction())) answerOutside(Activity.RESULT_OK, null);
        } else if (step.startsWith("wait:")) {
            run(Duration.ofMillis((long) (Double.parseDouble(step.substring(5)) * 1000)));
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** Hands the app the answer of the outside screen (gallery, system settings) it opened last. */
    private void answerOutside(int resultCode, Intent data) {
        if (outside == null) throw new IllegalStateException("no outside screen open");
        Intent asked = outside;
        outside = null;
        try {
            shadowOf(outsideFrom).receiveResult(asked, resultCode, data);
        } catch (RuntimeException notForResult) {
            // opened without a result wanted: the user just comes back
        }
    }

    /** A picture file, or a QR code of the text after "qr:" drawn with ZXing. */
    private static File picture(String arg) {
        if (!arg.startsWith("qr:")) return new File(arg);
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(arg.substring(3), com.google.zxing.BarcodeFormat.QR_CODE, 400, 400);
            Bitmap b = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < 400; y++) for (int x = 0; x < 400; x++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked-qr.png");
            try (FileOutputStream o = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            return f;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent of the manifest's launcher, as the home screen sends it. */
    private static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        return launch.setClassName(app, launchers.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The last verification code the viewer cloud mailed (what a user reads from the mail and types). */
    private static String lastCode() {
        List<org.robolectric.shadows.ShadowLog.LogItem> cloud = org.robolectric.shadows.ShadowLog.getLogsForTag("NativeCloud");
        for (int i = cloud.size() - 1; i >= 0; i--) {
            String msg = cloud.get(i).msg;
            if (msg.contains("code")) return msg.substring(msg.lastIndexOf(' ') + 1);
        }
        throw new IllegalArgumentException("no code mailed yet");
    }

    /** The topmost shown view with this id name ("name" in the app, or "android:id/name"). */
    private View find(String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = name.startsWith("android:")
                ? app.getResources().getIdentifier(name, null, null)
                : app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        View[] roots = rootViews();
        // on screen first: a pager's other pages are VISIBLE too, beside the screen
        for (boolean onScreen : new boolean[] {true, false}) {
            for (int i = roots.length - 1; i >= 0; i--) {
                View v = findShown(roots[i], id, onScreen);
                if (v != null) return v;
            }
        }
        throw new IllegalArgumentException("no shown view " + name);
    }

    /** The topmost shown text view that reads this text. */
    private View findText(String text) {
        View[] roots = rootViews();
        for (int i = roots.length - 1; i >= 0; i--) {
            View v = findShownText(roots[i], text);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no shown text " + text);
    }

    private static View findShownText(View v, String text) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = findShownText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View findShown(View v, int id, boolean onScreen) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (onScreen && !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = findShown(g.getChildAt(i), id, onScreen);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Lets the app run for a while: the main looper follows real time so background threads can answer. */
    private void run(Duration d) {
        long end = SystemClock.uptimeMillis() + d.toMillis();
        long realEnd = System.currentTimeMillis() + d.toMillis();
        while (System.currentTimeMillis() < realEnd) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        if (SystemClock.uptimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(end - SystemClock.uptimeMillis()));
        follow();
    }

    private void settle() {
        run(Duration.ofMillis(600));
    }

    /** Starts the activities the app asked for and drops the ones it finished. */
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                permissionPrompt = next;
                out.println("(the system asks for permission: " + String.join(", ", next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + "; step allow answers Allow)");
                continue;
            }
            if (next.getComponent() == null) {
                outside = next;
                outsideFrom = top();
                out.println("(intent not for an activity of the app: " + next + ")");
                continue;
            }
            push(next);
        }
        boolean popped = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                stack.remove(i);
                popped = true;
                if (i > 0) giveResult(c.get(), stack.get(i - 1).get());
            }
        }
        if (popped && !stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (!top.get().getWindow().getDecorView().hasWindowFocus()) top.restart().resume().visible().windowFocusChanged(true);
        }
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            c.setup();
        } catch (ClassNotFoundException e) {
            out.println("(no activity class " + intent.getComponent().getClassName() + ")");
        }
    }

    /** Hands a finished activity's result to the one below, if that one started it for a result. */
    private static void giveResult(Activity finished, Activity below) {
        try {
            shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without a result wanted
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The shown window roots in z-order: the top activity's, and the dialogs and popups. */
    private View[] rootViews() {
        List<View> hidden = new ArrayList<>();
        for (int i = 0; i < stack.size() - 1; i++) hidden.add(stack.get(i).get().getWindow().getDecorView());
        List<View> shown = new ArrayList<>();
        for (View v : allRootViews()) if (!hidden.contains(v)) shown.add(v);
        return shown.toArray(new View[0]);
    }

    /** The window roots (activities, dialogs, popups) in z-order, through WindowManagerGlobal. */
    private static View[] allRootViews() {
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object g = wmg.getMethod("getInstance").invoke(null);
            String[] names = (String[]) wmg.getMethod("getViewRootNames").invoke(g);
            Method get = wmg.getMethod("getRootView", String.class);
            List<View> views = new ArrayList<>();
            for (String name : names) {
                View v = (View) get.invoke(g, name);
                if (v != null && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) views.add(v);
            }
            return views.toArray(new View[0]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void report(int n, String step) throws Exception {
        View[] roots = rootViews();
        int w = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        int h = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        List<String> texts = new ArrayList<>();
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            if (root.getWidth() > 0 && root.getWidth() < w || root.getHeight() > 0 && root.getHeight() < h) {
                canvas.drawColor(0x99000000);
                if (at[0] == 0 && at[1] == 0) {
                    at[0] = (w - root.getWidth()) / 2;
                    at[1] = (h - root.getHeight()) / 2;
                }
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
            collect(root, texts);
        }
        String png = String.format("%02d.png", n);
        try (FileOutputStream f = new FileOutputStream(new File(dir, png))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        String topName = stack.isEmpty() ? "(none: the app closed)" : top().getClass().getName();
        out.println("== " + n + ": " + step);
        out.println("top: " + topName + (stack.isEmpty() || !top().isFinishing() ? "" : " (finishing)"));
        out.println("screen: target/start/" + png);
        out.println("texts: " + String.join(" | ", texts));
        // What the viewer cloud sent since the last step (the verification codes a user types in).
        List<org.robolectric.shadows.ShadowLog.LogItem> cloud = org.robolectric.shadows.ShadowLog.getLogsForTag("NativeCloud");
        for (; cloudLogsShown < cloud.size(); cloudLogsShown++) out.println("cloud: " + cloud.get(cloudLogsShown).msg);
        // The toasts shown since the last step: plain text, or the texts of the app's own toast view.
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            android.widget.Toast t = toasts.get(toastsShown);
            List<String> said = new ArrayList<>();
            if (t.getView() != null) collectAll(t.getView(), said);
            String plain = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            out.println("toast: " + (said.isEmpty() && toastsShown == toasts.size() - 1 ? plain : String.join(" | ", said)));
        }
    }

    private int toastsShown;

    private static void collectAll(View v, List<String> texts) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectAll(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    private int cloudLogsShown;
    /** The system's permission prompt the app asked for last, until a step answers it. */
    private Intent permissionPrompt;
    /** The outside screen (gallery, settings) the app opened last, and the activity that opened it. */
    private Intent outside;
    private Activity outsideFrom;

    private static void collect(View v, List<String> texts) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().toString().trim();
            if (s.isEmpty() && v instanceof EditText && t.getHint() != null) s = "[" + t.getHint() + "]";
            String id = v.getId() != View.NO_ID && v.getId() > 0 ? idName(v) : null;
            if (!s.isEmpty()) texts.add((id != null ? id + "=" : "") + s.replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
