/*
 * Connects the phone to a device's Wi-Fi hotspot and polls Wi-Fi scans until that hotspot appears,
 * through one shared instance returned by getInstances. On API 29 and above, connectWifi requests
 * a Wi-Fi network by SSID that does not need internet access, binds the process to it once it is
 * available, and reports success after 2 seconds; below API 29 it hands the work to WifiUtils and
 * maps its status codes. scanWifiList registers a scan-results receiver, then doInback polls on
 * the main looper until a scan SSID contains the target or 60 ticks pass, with flags in the
 * companion object that WifiReceiver also sets. disconnect undoes the network binding, and
 * unregisterWifiReceiver pairs with scanWifiList. Saved configurations and suggestions for the
 * hotspot are removed before scanning and again when it ends.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.WifiConnectCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum

import java.util.Objects

import kotlin.jvm.JvmStatic

/**
 * Only getInstances creates this object, so every field is shared by all callers, and a new
 * connectWifi or scanWifiList call replaces the previous callback, SSID and receiver.
 */
class ConnectWifiManager private constructor() {
    /**
     * Registered by scanWifiList and queried by doInback on each polling tick.
     */
    private var receiverWifi: WifiReceiver? = null
    private var mainWifi: WifiManager? = null
    private var context: AppCompatActivity? = null
    private var ssid: String? = null
    private var callback: WifiConnectCallback? = null

    // 10及以上 的处理办法
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Set on each connectWifi call; isExsits reads saved networks through it and returns null
     * while it is unset.
     */
    private var wifiManager: WifiManager? = null
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Created lazily by gotoNextScreen and kept, so disconnect can cancel a pending success post
     * through it.
     */
    private var handler: Handler? = null
    /**
     * True from the first onAvailable until the delayed success runs, so repeated availability
     * events queue only one success callback.
     */
    private var isSuccess = false

    /**
     * Kept across calls below API 29 so disconnect reaches the same WifiUtils instance that link
     * used.
     */
    private var wifiUtil: WifiUtils? = null

