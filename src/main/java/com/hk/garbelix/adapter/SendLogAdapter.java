/*
 * Lists DeviceStatuBean entries with a checkbox each and fetches a device's log when its row is
 * checked. Row 0 shows only its device id as the name and never requests a log; other rows show
 * name, id and firmware version from DeviceInfoUtil. The selection and saved-log flags live in the
 * bean, so they survive holder recycling. While a request runs the row shows a progress bar, and
 * when DeviceInfoUtil calls back the bean is updated and the row switches to a status text if the
 * holder still shows that bean.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.DeviceStatuBean;

import java.util.List;

public class SendLogAdapter extends RecyclerView.Adapter<SendLogAdapter.SendLogHolder> {

    /**
     * Must not be null: getItemCount and binding use it without a check.
     */
    private List<DeviceStatuBean> list;

    private Context context;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public SendLogAdapter(Context context, List<DeviceStatuBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SendLogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_send_log, parent, false);
        return new SendLogHolder(view);
    }


    @Override
    public void onBindViewHolder(SendLogHolder holder, int position) {
        DeviceStatuBean deviceStatuBean = list.get(position);

        if (position == 0) {
            holder.tvName.setText(deviceStatuBean.getDeviceId());
            holder.tvDeviceid.setVisibility(View.GONE);
            holder.tvDeviceModel.setVisibility(View.GONE);
        } else {
            // A null or empty device name falls back to the displayed_device string.
            holder.tvName.setText(TextUtils.isEmpty(DeviceInfoUtil.getInstance().getDeviceName(deviceStatuBean.getDeviceId())) ? context.getString(R.string.displayed_device) : DeviceInfoUtil.getInstance().getDeviceName(deviceStatuBean.getDeviceId()));
            holder.tvDeviceid.setText(String.format(context.getString(R.string.Msg_DEVICE_ID), deviceStatuBean.getDeviceId()));
            holder.tvDeviceModel.setText(String.format(context.getString(R.string.FIRMWARE_VERSION), DeviceInfoUtil.getInstance().getFirmwareVersion(deviceStatuBean.getDeviceId())));
            holder.tvDeviceid.setVisibility(View.VISIBLE);
            holder.tvDeviceModel.setVisibility(View.VISIBLE);
        }
        // This listener is attached before setChecked below. setChecked fires it when the recycled
        // checkbox's state differs, so binding a selected row can run the callback; the select-all
        // box of SendLogActivity relies on this to fetch the logs. A log already fetched is not
        // requested again.
        holder.cbContent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The bean is updated before the callback, so the callback sees the new selection.
            deviceStatuBean.setSelect(isChecked);
            if (null != callBack) {
                callBack.callBack(deviceStatuBean);
            }
            // Row 0 never requests a log; unchecking any row, or checking row 0, hides both
            // indicators.
            if (position != 0 && isChecked) {
                if (deviceStatuBean.isSaveLog()) {
                    holder.rbLoading.setVisibility(View.GONE);
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText(context.getResources().getString(R.string.SUC));
                } else {
                    holder.rbLoading.setVisibility(View.VISIBLE);
                    holder.tvStatus.setVisibility(View.GONE);
                    DeviceInfoUtil.getInstance().sendDeviceLog(deviceStatuBean.getDeviceId(), context.getFilesDir().getAbsolutePath(), new AddDeviceCallBack() {
                        @Override
                        public void callBack(int commond, String s, Object data) {
                            Log.e("info", "==========sendDeviceLog " + data);
                            deviceStatuBean.setFilePath((String) data);
                            // The path is stored whatever the result, but saveLog becomes true
                            // only when commond is 1.
                            deviceStatuBean.setSaveLog(commond == 1);
                            int current = holder.getAdapterPosition();
                            // The holder may have been recycled before the reply; if it no longer
                            // shows this bean the views belong to another row and are left alone,
                            // while the bean above is still updated.
                            if (current == RecyclerView.NO_POSITION || current >= list.size() || list.get(current) != deviceStatuBean) {
                                return;
                            }
                            holder.rbLoading.setVisibility(View.GONE);
                            holder.tvStatus.setVisibility(View.VISIBLE);
                            holder.tvStatus.setText(context.getResources().getString(R.string.SUC));
                        }
                    });
                }
            } else {
                holder.rbLoading.setVisibility(View.GONE);
                holder.tvStatus.setVisibility(View.GONE);
            }
        });
        // Reset before setChecked: a listener run by setChecked may show the progress bar, and
        // resetting afterwards would hide it again.
        holder.rbLoading.setVisibility(View.GONE);
        holder.tvStatus.setVisibility(View.GONE);
        holder.cbContent.setChecked(deviceStatuBean.isSelect());
        // The divider is hidden only under the last row.
        holder.viewContent.setVisibility(position != list.size() - 1 ? View.VISIBLE : View.GONE);
        // Offline devices hide reContent entirely.
        holder.reContent.setVisibility(deviceStatuBean.getNet() == DeviceStatusEnum.OFFLINE.intValue() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class SendLogHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_deviceid)
        public TextView tvDeviceid;
        @BindView(R.id.tv_devicemodel)
        public TextView tvDeviceModel;
        @BindView(R.id.cb_content)
        public CheckBox cbContent;
        @BindView(R.id.clpb_content)
        public ProgressBar rbLoading;
        @BindView(R.id.tv_log_statu)
        public TextView tvStatus;
        @BindView(R.id.view_content)
        public View viewContent;
        @BindView(R.id.re_content)
        public RelativeLayout reContent;

        public SendLogHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called on every checkbox change, including those setChecked triggers while rows are bound.
     */
    public interface CallBack {
        void callBack(DeviceStatuBean deviceStatuBean);
    }
}
