/*
 * Builds the two activator kinds, each tied to its builder for the listener, settings and timeout.
 * Both post a timer on the main thread, ask the native user layer to begin, and route the native
 * answers through a private ActivationListener to the builder's listener. A bind result cancels
 * the timer and maps SUCCESS, ERR_EXIST and DEVICE_IS_IN_GROUP to their own callbacks, and every
 * other code to onError. The hotspot path needs startDirect and then the link answer before
 * getWiFiList or startConfig, because those use the device id the link stored. Stopping or timing
 * out cancels the timer and tells the native side to stop activation.
 */
package device.impl;

import android.os.Handler;
import android.os.Looper;

import com.evlevio.smarthome.viewer.api.activator.IZJAPDirectActivator;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IAPDirectActivatorListener;
import com.evlevio.smarthome.viewer.api.activator.callback.IQRActivatorListener;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.util.List;

/**
 * Activators over the native layer: the native side links to the device (over its hotspot, or
 * when it has scanned the QR code), hands it the Wi-Fi and answers how the bind went. A run that
 * does not end within the builder's time reports TIME_OUT.
 */
class ActivatorFactoryImpl implements IZJActivatorFactory {

    @Override
    public IZJAPDirectActivator newAPDirectActivator(APDirectActivatorBuilder builder) {
        // Each call makes a new activator with its own handler and timer, so two runs never share
        // a timeout.
        return new APDirectActivator(builder);
    }

    @Override
    public IZJQRActivator newQRActivator(QRActivatorBuilder builder) {
        return new QRActivator(builder);
    }

    private static final class APDirectActivator implements IZJAPDirectActivator {
        private final APDirectActivatorBuilder builder;
        /**
         * Bound to the main looper, so the timeout runnable runs on the main thread whatever
         * thread called startDirect.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable timeout;
        /**
         * Stays null until onLinked sets it; getWiFiList and startConfig pass it to the native
         * layer, so they belong after the link.
         */
        private String deviceId;

        APDirectActivator(APDirectActivatorBuilder builder) {
            this.builder = builder;
            // Calls stop first, which clears the timer and ends the native run, and only then
            // reports TIME_OUT through the listener's onError.
            this.timeout = () -> {
                stop();
                builder.getListener().onError(ErrorEnum.TIME_OUT.intValue());
            };
        }

        /**
         * One listener per activator. The same instance is passed to every native call this
         * activator makes, stopActivation included.
         */
        private final NativeUser.ActivationListener answers = new NativeUser.ActivationListener() {
            @Override
            public void onLinked(String did) {
                // Stored before the listener is told, so a listener that calls getWiFiList from
                // onDirectSuccess already finds the id.
                deviceId = did;
                builder.getListener().onDirectSuccess(did);
            }

            @Override
            public void onWiFiList(List<WiFiBean> list) {
                builder.getListener().onGetWiFiList(list);
            }

            @Override
            public void onConnectWiFi(String ssid, String info) {
                builder.getListener().onConnectWiFi(ssid, info);
            }

            @Override
            public void onBindResult(String did, String ownerId, int errorCode) {
                // Cancelled first so that a result arriving near the deadline is not followed by a
                // TIME_OUT error.
                handler.removeCallbacks(timeout);
                IAPDirectActivatorListener listener = builder.getListener();
                // ERR_EXIST goes to onAddedBySelf and DEVICE_IS_IN_GROUP to onAddedByOther, both
                // with the owner id. A code matching none of the three reaches onError unchanged.
                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    listener.onActiveSuccess(did);
                } else if (errorCode == ErrorEnum.ERR_EXIST.intValue()) {
                    listener.onAddedBySelf(did, ownerId);
                } else if (errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue()) {
                    listener.onAddedByOther(did, ownerId);
                } else {
                    listener.onError(errorCode);
                }
            }
        };

        @Override
        public void startDirect() {
            // The timer is posted before the native start, so even a start that never answers ends
            // in TIME_OUT after builder.getTimeOut() milliseconds.
            handler.postDelayed(timeout, builder.getTimeOut());
            NativeUser.getInstance().startApDirect(answers);
        }

        @Override
        public void getWiFiList() {
            NativeUser.getInstance().getApWiFiList(deviceId, answers);
        }

        @Override
        public void startConfig(String ssid, String password) {
            // Sends the group from the builder together with the Wi-Fi the user chose; the outcome
            // comes back through onConnectWiFi and onBindResult.
            NativeUser.getInstance().activateDevice(deviceId, builder.getGroupId(), ssid, password, answers);
        }

        @Override
        public void stop() {
            // Removing a runnable that is not posted does nothing, so stop also works before
            // startDirect or after a result.
            handler.removeCallbacks(timeout);
            NativeUser.getInstance().stopActivation(answers);
        }
    }

    private static final class QRActivator implements IZJQRActivator {
        private final QRActivatorBuilder builder;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable timeout;

        QRActivator(QRActivatorBuilder builder) {
            this.builder = builder;
            this.timeout = () -> {
                // Same order as the hotspot activator: stop the run and clear the timer, then
                // report TIME_OUT.
                stopConfig();
                builder.getListener().onError(ErrorEnum.TIME_OUT.intValue());
            };
        }

        /**
         * The QR path has no link step, so onLinked and onWiFiList are ignored here and only
         * onConnectWiFi and onBindResult reach the listener.
         */
        private final NativeUser.ActivationListener answers = new NativeUser.ActivationListener() {
            @Override
            public void onLinked(String did) {
            }

            @Override
            public void onWiFiList(List<WiFiBean> list) {
            }

            @Override
            public void onConnectWiFi(String ssid, String info) {
                builder.getListener().onConnectWiFi(ssid, info);
            }

            @Override
            public void onBindResult(String did, String ownerId, int errorCode) {
                // Same cancel-then-map order as the hotspot activator, so a late result never
                // meets a timeout.
                handler.removeCallbacks(timeout);
                IQRActivatorListener listener = builder.getListener();
                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    listener.onActiveSuccess(did);
                } else if (errorCode == ErrorEnum.ERR_EXIST.intValue()) {
                    listener.onAddedBySelf(did, ownerId);
                } else if (errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue()) {
                    listener.onAddedByOther(did, ownerId);
                } else {
                    listener.onError(errorCode);
                }
            }
        };

        /**
         * The QR code carries the Wi-Fi and the group token, separated by line feeds. It is
         * answered later on the main thread, as the native side answers.
         */
        @Override
        public void createQRCode() {
            // For example, SSID Home, password pw and group token t1 give the text S=Home, P=pw
            // and G=t1 on three lines.
            String qr = "S=" + builder.getSsid() + "\nP=" + builder.getPassword() + "\nG=" + builder.getGroupToken();
            // Posting instead of calling directly means the listener never runs inside
            // createQRCode itself.
            handler.post(() -> builder.getListener().onQRCodeSuccess(qr));
        }

        @Override
        public void startConfig() {
            // The timer here is a fixed 120 * 1000 ms, which is two minutes.
            handler.postDelayed(timeout, 120 * 1000);
            // Only the group id and the SSID go to the native side; the password reaches the
            // device through the QR code it scans.
            NativeUser.getInstance().startQrActivation(builder.getGroupId(), builder.getSsid(), answers);
        }

        @Override
        public void stopConfig() {
            // Works before startConfig or after a result too, because removing a timer that is not
            // posted does nothing.
            handler.removeCallbacks(timeout);
            NativeUser.getInstance().stopActivation(answers);
        }
    }
}
