/*
 * Shows device presets in one RecyclerView, where each item's integer type picks its row layout.
 * Type 0 is an empty slot, 1 and 4 are preset rows, and 2 is a title row. A preset row shows its
 * name and loads its picture asynchronously by picId. Tapping a row's icon flips its type between
 * 1 and 4 and swaps it with an empty slot. The adapter then rebinds every row, so the list order
 * changes in place.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.PresetBeanNew;
import com.hk.garbelix.util.Listener;
import com.hk.garbelix.widget.view.CustomAngleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrackDragNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The caller's list is kept by reference and is reordered in place. getList hands back the same
   * object.
   */
  private ArrayList<PresetBeanNew> list;
  private Context context;
  private LayoutInflater layoutInflater;
  /**
   * Rows are centre-cropped and then given corners rounded by 16 pixels. Decoded source data is
   * cached on disk, and the memory cache stays enabled.
   */
  RequestOptions coverRequestOptions = new RequestOptions().
      transforms(new CenterCrop(), new RoundedCorners(16)).diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false);
  private Listener listener;
  private String deviceId;
  private TrackDragAdapter.CallBack callBack;
  private int mid;
  public TrackDragNewAdapter(ArrayList<PresetBeanNew> list , String deviceId, Context context) {
    this.list = list;
    this.deviceId = deviceId;
    this.context = context;
    layoutInflater = LayoutInflater.from(this.context);
    // This is computed once, when the adapter is built. Later swaps do not update it.
    mid = findMinIndex();
  }

  /**
   * Returns the index of the first type-2 item. It returns 0 if there is none, for example types
   * [1,0,2,0] give 2.
   */
  private int findMinIndex(){
    int index = 0;
    for (int i = 0 ;i< list.size();i++  ){
      if (list.get(i).getType() == 2){
        index = i;
        break;
      }
    }
    return index;
  }

  public ArrayList<PresetBeanNew> getList(){
    return list;
  }

  @Override
  public int getItemViewType(int position) {
    // The item's type is used directly as the view type, so changing a type changes which holder
    // it gets on rebind.
    return list.get(position).getType();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    switch (viewType){
      case 0:
        return new EmptyViewHolder(layoutInflater.inflate(R.layout.item_preset_empty, parent, false));
      case 1:
      case 4:
        return new TrackDragHolderNew(layoutInflater.inflate(R.layout.adapter_drag_track, parent, false));
      case 2:
        return new TitleiewHolder(layoutInflater.inflate(R.layout.item_preset_center, parent, false));
    }
    return null;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    if (viewHolder instanceof TrackDragHolderNew) {
      TrackDragHolderNew holder = (TrackDragHolderNew) viewHolder;
      holder.tvName.setText(list.get(position).getName());
      final String picId = list.get(position).getPicId();
      // Recording the requested id on the holder lets the async callback tell whether the holder
      // has since been rebound to another item.
      holder.picId = picId;
      if (!TextUtils.isEmpty(picId)){
      DeviceInfoUtil.getInstance().downPresetImage(deviceId, picId, new AddDeviceCallBack() {
        @Override
        public void callBack(int errorCode, String errorMsg, Object data) {
          // A recycled holder may be showing a different preset by the time the download finishes.
          // A result for a stale picId is dropped instead of being drawn over the new row.
          if (!TextUtils.equals(picId, holder.picId)) {
            return;
          }
          // A code of 1 loads the returned data. Any other code shows the default background
          // drawable.
          if (errorCode == 1) {
            Glide.with(context).load(data).apply(coverRequestOptions).placeholder(R.drawable.test_user_bg).into(holder.customAngleImageView);
          } else {
            Glide.with(context).load(R.drawable.test_user_bg).apply(coverRequestOptions).placeholder(R.drawable.test_user_bg).into(holder.customAngleImageView);
          }
        }
      });
      }
      holder.ivContent.setImageResource(list.get(position).getType() == 1 ? R.drawable.hub_iot_less : R.drawable.cruise_add_blue);
      holder.frameLayout.setTag(position);
      holder.ivContent.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Uses the position captured at bind time. Example, types [1,0,2,0,0]: tapping position
          // 0 makes it type 4, findMax returns 4, and the swap gives [0,0,2,0,4]. Tapping that
          // type 4 item makes it type 1 and swaps it with index 0, the first empty slot.
          if (list.get(position).getType() == 1){
            list.get(position).setType(4);
            Collections.swap(list, position, findMax(list));
          }else {
            list.get(position).setType(1);
            Collections.swap(list, position, findMin(list));
          }

          Log.d("info","============>>>"+list.toString()+" "+position+" "+findMin(list)+" "+findMax(list));
          // Two positions and one type have changed, so every row is rebound. This also refreshes
          // the positions captured by each click listener.
          notifyDataSetChanged();
        }
      });
    } else if(viewHolder instanceof EmptyViewHolder){
      EmptyViewHolder emptyViewHolder = (EmptyViewHolder)viewHolder;
      // Empty rows are made visible again whenever they are bound.
      emptyViewHolder.itemView.setVisibility(View.VISIBLE);
    }
  }



  @Override
  public int getItemCount() {
    return list.size();
  }

  //获取最后一个认为可移动的
  private int findMax(List<PresetBeanNew> lst) {
    int index = 0;
    for (int i=lst.size()-1; i>0; i--) {
      if(lst.get(i).getType() == 0){
        index = i;
        break;
      }
    }
    return index;
  }

  /**
   * Returns the first type-0 index, or 0 when the list has no empty slot.
   */
  private int findMin(List<PresetBeanNew> lst) {
    int index = 0;
    for (int i=0; i<lst.size(); i++) {
      if(lst.get(i).getType() == 0){
        index = i;
        break;
      }
    }
    return index;
  }

  /**
   * The view fields are filled by the binding class when ButterKnife.bind runs in the constructor.
   * picId holds the image id this holder last asked for.
   */
  public class TrackDragHolderNew extends RecyclerView.ViewHolder {
    @BindView(R.id.re_content)
    View frameLayout;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.caiv_content)
    public CustomAngleImageView customAngleImageView;
    @BindView(R.id.iv_content)
    public ImageView ivContent;
    String picId;
    public TrackDragHolderNew(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
      super(itemView);
    }
  }

  class TitleiewHolder extends RecyclerView.ViewHolder {

    public TitleiewHolder(View itemView) {
      super(itemView);
    }
  }
}
