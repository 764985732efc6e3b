/*
 * Shows one kind of search result in a RecyclerView, chosen by the string passed to setType:
 * devices that open a record or control screen, devices to pick for face registration, or people.
 * Every row gets the same view type from that string, and onBindViewHolder casts each list element
 * to what the matching holder expects, so the list contents must fit the type. In
 * face-registration mode, setEditMode shows checkboxes whose state is kept on the device objects,
 * and the ItemSelectListener hears whether any device is selected.
 */
package com.talririo.smartcall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter;
import com.talririo.smartcall.activity.ai.RegisterFaceActivity;
import com.talririo.smartcall.activity.facemanager.PersonDetailActivity;
import com.talririo.smartcall.activity.main.SearchActivity;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.hk.garbelix.util.oss.OssHelper;
import com.talririo.smartcall.utils.DeviceIconUtils;
import com.hk.hiseex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw adapter type, so holders are handled as plain ViewHolder and told apart with instanceof when
 * binding.
 */
public class SearchResultAdapters<T> extends RecyclerView.Adapter {
    private List<T> dataList;
    private Context context;
    private LayoutInflater layoutInflater;

    public static final int DEVICE_ITEM_TYPE = 2;//门禁和考勤机 同一样式
    public static final int FACE_REGISTER_ITEM_TYPE = 3;//人脸注册选设备
    public static final int PERSON_ITEM_TYPE = 4;//人员

    /**
     * Empty until setType is called; an unknown or empty value keeps the device row type.
     */
    private String mType = "";

    private ItemSelectListener selectListener;

    /**
     * Last view type chosen; it is kept between calls, so an unmatched mType returns whatever was
     * picked before, starting with DEVICE_ITEM_TYPE.
     */
    private int viewType = DEVICE_ITEM_TYPE;

    /**
     * Read by FaceRegisterItemHolder when binding, to show or hide its checkbox.
     */
    private boolean isEditMode = false;

