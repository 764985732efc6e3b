/*
 * Lists ChargePackageBean entries, each row showing a package name and a validity period. The name
 * is found by looking up the bean's poId, as a string, in the CloudChargePackage name map. The
 * period runs from the adapter-wide lastTime to the bean's expire time, and DateUtil converts both
 * from DATE_FOMAT to DATE_FOMAT_1. Every row uses the same lastTime, so call setLastTime before
 * the list is shown, or refresh the list afterwards.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.hk.garbelix.R;
import com.hk.garbelix.util.CloudChargePackage;
import com.hk.garbelix.util.DateUtil;

import java.util.List;

public class ChagePackageAdapter extends RecyclerView.Adapter<ChagePackageAdapter.ChagePackageHolder> {

    private List<ChargePackageBean> chargePackageBeanList;
    private Context context;
    /**
     * Start of every row's period. It stays null until setLastTime is called and is passed to
     * DateUtil as it is.
     */
    private String lastTime;

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public ChagePackageAdapter(List<ChargePackageBean> chargePackageBeanList, Context context) {
        this.chargePackageBeanList = chargePackageBeanList;
        this.context = context;
    }

    @NonNull
    @Override
    public ChagePackageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adpater_chargepackage, parent, false);
        return new ChagePackageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChagePackageHolder holder, int position) {
        ChargePackageBean chargePackageBean = chargePackageBeanList.get(position);
        // The map is keyed by the id's string form, so poId 12 looks up "12".
        String chargeName = CloudChargePackage.getInstance().getChargeName().get(String.valueOf(chargePackageBean.getPoId()));
        holder.tvName.setText(chargeName);
        String startTime = DateUtil.tranlsetDate(lastTime, DateUtil.DATE_FOMAT, DateUtil.DATE_FOMAT_1);
        String endTime = DateUtil.tranlsetDate(chargePackageBean.getExpireTime(), DateUtil.DATE_FOMAT, DateUtil.DATE_FOMAT_1);
        // The two dates are joined by a plain hyphen with no spaces, so the text reads start-end.
        holder.tvTime.setText(startTime + "-" + endTime);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (chargePackageBeanList == null || chargePackageBeanList.size() == 0) {
            return 0;
        }
        return chargePackageBeanList.size();
    }

    public class ChagePackageHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvTime;

        public ChagePackageHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);

        }
    }
}
