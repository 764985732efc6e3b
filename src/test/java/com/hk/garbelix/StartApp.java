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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the app from the manifest's launcher under Robolectric and runs the steps
 * in the file that -Dstart.steps names, one a line: {@code click:<id name>} ({@code <row id or shown text>><id name>}: the view inside that row), {@code tap:<shown text>} (a list row: its item click), {@code type:<id name>=<text>} (a wheel picker: turned to that item; a slider: dragged to that value),
 * {@code back}, {@code enter:<id name>} (the keyboard's action key in that field), {@code wait:<seconds>}, {@code drag:<id name>=<dx>,<dy>} (a finger held on the view and moved by dx,dy dp; 0,0 is a long press), {@code pull:<id name>} (a finger drags the view down: pull to refresh), {@code allow} (the permission prompt answered Allow), {@code photo:<file>} (the gallery
 * the app opened answers with that picture; {@code photo:qr:<text>} a QR code of the text; the system's crop or camera, given
 * EXTRA_OUTPUT, writes it there, see cropInto), {@code wifi:<ssid>[@<MHz>]} (the
 * phone joins that network and the user comes back from the system's Wi-Fi settings), {@code ble:on} (Bluetooth on, and a new Bluetooth camera advertising beside the phone), {@code wired:<licence>} (a new camera plugged by cable into the phone's network), {@code scan:<text>} (a QR code reading that text held up to the phone's camera), {@code firmware:<model>=<version>} (the cloud publishes that firmware), {@code restart} (the app started again from its launcher, its stored data kept;
 * the cloud and backend stand-ins keep theirs too); {@code type:<id name>=@code} types the last mailed code; {@code event:<kind>} (the bound camera raises an event, see raise),
 * {@code notice:<title>} (the service posts a notice), {@code home} (the app goes to the background), {@code notification} (the latest notification tapped); {@code js:<script>} does what the shown H5 page's script does (see pageScript).
 * Outside events no tap makes: {@code clock:<hours>} (the backend's clock moves on: tokens go stale), {@code appbuild:<number>=<name>} (the backend
 * publishes a newer app build), {@code banner:<type>} and {@code popup:<title>[=<link>]} (the service books a home banner or pop-up),
 * {@code layout} prints each shown view of the top window with its place and size, its faults marked (see layout),
 * {@code notifications:off|on} (the user switches the app's notifications in the system's settings). After the start and after each step it writes a PNG of the screen (dialogs
 * included, the windows stacked as the system stacks them) to target/start/ and prints the top activity and the visible texts. It follows the activities the app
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
        String file = System.getProperty("start.steps", "");
        start(new File("target/start"), file.isEmpty() ? new ArrayList<>() : Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8), false);
    }

    /**
     * Starts the app and runs the steps, writing the pictures and transcript to dir. With walk true (see ScreenWalkTest) a
     * failed step fails, a click's view must be reached by a finger's touch at its middle, and after each step the top
     * window may hold no control or text that is 0 px, off the screen or covered (see layout).
     */
    protected void start(File dir, List<String> steps, boolean walk) throws Exception {
        this.dir = dir;
        this.walk = walk;
        dir.mkdirs();
        out = new PrintStream(new FileOutputStream(new File(dir, "transcript.txt")), true, "UTF-8");
        backend.AppBackend.start();
        PhoneMediaStore.install();
        // the phone plays the app's sounds (Robolectric's player needs to be told they are playable)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        // The 4G camera on the user's desk, as the factory recorded it for check_sn: its licence QR reads AB4G000000000001.
        backend.AppBackend.recordCamera("AB4G000000000001", 1, "");
        Intent launch = launchIntent();
        push(launch);
        settle();
        report(0, "start " + launch.getComponent().getClassName());
        int n = 0;
        for (String step : steps) {
            step = step.trim();
            if (step.isEmpty()) continue;
            n++;
            try {
                run(step);
            } catch (RuntimeException | AssertionError | ReflectiveOperationException e) {
                out.println("step failed: " + e);
                if (walk) throw new AssertionError(step + ": " + e, e);
                e.printStackTrace(); // where it was thrown, in target/start/maven.log
            }
            settle();
            report(n, step);
            if (walk) {
                List<String> faults = new ArrayList<>();
                for (String line : layout(false)) {
                    out.println("layout: " + line.trim());
                    if (!line.contains("!! text in") && !line.contains("!! no word")) faults.add(line.trim());
                }
                if (!faults.isEmpty()) throw new AssertionError("after " + step + " on " + top().getClass().getSimpleName() + ": " + faults);
            }
        }
        out.close();
    }

    private boolean walk;

    /** The intent as the started activity gets it (SmartCallStart: marshalled, as the system hands it over). */
    protected Intent delivered(Intent intent) {
        return intent;
    }

    /** A step of the started app's own (see SmartCallStart), taken before the common ones; false when it is none. */
    protected boolean step(String step) {
        return false;
    }

    private void run(String step) throws ReflectiveOperationException {
        if (step(step)) return;
        if (step.startsWith("click:")) {
            // "row>child": the child shown inside that row (e.g. the switch of one settings row); a row by its id or a text it shows
            String[] path = step.substring(6).split(">");
            View v;
            try {
                v = find(path[0]);
            } catch (IllegalArgumentException e) {
                if (path.length == 1) throw e;
                v = findText(path[0]);
            }
            for (int i = 1; i < path.length; i++) {
                View child;
                while ((child = findShown(v, id(path[i]), false)) == null) {
                    if (!(v.getParent() instanceof View)) throw new IllegalArgumentException("no shown view " + path[i] + " in the row of " + path[i - 1]);
                    v = (View) v.getParent();
                }
                v = child;
            }
            if (!v.isEnabled()) throw new IllegalStateException(step.substring(6) + " is disabled: a finger's tap does nothing");
            if (walk) reach(v);
            if (!v.performClick()) v.callOnClick();
        } else if (step.startsWith("tap:")) {
            View v = findText(step.substring(4));
            while (!v.isClickable() && v.getParent() instanceof View) {
                if (v.getParent() instanceof android.widget.AdapterView) {
                    // a list row (ListView, Spinner...): the row's item click, as a finger on the row gives
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                    int at = list.getPositionForView(v);
                    list.performItemClick(v, at, list.getItemIdAtPosition(at));
                    return;
                }
                v = (View) v.getParent();
            }
            if (!v.isEnabled()) throw new IllegalStateException(step.substring(4) + " is disabled: a finger's tap does nothing");
            if (walk) reach(v);
            if (!v.performClick()) v.callOnClick();
        } else if (step.startsWith("type:")) {
            String arg = step.substring(5);
            int eq = arg.indexOf('=');
            View v = find(arg.substring(0, eq));
            String text = arg.substring(eq + 1);
            if (v instanceof com.hk.garbelix.widget.view.whellview.WheelView) {
                // a wheel picker: turned to the item that reads this text, as a finger scrolls it
                com.hk.garbelix.widget.view.whellview.WheelView wheel = (com.hk.garbelix.widget.view.whellview.WheelView) v;
                com.hk.garbelix.widget.view.whellview.WheelViewAdapter items = wheel.getViewAdapter();
                for (int i = 0; i < items.getItemsCount(); i++) {
                    Object item = org.robolectric.util.ReflectionHelpers.callInstanceMethod(items, "getItemText",
                            org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, i));
                    if (text.equals(String.valueOf(item)) || text.matches("\\d+") && String.valueOf(Integer.parseInt(text)).equals(String.valueOf(item))) {
                        wheel.setCurrentItem(i);
                        return;
                    }
                }
                throw new IllegalArgumentException("no item " + text + " on the wheel");
            }
            if (v instanceof android.widget.TimePicker) {
                // a time picker turned to HH:mm
                ((android.widget.TimePicker) v).setHour(Integer.parseInt(text.substring(0, 2)));
                ((android.widget.TimePicker) v).setMinute(Integer.parseInt(text.substring(3)));
                return;
            }
            if (v instanceof android.widget.DatePicker) {
                // a date picker turned to yyyy-MM-dd
                String[] ymd = text.split("-");
                ((android.widget.DatePicker) v).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                return;
            }
            if (v instanceof android.widget.SeekBar) {
                // a slider: dragged to that value (the finger put on it and lifted, as its listener hears)
                android.widget.SeekBar bar = (android.widget.SeekBar) v;
                android.widget.SeekBar.OnSeekBarChangeListener finger = shadowOf(bar).getOnSeekBarChangeListener();
                if (finger != null) finger.onStartTrackingTouch(bar);
                bar.setProgress(Integer.parseInt(text));
                if (finger != null) finger.onStopTrackingTouch(bar);
                return;
            }
            ((TextView) v).setText(text.equals("@code") ? lastCode() : text);
        } else if (step.equals("layout")) {
            for (String line : layout(true)) out.println(line);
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
        } else if (step.equals("allow") && permissionPrompt == null && batteryPrompt != null) {
            // The system's battery-optimisation prompt answered "Allow": the app may run in the background.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.os.PowerManager.class))
                    .setIgnoringBatteryOptimizations(RuntimeEnvironment.getApplication().getPackageName(), true);
            batteryPrompt = null;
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
        } else if (step.startsWith("drag:")) {
            // A finger pressed on the view's centre, moved by dx,dy dp over half a second, held a second, then lifted.
            String arg = step.substring(5);
            int eq = arg.indexOf('=');
            View v = find(arg.substring(0, eq));
            String[] d = arg.substring(eq + 1).split(",");
            float dp = v.getResources().getDisplayMetrics().density;
            float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
            long down = SystemClock.uptimeMillis();
            v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            // the screen draws its frames meanwhile (views that follow a finger work in computeScroll)
            Canvas frame = new Canvas(Bitmap.createBitmap(v.getRootView().getWidth(), v.getRootView().getHeight(), Bitmap.Config.ARGB_8888));
            for (int i = 1; i <= 15; i++) {
                run(Duration.ofMillis(100));
                if (i <= 5) v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                        x + Float.parseFloat(d[0]) * dp * i / 5, y + Float.parseFloat(d[1]) * dp * i / 5, 0));
                v.getRootView().draw(frame);
            }
            v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                    x + Float.parseFloat(d[0]) * dp, y + Float.parseFloat(d[1]) * dp, 0));
        } else if (step.startsWith("js:")) {
            pageScript(step.substring(3));
        } else if (step.startsWith("pull:")) {
            View v = find(step.substring(5));
            AccountTestSupport.pullDown(v);
            if (v instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout && ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) v).isRefreshing()) {
                // its spinner tells the listener in View.onAnimationEnd, which Robolectric's animations never call: told here
                run(Duration.ofMillis(300));
                ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(v, "mListener")).onRefresh();
            }
        } else if (step.startsWith("photo:")) {
            // The gallery the app opened answers with this picture (qr:<text> draws that text as a QR code); an outside
            // app that is given a place to write (EXTRA_OUTPUT: the system's crop, the camera) writes the picture there.
            File picture = picture(step.substring(6));
            Uri output = outside == null ? null : outside.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            if (output != null) cropInto(picture, outside, output);
            answerOutside(Activity.RESULT_OK, new Intent().setData(output != null ? output : Uri.fromFile(picture)));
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
        } else if (step.startsWith("enter:")) {
            // the keyboard's action key (search, done, go) pressed in that field
            TextView field = (TextView) find(step.substring(6));
            field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        } else if (step.startsWith("event:")) {
            raise(step.substring(6).trim());
        } else if (step.startsWith("notice:")) {
            // the service posts a system notice to every user (an account message)
            backend.AppBackend.postNotice(step.substring(7), "A notice from the service: " + step.substring(7));
        } else if (step.equals("home")) {
            // the home key: the top activity is paused and stopped, the app goes to the background
            if (!background && !stack.isEmpty()) stack.get(stack.size() - 1).windowFocusChanged(false).pause().stop();
            background = true;
        } else if (step.equals("notification")) {
            // the user taps the latest posted notification: its content intent is sent
            android.app.NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
            List<android.app.Notification> posted = shadowOf(nm).getAllNotifications();
            if (posted.isEmpty()) throw new IllegalStateException("no notification posted");
            try {
                posted.get(posted.size() - 1).contentIntent.send();
            } catch (android.app.PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
        } else if (step.startsWith("scan:")) {
            // a QR code reading this text (e.g. a camera's licence sticker) held up to the phone's camera
            if (!com.huawei.hms.hmsscankit.RemoteView.show(step.substring(5))) throw new IllegalStateException("no camera is scanning");
        } else if (step.startsWith("firmware:")) {
            // the camera cloud publishes a firmware version for a camera model, as the maker's console does
            String[] arg = step.substring(9).split("=", 2);
            com.evlevio.smarthome.viewer.business.impl.NativeCommand.publishFirmware(arg[0], arg[1]);
        } else if (step.startsWith("wired:")) {
            // a new camera plugged by cable into the router of the phone's network, with that licence
            com.evlevio.smarthome.viewer.business.impl.NativeUser.plugInWired(step.substring(6));
        } else if (step.startsWith("clock:")) {
            // the backend's clock moves on that many hours: a token lives a day, an older one is answered with 401
            backend.Accounts.advanceClock((long) (Double.parseDouble(step.substring(6)) * 3600_000));
        } else if (step.startsWith("appbuild:")) {
            // the backend publishes a newer build of the app, its number and name (appbuild:200=2.0.0)
            String[] arg = step.substring(9).split("=", 2);
            backend.AppBackend.publishAppBuild(Integer.parseInt(arg[0]), arg[1]);
        } else if (step.startsWith("banner:")) {
            // the service books a banner on the home list, of that type
            backend.AppBackend.bookBanner(1, Integer.parseInt(step.substring(7)), "");
        } else if (step.startsWith("popup:")) {
            // the service books a pop-up for the home, with the page it links (a path of the backend or a URL)
            String[] arg = step.substring(6).split("=", 2);
            String link = arg.length < 2 ? "" : arg[1].startsWith("http") ? arg[1] : backend.AppBackend.start() + arg[1];
            backend.AppBackend.postPopup(arg[0], "A message from the service: " + arg[0], link);
        } else if (step.equals("notifications:off") || step.equals("notifications:on")) {
            // the user switches the app's notifications off or on in the system's settings, and comes back if the app sent them there
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(step.endsWith("on"));
            if (outside != null && Settings.ACTION_APP_NOTIFICATION_SETTINGS.equals(outside.getAction())) answerOutside(Activity.RESULT_CANCELED, null);
        } else if (step.startsWith("wait:")) {
            run(Duration.ofMillis((long) (Double.parseDouble(step.substring(5)) * 1000)));
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /**
     * What the shown H5 page's script does when its button is tapped (Robolectric's WebView runs no script), one
     * statement after another: {@code <name>.<method>('<text>', ...)} calls the object the screen added to the web view
     * under that name (androidJs), on the main thread; {@code location.href='<url>'} follows a link, the web view first
     * handing it to the screen's WebViewClient and loading it if that does not take it; {@code prompt('<text>')} hands
     * the text to the screen's WebChromeClient as window.prompt does.
     */
    private void pageScript(String script) throws ReflectiveOperationException {
        WebView web = null;
        for (View root : rootViews()) if (shownWebView(root) != null) web = shownWebView(root);
        if (web == null) throw new IllegalStateException("no web page shown");
        for (String js : script.split(";(?=(?:[^']*'[^']*')*[^']*$)")) {
            js = js.trim();
            if (js.isEmpty()) continue;
            Matcher link = Pattern.compile("location\\.href\\s*=\\s*'(.*)'").matcher(js);
            Matcher call = Pattern.compile("(\\w+)\\.(\\w+)\\((.*)\\)").matcher(js);
            Matcher ask = Pattern.compile("prompt\\('(.*)'\\)").matcher(js);
            if (ask.matches()) {
                // window.prompt: the web view hands the page's message to the screen's WebChromeClient
                Class<?> receiverType = Class.forName("android.webkit.JsResult$ResultReceiver");
                Object receiver = java.lang.reflect.Proxy.newProxyInstance(receiverType.getClassLoader(), new Class<?>[] {receiverType}, (p, m, a) -> null);
                android.webkit.JsPromptResult result = android.webkit.JsPromptResult.class.getConstructor(receiverType).newInstance(receiver);
                shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(), ask.group(1), "", result);
            } else if (link.matches()) {
                Uri url = Uri.parse(link.group(1));
                if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new LinkTap(url))) web.loadUrl(url.toString());
            } else if (call.matches()) {
                Object target = shadowOf(web).getJavascriptInterface(call.group(1));
                if (target == null) throw new IllegalArgumentException("the page has no " + call.group(1));
                List<String> args = new ArrayList<>();
                for (Matcher arg = Pattern.compile("'([^']*)'").matcher(call.group(3)); arg.find(); ) args.add(arg.group(1));
                Method method = null;
                for (Method m : target.getClass().getMethods()) {
                    if (m.getName().equals(call.group(2)) && m.getParameterCount() == args.size()
                            && m.isAnnotationPresent(JavascriptInterface.class)) method = m;
                }
                if (method == null) throw new IllegalArgumentException(call.group(1) + " has no " + call.group(2) + " for " + args.size() + " texts");
                Object answer = method.invoke(target, args.toArray());
                if (answer != null) out.println("js: " + js + " answered " + answer);
            } else {
                throw new IllegalArgumentException("neither a call nor a link: " + js);
            }
        }
    }

    /** A link the user tapped on the page, as the web view hands it to its client. */
    private static final class LinkTap implements WebResourceRequest {
        private final Uri url;

        LinkTap(Uri url) {
            this.url = url;
        }

        @Override public Uri getUrl() { return url; }
        @Override public boolean isForMainFrame() { return true; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return true; }
        @Override public String getMethod() { return "GET"; }
        @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
    }

    /** The web view shown on screen (it measures nothing without an engine, so its place is its parent's). */
    private static WebView shownWebView(View v) {
        if (!v.isShown()) return null;
        if (v instanceof WebView) return ((View) v.getParent()).getGlobalVisibleRect(new android.graphics.Rect()) ? (WebView) v : null;
        if (!v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = shownWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** Hands the app the answer of the outside screen (gallery, system settings) it opened last. */
    private void answerOutside(int resultCode, Intent data) {
        if (outside == null) throw new IllegalStateException("no outside screen open");
        Intent asked = outside;
        outside = null;
        try {
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(shadowOf(((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation()),
                    "getTargetAndRequestCodeForIntent", org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, asked));
        } catch (RuntimeException notForResult) {
            return; // opened without a result wanted: the user just comes back
        }
        // what the app does with the answer is the app's: what it throws is not hidden
        shadowOf(outsideFrom).receiveResult(asked, resultCode, data);
    }

    /** As the system's crop does: the middle of the picture in the shape asked (aspectX:aspectY), scaled to outputX x outputY, written to the output. */
    private static void cropInto(File picture, Intent asked, Uri output) {
        Bitmap b = android.graphics.BitmapFactory.decodeFile(picture.getPath());
        int ax = asked.getIntExtra("aspectX", 0), ay = asked.getIntExtra("aspectY", 0);
        if (ax > 0 && ay > 0) {
            int w = Math.min(b.getWidth(), b.getHeight() * ax / ay), h = Math.min(b.getHeight(), w * ay / ax);
            b = Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, w, h);
        }
        int ox = asked.getIntExtra("outputX", 0), oy = asked.getIntExtra("outputY", 0);
        if (ox > 0 && oy > 0) b = Bitmap.createScaledBitmap(b, ox, oy, true);
        try (java.io.OutputStream o = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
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

    /** Event ids of the SDK by the kinds the app names them (NewAlarmFragment), with plain aliases. */
    private static final String[][] KINDS = {{"move", "100000", "motion"}, {"human", "100001", "person"},
            {"bird", "200002", ""}, {"squirrel", "200003", ""}, {"low_batter", "101201", "low battery"},
            {"touchcall", "103700", "call"}};

    /**
     * The first bound camera raises the event as a real one would: the viewer cloud keeps it for the event lists and
     * timelines and pushes it through the SDK (NativeInternal); a camera of the app's own platform ("hank") also
     * reports it to the backend, which lists it and sends it on the websocket (the backend has no low battery).
     */
    protected void raise(String kind) {
        String[] k = null;
        for (String[] c : KINDS) if (c[0].equals(kind) || c[2].equals(kind)) k = c;
        if (k == null) throw new IllegalArgumentException("unknown event kind " + kind);
        List<com.hk.garbelix.bean.Device> devices = com.hk.garbelix.util.DeviceListManager.getInstance().getServerList();
        if (devices.isEmpty()) throw new IllegalStateException("no camera bound");
        com.hk.garbelix.bean.Device d = devices.get(0);
        boolean hank = "hank".equalsIgnoreCase(d.getPlatform());
        if (!hank || !k[0].equals("touchcall")) {
            if (com.evlevio.smarthome.viewer.business.impl.NativeInternal.getInstance().raiseEvent(d.getDeviceId(), Integer.parseInt(k[1])) == null && !hank) {
                throw new IllegalStateException("the cloud does not know camera " + d.getDeviceId());
            }
        }
        if (hank && !k[0].equals("low_batter")) out.println("(backend sent the alert to " + backend.Alarms.report(d.getLicense(), k[0]) + " websocket(s))");
    }

    /** The intent of the manifest's launcher, as the home screen sends it. */
    protected Intent launchIntent() {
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
    protected View find(String name) {
        int id = id(name);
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

    private static int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = name.startsWith("android:")
                ? app.getResources().getIdentifier(name, null, null)
                : app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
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
            if (Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(next.getAction())) {
                batteryPrompt = next;
                out.println("(the system asks: let the app always run in the background? step allow answers Allow)");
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
        // the system runs the services the app started
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) startService(service);
        boolean popped = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                // the ones below the top (and a top in the background) are stopped already
                if (i == stack.size() - 1 && !background) c.pause().stop();
                c.destroy();
                closeWindowsOf(c.get());
                stack.remove(i);
                popped = true;
                if (i > 0) giveResult(c.get(), stack.get(i - 1).get());
            }
        }
        if (popped && !stack.isEmpty() && !background) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (!top.get().getWindow().getDecorView().hasWindowFocus()) top.restart().resume().visible().windowFocusChanged(true);
        }
        turn();
    }

    /** The phone turns the way the top activity asks (a player's full screen asks for landscape). */
    private void turn() {
        if (stack.isEmpty() || background) return;
        int asked = top().getRequestedOrientation();
        boolean land = asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        boolean port = asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        int now = RuntimeEnvironment.getApplication().getResources().getConfiguration().orientation;
        if (land && now != android.content.res.Configuration.ORIENTATION_LANDSCAPE || port && now != android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
            stack.get(stack.size() - 1).configurationChange(new android.content.res.Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        }
    }

    /** As the system does for a destroyed activity, the windows it left open (its dialogs) go with it. */
    private static void closeWindowsOf(Activity activity) {
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object g = wmg.getMethod("getInstance").invoke(null);
            Object token = Activity.class.getMethod("getActivityToken").invoke(activity);
            wmg.getMethod("closeAll", android.os.IBinder.class, String.class, String.class).invoke(g, token, activity.getClass().getName(), "Activity");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && !background) stack.get(stack.size() - 1).windowFocusChanged(false).pause().stop();
            background = false;
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, delivered(intent));
            stack.add(c);
            c.setup();
        } catch (ClassNotFoundException e) {
            out.println("(no activity class " + intent.getComponent().getClassName() + ")");
        }
    }

    /** Starts a service as the system does: created once while it runs, and its binder handed to whoever binds it. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            android.app.Service running = services.get(intent.getComponent());
            if (running == null || shadowOf(running).isStoppedBySelf()) {
                Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
                running = Robolectric.buildService(cls, intent).create().get();
                services.put(intent.getComponent(), running);
                android.os.IBinder binder = running.onBind(intent);
                if (binder != null) shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                        new Intent().setComponent(intent.getComponent()), intent.getComponent(), binder);
            }
            running.onStartCommand(intent, 0, ++serviceStarts);
        } catch (ClassNotFoundException | RuntimeException e) {
            out.println("(service not started: " + intent + ": " + e + ")");
        }
    }

    private final java.util.Map<android.content.ComponentName, android.app.Service> services = new java.util.HashMap<>();

    private int serviceStarts;

    /** Hands a finished activity's result to the one below, if that one started it for a result. */
    private static void giveResult(Activity finished, Activity below) {
        try {
            shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException e) {
            // started without a result wanted; what the screen below does with a result goes on as it would
            if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) throw e;
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * The shown windows in the order the system stacks them: by the activity they belong to, as the activities
     * started; in each, the activity's own window, then its dialogs as they opened, each followed by the popups
     * anchored in it; then the windows of no activity. An activity below the top one is stopped: its windows, its
     * dialogs too, are not shown.
     */
    private View[] rootViews() {
        View[] roots = allRootViews();
        List<View> order = new ArrayList<>();
        List<View> hidden = new ArrayList<>();
        try {
            for (int i = 0; i < stack.size(); i++) {
                Object token = Activity.class.getMethod("getActivityToken").invoke(stack.get(i).get());
                int from = order.size();
                for (boolean own : new boolean[] {true, false}) {
                    for (View v : roots) {
                        android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) v.getLayoutParams();
                        if (lp.token == token && own == (lp.type == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION)) withPopups(v, roots, order);
                    }
                }
                if (i < stack.size() - 1) hidden.addAll(order.subList(from, order.size()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (View v : roots) if (!isPopup(v)) withPopups(v, roots, order);
        for (View v : roots) if (!order.contains(v)) order.add(v);
        order.removeAll(hidden);
        return order.toArray(new View[0]);
    }

    /** The window (if not placed yet) and after it the popups anchored in it. */
    private static void withPopups(View window, View[] roots, List<View> order) {
        if (order.contains(window)) return;
        order.add(window);
        for (View v : roots) {
            if (isPopup(v) && ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).token == window.getWindowToken()) withPopups(v, roots, order);
        }
    }

    private static boolean isPopup(View root) {
        int type = ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).type;
        return type >= android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW;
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
        out.println("screen: " + dir.getPath() + "/" + png);
        out.println("texts: " + String.join(" | ", texts));
        for (View root : roots) if (shownWebView(root) != null) out.println("page: " + shownWebView(root).getUrl());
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
    /** The app was sent to the background by the home step. */
    private boolean background;

    private static void collectAll(View v, List<String> texts) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectAll(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    private int cloudLogsShown;
    /** The system's permission prompt the app asked for last, until a step answers it. */
    private Intent permissionPrompt;
    /** The system's prompt to let the app run in the background, until a step answers it. */
    private Intent batteryPrompt;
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
        if (v instanceof android.widget.Checkable && v.getParent() instanceof View) {
            View row = (View) v.getParent();
            for (View p = row; p.getParent() instanceof View && count((View) p.getParent(), v.getId()) == 1; ) {
                p = (View) p.getParent();
                if (p.getId() > 0) row = p;
            }
            texts.add((idName(row) != null ? idName(row) + ">" : "") + (idName(v) != null ? idName(v) : "switch") + "=" + (((android.widget.Checkable) v).isChecked() ? "[on]" : "[off]"));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }

    /**
     * The shown views of the top window, one a line, indented as nested: class, id name, place in the window and size in
     * px, text. A control or text that is 0 px, not whole on the screen outside a scrolling view, covered where a finger
     * touches it, in the colour of its background, or a button with no word or picture is marked "!!" and its fault.
     * With all false, only the marked lines.
     */
    protected List<String> layout(boolean all) {
        View[] roots = rootViews();
        List<String> lines = new ArrayList<>();
        describe(roots[roots.length - 1], roots[roots.length - 1], 0, all, lines);
        return lines;
    }

    private static void describe(View root, View v, int depth, boolean all, List<String> lines) {
        if (v.getVisibility() != View.VISIBLE) return;
        String fault = fault(root, v);
        if (all || fault != null) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < depth; i++) s.append("  ");
            s.append(v.getClass().getSimpleName());
            if (v.getId() > 0 && idName(v) != null) s.append(' ').append(idName(v));
            s.append(" [").append(at[0]).append(',').append(at[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) s.append(" \"").append(((TextView) v).getText().toString().replace('\n', ' ')).append('"');
            if (fault != null) s.append(" !! ").append(fault);
            lines.add(s.toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(root, ((ViewGroup) v).getChildAt(i), depth + 1, all, lines);
        }
    }

    /** What is wrong with a shown control or text (see layout), or null. */
    private static String fault(View root, View v) {
        boolean text = v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0;
        boolean picture = v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null;
        if (!v.isClickable() && !text && !picture) return null;
        if (v.getWidth() == 0 || v.getHeight() == 0) return "0 px";
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!inScroller(root, v) && (!v.getGlobalVisibleRect(shown) || shown.width() < v.getWidth() || shown.height() < v.getHeight())) {
            return "off the screen or cut: " + shown.width() + "x" + shown.height() + " of it shown";
        }
        if (v.isClickable() && v.isEnabled() && v.getGlobalVisibleRect(shown)) {
            View touched = touched(root, shown.exactCenterX(), shown.exactCenterY());
            View p = touched;
            while (p != null && p != v) p = p.getParent() instanceof View ? (View) p.getParent() : null;
            // a bare clickable group laid over it on purpose takes its taps (the home's message tab and its counter), and a
            // layer as wide as the window and half as high is shown over the screen on purpose (a guide, a loading layer)
            boolean overlay = touched instanceof ViewGroup && touched.getBackground() == null
                    || touched != null && touched.getWidth() >= root.getWidth() && touched.getHeight() * 2 >= root.getHeight();
            if (p == null && !overlay) return "covered: a touch at its middle reaches " + (touched == null ? "nothing" : touched.getClass().getSimpleName() + " " + idName(touched));
        }
        if (text) {
            int colour = ((TextView) v).getCurrentTextColor();
            Integer under = backgroundColour(v);
            if (Color.alpha(colour) < 64 || under != null && Math.abs(luminance(colour) - luminance(under)) < 0.1) {
                return String.format("text in the colour of its background: #%08X on %s", colour, under == null ? "?" : String.format("#%08X", under));
            }
        }
        if (v.isClickable() && !text && !picture && v.getBackground() == null && !(v instanceof ViewGroup) && !(v instanceof EditText)) return "no word or picture";
        return null;
    }

    /** Fails unless a finger at the middle of the view's shown part reaches it (or a view inside it). */
    private static void reach(View v) {
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!v.getGlobalVisibleRect(shown)) throw new AssertionError(idName(v) + " is not on the screen");
        View touched = touched(v.getRootView(), shown.exactCenterX(), shown.exactCenterY());
        if (touched instanceof ViewGroup && touched.getBackground() == null) return; // an overlay that takes its taps, see fault
        for (View p = touched; p != v; p = (View) p.getParent()) {
            if (!(p instanceof View) || !(p.getParent() instanceof View)) throw new AssertionError("a touch on " + idName(v) + " reaches " + (touched == null ? "nothing" : idName(touched)));
        }
    }

    /** Whether a view between this one and the window scrolls (a list, a pager, a scroll view): what it cuts is scrolled to. */
    private static boolean inScroller(View root, View v) {
        for (View p = v; p != root && p.getParent() instanceof View; ) {
            p = (View) p.getParent();
            for (Class<?> c = p.getClass(); c != null; c = c.getSuperclass()) {
                if (java.util.Arrays.asList("ScrollView", "HorizontalScrollView", "NestedScrollView", "AbsListView", "RecyclerView", "ViewPager", "WebView").contains(c.getSimpleName())) return true;
            }
        }
        return false;
    }

    /** The view a finger at this point of the window reaches, as touches are handed down: the topmost clickable one. */
    private static View touched(View v, float x, float y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View t = touched(((ViewGroup) v).getChildAt(i), x, y);
                if (t != null) return t;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    /** The solid colour drawn behind a view: its own background or the nearest one of its parents', the window's last; null when that is a picture, tinted or see-through. */
    private static Integer backgroundColour(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            android.graphics.drawable.Drawable d = p.getBackground();
            if (d instanceof android.graphics.drawable.StateListDrawable || d instanceof android.graphics.drawable.LayerDrawable) d = d.getCurrent();
            Integer c = null;
            if (d instanceof android.graphics.drawable.ColorDrawable) c = ((android.graphics.drawable.ColorDrawable) d).getColor();
            if (d instanceof android.graphics.drawable.GradientDrawable && ((android.graphics.drawable.GradientDrawable) d).getColor() != null) {
                c = ((android.graphics.drawable.GradientDrawable) d).getColor().getColorForState(p.getDrawableState(), 0);
            }
            if (d != null) return c != null && Color.alpha(c) == 255 && p.getBackgroundTintList() == null ? c : null; // a picture, a tint or a see-through colour: not known
        }
        return null;
    }

    private static double luminance(int c) {
        return (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)) / 255;
    }

    private static int count(View v, int id) {
        int n = v.getId() == id ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), id);
        return n;
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}

