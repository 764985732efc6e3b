/*
 * Binds a list of devices (MsgCidData) to rows. On each getView the row's entry is refreshed from
 * DevicePropsManager by cid, and property 201 decides the online text and thumbnail. The os code
 * then picks the battery, magnet and unread indicators, and the four operate buttons report to a
 * Callback with type codes 1 to 4. The adapter registers with the shared HomeVisitorHelper,
 * redraws the list when it reports a change, and lets it decorate each row last. disappearDot
 * toggles the unread dot on a row that is on screen without rebinding.
 */
package com.talririo.smartcall.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.talririo.publicApi.DP;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.utils.DeviceIconUtils;
import com.talririo.smartcall.utils.DevicePropsManager;
import com.talririo.smartcall.utils.HandlerThreadUtils;
import com.hk.hiseex.R;

import java.util.List;

public class HiseexCidDataAdapter extends BaseAdapter<MsgCidData> implements HomeVisitorHelper.HomeVisitorChangedListener {
    /**
     * Stays null until setcallback is called; until then the operate buttons only close the
     * operate layer.
     */
    Callback mCallback = null;
    private static final int HOME_VISITOR_DEBOUNCE_TIME = 5000;

    /**
     * Shared helper instance; the constructor adds this adapter as one of its change listeners.
     */
    private HomeVisitorHelper mHomeVisitorHelper = HomeVisitorHelper.getInstance();
    /**
     * 小红点的防抖定时
     */
    private long mLastHomeVisitorNotifyTime;
    /**
     * Removes any queued posting of itself from the main-thread handler, records when the refresh
     * ran, then redraws all rows.
     */
    private Runnable mNotifyHomeVisitorRunnable = new Runnable() {
        @Override
        public void run() {
            HandlerThreadUtils.mMainThreadHandler.removeCallbacks(this);
            mLastHomeVisitorNotifyTime = System.currentTimeMillis();
            notifyDataSetChanged();
        }
    };

    public HiseexCidDataAdapter(Activity act, List<MsgCidData> data) {
        super(act, data);

        // Each new adapter registers itself here, so every instance receives onHomeVisitorChanged.
        mHomeVisitorHelper.addHomeVisitorChangedListener(this);
    }

    @Override
    public void onHomeVisitorChanged() {
        // Redraws at once on every change, without the time check used by
        // mNotifyHomeVisitorRunnable.
        notifyDataSetChanged();
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates the layout and caches its child views in the holder. A recycled row
        // hides the unread, low-power and magnet views first, because the binding below only sets
        // them for some os codes.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.hiseex_video_page_list_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.thumb = convertView.findViewById(R.id.item_pic);
            holder.thumbSignal = convertView.findViewById(R.id.item_pic_signal);
            holder.name = convertView.findViewById(R.id.item_video_name);
            holder.isOnline = convertView.findViewById(R.id.item_video_isonline);
            holder.itemShare = convertView.findViewById(R.id.item_share);
            holder.lowPower = convertView.findViewById(R.id.item_power);
            holder.unRead = convertView.findViewById(R.id.item_new_record);
            holder.magStatus = convertView.findViewById(R.id.item_magnet_status);
            holder.checkBtn = convertView.findViewById(R.id.deivice_operate);
            holder.alarm = convertView.findViewById(R.id.alarm);
            holder.playback = convertView.findViewById(R.id.playback);
            holder.cloudService = convertView.findViewById(R.id.cloudservice);
            holder.setting = convertView.findViewById(R.id.setting);
            holder.operateLayer = convertView.findViewById(R.id.operate_layer);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.unRead.setVisibility(View.GONE);
            holder.lowPower.setVisibility(View.GONE);
            holder.magStatus.setVisibility(View.GONE);
        }

        MsgCidData info = getItem(position);
        // With no item the row is returned as is, which may still show a recycled device.
        if (info == null) {
            Log.e("AAAAA", "getView: info is null");
            return convertView;
        }

        //listview滚动时需要重新获取最新数据
        MsgCidData latest = DevicePropsManager.getInstance().getCidDataByCid(info.cid);
        // The refreshed object replaces info for the rest of the binding, while the click handlers
        // still pass getItem(position).
        if (latest != null) {
            info = latest;
        }

        holder.name.setText(info.getFinalAlias());
        // Shared devices show the share icon. A cid that is empty or shorter than 14 characters is
        // shown in place of the alias, so a 5-character cid is displayed as the name.
        if (!TextUtils.isEmpty(info.share_account)) {
            if (TextUtils.isEmpty(info.cid) || info.cid.length() < 14) {
                holder.name.setText(info.cid);
            } else {
                holder.name.setText(info.getFinalAlias());
            }
            holder.itemShare.setVisibility(View.VISIBLE);
        } else {
            holder.itemShare.setVisibility(View.GONE);
        }

