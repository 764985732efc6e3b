/*
 * Shows a list of devices, each with a name, an optional id line and a check mark, and reads the
 * selection from each Device's isSelect flag. Taps do not change the selection here. They pass the
 * position, the adapter's type value and the device to the CallBack, so the caller must update the
 * flags and refresh the list.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;
import com.hk.garbelix.bean.Device;

import java.util.List;

public class MsgTypeAdapter extends RecyclerView.Adapter<MsgTypeAdapter.MsgTypeHolder> {


    private Context context;

    private List<Device> msgType;

    private CallBack callBack;

    /**
     * Set through setType (0 by default) and forwarded unchanged in every CallBack call.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public MsgTypeAdapter(Context context, List<Device> msgType) {
        this.context = context;
        this.msgType = msgType;
    }

    /**
     * Only swaps the reference and requests no refresh, so the caller must notify the adapter.
     */
    public void setMsgType(List<Device> msgType) {
        this.msgType = msgType;
    }

    public List<Device> getMsgType() {
        return msgType;
    }

    @Override
    public MsgTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_msg_type, parent, false);
        return new MsgTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(final MsgTypeHolder holder, final int position) {
        Device device = msgType.get(position);
        holder.tvName.setText(device.getDeviceName());
        // A null or empty id hides the second line. Visibility is reset both ways because rows are
        // recycled.
        if (TextUtils.isEmpty(device.getDeviceId())) {
            holder.tvSubName.setVisibility(View.GONE);
        } else {
            holder.tvSubName.setVisibility(View.VISIBLE);
            holder.tvSubName.setText(device.getDeviceId());
        }
        // Selected rows use the main color for both lines and show the check icon; other rows use
        // gray and hide it.
        if (device.isSelect()) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.mian_color));
            holder.tvSubName.setTextColor(context.getResources().getColor(R.color.mian_color));
            holder.ivSelect.setVisibility(View.VISIBLE);

        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.tvSubName.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.ivSelect.setVisibility(View.GONE);
        }


        holder.viewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The device passed is the one bound at this position, captured when the row was
                // bound.
                if (callBack != null)
                    callBack.callBack(position, type, device);
            }
        });


    }

    @Override
    public int getItemCount() {
        return msgType.size();
    }

    public static class MsgTypeHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvSubName;
        private ImageView ivSelect;
        private View viewContent;


        public MsgTypeHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_device_name);
            tvSubName = itemView.findViewById(R.id.tv_device_id);
            ivSelect = itemView.findViewById(R.id.iv_select);
            viewContent=itemView.findViewById(R.id.re_msg_content);
        }
    }

    public interface CallBack {

        void callBack(int pos, int type, Device device);
    }

}
