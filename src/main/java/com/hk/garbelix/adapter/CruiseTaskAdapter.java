/*
 * Shows the steps of a cruise as rows, one per OutputBean. Each row's IoT type selects its icon,
 * its label and the way its JSON param is read. A type-1033 param is deserialized into a
 * CruiseTaskBean for shot count and interval, and any other param is read for a DWell field.
 * getOutputBeans returns the same list the adapter displays, so changes made through it need a
 * notify call before they show.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.CruiseTaskBean;
import com.hk.garbelix.util.JsonSerializer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CruiseTaskAdapter extends RecyclerView.Adapter<CruiseTaskAdapter.CruiseTaskHolder> {

    private Context context;
    private List<OutputBean> outputBeans;

    public CruiseTaskAdapter(Context context, List<OutputBean> outputBeans) {
        this.context = context;
        this.outputBeans = outputBeans;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<OutputBean> getOutputBeans() {
        return outputBeans;
    }

    @NonNull
    @Override
    public CruiseTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_cruise_task, parent, false);
        return new CruiseTaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CruiseTaskHolder holder, int position) {
        OutputBean outputBean = outputBeans.get(position);
        // IoT type 1033 is a photo-taking cruise task; any other type is a dwell task
        holder.ivType.setImageDrawable(outputBean.getIoTType() == 1033 ? context.getResources().getDrawable(R.drawable.cruising_take_photo_task_select)
                : context.getResources().getDrawable(R.drawable.cruising_delay_task_select));
        // Uses the same 1033 test as the icon, so the icon and the label always match.
        holder.tvType.setText(outputBean.getIoTType() == 1033 ? context.getString(R.string.PLAY_CAMERA_PATROL_TIME_TITLE_CAMERA) :
                context.getString(R.string.PLAY_CAMERA_PATROL_TIME_TITLE_TIMES));

        String param = outputBean.getParam();
        if (outputBean.getIoTType() == 1033) {
            CruiseTaskBean cruiseTaskBean = JsonSerializer.deSerialize(param, CruiseTaskBean.class);
            // For example, a snap count of 3 and an interval of 5 display as 3次/5s.
            holder.tvContent.setText(String.format("%d次/%ds", cruiseTaskBean.getSnapCnt(), cruiseTaskBean.getInterval()));
        } else {
            try {
                // If the param is not valid JSON or lacks DWell, the exception is only printed,
                // and tvContent is not set during this bind.
                JSONObject jsonObject = new JSONObject(param);
                String dWell = jsonObject.getString("DWell");
                // getString also returns numbers as text, so {"DWell":10} shows as 10s.
                holder.tvContent.setText(String.format("%ss", dWell));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return outputBeans == null ? 0 : outputBeans.size();
    }


    /**
     * The fields are package-private, and ButterKnife.bind fills them through
     * CruiseTaskAdapter$CruiseTaskHolder_ViewBinding in the same package.
     */
    public class CruiseTaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public CruiseTaskHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
