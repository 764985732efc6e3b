/*
 * Lists service types as icon-and-name rows in a RecyclerView. Clicks are handled from raw touch
 * events in onBindViewHolder: only the first row reacts, dimming its icon while pressed and
 * reporting a release to the OnItemClickListener, which must be set before that row is released.
 */
package com.talririo.smartcall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talririo.smartcall.activity.main.ServiceType;
import com.hk.hiseex.R;

import java.util.ArrayList;

public class ServiceTypeAdapter extends RecyclerView.Adapter<ServiceTypeAdapter.TypeHolder>{

    ArrayList<ServiceType> typeList;
    private LayoutInflater inflater;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public ServiceTypeAdapter(Context context, ArrayList<ServiceType> typeList) {
        this.context = context;
        this.typeList = typeList;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TypeHolder holder = new TypeHolder(inflater.inflate(R.layout.servicetype_list_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
        ServiceType item = typeList.get(position);
        holder.devTypeIcon.setImageResource(item.getIconRes());
        holder.devTypeName.setText(item.getNameRes());
        // Returns true for every event on every row, so rows other than the first consume touches
        // and never produce a click. The position is the one captured at bind time.
        holder.itemView.setOnTouchListener((view,event)->{
            if(position == 0){//仅第一项响应点击
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Dims the icon to 70% opacity as pressed feedback; up or cancel restores
                        // it.
                        holder.devTypeIcon.setAlpha(0.7f);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                    // A cancelled gesture only resets the pressed look; a release also fires the click.
                    case MotionEvent.ACTION_CANCEL:
                        holder.devTypeIcon.setAlpha(1.0f);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // Only a release reaches the listener, with the bound position and
                            // item, e.g. (0, first type).
                            onItemClickListener.onItemClick(position, item);
                        }
                        break;
                }
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }

    class TypeHolder extends RecyclerView.ViewHolder{
        ImageView devTypeIcon;
        TextView devTypeName;
        View topLine;
        public TypeHolder(@NonNull View itemView) {
            super(itemView);
            // Lookups by id; a missing id leaves the field null, and the bind step would then
            // throw.
            devTypeIcon = itemView.findViewById(R.id.dev_icon);
            devTypeName = itemView.findViewById(R.id.devtype_name);
            topLine = itemView.findViewById(R.id.top_line);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Implemented by the screen to react when the first service type is tapped.
     */
    public interface OnItemClickListener{
        void onItemClick(int position, ServiceType type);
    }
}