    public SearchResultAdapters(List<T> list, Context context) {
        this.dataList = list;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: every row gets the same type from mType, e.g. "register_face"
        // gives 3 for all rows.
        switch (mType) {
            case "door_access_control":
            case "kaoqin_control":
                viewType = DEVICE_ITEM_TYPE;
                break;
            case "register_face":
                viewType = FACE_REGISTER_ITEM_TYPE;
                break;
            case "person":
                viewType = PERSON_ITEM_TYPE;
                break;
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Person and device rows share one layout; only the face-registration row uses its own.
        // Any other type gets a MoreItemHolder, whose layout root must be a TextView because its
        // constructor casts it.
        RecyclerView.ViewHolder holder = null;
        if (viewType == PERSON_ITEM_TYPE) {
            holder = new PersonItemHolder(layoutInflater.inflate(R.layout.search_result_device_item, parent, false));
        } else if (viewType == DEVICE_ITEM_TYPE) {
            holder = new DeviceItemHolder(layoutInflater.inflate(R.layout.search_result_device_item, parent, false));
        } else if (viewType == FACE_REGISTER_ITEM_TYPE) {
            holder = new FaceRegisterItemHolder(layoutInflater.inflate(R.layout.device_register_face_item, parent, false));
        } else {
            holder = new MoreItemHolder(layoutInflater.inflate(R.layout.search_result_more_item, parent, false), viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Casts the element to what the holder expects, so a "person" list must hold Person
        // objects and the other types MsgCidData; a mismatch throws ClassCastException.
        // MoreItemHolder is not filled here.
        if (holder instanceof SearchResultAdapters.PersonItemHolder) {
            ((PersonItemHolder) holder).setData((FaceOperationPresenter.Person) dataList.get(position));
        } else if (holder instanceof SearchResultAdapters.DeviceItemHolder) {
            ((DeviceItemHolder) holder).setData((MsgCidData) dataList.get(position));
        } else if (holder instanceof SearchResultAdapters.FaceRegisterItemHolder) {
            ((FaceRegisterItemHolder) holder).setData((MsgCidData) dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setEditMode(boolean isEdit) {
        isEditMode = isEdit;
        // Rebinds every row so each checkbox picks up the new visibility.
        notifyDataSetChanged();
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        selectListener = listener;
    }

    class MoreItemHolder extends RecyclerView.ViewHolder {
        TextView textView;
        int itemType;

        public MoreItemHolder(@NonNull View itemView, int itemType) {
            super(itemView);
            this.textView = (TextView) itemView;
            this.itemType = itemType;
        }

        /**
         * Clicking the text opens SearchActivity with the given mode and search key.
         */
        public void setText(String text, String mode, String sk) {
            textView.setText(text);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SearchActivity.class);
                    intent.putExtra("mode_key", mode);
                    intent.putExtra("search_key", sk);
                    context.startActivity(intent);
                }
            });
        }
    }

    class DeviceItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.device_icon)
        ImageView deviceIcon;
        @BindView(R.id.device_alice)
        TextView deviceAlice;
        @BindView(R.id.device_item_layout)
        RelativeLayout deviceItemLayout;

        public DeviceItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(MsgCidData msgCidData) {
            // Online means net is nonzero, except that os 1010 and 1663 always count as online;
            // both values feed the icon choice.
            boolean isOnLine = msgCidData.net == 0 ? false : true;
            if (msgCidData.os == 1010 || msgCidData.os == 1663) {
                isOnLine = true;
            }
            deviceIcon.setImageResource(DeviceIconUtils.getOsDrawable(msgCidData.os, isOnLine));

            // An empty alias falls back to the cid; alias must not be null here.
            if (msgCidData.alias.isEmpty()) {
                deviceAlice.setText(msgCidData.cid);
            } else {
                deviceAlice.setText(msgCidData.alias);
            }
            deviceItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The route depends on mType at click time; any other type does nothing.
                    if ("door_access_control".equals(mType)) {
                        ARouter.getInstance().build("/home/accessrecord")
                                .withString("cid", msgCidData.cid)
                                .withString("alias", msgCidData.alias)
                                .navigation();
                    } else if ("kaoqin_control".equals(mType)) {
                        ARouter.getInstance().build("/home/kaoqincontrol")
                                .withString("cid", msgCidData.cid)
                                .withString("alias", msgCidData.alias)
                                .navigation();
                    }

                }
            });
        }
    }


    class FaceRegisterItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.device_icon)
        ImageView deviceIcon;
        @BindView(R.id.device_alice)
        TextView deviceAlice;
        @BindView(R.id.device_item_layout)
        RelativeLayout deviceItemLayout;
        @BindView(R.id.checkbox)
        CheckBox checkBox;
        @BindView(R.id.register_count)
        TextView registerCount;

        public FaceRegisterItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(MsgCidData data) {
            // Same online rule and name fallback as DeviceItemHolder.
            boolean isOnLine = data.net == 0 ? false : true;
            if (data.os == 1010 || data.os == 1663) {
                isOnLine = true;
            }
            deviceIcon.setImageResource(DeviceIconUtils.getOsDrawable(data.os, isOnLine));

            if (data.alias.isEmpty()) {
                deviceAlice.setText(data.cid);
            } else {
                deviceAlice.setText(data.alias);
            }
            // Registers faces on this one device and finishes the screen; context must be an
            // Activity or the cast throws.
            deviceItemLayout.setOnClickListener((view) -> {
                RegisterFaceActivity.launch((Activity) context, data.cid, "single_register");
                ((Activity) context).finish();
            });
            checkBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            // The old listener is removed first: a recycled holder still carries one tied to its
            // previous device, and setChecked would otherwise write this item's state into that
            // device.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(data.isSelected);
            checkBox.setOnCheckedChangeListener((b, isChecked) -> {
                // Selection lives on the data object, so it survives scrolling and is what
                // getSelectedRegisterDevice reads.
                data.isSelected = isChecked;
                if (selectListener != null) {
                    // Rescans the whole list, so the listener learns whether any device at all is
                    // selected, not just this one.
                    selectListener.onSelect(getSelectedRegisterDevice().size() > 0);
                }
            });
            // For example, 5 faces shows the registered label followed by ":5".
            registerCount.setText(context.getString(R.string.registered) + ":" + data.face_count);
        }
    }

    class PersonItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.device_icon)
        ImageView deviceIcon;
        @BindView(R.id.device_alice)
        TextView deviceAlice;
        @BindView(R.id.device_item_layout)
        RelativeLayout deviceItemLayout;

        public PersonItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(FaceOperationPresenter.Person item) {
            // Loads the URL OssHelper.applySinger returns for face_url into the icon view, showing
            // the avatar placeholder while loading and on failure, and caching on disk.
            Glide.with(itemView.getContext())
                    .load(OssHelper.applySinger(-1, item.face_url))
                    .placeholder(R.drawable.avatar_place)
                    .error(R.drawable.avatar_place)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(deviceIcon);
            deviceAlice.setText(item.person_name);
            deviceItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole Person object under the "person_id" extra.
                    context.startActivity(new Intent(context, PersonDetailActivity.class).putExtra("person_id", item));
                }
            });
        }
    }


    public interface ItemSelectListener {
        void onSelect(boolean hasItemSelected);
    }

    /**
     * Collects the cids of selected devices in list order, empty when none; it casts every
     * element, so only call it for a device list.
     */
    public List<String> getSelectedRegisterDevice() {
        List<String> selects = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            MsgCidData device = (MsgCidData) dataList.get(i);
            if (device.isSelected) {
                selects.add(device.cid);
            }
        }
        return selects;
    }

}
