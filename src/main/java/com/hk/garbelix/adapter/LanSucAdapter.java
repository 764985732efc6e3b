/*
 * Lists Bluetooth LE scan results, showing each device's advertised name with an add button.
 * Tapping add splits the device's raw scan record into length-type-data advertising structures
 * held in mADStructureArray, then hands the BleDevice to the registered CallBack.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hk.garbelix.R;
import com.hk.garbelix.bean.ADStructure;
import com.hk.garbelix.bean.BleDevice;
import com.hk.garbelix.util.bluetooth.BluetoothUtils;

import java.util.ArrayList;
import java.util.List;

public class LanSucAdapter extends RecyclerView.Adapter<LanSucAdapter.BroadBandViewHolder> {

    private Context context;
    private List<BleDevice> list;
    /**
     * Cleared and refilled by each parseBleADData call that gets a non-empty record, so it
     * describes only the most recently tapped device.
     */
    private List<ADStructure> mADStructureArray = new ArrayList<>();


    private CallBack callBack;


    public LanSucAdapter(Context context, List<BleDevice> list) {
        this.context = context;
        this.list = list;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public BroadBandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_lan_suc, parent, false);
        return new BroadBandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BroadBandViewHolder holder, final int position) {
        BleDevice bleDevice = list.get(position);
        // The device name goes into the view named tvIp; the other three views are not written
        // here.
        holder.tvIp.setText(bleDevice.getDevice().getName());
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parseBleADData(bleDevice.getScanRecordBytes());
                if (callBack != null) callBack.callBack(bleDevice);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public interface CallBack {
        void callBack(BleDevice bleDevice);
    }

    public class BroadBandViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_device_type)
        public TextView tvDeviceType;

        @BindView(R.id.tv_device_ip)
        public TextView tvIp;

        @BindView(R.id.tv_device_id)
        public TextView tvDeviceId;

        @BindView(R.id.tv_add)
        public TextView tvAdd;

        public BroadBandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Works on the hex string at two characters per byte. The first byte of each structure is its
     * length, which covers one type byte plus length - 1 data bytes. Example: "020106" gives
     * length 2, bytesStr "020106", type "0x01" and data "0x06". Parsing stops at a zero length
     * byte or when fewer than two characters remain, and each declared length must fit in the rest
     * of the string.
     */
    private String parseBleADData(byte[] scanRecord) {

        String scanRecordStr = BluetoothUtils.bytesToHexString(scanRecord);

        // A null or empty hex string returns "" before the array is cleared, so the previous
        // structures stay.
        if (TextUtils.isEmpty(scanRecordStr)) return "";

        mADStructureArray.clear();


        int length = 0;
        String bytesStr = "";
        String lengthhex = "", typehex = "";
        String retdata = "";
        while (scanRecordStr.length() >= 2) {
            lengthhex = scanRecordStr.substring(0, 2);

            if (lengthhex.equals("00")) {
                break;
            }
            length = Integer.parseInt(lengthhex, 16);
            bytesStr = scanRecordStr.substring(0, (length + 1) * 2);
            retdata = retdata + bytesStr;
            scanRecordStr = scanRecordStr.substring((length + 1) * 2, scanRecordStr.length());
            typehex = "0x" + bytesStr.substring(2, 4).toUpperCase();
            mADStructureArray.add(new ADStructure(length, typehex, "0x" + bytesStr.substring(4, bytesStr.length()).toUpperCase()));

        }
        // The concatenated hex of every structure read, without the trailing zero padding.
        return retdata;
    }
}
