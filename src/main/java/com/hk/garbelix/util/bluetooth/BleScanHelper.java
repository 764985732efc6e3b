/*
 * Runs time-limited Bluetooth LE scans and hands each device found to a listener on the main
 * thread. The constructor starts a background handler thread and picks the callback by API level:
 * ScanCallback on 5.0 and later, LeScanCallback before that. It also prepares the scan settings
 * and a service-UUID filter. startScanBle posts the scan start to the background thread and
 * schedules stopScanBle after the given delay. stopScanBle clears pending background tasks, stops
 * the scan and posts onFinish to the main thread, while mScanning under synchronized start and
 * stop keeps at most one scan running.
 */
package com.hk.garbelix.util.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelUuid;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.hk.garbelix.bean.BleDevice;
import com.hk.garbelix.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class BleScanHelper {

    private Context         context;
    private BluetoothAdapter     mBluetoothAdapter;            //蓝牙适配器
    private ScanSettings         mScanSettings;                //扫描筛选设置
    private ScanCallback mScanCallback;                //低功耗扫描结果回调
    private BluetoothAdapter.LeScanCallback mLeScanCallback;                //普通扫描结果回调
    private BluetoothLeScanner   mBleScanner;                  //低功耗扫描器
    private ArrayList<ScanFilter> mScanFilterList;               //硬件扫描过滤器
    /**
     * Every task posted here (scan start, delayed stop) is dropped by
     * removeCallbacksAndMessages(null) in stopScanBle and onDestroy.
     */
    private Handler mHandler;                                   //扫描线程
    private Handler mMainHandler;                               //主线程，更新UI
    /**
     * Set before the start task actually runs on the background thread, so a second startScanBle
     * call made in between is still rejected.
     */
    private boolean mScanning;                               //是否正在扫描标志位
    /**
     * onNext calls it without a null check, so a listener must be set before startScanBle;
     * onFinish checks for null.
     */
    private onScanListener mListener;

    public interface onScanListener {
        void onFinish();

        void onNext(BleDevice ble);
    }

    public void setOnScanListener(onScanListener listener) {
        this.mListener = listener;
    }

    public BleScanHelper(Context context) {
        this.context = context;
        this.mBluetoothAdapter = Utils.getBluetooth(context);
        initHandler(context);
        initBluetoothCallBack();
        initmScanSettings();
        initScanFilter();
    }

    private void initHandler(Context context) {
        // The thread lives from construction until onDestroy quits its looper.
        HandlerThread handlerThread = new HandlerThread("ScanThread");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        // Used to deliver onNext and onFinish on the UI thread, whatever thread the scan callbacks
        // arrive on.
        mMainHandler = new Handler(context.getMainLooper());
    }

    private void initBluetoothCallBack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//低功耗扫描结果回调
            mScanCallback = new ScanCallback() {
                @Override
                public void onScanResult(final int callbackType, final ScanResult result) {
                    super.onScanResult(callbackType, result);
                    Log.e("info", "=================onScanResult" + result);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BleDevice bleDevice;
                            // The API 26+ branch also passes isConnectable; older versions use the
                            // constructor without it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // 8.0以上可获取广播是否可连接
                                bleDevice = new BleDevice(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes(), result.isConnectable(),result.getScanRecord());
                            } else {
                                bleDevice = new BleDevice(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes(),result.getScanRecord());
                            }
                            mListener.onNext(bleDevice);
                        }
                    });
                }

                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    super.onBatchScanResults(results);
                    ZJLog.e("info", "===================onBatchScanResults " + results.size());
                }

                @Override
                public void onScanFailed(int errorCode) {
                    super.onScanFailed(errorCode);
                    ZJLog.e("info", "===================onScanFailed " + errorCode);
                }
            };
        } else { //普通扫描结果回调
            mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (device != null && scanRecord != null) {
                                BleDevice bleDevice = new BleDevice(device, rssi, scanRecord);
                                mListener.onNext(bleDevice);
                            }
                        }
                    });
                }
            };
        }
    }

    //扫描过滤条件
    private void initScanFilter() {
        // Stays empty below 5.0; on newer versions it holds one filter matching a single service
        // UUID.
        mScanFilterList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ScanFilter.Builder builder = new ScanFilter.Builder();
            // 设置蓝牙LE扫描滤器接口
            builder.setServiceUuid(ParcelUuid.fromString("00002c10-0000-1000-8000-00805f9b34fb"));
            mScanFilterList.add(builder.build());
        }
    }

    //扫描条件设置
    private void initmScanSettings() {
        // Balanced scan mode; on 6.0+ every matching advertisement is reported, with sticky
        // matching requiring stronger or repeated sightings before the hardware reports.
        ScanSettings.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
            builder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //在调用startScan()方法时需要传入ScanSettings参数。这里的蓝牙LE扫描设置包括：扫描模式和硬件设备类型等
            if (mBluetoothAdapter.isOffloadedScanBatchingSupported()) {//硬件设备是否支持蓝牙LE批量扫描
                builder.setReportDelay(0);// 设置蓝牙LE扫描延迟，为0立即通知扫描结果，否则厂空闲时才提交批量通知
            }

            mScanSettings = builder.build();
        }
    }

    /**
     * delay is in milliseconds for postDelayed, so startScanBle(10000) scans for about ten seconds
     * and then calls stopScanBle. It returns without doing anything if the adapter is off.
     */
    public synchronized void startScanBle(final int delay) {
        if (!mBluetoothAdapter.isEnabled()) {//确定蓝牙在手机上是打开的
            return;
        }
        if (!mScanning) {//防止重复开启扫描
            //如果是Android5.0以上的话，使用新的扫描API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mScanning = true;
                // Obtained once and cached for later scans.
                if (mBleScanner == null) {
                    mBleScanner = mBluetoothAdapter.getBluetoothLeScanner();
                }
                //在一个线程中开启蓝牙LE扫描
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null filter list means no filter is applied, so any advertising device
                        // is reported.
                        mBleScanner.startScan(/*设置需要扫描到的设备过滤条 件列表 */null, mScanSettings, mScanCallback);
                    }
                });
            } else {
                mScanning = true;
                //在一个线程中开启普通扫描
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mBluetoothAdapter.startLeScan(mLeScanCallback);
                    }
                });
            }
            // 延一定的扫描时间后，停止蓝牙扫描
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopScanBle();
                }
            }, delay);
        }
    }

    /**
     * Does nothing when no scan is running, so onFinish is posted once per scan.
     */
    public synchronized void stopScanBle() {
        if (mScanning) {
            // 移除尚未执行的延时停止任务
            mHandler.removeCallbacksAndMessages(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mScanning = false;
                if (mBleScanner != null) {
                    mBleScanner.stopScan(mScanCallback);
                }
            } else {
                mScanning = false;
                if (mBluetoothAdapter != null) {
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                }
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onFinish();
                    }
                }
            });
        }
    }

    public void onDestroy() {
        stopScanBle();
        // Clearing the main handler after stopScanBle also discards the onFinish just posted and
        // any pending onNext, so the listener receives no further calls.
        mMainHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        // Ends the background thread; later posts to mHandler will not run.
        mHandler.getLooper().quit();
    }

}
