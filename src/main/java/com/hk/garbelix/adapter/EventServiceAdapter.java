/*
 * Lists event services as rows, each showing an icon and a name chosen from the bean's event id
 * plus an open or closed label. Tapping a row passes that row's EventServiceTypeBean to the
 * optional CallBack. The list is held by reference, and getItemCount returns zero for a null list.
 * Event ids are mapped in a switch in onBindViewHolder, so supporting a new service type means
 * adding a case there.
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

import com.hk.garbelix.R;
import com.hk.garbelix.bean.EventServiceTypeBean;

import java.util.ArrayList;

public class EventServiceAdapter extends RecyclerView.Adapter<EventServiceAdapter.EvenetServiceHolder> {
    private Context context;
    private ArrayList<EventServiceTypeBean> eventServiceTypeBeans;
    /**
     * Optional tap receiver. While it is null, row taps do nothing.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public EventServiceAdapter(Context context, ArrayList<EventServiceTypeBean> eventServiceTypeBeans) {
        this.context = context;
        this.eventServiceTypeBeans = eventServiceTypeBeans;
    }

    @NonNull
    @Override
    public EvenetServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_event_service, parent, false);
        return new EvenetServiceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EvenetServiceHolder holder, int position) {
        EventServiceTypeBean bean = eventServiceTypeBeans.get(position);
        // The label depends only on bean.isOpen(): SERVICE_OPEN when true, HAS_CLOSE otherwise.
        holder.tvIsOpen.setText(bean.isOpen() ? context.getString(R.string.SERVICE_OPEN) : context.getString(R.string.HAS_CLOSE));
        // A new listener is set on every bind, replacing the recycled row's old one. The anonymous
        // class captures this bind's bean, so a tap reports the bean shown in the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null){
                    callBack.callBack(bean);
                }
            }
        });
        // Each event id picks an icon and a name string. An id with no case clears both, so a new
        // service type needs its own case here to get an icon and name.
        switch (bean.getEventId()) {
            // Each case sets both the icon and the name, so nothing from a previously bound
            // service survives on a recycled row.
            case 100002:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.event_service_ic_facereco));
                holder.tvServicName.setText(context.getString(R.string.SERVICE_FACE));
                break;
            case 101600:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.event_service_ic_stay));
                holder.tvServicName.setText(context.getString(R.string.SERVICE_STAY));
                break;
            case 100005:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.event_service_ic_zonein));
                holder.tvServicName.setText(context.getString(R.string.ZONE_IN));
                break;
            case 100006:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.event_service_ic_zoneout));
                holder.tvServicName.setText(context.getString(R.string.ZONE_OUT));
                break;
            case 100009:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.event_service_ic_car));
                holder.tvServicName.setText(context.getString(R.string.SERVICE_CARD));
                break;

            case 102800:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.event_service_ic_cry));
                holder.tvServicName.setText(context.getString(R.string.SERVICE_CRY));
                break;

            // The 2000xx ids used here take icon_setting_ drawables rather than the event_service_
            // drawables used by the other cases.
            case 200002:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_setting_bird_n));
                holder.tvServicName.setText(context.getString(R.string.SERVICE_BRID));
                break;
            case 200003:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_setting_squirrel_n));
                holder.tvServicName.setText(context.getString(R.string.SERVICE_SQUIRREL_DET));
                break;
            case 102500:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.event_service_ic_fire));
                holder.tvServicName.setText(context.getString(R.string.SERVICE_FIRE));
                break;
            case 200006:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.event_service_ic_package));
                holder.tvServicName.setText(context.getString(R.string.SERVICE_PACKEAGE_DET));
                break;
            case 200005:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.event_service_ic_flow));
                holder.tvServicName.setText(context.getString(R.string.SERVICE_FLOW));
                break;
            case 102900:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.event_service_ic_pet));
                holder.tvServicName.setText(context.getString(R.string.SERVICE_PET_DET));
                break;
            // The 3000xx ids map to the capture, notify, gesture and gesture-call entries.
            case 300000:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.event_service_ic_timcap));
                holder.tvServicName.setText(context.getString(R.string.SERVICE_CAPTREURE));
                break;
            case 300001:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.event_service_ic_timing));
                holder.tvServicName.setText(context.getString(R.string.SERVICE_NOTIFY));
                break;
            case 300002:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.event_service_ic_gesture));
                holder.tvServicName.setText(context.getString(R.string.SERVICE_GESTURE));
                break;
            case 300003:
                holder.ivServiceType.setImageDrawable(context.getResources().getDrawable(R.drawable.event_service_ic_gesturecall));
                holder.tvServicName.setText(context.getString(R.string.SERVICE_GESTURE_CALL));
                break;
            // Setting a null drawable and an empty name also wipes whatever a recycled row showed
            // before.
            default:
                holder.ivServiceType.setImageDrawable(null);
                holder.tvServicName.setText("");
                break;

        }
    }

    @Override
    public int getItemCount() {
        // The size-zero branch returns the same result as the final line. In practice only the
        // null check changes the outcome.
        if (eventServiceTypeBeans == null || eventServiceTypeBeans.size() == 0) {
            return 0;
        }
        return eventServiceTypeBeans.size();
    }

    /**
     * Holder for one service row. Its fields are package-private and filled by ButterKnife in the
     * constructor before any bind reads them.
     */
    public class EvenetServiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_service_type)
        ImageView ivServiceType;
        @BindView(R.id.tv_service_name)
        TextView tvServicName;
        @BindView(R.id.tv_sub_title)
        TextView tvIsOpen;

        public EvenetServiceHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the tapped row's bean, with the event id and open state as they were at bind time.
     */
    public interface CallBack {
        void callBack(EventServiceTypeBean bean);
    }



}