    /**
     * 检查位置权限
     */
    fun checkLocationPermiss(context: Activity?): Boolean {
        // With no activity, no permission can be checked, so it reports false.
        if (context == null) {
            return false
        }
        // From API 33 only NEARBY_WIFI_DEVICES is checked; before that, a grant of either coarse
        // or fine location is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.NEARBY_WIFI_DEVICES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            val coarseLocationPermission: Boolean =
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            val fileLocationPermission: Boolean =
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            return coarseLocationPermission || fileLocationPermission
        }
    }

    /**
     * 连接Wifi
     */
    fun connectWifi(
        context: Activity?,
        ssid: String,
        password: String?,
        callback: WifiConnectCallback
    ) {
        // Stored first so the network callback and gotoNextScreen can report to this callback
        // later.
        this.callback = callback
        this.ssid = ssid
        wifiManager =
            context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                android10andMoreVersionsWithoutOuterInternet(context, ssid, password)
            } else {
                android10andMoreVersionsWithoutOuterInternet(context, ssid, password)
            }
        } else {
            // Below API 29 the cipher type is looked up by SSID and passed to WifiUtils.link
            // together with the password.
            val cipherType = WifiAutoConnectManager.getCipherType(ssid)
            wifiUtil = wifiUtil ?: WifiUtils(context)
            wifiUtil?.link(
                ssid,
                password,
                cipherType,
                object : OnWifiConnectStatusChangeListener() {
                    override fun onStatusChange(status: Boolean, code: Int) {
                        // Code 2 maps to onSuccess, and codes -2 and -11 map to onFail; any other
                        // code is ignored and reaches no callback.
                        when (code) {
                            2 -> callback.onSuccess()
                            -2 -> callback.onFail()
                            -11 -> callback.onFail()
                        }
                    }

                    override fun onConnect(wifiInfo: WifiInfo?) {
                        wifiInfo.toString()
                    }
                })
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private fun android10andMoreVersionsWithoutOuterInternet(
        context: Activity?,
        wifiSSID: String,
        wifiPassword: String?
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The specifier pins the request to this exact SSID; a null password leaves it with no
            // WPA2 passphrase.
            val wifiNetworkSpecifier: WifiNetworkSpecifier =
                WifiNetworkSpecifier.Builder().setSsid(wifiSSID)
                    .apply { if (wifiPassword != null) setWpa2Passphrase(wifiPassword) }
                    .build()
            // Removing NET_CAPABILITY_INTERNET lets the request match a hotspot that offers no
            // internet access.
            val request: NetworkRequest =
                NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(wifiNetworkSpecifier).build()

            connectivityManager =
                context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


            // Kept in a field so disconnect can unregister the same callback object.
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // Binding the process sends the app's traffic through the hotspot, even though
                    // the phone may keep another default network; disconnect reverses this with
                    // bindProcessToNetwork(null).
                    connectivityManager?.bindProcessToNetwork(network)
                    gotoNextScreen()
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                }

                // This is the only failure report on the API 29+ path, raised when the request
                // cannot be satisfied.
                override fun onUnavailable() {
                    super.onUnavailable()
                    if (callback != null) {
                        callback?.onFail()
                    }
                }
            }
            if (connectivityManager != null) {
                connectivityManager?.requestNetwork(request, networkCallback!!)
            }
        }
    }

    fun disconnect() {
        // Removing pending messages first means a disconnect within 2 seconds of availability
        // stops the delayed onSuccess.
        handler?.removeCallbacksAndMessages(null)
        isSuccess = false
        // On API 29+ with an active request, it unbinds and unregisters, then clears both fields,
        // so a second call goes to the WifiUtils branch instead.
        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectivityManager?.bindProcessToNetwork(null)
            if (connectivityManager != null) {
                connectivityManager?.unregisterNetworkCallback(networkCallback!!)
            }

            connectivityManager = null
            networkCallback = null
        } else {
            wifiUtil?.disconnect()
        }
    }

    /**
     * 扫描Wifi
     */
    fun scanWifiList(
        context: AppCompatActivity?,
        curWifi: String,
        resuleCallback: IResultCallback
    ) {
        // A null context throws NullPointerException with this message before any state changes.
        Objects.requireNonNull(context, "context is null exception")
        val applicationContext = context!!.applicationContext
        // Any saved network or suggestion for the target SSID is cleared before scanning begins.
        removeWifiBySsid(applicationContext, curWifi)
        this.context = context
        // Resets the shared polling state; once isScanWifi is true, doInback schedules no further
        // ticks.
        isScanWifi = false
        scanWifi = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29+ a suggestion for the target SSID is added; removeWifiBySsid withdraws it
            // when the hotspot is found or the polling times out.
            val suggestion = WifiNetworkSuggestion.Builder().setSsid(curWifi).build()
            val list = ArrayList<WifiNetworkSuggestion>()
            list.add(suggestion)
            (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).addNetworkSuggestions(list)
        }
        mainWifi =
            context.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The previous receiver is unregistered before it is replaced, so repeated scans do not
        // leave it registered.
        receiverWifi?.let { applicationContext.unregisterReceiver(it) }
        receiverWifi = WifiReceiver(curWifi, mainWifi!!, resuleCallback)
        context.applicationContext?.applicationContext
            ?.registerReceiver(
                receiverWifi,
                IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            )
        if (mainWifi != null && !mainWifi!!.isWifiEnabled) {
            mainWifi?.isWifiEnabled = true
        }
        // The first poll runs 1000 ms from now.
        doInback(context, curWifi, resuleCallback, 1000)
    }


    /**
     * 注销注册广播监听
     */
    fun unregisterWifiReceiver(context: Activity?) {
        // Does nothing once the receiver is cleared, so only the first of repeated calls
        // unregisters.
        if (receiverWifi != null) {
            context?.applicationContext?.unregisterReceiver(receiverWifi)
            receiverWifi = null
            this.context = null
        }
    }


    /**
     * onReceive does nothing; matching happens when doInback calls queryCurrentAPWifi on each
     * tick.
     */
    class WifiReceiver(
        private var curWifi: String,
        private var mainWifi: WifiManager,
        private var resuleCallback: IResultCallback
    ) : BroadcastReceiver() {
        override fun onReceive(c: Context?, intent: Intent?) {}

        //查询当前连接的AP热点是否可用
        fun queryCurrentAPWifi(context: Activity?): Boolean {
            if (context == null) {
                return false
            }
            // Reads the scan results WifiManager currently holds, which may predate the scan
            // started in the same tick.
            val scanResults = mainWifi.scanResults
            if (scanResults != null && scanResults.isNotEmpty()) {
                val size = scanResults.size
                for (i in 0 until size) {
                    val scanResult = scanResults[i]
                    // This is a substring match, so target "Cam_01" matches a scan SSID of
                    // "Cam_01_5G" as well as "Cam_01"; an empty target never matches.
                    if (!TextUtils.isEmpty(curWifi) && !TextUtils.isEmpty(scanResult.SSID) && scanResult.SSID.contains(
                            curWifi
                        )
                    ) {
                        // Setting the shared flag stops later ticks, and the counter resets;
                        // success is reported once after the saved entry is removed.
                        isScanWifi = true
                        scanWifi = 0
                        getInstances().removeWifiBySsid(context.applicationContext, curWifi)
                        resuleCallback.onSuccess()
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * 定时扫描Wifi，直到找到目标热点或达到次数上限
     */
    private fun doInback(
        context: Activity, curWifi: String,
        resuleCallback: IResultCallback, timing: Long
    ) {
        // The first tick comes after `timing` (1000 ms from scanWifiList), and later ticks come
        // 10000 ms apart. If the hotspot is never found, tick 60 lands at about 1 s + 59 × 10 s =
        // 591 s, and it reports TIME_OUT.
        Handler(Looper.getMainLooper()).postDelayed({
            // The tick counter lives in the companion object and is reset by a timeout, a match or
            // a new scanWifiList call.
            scanWifi++
            if (scanWifi >= 60) {
                // Timeout: it resets the counter, marks polling as done, clears the saved entry
                // and reports TIME_OUT.
                scanWifi = 0
                isScanWifi = true
                removeWifiBySsid(context, curWifi)
                resuleCallback.onError(ErrorEnum.TIME_OUT.intValue())
            } else {
                val applicationContext = context.applicationContext
                mainWifi =
                    applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                context.applicationContext.registerReceiver(
                    receiverWifi,
                    IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                )
                if (mainWifi != null) {
                    // Starts a fresh scan; the query below reads whatever results are already
                    // available.
                    mainWifi!!.startScan()
                }
                // The next tick is scheduled only when the query returns false. A null receiver,
                // after unregisterWifiReceiver, gives null rather than false, so polling stops.
                if (!isScanWifi) {
                    val queryCurrentAPWifi = receiverWifi?.queryCurrentAPWifi(context)
                    if (queryCurrentAPWifi == false) {
                        doInback(context, curWifi, resuleCallback, 10000)
                    }
                }
            }
        }, timing)
    }

    /**
     * 删除保存过的wifi
     */
    private fun forgetNetwork(manager: WifiManager?, networkId: Int) {
        // With a null manager nothing is forgotten.
        if (manager == null) {
            return
        }
        try {
            // The hidden forget(int, ActionListener) method is found by reflection; if it fails,
            // the exception is printed and the caller still runs removeNetwork.
            val forgetMethod =
                manager.javaClass.getDeclaredMethod(
                    "forget",
                    Int::class.javaPrimitiveType,
                    Class.forName("android.net.wifi.WifiManager\$ActionListener")
                )
            forgetMethod.isAccessible = true
            //Forget the network
            forgetMethod.invoke(manager, networkId, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun oldPhoneDeleteWifi(wifiManager: WifiManager, ssid: String) {
        val currentConfig: List<WifiConfiguration> = wifiManager.configuredNetworks
        for (configuration in currentConfig) {
            // Saved SSIDs are stored in double quotes, so a target Cam is compared as "Cam".
            if (configuration.SSID == "\"" + ssid + "\"") {
                forgetNetwork(wifiManager, configuration.networkId)
                // Every matching configuration is forgotten, removed and saved in turn, so
                // duplicate entries all go.
                wifiManager.removeNetwork(configuration.networkId)
                wifiManager.saveConfiguration()
            }
        }
    }

    private fun removeWifiBySsid(context: Context, ssid: String) {
        val wifiManager: WifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val builder = WifiNetworkSuggestion.Builder().setSsid(ssid)
            val suggestion = builder.build()
            val suggestions = ArrayList<WifiNetworkSuggestion>()
            suggestions.add(suggestion)
            val removeNetworkSuggestions = wifiManager.removeNetworkSuggestions(suggestions)
            // When removal reports REMOVE_INVALID, meaning this app has no such suggestion, it
            // falls back to deleting saved configurations.
            if (WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_REMOVE_INVALID == removeNetworkSuggestions) {
                oldPhoneDeleteWifi(wifiManager, ssid)
            }
        } else {
            oldPhoneDeleteWifi(wifiManager, ssid)
        }
    }

    /**
     * Returns the first saved configuration whose quoted SSID equals the given name, or null when
     * none matches or wifiManager is unset.
     */
    private fun isExsits(ssid: String?): WifiConfiguration? {
        var ssid = ssid
        ssid = ssid ?: ""
        val existingConfigs: List<WifiConfiguration> = wifiManager?.configuredNetworks
            ?: return null

        for (existingConfig in existingConfigs) {
            if (existingConfig.SSID == "\"" + ssid + "\"") {
                return existingConfig
            }
        }
        return null
    }

    /**
     * 手机连接wifi成功
     */
    private fun gotoNextScreen() {
        // The network type is set to WIRED on every availability event, and again when the delayed
        // success fires.
        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue())
        //防止重复调用
        if (!isSuccess) {
            isSuccess = true
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            // After 2000 ms it reports success, then clears isSuccess so a later availability
            // event can report again.
            handler?.postDelayed({
                ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue())
                callback?.onSuccess()
                isSuccess = false
            }, 2000)
        }
    }

    companion object {
        /**
         * Kept in the companion object so the nested WifiReceiver class can update the same
         * polling state as doInback.
         */
        private var scanWifi = 0
        private var isScanWifi = false
        private var instances: ConnectWifiManager? = null

        /**
         * Double-checked creation under the class lock; the first call creates the shared manager,
         * and later calls return it.
         */
        @JvmStatic
        fun getInstances(): ConnectWifiManager {
            if (instances == null) {
                synchronized(ConnectWifiManager::class.java) {
                    if (instances == null) {
                        instances = ConnectWifiManager()
                    }
                }
            }
            return instances!!
        }
    }
}
