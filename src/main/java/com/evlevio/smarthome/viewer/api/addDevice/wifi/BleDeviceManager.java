/*
 * Finds Bluetooth LE devices by scanning, then adds them one at a time. For each device a group is
 * chosen or created, a bind code is fetched, a GATT connection is opened, and a payload built from
 * group, user and bind code is written to the device. One instance holds all state: deviceList of
 * scanned models, currentModel (the device being added) and the GATT objects of one connection.
 * Progress goes to IAddDeviceCallback, and the final result arrives in onBindDeviceResult through
 * NativeInternal's bind listener, matched to a model by its bind code. Writes pass through a queue
 * drained by WriteMsgThread, which waits for GATT callbacks or Handler timeouts before reporting
 * to each write's listener. Call initBluetooth before scanning, and startAddDevice or
 * prepareAddDevice before adding.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.BLEModel;
import com.evlevio.smarthome.viewer.bean.BleWriteDate;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback;
import com.evlevio.smarthome.viewer.callback.IBindDeviceListener;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.IGetBindCodeCallback;
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback;
import com.evlevio.smarthome.viewer.constant.BleDeviceStatus;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.util.BleUtils;
import com.evlevio.smarthome.viewer.util.BluetoothBroadcastDetails;
import com.evlevio.smarthome.viewer.util.ScanRecordUtil;
import com.hm.utils.HmLogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import blecallback.BleWriteListener;
import com.evlevio.smarthome.viewer.api.addDevice.bluetooth.IBluetoothConnectCallback;

public class BleDeviceManager implements IBindDeviceListener {

    /**
     * Package-visible so ConnectListener and BindCodeWriteCallback log under the same tag.
     */
    String tag = "BleManager";
    private Context context = null;
    private BluetoothManager bluetoothManager = null;
    private BluetoothAdapter bluetoothAdapter = null;
    private ISearchBluetoothDeviceCallback searchCallback = null;
    /**
     * Models found by the current scan; startScan clears it. findByMac, findByBindCode and the
     * next-device search in processNextDevice all walk this list, so a device not seen in the scan
     * cannot be added.
     */
    private List<BLEModel> deviceList = new ArrayList<>();
    /**
     * groupId and userId are read by ConnectListener to build the payload written to the device;
     * startAddDevice and prepareAddDevice set both.
     */
    String groupId = "";

    String userId = "";
    /**
     * Connection timeout in seconds, multiplied by 1000 when connectTimeoutRunnable is posted.
     */
    private long timeout;


    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * that thread needs a Looper, and every Runnable posted here runs on it.
     */
    private Handler handler = new Handler();


    /**
     * GATT objects of the one connection in progress. A new connectBleDevice2 replaces
     * bluetoothGatt, and setupService2 refills the service and both characteristics.
     */
    private BluetoothGatt bluetoothGatt;
    private BluetoothGattService service;
    private BluetoothGattCharacteristic readCharacteristic;
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * The device being added, or null when idle. markAddFailed, cancelAdd and onBindDeviceResult
     * advance to the next device only when their device is this one.
     */
    private BLEModel currentModel;

    /**
     * Package-visible for ConnectListener and BindCodeWriteCallback; updateStatus does nothing
     * while it is null.
     */
    IAddDeviceCallback callback;

    /**
     * Set by connectBleDevice2 and read in onServicesDiscovered, so they always belong to the
     * latest connection attempt.
     */
    private String serviceUuid;
    private String readUuid;
    private String writeUuid;

    /**
     * Scan results are dropped when the platform passes no device.
     */
    private final BluetoothAdapter.LeScanCallback leScanCallback = (device, rssi, scanRecord) -> {
        if (device == null) {
            return;
        }
        handleScanResult(device, rssi, scanRecord);
    };
    /**
     * Posted by startScan after its timeout; reports TIME_OUT with whatever deviceList holds at
     * that moment, then stops scanning.
     */
    private final Runnable scanTimeoutRunnable = () -> {
        if (searchCallback != null) {
            searchCallback.onSearchResult(ErrorEnum.TIME_OUT, deviceList);
        }
        stopScan();
    };


    public void release() {
        // Tears down the connection and the scan, and undoes the bind-listener registration made
        // by startAddDevice or prepareAddDevice.
        disconnectDevice();
        stopScan();
        NativeInternal.getInstance().removeBindDeviceListener(this);
    }
    /**
     * 停止扫描设备
     */
    public void stopScan() {
        // Removing the timeout first keeps a manual stop from producing a later TIME_OUT result.
        handler.removeCallbacks(scanTimeoutRunnable);
        if (bluetoothAdapter == null || leScanCallback == null) {
            HmLogUtils.INSTANCE.e(tag, "stopDiscoveryDevice-->bluetooth4Adapter == null");
            HmLogUtils.INSTANCE.e(tag, "stopDiscoveryDevice-->leScanCallback == null");
            return;
        }
        HmLogUtils.INSTANCE.d(tag, "stop scan ble device");
        bluetoothAdapter.stopLeScan(leScanCallback);

    }



    /**
     * 准备group 以及bind
     *
     * @param mac String
     */
    private void prepareGroupAndBind(String mac) {
        IZJViewerGroupManager groupManagerInstance = ZJViewerSdk.getInstance().getGroupManagerInstance();
        // This local groupId only feeds getBindCode. The payload written later in ConnectListener
        // uses the groupId field set by startAddDevice or prepareAddDevice.
        String groupId = findUsableGroupId(groupManagerInstance);
        // An empty id means no reusable group, so a group with an empty name is created and the
        // bind code is requested for the new id.
        if (TextUtils.isEmpty(groupId)) {
            groupManagerInstance.createGroup("", null, new ICreateGroupCallback() {
                @Override
                public void onError(int errorCode) {
                    // A failed group creation reports the error and marks the device failed, which
                    // starts the next queued device when this one is currentModel.
                    callback.onError(findByMac(mac), "on create group id failure " + " errorCode:" + errorCode);
                    markAddFailed(mac);
                }

                @Override
                public void onSuccess(String groupId, String groupName) {
                    requestBindCode(groupId, mac);
                }
            });
        } else {
            requestBindCode(groupId, mac);
        }
    }

    /**
     * Holder-class singleton: the instance, and with it the Handler, is created on the first call.
     */
    public static synchronized BleDeviceManager getInstance() {
        return BleDeviceManager.SingletonHolder.INSTANCE;
    }


    private static class SingletonHolder {
        private static final BleDeviceManager INSTANCE = new BleDeviceManager();
    }

    private BleDeviceManager() {
    }


    private BLEModel findByBindCode(String bindCode) {
        // Returns the first model whose stored bind code equals bindCode, or null. connectDevice
        // stores bind codes through setBindCode, so a device is only found here after its bind
        // code was fetched.
        for (BLEModel bleModel : deviceList) {
            if (TextUtils.equals(bleModel.getBindCode(), bindCode)) {
                return bleModel;
            }
        }
        return null;
    }


    /**
     * 初始化蓝牙
     *
     * @param context Context
     */
    public boolean initBluetooth(Context context) {
        // Keeps the Context used for GATT connections and for the unknown-model label in
        // handleScanResult. Returns false when the device offers no BluetoothManager or adapter.
        this.context = context;
        return setupAdapter(context);
    }

    /**
     * 通过mac查找对应设备
     *
     * @param mac String
     * @return BLEModel?
     */
    final BLEModel findByMac(String mac) {
        // Linear search by MAC that returns the first match or null, so callers must cope with an
        // unknown mac.
        for (BLEModel bleModel : deviceList) {
            if (TextUtils.equals(bleModel.getMacAddress(), mac)) {
                return bleModel;
            }
        }
        return null;
    }

    private boolean setupAdapter(Context context) {
        // Returns true only when both the system BluetoothManager and its adapter exist; without
        // an adapter, startScan returns early.
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            return false;
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter != null) {
            HmLogUtils.INSTANCE.d(tag, "soupport bluetooth 4.0");
        }

        return bluetoothAdapter != null;
    }


    private void handleScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        ScanRecordUtil record = ScanRecordUtil.Companion.parseFromBytes(scanRecord);
        // Scan records that cannot be parsed are ignored.
        if (record == null) {
            return;
        }

        List<BluetoothBroadcastDetails> broadcastDetails = record.getBluetoothBroadcastDetailss();
        Iterator<BluetoothBroadcastDetails> iterator = broadcastDetails.iterator();

        String bleName = "";
        if (!TextUtils.isEmpty(device.getName())) {
            bleName = device.getName();
        }
        // A device counts as longTong when its platform-reported name starts with "Care". Any
        // other device passes only when the record's company is "HM".
        boolean isLongTong = false;
        if (!TextUtils.isEmpty(bleName) && bleName.startsWith("Care")) {
            isLongTong = true;
        }
        if (!(isLongTong || "HM".equals(record.getCompany()))) {
            return;
        }

        boolean hasmModelMark = isLongTong;
        // Defaults to the unknown label until a type 22 entry replaces it. This needs the context
        // from initBluetooth before scanning.
        String model = context.getString(R.string.unknown_label);
        String address = device.getAddress();
        // The first non-empty type 9 entry supplies bleName only when the platform gave no name,
        // and the last type 22 entry becomes the model.
        while (iterator.hasNext()) {
            BluetoothBroadcastDetails broadcastDetail = iterator.next();
            HmLogUtils.INSTANCE.d(tag, "broadcastDetails:type" + broadcastDetail.getType() + "//data:" + broadcastDetail.getData());
            // A type 2 entry with "010A" sets the model mark. longTong devices have the mark set
            // above, so their name and model entries are still read.
            if ((broadcastDetail.getType() == 2) && "010A".equals(broadcastDetail.getData())) {
                hasmModelMark = true;
            } else if (TextUtils.isEmpty(bleName) && broadcastDetail.getType() == 9 && !TextUtils.isEmpty(broadcastDetail.getData())) {
                bleName = broadcastDetail.getData();
            } else if (broadcastDetail.getType() == 22) {
                model = broadcastDetail.getData();
            }
        }
        // Example: no platform name, company "HM", entries (2, "010A"), (9, "Cam1"), (22, "X")
        // give a model named Cam1 with model X. Without the type 2 entry the device is dropped
        // here.
        if (!hasmModelMark) {
            return;
        }
        if (bleName.isEmpty()) {
            bleName = "BT_NewDevice";
        }

        // The service UUID follows isLongTong, which comes from the platform name alone.
        // setLongTong below checks the final bleName, which may come from a type 9 entry.
        BLEModel bleModel = new BLEModel(bleName, address, BleUtils.INSTANCE.getServiceUuid(isLongTong), model, BleDeviceStatus.NO_ADD);
        if (bleName.startsWith("Care")) {
            bleModel.setLongTong(true);
        }
        bleModel.setBlueDevice(device);
        // Duplicates are decided by deviceList.contains, that is, by BLEModel equality. Each new
        // entry sends the whole list to searchCallback with SUCCESS.
        if (!deviceList.contains(bleModel)) {
            deviceList.add(bleModel);
            if (searchCallback != null) {
                searchCallback.onSearchResult(ErrorEnum.SUCCESS, deviceList);
            }

        }
    }


    final void markAddFailed(String mac) {
        // Unknown macs are ignored. When the failed device is currentModel it is torn down, and
        // the first READY_ADD device, if any, starts.
        BLEModel bluetoothDevice = findByMac(mac);
        if (bluetoothDevice == null) {
            return;
        }
        bluetoothDevice.setStatus(BleDeviceStatus.ADD_FAIL);
        if (bluetoothDevice == currentModel) {
            processNextDevice();
        }
    }

    private void setBindCode(String mac, String bindCode) {
        // Storing the code on the model lets onBindDeviceResult find this device through
        // findByBindCode.
        BLEModel bluetoothDevice = findByMac(mac);
        if (bluetoothDevice != null) {
            bluetoothDevice.setBindCode(bindCode);
        }

    }

    private void requestBindCode(String groupId, String mac) {
        // Reports CREATE_BIND_CODE, then asks the user service for a bind code for groupId.
        // Success continues in connectDevice with the code; failure marks the device failed.
        updateStatus(mac, BleDeviceStatus.CREATE_BIND_CODE);
        ZJViewerSdk.getInstance().getUserInstance().getBindCode(groupId, new IGetBindCodeCallback() {
            @Override
            public void onSuccess(String bindCode, int lifeTime) {
                HmLogUtils.INSTANCE.d(tag, "getBindCode Success= bindCode:" + bindCode + "//lifeTime:" + lifeTime);
                HmLogUtils.INSTANCE.d(tag, "bluetoothDeviceList.size():" + deviceList.size());
                connectDevice(mac, bindCode);
            }

            @Override
            public void onError(int errorCode) {
                callback.onError(findByMac(mac), "on get bind code failure " + " errorCode:" + errorCode);
                markAddFailed(mac);
            }
        });
    }

    // 连接当前正在添加的设备并写入绑定码
    private void connectDevice(String mac, String bindCode) {
        BluetoothDevice blueDevice;
        boolean longTong;
        // The stored BluetoothDevice is used only when mac belongs to currentModel. For any other
        // mac no connection opens, although the status and bind code are still updated below.
        if (currentModel != null && !TextUtils.isEmpty(mac) && mac.equals(currentModel.getMacAddress())) {
            blueDevice = currentModel.getBlueDevice();
            longTong = currentModel.isLongTong();
        } else {
            blueDevice = null;
            longTong = false;
        }
        updateStatus(mac, BleDeviceStatus.READY_CONNECT_BLE);
        // Stored before connecting, so findByBindCode can match this device from here on.
        setBindCode(mac, bindCode);
        if (blueDevice != null) {
            // The UUID triple is picked by longTong. ConnectListener carries mac, bind code and
            // longTong into the connection callbacks.
            connectBleDevice2(context, blueDevice, timeout, BleUtils.INSTANCE.getServiceUuid(longTong),
                    BleUtils.INSTANCE.getReadUuid(longTong), BleUtils.INSTANCE.getWriteUuid(longTong), longTong,
                    new ConnectListener(this, mac, bindCode, longTong));
        }
    }

    public void disconnectDevice() {
        // Cancels the write timeout and marks any current write finished and successful, so
        // WriteMsgThread calls that write's onSuccess rather than onTimeout.
        handler.removeCallbacks(writeTimeoutRunnable);
        writeDone = true;
        if (currentWrite != null) {
            currentWrite.setWriteSuccess(true);
        }

        if (bluetoothGatt == null) {
            HmLogUtils.INSTANCE.e(tag, "disConnectDevice-->bluetoothGatt == null");
            return;
        }
        // Only disconnects; the GATT is closed in onConnectionStateChange when the disconnected
        // state arrives.
        bluetoothGatt.disconnect();

    }

    public void addDeviceByMac(String mac) {
        // An unknown mac does nothing. Otherwise resumeAdding reports an earlier result, queues
        // the device, or starts it when nothing else is being added.
        BLEModel bLEModel = findByMac(mac);
        resumeAdding(bLEModel);
    }

    public BLEModel getCurrentModel() {
        return currentModel;
    }

    public void startScan(ISearchBluetoothDeviceCallback callback, long timeout) {
        // The list is cleared even when no adapter exists, so an early return still leaves no old
        // results.
        deviceList.clear();
        if (bluetoothAdapter == null) {
            HmLogUtils.INSTANCE.e(tag, "startDiscoveryDevice-->bluetooth4Adapter == null");
            return;
        }
        this.searchCallback = callback;
        HmLogUtils.INSTANCE.d(tag, "start scan ble device");
        bluetoothAdapter.startLeScan(leScanCallback);
        // timeout is in seconds: 10 becomes a 10000 ms scan window.
        handler.postDelayed(scanTimeoutRunnable, timeout * 1000);
    }

    /**
     * Starts adding mac directly. currentModel is set to the scanned model for mac.
     */
    public void startAddDevice(String mac, String groupId, String userId, long timeout, IAddDeviceCallback callback) {
        this.callback = callback;
        this.groupId = groupId;
        this.userId = userId;
        this.timeout = timeout;
        // Drops every pending Runnable on the Handler, including a running scan's timeout and any
        // connect, discover, write or ack timeout.
        handler.removeCallbacksAndMessages(null);
        // Registration lets onBindDeviceResult receive the outcome of this add.
        NativeInternal.getInstance().addBindDeviceListener(this);
        // currentModel is null when mac was not scanned, and connectDevice then opens no
        // connection.
        currentModel = findByMac(mac);
        prepareGroupAndBind(mac);
    }

    public void prepareAddDevice(String groupId, String userId, long timeout, IAddDeviceCallback callback) {
        // Same setup as startAddDevice, but no device is chosen; devices are then started through
        // addDeviceByMac.
        this.callback = callback;
        this.groupId = groupId;
        this.userId = userId;
        this.timeout = timeout;
        handler.removeCallbacksAndMessages(null);
        NativeInternal.getInstance().addBindDeviceListener(this);
    }

    public void cancelAdd(String mac) {
        BLEModel bLEModel = findByMac(mac);
        if (bLEModel == null) {
            return;
        }
        // A queued device goes back to NO_ADD, so processNextDevice no longer picks it.
        bLEModel.setStatus(BleDeviceStatus.NO_ADD);
        // Cancelling the current device also stops the scan and clears all Handler timeouts before
        // the next READY_ADD device starts.
        if (currentModel == bLEModel) {
            currentModel = null;
            disconnectDevice();
            stopScan();
            handler.removeCallbacksAndMessages(null);
            processNextDevice();
        }
    }


    void updateStatus(String mac, BleDeviceStatus status) {
        // Without a callback nothing happens: the status is neither stored on the model nor
        // reported. Unknown macs are ignored as well.
        if (callback != null) {
            BLEModel bLEModel = findByMac(mac);
            if (bLEModel != null) {
                bLEModel.setStatus(status);
                callback.onBleDeviceStatusChanged(bLEModel);
            }
        }

    }

    private String findUsableGroupId(IZJViewerGroupManager groupManagerInstance) {
        // Returns the id of the first group that has no devices and no users and is owned by the
        // current user, or "" when none fits. Null lists count as empty.
        List<GroupBean> groupBeans = groupManagerInstance.getGroupList();
        for (GroupBean groupBean : groupBeans) {
            List<GroupDeviceBean> deviceBeans = groupBean.getDeviceList();
            List<GroupUserBean> userBeans = groupBean.getUserList();
            if ((deviceBeans == null || deviceBeans.size() == 0)
                    && (userBeans == null || userBeans.size() == 0)
                    && TextUtils.equals(groupBean.getOwnerId(), ZJViewerSdk.getInstance().getUserInstance().getUserId())) {
                return groupBean.getGroupId();
            }
        }
        return "";
    }

    private void resumeAdding(BLEModel findBleDevice) {
        if (findBleDevice == null) {
            return;
        }
        // deviceId is set by onBindDeviceResult. With a callback set, a stored SUCCESS,
        // ADD_BY_SELF, ADD_BY_OTHER or ADD_FAIL result is reported again and the queue moves on
        // instead of adding again.
        if (!TextUtils.isEmpty(findBleDevice.getDeviceId())) {
            boolean isTriggerAdd = true;
            if (findBleDevice.getStatus() == BleDeviceStatus.SUCCESS && callback != null) {
                callback.onActiveSuccess(findBleDevice, findBleDevice.getDeviceId());
            } else if (findBleDevice.getStatus() == BleDeviceStatus.ADD_BY_SELF && callback != null) {
                callback.onAddedBySelf(findBleDevice, findBleDevice.getDeviceId(), findBleDevice.getOwnerId());
            } else if (findBleDevice.getStatus() == BleDeviceStatus.ADD_BY_OTHER && callback != null) {
                callback.onAddedByOther(findBleDevice, findBleDevice.getDeviceId(), findBleDevice.getOwnerId());
            } else if (findBleDevice.getStatus() == BleDeviceStatus.ADD_FAIL && callback != null) {
                callback.onError(findBleDevice, "恢复添加但之前添加的时候报错了(Resume But Before Add Fail)");
            } else {
                // Any other status with a deviceId falls through, and the device is added again.
                isTriggerAdd = false;
            }
            if (isTriggerAdd) {
                processNextDevice();
                return;
            }
        }
        if (findBleDevice.getStatus() == BleDeviceStatus.SUCCESS && !TextUtils.isEmpty(findBleDevice.getDeviceId()) && callback != null) {
            callback.onActiveSuccess(findBleDevice, findBleDevice.getDeviceId());
            processNextDevice();
            return;
        }
        // The device is queued. It starts now only when nothing else is being added; otherwise
        // processNextDevice picks it up later in list order. If it is already currentModel,
        // nothing more happens.
        findBleDevice.setStatus(BleDeviceStatus.READY_ADD);
        if (currentModel != findBleDevice) {
            if (currentModel == null) {
                currentModel = findBleDevice;
                prepareGroupAndBind(findBleDevice.getMacAddress());
            }
        }
    }

    private void processNextDevice() {
        // Clears the connection, every pending Handler Runnable and currentModel before picking
        // the first READY_ADD model in deviceList order.
        disconnectDevice();
        handler.removeCallbacksAndMessages(null);
        currentModel = null;
        BLEModel next = null;
        for (BLEModel d : deviceList) {
            if (d.getStatus() == BleDeviceStatus.READY_ADD) {
                next = d;
                break;
            }
        }
        if (next != null) {
            // currentModel is null by now, so resumeAdding makes this device current and starts it
            // at once.
            resumeAdding(next);
        }
    }


    /**
     * Same values as BluetoothProfile's connection states, compared against newState in
     * onConnectionStateChange.
     */
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;
    private static final int STATE_DISCONNECTING = 3;


    /**
     * Handles the bind result for a bind code. Empty or unknown codes are ignored; otherwise
     * deviceId and ownerId are stored and errorCode picks the status: SUCCESS stays SUCCESS,
     * ERR_EXIST becomes ADD_BY_SELF, DEVICE_IS_IN_GROUP becomes ADD_BY_OTHER, anything else
     * becomes ADD_FAIL.
     */
    @Override
    public void onBindDeviceResult(String bindCode, String deviceOwnerId, String deviceId, int errorCode) {
        HmLogUtils.INSTANCE.d(tag, "onBindDeviceResult  bind device status bindCode:" + bindCode + "errorCode:" + errorCode + "，deviceId：" + deviceId);
        if (TextUtils.isEmpty(bindCode)) {
            return;
        }
        BLEModel findBleDevice = findByBindCode(bindCode);
        if (findBleDevice == null) {
            return;
        }

        findBleDevice.setDeviceId(deviceId);
        findBleDevice.setOwnerId(deviceOwnerId);
        if (errorCode == ErrorEnum.SUCCESS.intValue()) {
            findBleDevice.setStatus(BleDeviceStatus.SUCCESS);
            this.callback.onBleDeviceStatusChanged(findBleDevice);
            if (callback != null) {
                callback.onActiveSuccess(findBleDevice, deviceId);
            }
        } else if (errorCode == ErrorEnum.ERR_EXIST.intValue()) {
            findBleDevice.setStatus(BleDeviceStatus.ADD_BY_SELF);
            if (callback != null) {
                callback.onAddedBySelf(findBleDevice, deviceId, deviceOwnerId);
            }
        } else if (errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue()) {
            findBleDevice.setStatus(BleDeviceStatus.ADD_BY_OTHER);
            if (callback != null) {
                callback.onAddedByOther(findBleDevice, deviceId, deviceOwnerId);
            }
        } else {
            findBleDevice.setStatus(BleDeviceStatus.ADD_FAIL);
            if (callback != null) {
                callback.onError(findBleDevice, "add device error errorCode : " + errorCode);
            }
        }
        // A result for a device other than currentModel only updates that model; the queue
        // advances only for the current one.
        if (findBleDevice == currentModel) {
            processNextDevice();
        }
    }
    /**
     * Callback of the latest connectBleDevice2; the GATT callbacks and the connect and discover
     * timeouts report to it.
     */
    private IBluetoothConnectCallback connectCallback;

    /**
     * Set once connectGatt has been called; cleared by any connection state change or by the
     * timeouts. While it is set, connectBleDevice2 ignores new requests.
     */
    private boolean connecting = false;

    /**
     * Posted by connectBleDevice2 and removed on the first connection state change. When it fires,
     * the GATT is disconnected and closed and a timeout failure is reported.
     */
    private final Runnable connectTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            connecting = false;
            if (bluetoothGatt == null) {
                connectCallback.onConnectFailure("BleGatt is null", -1);
                HmLogUtils.INSTANCE.e(tag, "connectOuttimeRunnable-->mBluetoothGatt == null");
                return;
            }
            connecting = false;
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            if (connectCallback != null) {
                connectCallback.onConnectFailure("connect timeout！", -1);
            }

        }
    };

    /**
     * Posted 10 s after discoverServices and removed in onServicesDiscovered. It disconnects
     * without closing, leaving the close to onConnectionStateChange.
     */
    private final Runnable discoverTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (bluetoothGatt == null) {
                HmLogUtils.INSTANCE.e(tag, "connectOuttimeRunnable-->mBluetoothGatt == null");
                return;
            }
            connecting = false;
            bluetoothGatt.disconnect();
            if (connectCallback != null) {
                connectCallback.onConnectFailure("discover device timeout！", -1);
            }
        }
    };

    /**
     * Posted when WriteMsgThread leaves its send loop. If no reply finishes the write within 5 s,
     * the write is marked done but failed, so the thread calls the listener's onTimeout.
     */
    private final Runnable writeTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            writeDone = true;
            if (currentWrite != null) {
                currentWrite.setWriteSuccess(false);
            }
        }
    };

    /**
     * Lets the next send go ahead 1 s after a send even when no write callback has reopened
     * writeReady.
     */
    private final Runnable ackTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            writeReady = true;
        }
    };

    /**
     * Shared between WriteMsgThread, the GATT callbacks and the Handler thread, hence volatile.
     * writing keeps the thread alive, writeReady allows the next send, and writeDone means
     * currentWrite has an outcome ready to report.
     */
    private volatile boolean writing = false;
    private volatile boolean writeReady = false;
    private volatile boolean writeDone = false;
    /**
     * Filled by enqueueWrite and drained one item at a time by WriteMsgThread in FIFO order.
     */
    private ConcurrentLinkedQueue<BleWriteDate> writeQueue = new ConcurrentLinkedQueue();
    private volatile BleWriteDate currentWrite = null;

    /**
     * Started by each successful onServicesDiscovered; runs until a disconnect clears writing.
     */
    private class WriteMsgThread extends Thread {

        @Override
        public void run() {
            super.run();
            // All three flags start true, so the first pass finds no write pending and may send at
            // once.
            BleDeviceManager.this.writing = true;
            BleDeviceManager.this.writeDone = true;
            BleDeviceManager.this.writeReady = true;
            HmLogUtils.INSTANCE.d(tag, "writeMsgThread start run：");
            while (BleDeviceManager.this.writing) {
                try {
                    // writeDone false means a write is in flight; poll every 10 ms until a
                    // callback or timeout sets it.
                    if (!BleDeviceManager.this.writeDone) {
                        Thread.sleep(10L);
                    } else {
                        // Reports the finished write's outcome to its listener, then clears it so
                        // it is not reported again before the next item is taken.
                        if (BleDeviceManager.this.currentWrite != null && BleDeviceManager.this.currentWrite.getListener() != null) {
                            if (BleDeviceManager.this.currentWrite.isWriteSuccess()) {
                                BleDeviceManager.this.currentWrite.getListener().onSuccess();
                            } else {
                                BleDeviceManager.this.currentWrite.getListener().onTimeout();
                            }
                            BleDeviceManager.this.currentWrite = null;
                        }
                        if (BleDeviceManager.this.writeQueue.isEmpty()) {
                            Thread.sleep(10L);
                        } else {
                            BleDeviceManager.this.currentWrite = BleDeviceManager.this.writeQueue.poll();
                            if (BleDeviceManager.this.currentWrite == null) {
                                Thread.sleep(10L);
                            } else {
                                // Marks the new write as in flight before sending, so the outer
                                // branch waits for its outcome.
                                BleDeviceManager.this.writeDone = false;
                                // Each time writeReady is true the message is sent after a 500 ms
                                // pause. writeReady is cleared first and reopened by
                                // onCharacteristicWrite or, after 1 s, by ackTimeoutRunnable. This
                                // loop exits only when writing turns false or the message is null.
                                while (BleDeviceManager.this.writing) {
                                    if (BleDeviceManager.this.writeReady) {
                                        byte[] msg = BleDeviceManager.this.currentWrite.getMsg();
                                        if (msg == null) {
                                            break;
                                        }
                                        Thread.sleep(500L);
                                        BleDeviceManager.this.writeReady = false;
                                        handler.postDelayed(ackTimeoutRunnable, 1000L);

                                        // 发送消息的核心方法
                                        BleDeviceManager.this.sendMessage2(msg);
                                    } else {
                                        Thread.sleep(10L);
                                    }
                                }
                                // 是否发送成功 无法指定 5s后超时
                                handler.postDelayed(writeTimeoutRunnable, 5000L);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop keeps running while writing is true.
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Receives the platform's GATT events for one connection. longTong decides how writes are
     * confirmed and which disconnects are reported.
     */
    class BleGattCallback extends BluetoothGattCallback {

        private final boolean longTong;
        /**
         * Set once setupService2 has found the service and both characteristics.
         */
        private boolean discovered = false;

        public BleGattCallback(boolean longTong) {
            this.longTong = longTong;
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            HmLogUtils.INSTANCE.d(tag, "read onCharacteristicChanged");
            // A notification from the device counts as the reply to the current write: the timeout
            // is cancelled and the write is reported as successful.
            handler.removeCallbacks(writeTimeoutRunnable);
            BleDeviceManager.this.writeDone = true;
            if (currentWrite != null) {
                currentWrite.setWriteSuccess(true);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            HmLogUtils.INSTANCE.d(tag, "characteristicWrite callback");
            byte[] valueBuffer = characteristic.getValue();
            if (valueBuffer == null) {
                HmLogUtils.INSTANCE.e(tag, "characteristic.getValue() == null");
                return;
            }
            String value = ScanRecordUtil.Companion.bytesToHex(valueBuffer);
            // Without longTong, the write callback alone completes the write, whatever the status,
            // and reopens sending.
            if (!longTong) {
                handler.removeCallbacks(writeTimeoutRunnable);
                handler.removeCallbacks(ackTimeoutRunnable);
                writeReady = true;
                writeDone = true;
                if (currentWrite != null) {
                    currentWrite.setWriteSuccess(true);
                }
                return;
            }
            // With longTong, a successful write only reopens sending; the write completes through
            // onCharacteristicChanged or writeTimeoutRunnable. Other statuses are only logged, so
            // sending waits for ackTimeoutRunnable.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                HmLogUtils.INSTANCE.i(tag, "write success：" + ScanRecordUtil.Companion.bytesToLisense(characteristic.getValue()));
                HmLogUtils.INSTANCE.i(tag, "write success///：" + Arrays.toString(characteristic.getValue()));
                handler.removeCallbacks(ackTimeoutRunnable);
                writeReady = true;
            } else if (status == 257) {
                HmLogUtils.INSTANCE.e(tag, "write fail：" + value);

            } else if (status == 3) {
                HmLogUtils.INSTANCE.e(tag, "no bluetooth permission！");
            }
        }

        @Override//应用和BLE建立连接
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            HmLogUtils.INSTANCE.d(tag, "connect status success or disConnect status:" + status + " newState:" + newState);
            BluetoothDevice device = gatt.getDevice();

            HmLogUtils.INSTANCE.d(tag, "connect device name：" + device.getName() + "//address: " + device.getAddress());
            // Any state change ends the connect attempt and cancels the connect timeout.
            connecting = false;
            handler.removeCallbacks(connectTimeoutRunnable);
            if (newState == STATE_CONNECTED) {
                // On connect an MTU of 128 is requested; service discovery starts from
                // onMtuChanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    boolean result = gatt.requestMtu(128);
                    HmLogUtils.INSTANCE.i(tag, "bluetoothGatt?.requestMtu 128/.result = " + result);
                }
            } else if (newState == STATE_DISCONNECTED) {
                // Clearing writing lets both loops of WriteMsgThread exit.
                BleDeviceManager.this.writing = false;
                BleDeviceManager.this.writeDone = false;
                GattHelper.clearGatt(gatt);
                HmLogUtils.INSTANCE.e(tag, "disConnected status:" + status);
                gatt.close();
                // Disconnects without longTong are reported to connectCallback only before the
                // services are discovered.
                if (!longTong && discovered) {
                    return;
                }
                // Status 0 goes to onDisConnectSuccess; every other status goes to
                // onConnectFailure with that status.
                if (status == 133) {//133err
                    if (connectCallback != null) {
                        gatt.close();
                        connectCallback.onConnectFailure("133onConnectFailure", status);
                        HmLogUtils.INSTANCE.e(tag, "onConnectFailure status：" + status + "  " + device.getAddress());

                    }
                } else if (status == 62) {//连接成功,但是一直不断开
                    if (connectCallback != null) {
                        gatt.close();

                        connectCallback.onConnectFailure("connect success no disconnect！", status);
                        HmLogUtils.INSTANCE.e(tag, "connect success no disconnect status:" + status);
                    }
                } else if (status == 0) {
                    if (connectCallback != null) {
                        connectCallback.onDisConnectSuccess(status);
                    }
                } else if (status == 8) {
                    if (connectCallback != null) {
                        connectCallback.onConnectFailure("因为距离远或者电池无法供电断开连接", status);
                    }
                } else if (status == 34) {
                    if (connectCallback != null) {
                        connectCallback.onConnectFailure("34断开", status);
                    }
                } else {
                    if (connectCallback != null) {
                        connectCallback.onConnectFailure("其它断开", status);
                    }
                }
            } else if (newState == STATE_CONNECTING) {
                HmLogUtils.INSTANCE.d(tag, "connecting...");
            } else if (newState == STATE_DISCONNECTING) {
                HmLogUtils.INSTANCE.d(tag, "DISCONNECTING...");
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            HmLogUtils.INSTANCE.d(tag, "onMtuChanged   mtu:" + mtu + "//status:" + status);
            BluetoothDevice device = gatt.getDevice();
            HmLogUtils.INSTANCE.d(tag, "connect device name：" + device.getName() + "//address: " + device.getAddress());

            // Discovery proceeds on GATT_SUCCESS, or on status 6 for devices named "Care…". Any
            // other status disconnects and reports a failure.
            if (status == BluetoothGatt.GATT_SUCCESS ||
                    (status == 6 &&
                            !TextUtils.isEmpty(device.getName()) && device.getName().startsWith("Care"))) {
                gatt.discoverServices();
                // Discovery gets 10 s before discoverTimeoutRunnable disconnects.
                handler.postDelayed(discoverTimeoutRunnable, 10000);

            } else {
                gatt.disconnect();
                if (connectCallback != null) {
                    connectCallback.onConnectFailure("mtu change failure", status);
                }
            }
        }


        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            handler.removeCallbacks(discoverTimeoutRunnable);
            HmLogUtils.INSTANCE.d(tag, "Discovered service");
            // The UUIDs are those stored by connectBleDevice2. The writer thread is started before
            // onConnectSuccess, where ConnectListener enqueues the payload.
            if (setupService2(gatt, serviceUuid, readUuid, writeUuid, longTong)) {
                discovered = true;
                new WriteMsgThread().start();
                if (connectCallback != null) {
                    connectCallback.onConnectSuccess(status);
                }
            } else {
                if (connectCallback != null) {
                    connectCallback.onConnectFailure("discovered service failure", status);
                }
            }
        }


    }

    /**
     * Opens a GATT connection with autoConnect false, and results arrive in a new BleGattCallback.
     * A null device is reported at once, while a call made during a pending connect is dropped
     * without any callback.
     */
    public void connectBleDevice2(Context context, BluetoothDevice bluetoothDevice, long timeout, String serviceUuid, String readUuid, String writeUuid, boolean longTong, IBluetoothConnectCallback callback) {

        if (bluetoothDevice == null) {
            HmLogUtils.INSTANCE.e(tag, "connectBleDevice()-->bluetoothDevice == null");
            callback.onConnectFailure("bluetoothDevice is null", -1);
            return;
        }
        if (connecting) {
            HmLogUtils.INSTANCE.e(tag, "connectBleDevice()-->isConnectIng = true");
            return;
        }

        // BleGattCallback reads these fields, so a newer connect replaces them for every callback.
        this.serviceUuid = serviceUuid;
        this.readUuid = readUuid;
        this.writeUuid = writeUuid;
        this.connectCallback = callback;

        HmLogUtils.INSTANCE.d(tag, "start connect device name：" + bluetoothDevice.getName() + "-->address" + bluetoothDevice.getAddress());


        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//TRANSPORT_LE
                bluetoothGatt = bluetoothDevice.connectGatt(context, false, new BleGattCallback(longTong), 2);
            } else {
                bluetoothGatt = bluetoothDevice.connectGatt(context, false, new BleGattCallback(longTong));

            }
            if (bluetoothGatt != null) {
                bluetoothGatt.connect();

            } else {
                HmLogUtils.INSTANCE.e(tag, "mBleGatt is null");
            }
            // Set even when connectGatt returned null, so only the connect timeout or a state
            // change clears it.
            connecting = true;
        } catch (Exception e) {
            HmLogUtils.INSTANCE.e(tag, "e:" + e.getMessage());
        }
        // Posted even when connecting threw: a timeout of 20 gives 20000 ms before
        // connectTimeoutRunnable fires.
        handler.postDelayed(connectTimeoutRunnable, timeout * 1000);
    }

    /**
     * service and both characteristics are fields kept across connections; they are reset here
     * before the search.
     */
    private boolean setupService2(BluetoothGatt gatt, String serviceUUID, String readUUID, String writeUUID, boolean longTong) {
        if (gatt == null) {
            HmLogUtils.INSTANCE.e(tag, "setupService()-->bluetoothGatt == null");
            return false;
        }

        if (serviceUUID == null) {
            HmLogUtils.INSTANCE.e(tag, "setupService()-->serviceUUID == null");
            return false;
        }
        service = null;
        readCharacteristic = null;
        writeCharacteristic = null;
        // UUIDs are compared as strings, and UUID.toString is lowercase, so serviceUUID must be
        // lowercase to match. When several services match, the last one wins.
        for (BluetoothGattService bluetoothGattService : gatt.getServices()) {
            HmLogUtils.INSTANCE.d(tag, "service 11= serviceUUID:" + serviceUUID);
            HmLogUtils.INSTANCE.d(tag, "service 11= readUUID:" + readUUID);
            HmLogUtils.INSTANCE.d(tag, "service 11= writeUUID:" + writeUUID);
            HmLogUtils.INSTANCE.d(tag, "service = " + bluetoothGattService.getUuid().toString() + "//type:" + bluetoothGattService.getType());
            if (serviceUUID.equals(bluetoothGattService.getUuid().toString())) {
                service = bluetoothGattService;
            }
        }
        if (service == null) {
            HmLogUtils.INSTANCE.e(tag, "setupService()-->bluetoothGattService == null");
            return false;
        }

        HmLogUtils.INSTANCE.d(tag, "setupService()-->bluetoothGattService ");
        if (readUUID == null || writeUUID == null) {
            HmLogUtils.INSTANCE.e(tag, "setupService()-->readUUID == null || writeUUID == null");
            return false;
        }

        // A characteristic with WRITE_TYPE_NO_RESPONSE or with writeUUID becomes
        // writeCharacteristic, and whichever comes last in the list wins. Only readUUID selects
        // readCharacteristic.
        for (BluetoothGattCharacteristic bluetoothGattCharacteristic : service.getCharacteristics()) {
            HmLogUtils.INSTANCE.d(tag, "characteristic.UUID = " + bluetoothGattCharacteristic.getUuid().toString());
            if (bluetoothGattCharacteristic.getWriteType() == BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE) {
                writeCharacteristic = bluetoothGattCharacteristic;
            }
            if (bluetoothGattCharacteristic.getUuid().toString().equals(readUUID)) {
                readCharacteristic = bluetoothGattCharacteristic;
                HmLogUtils.INSTANCE.d(tag, "READ_UUID = " + bluetoothGattCharacteristic.getUuid().toString());
            } else if (bluetoothGattCharacteristic.getUuid().toString().equals(writeUUID)) {
                writeCharacteristic = bluetoothGattCharacteristic;
                HmLogUtils.INSTANCE.d(tag, "WRITE_UUID = " + bluetoothGattCharacteristic.getUuid().toString());
            }
        }
        if (readCharacteristic == null) {
            HmLogUtils.INSTANCE.e(tag, "setupService()-->readCharacteristic == null");
            return false;
        }

        if (writeCharacteristic == null) {
            HmLogUtils.INSTANCE.e(tag, "setupService()-->writeCharacteristic == null");
            return false;
        }
        // For longTong, notifications are enabled on the read characteristic, and
        // ENABLE_NOTIFICATION_VALUE is written to every descriptor of the write characteristic.
        // API 33 and later use the overload that takes the value directly.
        if (longTong) {
            enableNotification(true, gatt, readCharacteristic);
            for (BluetoothGattDescriptor descriptor : writeCharacteristic.getDescriptors()) {
                HmLogUtils.INSTANCE.d(tag, "setupService()-->descriptor == " + descriptor.toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                } else {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(descriptor);
                }

            }
        }

        return true;
    }


    //使能 通知
    public void enableNotification(boolean enable, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (gatt == null) {
            HmLogUtils.INSTANCE.e(tag, "enableNotification-->gatt == null");
            return;
        }
        if (characteristic == null) {
            HmLogUtils.INSTANCE.e(tag, "enableNotification-->characteristic == null");
            return;
        }

        // Local registration comes first; descriptors are written only when it succeeds.
        boolean isEnableNotification = gatt.setCharacteristicNotification(characteristic, enable); //注册 监听 特征值 通知
        HmLogUtils.INSTANCE.e(tag, "isEnableNotification = " + isEnableNotification);

        if (isEnableNotification) {
            //注册通知
            List<BluetoothGattDescriptor> mGattDescriptorList = characteristic.getDescriptors();
            HmLogUtils.INSTANCE.e(tag, "enableNotification-->size:" + mGattDescriptorList.size());
            if (mGattDescriptorList.size() > 0) {
                for (BluetoothGattDescriptor descriptor : mGattDescriptorList) {
                    HmLogUtils.INSTANCE.e(tag, "enableNotification-->descriptor:" + descriptor.getUuid());
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    bluetoothGatt.writeDescriptor(descriptor);
                }
            }
        }

    }

    public void enqueueWrite(byte[] dataPool, BleWriteListener listener, boolean longTong) {
        // Null or empty payloads are dropped, and their listener is never called.
        if (dataPool != null && dataPool.length > 0) {
            this.writeQueue.add(new BleWriteDate(dataPool, listener, longTong));
        }
    }


    /**
     * Returns false when no write characteristic or GATT exists; otherwise returns whether the
     * platform accepted the write. WriteMsgThread ignores the result and waits for the callbacks.
     */
    public boolean sendMessage2(byte[] data) {
        HmLogUtils.INSTANCE.d(tag, "sendMessage xieshuj ：" + Arrays.toString(data));
        if (writeCharacteristic == null) {
            HmLogUtils.INSTANCE.e(tag, "sendMessage(byte[])-->writeGattCharacteristic == null");
            return false;
        }

        if (bluetoothGatt == null) {
            HmLogUtils.INSTANCE.e(tag, "sendMessage(byte[])-->mBluetoothGatt == null");
            return false;
        }
        boolean result = writeCharacteristic.setValue(data);
        HmLogUtils.INSTANCE.d(tag, "write charachteristic data result：" + result);
        boolean writeResult = bluetoothGatt.writeCharacteristic(writeCharacteristic);
        HmLogUtils.INSTANCE.d(tag, "writeCharacteristic：" + writeResult);
        return writeResult;
    }


}