        //处理设备在线状态
        DP.DPNet net = (DP.DPNet) DevicePropsManager.getInstance().getPropMap(info.cid).get(201);
        if (net == null) {
            net = new DP.DPNet();
        }
        info.net = net.net;
        info.netName = net.ssid;
        // These three os codes skip the network switch: the status text is hidden and the
        // thumbnail always gets the online styling.
        if (info.os == 1010 || info.os == 1663 || info.os == 1665) {
            holder.isOnline.setText(null);
            holder.isOnline.setVisibility(View.GONE);
            setThumbImageOn(holder, info);
        } else {
            // The net values -3 and 0 get offline styling, and 1 to 5 and 10 get online styling,
            // with 4 and 5 sharing the 4G text. Any other value hides the status text and keeps
            // the thumbnail and colors the row already had.
            switch (info.net) {
                case -3:
                    holder.isOnline.setText(R.string.NET_CONNECT);
                    setThumbImageOff(holder, info);
                    break;
                case 10:
                    holder.isOnline.setText(R.string.DEVICE_WIRED_CONNECTION);
                    setThumbImageOn(holder, info);
                    break;
                case 0:
                    holder.isOnline.setText(R.string.OFF_LINE);
                    setThumbImageOff(holder, info);
                    break;
                case 1:
                    holder.isOnline.setText(R.string.DEVICE_WIFI_ONLINE);
                    setThumbImageOn(holder, info);
                    break;
                case 2:
                    holder.isOnline.setText(R.string.DEVICE_2G_ONLINE);
                    setThumbImageOn(holder, info);
                    break;
                case 3:
                    holder.isOnline.setText(R.string.DEVICE_3G_ONLINE);
                    setThumbImageOn(holder, info);
                    break;
                case 4:
                    holder.isOnline.setText(R.string.DEVICE_4G_ONLINE);
                    setThumbImageOn(holder, info);
                    break;
                case 5:
                    holder.isOnline.setText(R.string.DEVICE_4G_ONLINE);
                    setThumbImageOn(holder, info);
                    break;
                default:
                    holder.isOnline.setVisibility(View.GONE);
                    break;
            }
        }

        // Low-battery thresholds depend on the device. An owned os 6 or any os 17 on net 1 uses
        // 20, an owned os 11 uses 5, and os 4 on net 1 or 3 uses 50. For example battery 30 shows
        // the icon for os 4 but not for os 6, and other devices keep it hidden.
        if ((info.os == 6 && info.net == 1 && TextUtils.isEmpty(info.share_account)) || (info.os == 17 && info.net == 1)) {
            if (info.battery < 20) {
                holder.lowPower.setVisibility(View.VISIBLE);
            } else {
                holder.lowPower.setVisibility(View.INVISIBLE);
            }
        } else if (info.os == 11 && TextUtils.isEmpty(info.share_account)) {
            if (info.battery < 5) {
                holder.lowPower.setVisibility(View.VISIBLE);
            } else {
                holder.lowPower.setVisibility(View.INVISIBLE);
            }
        } else if (info.os == 4 && (info.net == 1 || info.net == 3)) {
            if (info.battery < 50) {
                holder.lowPower.setVisibility(View.VISIBLE);
            } else {
                holder.lowPower.setVisibility(View.INVISIBLE);
            }
        }

        // Runs after the network styling, so os 11 always gets the magnet icon and the Bluetooth
        // text whatever net was. A magstate of 0 shows OFF on green and any other value shows ON
        // on red.
        if (info.os == 11) {
            holder.thumb.setImageResource(R.drawable.ico_magnet_online);
            holder.isOnline.setText(R.string.DEVICE_BLUETOOTH_ONLINE);
            holder.magStatus.setVisibility(View.VISIBLE);
            if (info.noAnswerBC != 0 && TextUtils.isEmpty(info.share_account)) {
                holder.unRead.setVisibility(View.VISIBLE);
            }

            if (info.magstate == 0) {
                holder.magStatus.setText(R.string.MAGNETISM_OFF);
                holder.magStatus.setBackgroundResource(R.drawable.green_solid_circle_shape);
            } else {
                holder.magStatus.setText(R.string.MAGNETISM_ON);
                holder.magStatus.setBackgroundResource(R.drawable.red_solid_circle_shape);
            }
        }

