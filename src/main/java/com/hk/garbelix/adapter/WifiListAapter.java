/*
 * Lists Wi-Fi entries, one text row per WifiListBean showing its name, and reports a tapped row
 * through an optional CallBack. The caller supplies the list and context, and it may set the
 * callback at any time. Each click reads the callback field when the tap happens, so a callback
 * set after binding still receives taps.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hk.garbelix.R;
import com.hk.garbelix.bean.WifiListBean;

import java.util.List;

public class WifiListAapter extends RecyclerView.Adapter<WifiListAapter.WifiListHolder>{


  /**
   * The list is held by reference and may be null. getItemCount treats null as zero rows.
   */
  private List<WifiListBean> directList;
  private CallBack callBack;
  private Context context;

  public void setCallBack(CallBack callBack) {
    this.callBack = callBack;
  }

  public WifiListAapter(List<WifiListBean> directList,Context  context) {
    this.directList = directList;
    this.context = context;
  }

  @NonNull
  @Override
  public WifiListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new WifiListHolder(LayoutInflater.from(context).inflate(R.layout.adapter_wifi_item, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull WifiListHolder holder, int position) {
    WifiListBean wifiListBean = directList.get(position);
    holder.tvTitle.setText(wifiListBean.getWifiName());
    // The listener captures the bean read at bind time. A tap reports that bean even if the list
    // has changed since.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no callback set, the tap is ignored.
        if (callBack!= null){
          callBack.callBack(wifiListBean);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return directList == null? 0 : directList.size();
  }

  public interface CallBack{
    void callBack(WifiListBean wifiListBean);
  }


    public class WifiListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_device_ip)
        TextView tvTitle;
        public WifiListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