        // Listeners are set again on every bind, so a recycled row acts on its current position;
        // checking the toggle shows the operate layer.
        holder.checkBtn.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                holder.operateLayer.setVisibility(View.VISIBLE);
            } else {
                holder.operateLayer.setVisibility(View.GONE);
            }
        });

        // Each action unchecks the toggle, which hides the layer through the listener above. It
        // then passes the list item with code 1 (alarm), 2 (playback), 3 (cloud service) or 4
        // (setting).
        holder.alarm.setOnClickListener((View v) -> {
            holder.checkBtn.setChecked(false);
            if (mCallback != null) {
                mCallback.oncallback(getItem(position), 1);
            }
        });

        holder.playback.setOnClickListener((v) -> {
            holder.checkBtn.setChecked(false);
            if (mCallback != null) {
                mCallback.oncallback(getItem(position), 2);
            }
        });

        holder.cloudService.setOnClickListener((v) -> {
            holder.checkBtn.setChecked(false);
            if (mCallback != null) {
                mCallback.oncallback(getItem(position), 3);
            }
        });

        holder.setting.setOnClickListener((v) -> {
            holder.checkBtn.setChecked(false);
            if (mCallback != null) {
                mCallback.oncallback(getItem(position), 4);
            }
        });

        // Called after all other binding, so the helper's changes to the row are the last applied.
        mHomeVisitorHelper.showHomeVisitor(convertView, info.cid, info.os, info.alias);

        return convertView;
    }

    /**
     * The type value is the action code 1 to 4 set in getView.
     */
    public interface Callback {
        void oncallback(MsgCidData data, int type);
    }

    public void setcallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Offline styling: red dot and text, toggle dimmed to 0.7 alpha, the os icon's offline variant
     * and no signal icon. Context.getDrawable needs API 21, hence the annotation and getView's
     * NewApi suppression.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setThumbImageOff(ViewHolder holder, MsgCidData info) {
        holder.isOnline.setVisibility(View.VISIBLE);
        Drawable drawable = mContext.getDrawable(R.drawable.red_solid_circle_shape);
        holder.isOnline.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        holder.isOnline.setTextColor(mContext.getResources().getColor(R.color.hiseex_red));
        holder.checkBtn.setAlpha(0.7f);
        holder.thumb.setImageResource(DeviceIconUtils.getOsDrawable(info.os, false));
        holder.thumbSignal.setVisibility(View.GONE);
    }

    /**
     * Online styling: green dot and text, full alpha, the online os icon and a signal icon chosen
     * from net and signal strength.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setThumbImageOn(ViewHolder holder, MsgCidData info) {
        holder.isOnline.setVisibility(View.VISIBLE);
        Drawable drawable = mContext.getDrawable(R.drawable.green_solid_circle_shape);
        holder.isOnline.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        holder.isOnline.setTextColor(mContext.getResources().getColor(R.color.hiseex_green));
        holder.checkBtn.setAlpha(1f);
        holder.thumb.setImageResource(DeviceIconUtils.getOsDrawable(info.os, true));
        holder.thumbSignal.setVisibility(View.VISIBLE);
        holder.thumbSignal.setImageResource(DeviceIconUtils.getSignalDrawable(info.net, info.signal));

        // For os 8, 6 and 15, the unread dot is shown only to the owner (empty share_account) when
        // noAnswerBC is nonzero; it is never hidden here.
        if (info.os == 8) {
            if (info.noAnswerBC != 0 && TextUtils.isEmpty(info.share_account)) {
                holder.unRead.setVisibility(View.VISIBLE);
            }
        } else if (info.os == 6 || info.os == 15) {
            if (info.noAnswerBC != 0 && TextUtils.isEmpty(info.share_account)) {
                holder.unRead.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Acts only when the row is on screen; the child index is position minus the first visible
     * position, so position 5 with first 3 uses child 2. Hiding uses INVISIBLE, which keeps the
     * dot's space.
     */
    public void disappearDot(int position, ListView listView, boolean isShow) {
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        if (position >= first && position <= last) {
            ViewHolder holder = (ViewHolder) listView.getChildAt(position - first).getTag();
            if (isShow) {
                holder.unRead.setVisibility(View.VISIBLE);
            } else {
                holder.unRead.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Stored as the row's tag, so recycled rows reuse the looked-up child views.
     */
    private class ViewHolder {
        ImageView unRead;
        ImageView thumb;
        ImageView thumbSignal;
        ImageView lowPower;
        TextView name;
        TextView isOnline;
        TextView magStatus;
        ImageView itemShare;
        CheckBox checkBtn;
        TextView alarm;
        TextView playback;
        TextView cloudService;
        TextView setting;
        View operateLayer;
    }
}
