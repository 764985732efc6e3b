/*
 * RecyclerView adapter for the home device list, with an optional ad header row at position 0 and
 * an optional ad footer row at the end. setFootStr uses the account flags, display strategies, the
 * stored cloud status and per-day "shown" flags in preferences to decide whether headStr and
 * footStr are filled. Those two strings drive getItemCount, getItemViewType and the one-slot
 * offset used whenever a position is turned into a device index. getItemCount and getItemViewType
 * also clear headStr as a side effect when the flags rule the header out. onBindViewHolder fills
 * each row type and turns taps into numeric action codes for the callback.
 */
package com.hk.garbelix.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.HHBannerImgsBean;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.ad.AdHomeFooterView;
import com.hk.garbelix.util.ad.NewAdBannerView;
import com.hk.garbelix.widget.view.CustomAngleImageView;
import com.hk.garbelix.widget.view.CustomRelativeLayout;
import com.hk.garbelix.widget.view.ProgressImageView;
import com.hk.garbelix.widget.yifan.YifanFooterView;
import com.hk.garbelix.widget.yifan.YifanHomeBanner;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class NewSingleHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives row taps and banner taps. Each dispatch checks for null, so taps made before
     * setcallback are dropped.
     */
    SingleHomeAdapter.Callback mCallback = null;
    private List<Device> list;
    private Activity activity;
    /**
     * A non-empty headStr means the header row exists and shifts every device index by one. A
     * non-empty footStr adds a row after the last device.
     */
    private String headStr;
    private String footStr;
    /**
     * Raw account flags from the last setFootStr call. getItemCount and getItemViewType re-check
     * them on every layout pass.
     */
    private String reciveHead;
    private String recivFoot;
    /**
     * True after the header row has been bound. It is reset whenever the header is dropped, and
     * callers read it through isHasLoadBanner.
     */
    private boolean hasLoadBanner;
    /**
     * Set the first time the Yifan footer is bound. Nothing in this class resets it, so the
     * footer's setData runs once per adapter.
     */
    private boolean hasLoadFooter;

    public boolean isHasLoadBanner() {
        return hasLoadBanner;
    }

    /**
     * Every row reads isCareModel while binding to choose between the care icon set and the normal
     * one, so a full rebind is needed.
     */
    public void setCareModel(boolean careModel) {
        isCareModel = careModel;
        notifyDataSetChanged();
    }

    private boolean isCareModel;

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * appear after the next notify.
     */
    public NewSingleHomeAdapter(Activity activity, List<Device> list) {
        this.activity = activity;
        this.list = list;
    }

    public List<Device> getList() {
        return list;
    }

    /**
     * Fills headStr and footStr only when their conditions hold and never clears them here, so a
     * value set by an earlier call survives a later call that sets nothing. Strategy 2 sets a
     * string on every call. Strategy 1 sets it only while the daily flag for today's date is
     * false, and then sets that flag. Example: both flags are "1" and both strategies are 1. The
     * first call of the day fills both strings and marks both daily flags. A second call the same
     * day fills nothing.
     */
    public void setFootStr(String headStr, int headStrategy, String footStr, int footStrategy, String headSt_accounts, String footStr_accounts) {
        Log.e("info", "======================headStr " + headStr + " headStrategy " + headStrategy + " footStr " + footStr + " footStrategy " + footStrategy
                + " headSt_accounts " + headSt_accounts + " footStr_accounts " + footStr_accounts + " " + !DeviceListManager.getInstance().isHasOpenCloud());
        // The raw flags are stored before any filtering, so getItemCount can apply its own gate to
        // them later.
        reciveHead = headSt_accounts;
        recivFoot = footStr_accounts;
        int userISCloud = PreferenceUtil.getUserISCloud(PreferenceUtil.getLoginAccount(MyApp.myApp.getBaseContext()));//0没开通云服务的用户，1开通了云服务的用户
        // With equal non-empty flags, the rows are allowed only when the flag is "1" or the stored
        // cloud status is 0.
        if (!TextUtils.isEmpty(headSt_accounts) && !TextUtils.isEmpty(footStr_accounts) && headSt_accounts.equals(footStr_accounts)) {
            if (!TextUtils.isEmpty(headSt_accounts) && (headSt_accounts.equals("1") || userISCloud == 0)) {
                // In the always-show case both daily flags are marked as well, so any strategy-1
                // call later the same day sets nothing through its gated branches.
                if (headStrategy == 2 && footStrategy == 2) {
                    this.footStr = footStr;
                    this.headStr = headStr;
                    PreferenceUtil.setAdSplash1Show(DateUtil.getCurrentDate(), true);
                    PreferenceUtil.setAdSplash2Show(DateUtil.getCurrentDate(), true);
                } else if (headStrategy == 1 && footStrategy == 1) {
                    if (!PreferenceUtil.getAdSplash1Show(DateUtil.getCurrentDate())) {
                        this.footStr = footStr;
                        PreferenceUtil.setAdSplash1Show(DateUtil.getCurrentDate(), true);
                    }
                    if (!PreferenceUtil.getAdSplash2Show(DateUtil.getCurrentDate())) {
                        this.headStr = headStr;
                        PreferenceUtil.setAdSplash2Show(DateUtil.getCurrentDate(), true);
                    }
                } else if (headStrategy == 1 && footStrategy == 2) {
                    if (!PreferenceUtil.getAdSplash2Show(DateUtil.getCurrentDate())) {
                        this.footStr = footStr;
                        this.headStr = headStr;
                        PreferenceUtil.setAdSplash2Show(DateUtil.getCurrentDate(), true);
                    } else {
                        this.footStr = footStr;
                    }
                } else if (headStrategy == 2 && footStrategy == 1) {
                    if (!PreferenceUtil.getAdSplash1Show(DateUtil.getCurrentDate())) {
                        this.footStr = footStr;
                        this.headStr = headStr;
                        PreferenceUtil.setAdSplash1Show(DateUtil.getCurrentDate(), true);
                    } else {
                        this.headStr = headStr;
                    }
                }

            }
        } else if (!TextUtils.isEmpty(headSt_accounts) && !TextUtils.isEmpty(footStr_accounts) && !headSt_accounts.equals(footStr_accounts)) {
            if (headSt_accounts.equals("1") && footStr_accounts.equals("2")) {
                if (headStrategy == 2) {
                    this.headStr = headStr;
                } else if (headStrategy == 1 && !PreferenceUtil.getAdSplash2Show(DateUtil.getCurrentDate())) {
                    this.headStr = headStr;
                    PreferenceUtil.setAdSplash2Show(DateUtil.getCurrentDate(), true);
                }
                if (userISCloud == 0) {
                    if (footStrategy == 1) {
                        if (!PreferenceUtil.getAdSplash1Show(DateUtil.getCurrentDate())) {
                            this.footStr = footStr;
                            PreferenceUtil.setAdSplash1Show(DateUtil.getCurrentDate(), true);
                        }
                    } else if (footStrategy == 2) {
                        this.footStr = footStr;
                    }
                }
            } else if (headSt_accounts.equals("2") && footStr_accounts.equals("1")) {
                if (footStrategy == 2) {
                    this.footStr = footStr;
                } else if (footStrategy == 1 && !PreferenceUtil.getAdSplash1Show(DateUtil.getCurrentDate())) {
                    this.footStr = footStr;
                    PreferenceUtil.setAdSplash1Show(DateUtil.getCurrentDate(), true);
                }
                if (userISCloud == 0) {
                    if (headStrategy == 1) {
                        if (!PreferenceUtil.getAdSplash2Show(DateUtil.getCurrentDate())) {
                            this.headStr = headStr;
                            PreferenceUtil.setAdSplash2Show(DateUtil.getCurrentDate(), true);
                        }
                    } else if (headStrategy == 2) {
                        this.headStr = headStr;
                    }
                }
            }
        } else if (TextUtils.isEmpty(headSt_accounts) && !TextUtils.isEmpty(footStr_accounts)) {
            if (footStr_accounts.equals("1") || userISCloud == 0) {
                if (footStrategy == 1) {
                    if (!PreferenceUtil.getAdSplash1Show(DateUtil.getCurrentDate())) {
                        this.footStr = footStr;
                        PreferenceUtil.setAdSplash1Show(DateUtil.getCurrentDate(), true);
                    }
                } else if (footStrategy == 2) {
                    this.footStr = footStr;
                }
            }
        } else if (!TextUtils.isEmpty(headSt_accounts) && TextUtils.isEmpty(footStr_accounts)) {
            if (headSt_accounts.equals("1") || userISCloud == 0) {
                if (headStrategy == 2) {
                    this.headStr = headStr;
                } else if (headStrategy == 1 && !PreferenceUtil.getAdSplash2Show(DateUtil.getCurrentDate())) {
                    this.headStr = headStr;
                    PreferenceUtil.setAdSplash2Show(DateUtil.getCurrentDate(), true);
                }
            }
        }
        // The row count and the view types depend on headStr and footStr, so a full refresh is
        // required rather than item-level notifications.
        notifyDataSetChanged();

    }

    public void setcallback(SingleHomeAdapter.Callback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 to 4 come from Device.getAddType, with 2 and 3 being the care layouts of 0 and
        // 1. Types 5 to 8 come from getPostion for the ad header and footer rows, with Yifan using
        // 7 and 8.
        switch (viewType) {
            case 0:
                return new LinearViewHolder(LayoutInflater.from(activity).inflate(R.layout.video_page_list_item_new, parent, false));
            case 1:
                return new DirectViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_direct_view, parent, false));
            case 2:
                return new LinearViewHolder(LayoutInflater.from(activity).inflate(R.layout.video_page_list_item_new_care, parent, false));
            case 3:
                return new DirectViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_direct_view_care, parent, false));
            case 4:
                return new BannerViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_banner_view, parent, false));
            case 5:
                return new HeadViewHolder(LayoutInflater.from(activity).
                        inflate(R.layout.layout_header, parent, false));
            case 6:
                return new FooterViewHolder(LayoutInflater.from(activity).
                        inflate(R.layout.layout_footer, parent, false));
            case 7:
                return new YifanHeadViewHolder(LayoutInflater.from(activity).
                        inflate(R.layout.layout_yifan_header, parent, false));
            case 8:
                return new YifanFooterViewHolder(LayoutInflater.from(activity).
                        inflate(R.layout.layout_yifan_footer, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LinearViewHolder) {
            final LinearViewHolder holder = (LinearViewHolder) viewHolder;
            // Adapter position to list index: with a header present, position 3 reads list index
            // 2. Without one, it reads index 3.
            final Device device = list.get(position - (TextUtils.isEmpty(headStr) ? 0 : 1));
            // Action codes for the callback: 1 content, 3 setting, 4 playback, 2 message, 9 more,
            // 10 cloud, 11 service.
            setClickListener(holder.reContent, position, 1);
            setClickListener(holder.llSetting, position, 3);
            setClickListener(holder.llPlack, position, 4);
            setClickListener(holder.llMessage, position, 2);
            setClickListener(holder.llMore, position, 9);
            setClickListener(holder.ivCloud, position, 10);
            setClickListener(holder.llService, position, 11);
            LogExtKt.loge("设备信息：deviceID: " + device.getDeviceId() + "全部信息： " + device.toString(), "acme_LOG");
            // The action is chosen by the label at tap time. The recharge label sends 7 and the
            // help label sends 6. The label itself is set further down in this bind.
            holder.tvOfflineHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.tvOfflineHelp.getText().toString().equals(activity.getString(R.string.DEVICE_RECHARGE))) {
                        if (mCallback != null) {
                            mCallback.oncallback(getItem(position), 7);
                        }
                    } else if (holder.tvOfflineHelp.getText().toString().equals(activity.getString(R.string.SEE_HELP))) {
                        if (mCallback != null) {
                            mCallback.oncallback(getItem(position), 6);
                        }
                    }
                }
            });
            holder.tvDeviceName.setText(TextUtils.isEmpty(device.getDeviceName()) ? activity.getString(R.string.displayed_device) : device.getDeviceName());
            // Online, usable, 0 and sleeping all count as reachable, so the offline panel is
            // hidden and a snapshot is loaded.
            if (device.getNet() == DeviceStatusEnum.ONLINE.intValue() ||
                    device.getNet() == DeviceStatusEnum.CANUSE.intValue() || device.getNet() == 0
                    || DeviceStatusEnum.SLEEP.intValue() == device.getNet()) {
                hideMoreView(holder.llMore, holder.llSetting, device.isOwner());
                holder.ivDeviceStatus.setBackground(activity.getResources().getDrawable(R.drawable.bule_solid_circle_shape));
                holder.llContetnOffline.setVisibility(View.GONE);
                // Glide rejects a destroyed activity, so loading is skipped once it is finishing.
                // With both caches off, the snapshot at device.getBitmap is read again on every
                // bind.
                if (!activity.isFinishing()) {
                    Glide.with(activity).
                            load(device.getBitmap()).
                            skipMemoryCache(true).
                            placeholder(Drawable.createFromPath(device.getBitmap())).
                            error(R.drawable.demo_video_thumbnail).
                            diskCacheStrategy(DiskCacheStrategy.NONE).
                            into(holder.ivDevicePic);
                }
                // Mode ids 1, 2 and 3 each have a label. Any other id leaves the text the recycled
                // view already held.
                if (DeviceInfoUtil.getInstance().isLowBatterDevice(activity, device.getDeviceId())) {
                    holder.tvBattterModel.setVisibility(View.VISIBLE);
                    if (device.getCurModelId() == 1) {
                        holder.tvBattterModel.setText(activity.getString(R.string.SETTING_BATTER_long_TIME));
                    } else if (device.getCurModelId() == 2) {
                        holder.tvBattterModel.setText(activity.getString(R.string.SETTING_BATTER_LOWER));
                    } else if (device.getCurModelId() == 3) {
                        holder.tvBattterModel.setText(activity.getString(R.string.SETTING_BATTER_SUPER_LOWER));
                    }
                } else {
                    holder.tvBattterModel.setVisibility(View.GONE);
                }
            } else if (device.getNet() == DeviceStatusEnum.SIM_LIMIT.intValue()) {
                if (device.getIccIdPlatCard() == 0) {
                    device.setPlatCard(false);
                    holder.llSetting.setVisibility(View.VISIBLE);
                    holder.llMore.setVisibility(View.GONE);
                    holder.tvOfflineTime.setVisibility(View.GONE);
                    holder.ivDeviceStatus.setBackground(activity.getResources().getDrawable(R.drawable.gray_solid_circle_shape));
                    holder.tvOffline.setText(activity.getResources().getString(R.string.DEVICE_inVALID_CARD));
                    holder.tvOfflineHelp.setVisibility(View.GONE);
                    holder.llContetnOffline.setVisibility(View.VISIBLE);
                } else {
                    holder.llSetting.setVisibility(View.VISIBLE);
                    holder.llMore.setVisibility(View.GONE);
                    holder.tvOfflineTime.setVisibility(View.GONE);
                    holder.ivDeviceStatus.setBackground(activity.getResources().getDrawable(R.drawable.gray_solid_circle_shape));
                    holder.tvOffline.setText(activity.getResources().getString(R.string.wait_time));
                    holder.tvOfflineHelp.setVisibility(View.GONE);
                    holder.llContetnOffline.setVisibility(View.VISIBLE);
                }
            } else {
                holder.ivDeviceStatus.setBackground(activity.getResources().getDrawable(R.drawable.gray_solid_circle_shape));
                hideMoreView(holder.llMore, holder.llSetting, device.isOwner());
                holder.tvOfflineHelp.setVisibility(View.VISIBLE);
                // For a device without 4G, the offline message always links to help. An empty
                // last-offline time is hidden as INVISIBLE, so the row keeps its height.
                if (!DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())) {
                    holder.llContetnOffline.setVisibility(View.VISIBLE);
                    holder.tvOffline.setText(activity.getString(R.string.DEVICE_HAS_OFFLINE));
                    holder.tvOfflineHelp.setText(activity.getString(R.string.SEE_HELP));
                    if (!TextUtils.isEmpty(device.getLastOfflineTime())) {
                        holder.tvOfflineTime.setVisibility(View.VISIBLE);
                        holder.tvOfflineTime.setText(activity.getString(R.string.DEVICE_OFFLINE_TIME) + DateUtil.string2TimezoneUTFNew(device.getLastOfflineTime()));
                    } else {
                        holder.tvOfflineTime.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (device.isCollaborationCard()) {
                        // Only a collaboration card with zero traffic left, a total other than -1,
                        // and neither channel check true switches the link to recharge, which
                        // makes the tap send code 7.
                        if (device.getFourRemain() == 0 && device.getFourTotle() != -1
                                && !DeviceInfoUtil.getInstance().isXsChn(device) && !DeviceInfoUtil.getInstance().isJDChn(device)) {
                            holder.tvOffline.setText(activity.getString(R.string.DEVICE_TRAFFIC_HAS_USE));
                            holder.tvOfflineHelp.setText(activity.getString(R.string.DEVICE_RECHARGE));
                            holder.tvOfflineTime.setVisibility(View.INVISIBLE);
                        } else {
                            holder.tvOffline.setText(activity.getString(R.string.DEVICE_HAS_OFFLINE));
                            holder.tvOfflineHelp.setText(activity.getString(R.string.SEE_HELP));
                            if (!TextUtils.isEmpty(device.getLastOfflineTime())) {
                                holder.tvOfflineTime.setVisibility(View.VISIBLE);
                                holder.tvOfflineTime.setText(activity.getString(R.string.DEVICE_OFFLINE_TIME) + DateUtil.string2TimezoneUTFNew(device.getLastOfflineTime()));
                            } else {
                                holder.tvOfflineTime.setVisibility(View.INVISIBLE);
                            }
                        }

                    } else {
                        holder.tvOffline.setText(activity.getString(R.string.DEVICE_HAS_OFFLINE));
                        holder.tvOfflineHelp.setText(activity.getString(R.string.SEE_HELP));
                        if (!TextUtils.isEmpty(device.getLastOfflineTime())) {
                            holder.tvOfflineTime.setVisibility(View.VISIBLE);
                            holder.tvOfflineTime.setText(activity.getString(R.string.DEVICE_OFFLINE_TIME) + DateUtil.string2TimezoneUTFNew(device.getLastOfflineTime()));
                        } else {
                            holder.tvOfflineTime.setVisibility(View.INVISIBLE);
                        }
                    }
                    holder.llContetnOffline.setVisibility(View.VISIBLE);
                }
            }

            // A 4G device shows the traffic icon with the charge label. Any other device shows the
            // cloud icon, with the package day count when packageId is not 0.
            if (DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())) {
                holder.ivservice.setImageDrawable(isCareModel ? activity.getResources().getDrawable(R.drawable.devicelist_icon_flowplus_n_care)
                        : activity.getResources().getDrawable(R.drawable.devicelist_icon_flow_n));
                holder.tvService.setText(activity.getResources().getString(R.string.charge));
                holder.packageDay.setVisibility(View.GONE);
            } else {
                if (device.getPackageId() == 0) {
                    holder.packageDay.setVisibility(View.GONE);
                    holder.ivservice.setImageDrawable(isCareModel ? activity.getResources().getDrawable(R.drawable.devicelist_icon_uncloudplus_n_care)
                            : activity.getResources().getDrawable(R.drawable.devicelist_icon_uncloud_n));
                } else {
                    holder.ivservice.setImageDrawable(isCareModel ? activity.getResources().getDrawable(R.drawable.devicelist_icon_cloudplus_n_care)
                            : activity.getResources().getDrawable(R.drawable.devicelist_icon_cloud_back));
                    holder.packageDay.setVisibility(View.VISIBLE);
                    holder.packageDay.setText("" + device.getPackageDay());
                }
                holder.tvService.setText(activity.getResources().getString(R.string.ACCOUNT_CLOUD));
            }

            // Signal levels fall into buckets: 1–25, 26–50, 51–75 and 76 and up map to icons 01 to
            // 04, and 0 or below maps to 00. For example, 60 picks icon 03. For SIM, -1 means no
            // reading and hides the whole status group first.
            if (device.getNetType() == NetWorkTypeEnum.SIM.intValue()) {
                holder.ivNetIcon.setVisibility(View.VISIBLE);
                //-1:没有获取
                if (device.getNetLevel() == -1) {
                    holder.llNet.setVisibility(View.GONE);
                } else {
                    holder.llNet.setVisibility(View.VISIBLE);
                    if (device.getNetLevel() >= 1 && device.getNetLevel() < 26) {
                        holder.ivNetIcon.setImageDrawable(isCareModel ? activity.getResources().getDrawable(R.drawable.devicelist_icon_signal4g01plus_n_care)
                                : activity.getResources().getDrawable(R.drawable.devicelist_icon_signal4g01_n));
                    } else if (device.getNetLevel() >= 26 && device.getNetLevel() < 51) {
                        holder.ivNetIcon.setImageDrawable(isCareModel ? activity.getResources().getDrawable(R.drawable.devicelist_icon_signal4g02plus_n_care)
                                : activity.getResources().getDrawable(R.drawable.devicelist_icon_signal4g02_n));
                    } else if (device.getNetLevel() >= 51 && device.getNetLevel() < 76) {
                        holder.ivNetIcon.setImageDrawable(isCareModel ? activity.getResources().getDrawable(R.drawable.devicelist_icon_signal4g03plus_n_care)
                                : activity.getResources().getDrawable(R.drawable.devicelist_icon_signal4g03_n));

                    } else if (device.getNetLevel() >= 76) {
                        holder.ivNetIcon.setImageDrawable(isCareModel ? activity.getResources().getDrawable(R.drawable.devicelist_icon_signal4g04plus_n_care)
                                : activity.getResources().getDrawable(R.drawable.devicelist_icon_signal4g04_n));

                    } else if (device.getNetLevel() <= 0) {
                        holder.ivNetIcon.setImageDrawable(isCareModel ? activity.getResources().getDrawable(R.drawable.devicelist_icon_signal4g00plus_n_care)
                                : activity.getResources().getDrawable(R.drawable.devicelist_icon_signal4g00_n));
                    }
                }
            } else if (device.getNetType() == NetWorkTypeEnum.WIRED.intValue()) {
                //有线连接
                holder.ivNetIcon.setVisibility(View.VISIBLE);
                holder.ivNetIcon.setImageDrawable(isCareModel ? activity.getResources().getDrawable(R.drawable.devicelist_icon_signalnetwork_n_care)
                        : activity.getResources().getDrawable(R.drawable.devicelist_icon_signalnetwork_n));
            } else if (device.getNetType() == NetWorkTypeEnum.WIFI.intValue()) {
                //WIFI连接
                holder.ivNetIcon.setVisibility(View.VISIBLE);
                // The WiFi buckets match the SIM ones. Here -1 is not treated specially and lands
                // in the 00 icon.
                if (device.getNetLevel() >= 1 && device.getNetLevel() < 26) {
                    holder.ivNetIcon.setImageDrawable(isCareModel ? activity.getResources().getDrawable(R.drawable.devicelist_icon_signalwifi01plus_n_care)
                            : activity.getResources().getDrawable(R.drawable.devicelist_icon_signalwifi01_n));
                } else if (device.getNetLevel() >= 26 && device.getNetLevel() < 51) {
                    holder.ivNetIcon.setImageDrawable(isCareModel ? activity.getResources().getDrawable(R.drawable.devicelist_icon_signalwifi02plus_n_care)
                            : activity.getResources().getDrawable(R.drawable.devicelist_icon_signalwifi02_n));
                } else if (device.getNetLevel() >= 51 && device.getNetLevel() < 76) {
                    holder.ivNetIcon.setImageDrawable(isCareModel ? activity.getResources().getDrawable(R.drawable.devicelist_icon_signalwifi03plus_n_care)
                            : activity.getResources().getDrawable(R.drawable.devicelist_icon_signalwifi03_n));
                } else if (device.getNetLevel() >= 76) {
                    holder.ivNetIcon.setImageDrawable(isCareModel ? activity.getResources().getDrawable(R.drawable.devicelist_icon_signalwifi04plus_n_care)
                            : activity.getResources().getDrawable(R.drawable.devicelist_icon_signalwifi04_n));
                } else if (device.getNetLevel() <= 0) {
                    holder.ivNetIcon.setImageDrawable(isCareModel ? activity.getResources().getDrawable(R.drawable.devicelist_icon_signalwifi00plus_n_care)
                            : activity.getResources().getDrawable(R.drawable.devicelist_icon_signalwifi00_n));
                }
            } else {
                holder.ivNetIcon.setVisibility(View.GONE);
            }


            // Only solar devices show the battery group. A level above 20 uses the bg_4bd3 colour
            // and 20 or below uses bg_e645, so 20 itself gets the second colour. The two ifs
            // together cover every value.
            if (device.getDeviceType() == DeviceTypeEnum.SOLAR_PANEL.intValue()) {
                holder.ivSleep.setVisibility(device.getNet() == DeviceStatusEnum.SLEEP.intValue() ? View.VISIBLE : View.GONE);
                holder.reBatter.setVisibility(View.VISIBLE);
                holder.ivPower.setVisibility(device.isPowerSupply() ? View.VISIBLE : View.GONE);
                if (device.getPowerLevel() > 20) {
                    holder.ivBatter.setProgress(device.getPowerLevel());
                    holder.ivBatter.setContentColor(activity.getResources().getColor(R.color.bg_4bd3));
                    holder.ivBatter.setImageDrawable(activity.getResources().getDrawable(R.drawable.battery_empty));
                }
                if (device.getPowerLevel() <= 20) {
                    holder.ivBatter.setProgress(device.getPowerLevel());
                    holder.ivBatter.setContentColor(activity.getResources().getColor(R.color.bg_e645));
                    holder.ivBatter.setImageDrawable(activity.getResources().getDrawable(R.drawable.battery_empty));
                }
            } else {
                holder.ivSleep.setVisibility(View.GONE);
                holder.reBatter.setVisibility(View.GONE);
            }

            // A shared device shows the owner's share name in the DEVICE_SHARED format.
            if (device.isOwner()) {
                holder.tvShardName.setVisibility(View.GONE);
            } else {
                holder.tvShardName.setVisibility(View.VISIBLE);
                holder.tvShardName.setText(String.format(activity.getString(R.string.DEVICE_SHARED), DeviceInfoUtil.getInstance().getShareName(device.getOwnerId())));
            }

            // A count of 0 or less hides the badge. Counts above 99 are capped, so 150 shows
            // "99+".
            holder.tvCount.setVisibility(device.getMsgCount() > 0 ? View.VISIBLE : View.GONE);
            holder.tvCount.setText(device.getMsgCount() > 99 ? "99+" : String.valueOf(device.getMsgCount()));

            // The service entry starts hidden. A 4G device shows it only when getInServiceFour is
            // 0. Any device without 4G shows it unless the buzzer is hidden.
            if (DeviceInfoUtil.getInstance().isHideBuzzer(device.getDeviceId())) {
                holder.llService.setVisibility(View.GONE);
            } else {
                holder.llService.setVisibility(View.GONE);
                if (DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())) {
                    if (device.getInServiceFour() == 1) {
                        holder.llService.setVisibility(View.GONE);
                    } else if (device.getInServiceFour() == 0) {
                        holder.llService.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.llService.setVisibility(View.VISIBLE);
                }
            }

            // Pay types -1, 4 and 8 hide the badge. Types 10 and 7 share the expired label, and
            // types 2 and 6 share one label. Any unlisted value keeps the previous text.
            if (device.getPayType() == -1 || device.getPayType() == 4 || device.getPayType() == 8) {
                holder.rePayType.setVisibility(View.GONE);
            } else {
                holder.rePayType.setVisibility(View.VISIBLE);
                if (device.getPayType() == 10) {
                    holder.tvPayType.setText(activity.getString(R.string.Expired));
                } else if (device.getPayType() == 2) {
                    holder.tvPayType.setText(activity.getString(R.string.PAY_FLOW_KDQ));
                } else if (device.getPayType() == 3) {
                    holder.tvPayType.setText(activity.getString(R.string.PAY_CLOUD_YYW));
                } else if (device.getPayType() == 9) {
                    holder.tvPayType.setText(activity.getString(R.string.PAY_CLOUD_YBZ));
                } else if (device.getPayType() == 5) {
                    holder.tvPayType.setText(activity.getString(R.string.Cloud_Not_purchased));
                } else if (device.getPayType() == 6) {
                    holder.tvPayType.setText(activity.getString(R.string.PAY_FLOW_KDQ));
                } else if (device.getPayType() == 7) {
                    holder.tvPayType.setText(activity.getString(R.string.Expired));
                }
            }
        } else if (viewHolder instanceof DirectViewHolder) {
            LogExtKt.loge("DirectViewHolder  Item  位置信息： " + position, "acme_LOG");
            DirectViewHolder holder = (DirectViewHolder) viewHolder;
            // Uses the same header offset as the linear row, so a direct row also reads list index
            // position minus one when a header exists.
            Device device = list.get(position - (TextUtils.isEmpty(headStr) ? 0 : 1));
            holder.tvName.setText(device.getDeviceName());
            Glide.with(activity).
                    load(device.getBitmap()).
                    skipMemoryCache(true).
                    placeholder(Drawable.createFromPath(device.getBitmap())).
                    error(R.drawable.demo_video_thumbnail).
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    into(holder.ivDevicePic);

            // Direct-row action codes: 10 contact, 12 the offline area, 13 delete, 14 setting, 15
            // playback.
            setClickListener(holder.ivContactus, position, 10);
            setClickListener(holder.directGk, position, 12);
            setClickListener(holder.delete, position, 13);
            setClickListener(holder.setting, position, 14);
            setClickListener(holder.playBack, position, 15);

            // The battery display uses the same threshold of 20 as the linear row: above 20 takes
            // one colour and 20 or below the other.
            if (device.getDeviceType() == DeviceTypeEnum.SOLAR_PANEL.intValue()) {
                holder.reBatter.setVisibility(View.VISIBLE);
                holder.ivPower.setVisibility(device.isPowerSupply() ? View.VISIBLE : View.GONE);
                if (device.getPowerLevel() > 20) {
                    holder.ivBatter.setProgress(device.getPowerLevel());
                    holder.ivBatter.setContentColor(activity.getResources().getColor(R.color.bg_4bd3));
                    holder.ivBatter.setImageDrawable(activity.getResources().getDrawable(R.drawable.battery_empty));
                } else if (device.getPowerLevel() <= 20) {
                    holder.ivBatter.setProgress(device.getPowerLevel());
                    holder.ivBatter.setContentColor(activity.getResources().getColor(R.color.bg_e645));
                    holder.ivBatter.setImageDrawable(activity.getResources().getDrawable(R.drawable.battery_empty));
                }
            } else {
                holder.reBatter.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof HeadViewHolder) {
            ((HeadViewHolder) viewHolder).adBannerView.loadExpressAd(headStr, 30, activity);
            // Set after the header ad load is started, so isHasLoadBanner reports true from the
            // first header bind onward.
            hasLoadBanner = true;
        } else if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) viewHolder).adHomeFooterView.loadExpressAd(footStr, 30, activity);
        } else if (viewHolder instanceof YifanHeadViewHolder) {
            ((YifanHeadViewHolder) viewHolder).yifanBannerView.setData(activity, 30, headStr, new YifanHomeBanner.YifanCallBack() {
                @Override
                public void callBack() {
                    // With no devices, the header is kept. Otherwise clearing headStr removes the
                    // header row, drops the index offset to zero and triggers a full refresh.
                    if (list == null || list.size() == 0)
                        return;
                    headStr = "";
                    notifyDataSetChanged();
                    hasLoadBanner = false;
                }
            });
            hasLoadBanner = true;
        } else if (viewHolder instanceof YifanFooterViewHolder) {
            // The footer data is set only on the first bind. Later rebinds reuse the view as it
            // is.
            if (!hasLoadFooter) {
                ((YifanFooterViewHolder) viewHolder).yifanHomeFooterView.setData(activity, 30, footStr);
                hasLoadFooter = true;
            }
        } else if (viewHolder instanceof BannerViewHolder) {
            BannerViewHolder holder = (BannerViewHolder) viewHolder;
            Device device = list.get(position - (TextUtils.isEmpty(headStr) ? 0 : 1));
            // Banner data is applied only when the device has a non-empty banner list. The entries
            // are copied into a fresh list before being handed to XBanner.
            if (device != null && device.getBannerList() != null && device.getBannerList().size() != 0) {
                List<HHBannerImgsBean> list = new ArrayList<>();
                list.addAll(device.getBannerList());
                holder.xBanner.setBannerData(R.layout.layout_img_view, list);
                holder.xBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        CustomAngleImageView imageView = view.findViewById(R.id.iv_content);
                        // Each page image is skipped once the activity is finishing. A white
                        // drawable stands in while loading and on error.
                        if (!activity.isFinishing())
                            Glide.with(activity).load(((HHBannerImgsBean) model).getImg())
                                    .placeholder(R.drawable.bg_white)
                                    .error(R.drawable.bg_white).into(imageView);
                    }
                });
                holder.xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        if (mCallback != null) {
                            // A banner tap passes its HHBannerImgsBean with code 16.
                            mCallback.onBannerCallBack((HHBannerImgsBean) model, 16);
                        }
                    }
                });
            }
        }
    }

    /**
     * Exactly one of the two views is visible. The owner sees ownerView and everyone else sees otherView.
     */
    private void hideMoreView(View ownerView, View otherView, boolean isOwner) {
        ownerView.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        otherView.setVisibility(isOwner ? View.GONE : View.VISIBLE);
    }

    /**
     * Captures the adapter position when the row is bound. getItem applies the header offset only
     * when the tap happens.
     */
    private void setClickListener(View view, int position, int type) {
        view.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.oncallback(getItem(position), type);
            }
        });
    }

    /**
     * Subtracts one while headStr is non-empty. For example, position 1 with a header gives list
     * index 0.
     */
    public Device getItem(int i) {
        return list.get(i - (TextUtils.isEmpty(headStr) ? 0 : 1));
    }

    /**
     * Repeats setFootStr's gate, but asks DeviceListManager for the cloud state instead of the
     * stored preference. When ad rows are not allowed, it clears headStr and hasLoadBanner and
     * counts devices only. footStr is left untouched there.
     */
    @Override
    public int getItemCount() {
        if (!TextUtils.isEmpty(reciveHead) && !TextUtils.isEmpty(recivFoot)) {
            if (reciveHead.equals(recivFoot)) {
                if (!TextUtils.isEmpty(reciveHead) && (reciveHead.equals("1") || !DeviceListManager.getInstance().isHasOpenCloud())) {
                    return getSize();
                } else {
                    headStr = "";
                    hasLoadBanner = false;
                    if (list == null) return 0;
                    return list.size();
                }
            }
            // Reached when the two flags differ; the ad rows then count as filled by setFootStr.
            return getSize();
        } else {
            // && binds tighter than ||, so this is true when exactly one of the two flags is
            // non-empty.
            if (TextUtils.isEmpty(reciveHead) && !TextUtils.isEmpty(recivFoot) || !TextUtils.isEmpty(reciveHead) && TextUtils.isEmpty(recivFoot)) {
                return getSize();
            } else {
                headStr = "";
                hasLoadBanner = false;
                if (list == null) return 0;
                return list.size();
            }
        }

    }

    /**
     * Counts one extra row per filled string. For example, 5 devices with both strings filled give
     * 7 rows, and with only footStr filled they give 6.
     */
    private int getSize() {
        if (list == null) return 0;
        if (!TextUtils.isEmpty(headStr) && !TextUtils.isEmpty(footStr)) {
            return list.size() + 2;
        } else if (TextUtils.isEmpty(headStr) && TextUtils.isEmpty(footStr)) {
            return list.size();
        } else {
            return list.size() + 1;
        }
    }

    /**
     * Ad rows count too, so an empty device list with a header still reports as not empty.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Uses the same branching as getItemCount, so the types and the row count agree. On the
     * disallowed path it also clears headStr and reads the list without any offset.
     */
    @Override
    public int getItemViewType(int position) {
        if (!TextUtils.isEmpty(reciveHead) && !TextUtils.isEmpty(recivFoot)) {
            if (reciveHead.equals(recivFoot)) {
                if (!TextUtils.isEmpty(reciveHead) && (reciveHead.equals("1") || !DeviceListManager.getInstance().isHasOpenCloud())) {
                    return getPostion(position);
                } else {
                    headStr = "";
                    hasLoadBanner = false;
                    return list.get(position).getAddType();
                }
            }
            return getPostion(position);
        } else {
            if (TextUtils.isEmpty(reciveHead) && !TextUtils.isEmpty(recivFoot) || !TextUtils.isEmpty(reciveHead) && TextUtils.isEmpty(recivFoot)) {
                return getPostion(position);
            } else {
                headStr = "";
                hasLoadBanner = false;
                return list.get(position).getAddType();
            }
        }
    }

    /**
     * Depends on getItemCount taking the getSize path here, which the callers' gate ensures.
     * Example with 3 devices and both strings filled: 5 rows, position 0 is the header, position 4
     * is the footer, and position 2 reads list index 1.
     */
    private int getPostion(int position) {
        if (!TextUtils.isEmpty(headStr) && !TextUtils.isEmpty(footStr)) {//两个都有值
            if (position == 0) {
                return Utils.isYifan() ? 7 : 5;
            } else if (position == getItemCount() - 1) {
                return Utils.isYifan() ? 8 : 6;
            } else {
                return list.get(position - 1).getAddType();
            }
        } else if (TextUtils.isEmpty(headStr) && !TextUtils.isEmpty(footStr)) {// 头部为空
            if (position == getItemCount() - 1) {
                return Utils.isYifan() ? 8 : 6;
            } else {
                return list.get(position).getAddType();
            }
        } else if (!TextUtils.isEmpty(headStr) && TextUtils.isEmpty(footStr)) {// 尾部为空
            if (position == 0) {
                return Utils.isYifan() ? 7 : 5;
            } else {
                return list.get(position - 1).getAddType();
            }
        } else {
            return list.get(position).getAddType();
        }
    }

    /**
     * Looks up the direct-row views once per holder so each bind reuses them.
     */
    public class DirectViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private View ivContactus;
        private ImageView ivDevicePic;
        private View directGk;
        private RelativeLayout reBatter;
        private ProgressImageView ivBatter;
        private ImageView ivPower;
        private View delete;
        private View setting;
        private View playBack;

        public DirectViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_device_name);
            ivContactus = itemView.findViewById(R.id.iv_cloud);
            ivDevicePic = itemView.findViewById(R.id.iv_device_pic);
            directGk = itemView.findViewById(R.id.ll_device_offline);
            reBatter = itemView.findViewById(R.id.re_batter);
            ivBatter = itemView.findViewById(R.id.iv_batter);
            ivPower = itemView.findViewById(R.id.iv_power);
            delete = itemView.findViewById(R.id.ll_delete);
            setting = itemView.findViewById(R.id.ll_setting);
            playBack = itemView.findViewById(R.id.ll_playback);
        }
    }

    /**
     * Caches every view a linear device row binds. The same class serves the normal and care
     * layouts, so both must contain these ids.
     */
    public class LinearViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDeviceStatus;
        TextView tvDeviceName;
        ImageView ivCloud;
        LinearLayout llSetting;
        RelativeLayout llMessage;
        LinearLayout llPlack;
        LinearLayout llMore;
        CustomRelativeLayout reContent;
        LinearLayout llContetnOffline;
        ImageView ivDevicePic;
        TextView tvOfflineTime;
        TextView tvOfflineHelp;
        ImageView ivNetIcon;
        TextView tvShardName;
        TextView tvCount;
        ImageView ivSleep;
        View reBatter;
        ImageView ivPower;
        ProgressImageView ivBatter;
        LinearLayout llNet;
        TextView tvOffline;
        TextView tvBattterModel;
        RelativeLayout llService;
        TextView tvService;
        ImageView ivservice;
        TextView tvPayType;
        TextView packageDay;
        View rePayType;


        public LinearViewHolder(View view) {
            super(view);
            ivDeviceStatus = view.findViewById(R.id.iv_device_status);
            tvDeviceName = view.findViewById(R.id.tv_device_name);
            ivCloud = view.findViewById(R.id.iv_cloud);
            llSetting = view.findViewById(R.id.ll_setting);
            llMessage = view.findViewById(R.id.ll_message);
            llPlack = view.findViewById(R.id.ll_playback);
            llMore = view.findViewById(R.id.ll_more);
            reContent = view.findViewById(R.id.re_content);
            llContetnOffline = view.findViewById(R.id.ll_device_offline);
            ivDevicePic = view.findViewById(R.id.iv_device_pic);
            tvOfflineTime = view.findViewById(R.id.tv_device_offline_time);
            tvOfflineHelp = view.findViewById(R.id.tv_device_help);
            ivNetIcon = view.findViewById(R.id.iv_4g_status);
            tvShardName = view.findViewById(R.id.tv_share);
            tvCount = view.findViewById(R.id.tv_msg_count);
            ivSleep = view.findViewById(R.id.iv_sleep);
            reBatter = view.findViewById(R.id.re_batter);
            ivPower = view.findViewById(R.id.iv_power);
            ivBatter = view.findViewById(R.id.iv_batter);
            llNet = view.findViewById(R.id.ll_status);
            tvOffline = view.findViewById(R.id.tv_offline_content);
            tvBattterModel = view.findViewById(R.id.tv_batter_model);
            llService = view.findViewById(R.id.ll_service);
            tvService = view.findViewById(R.id.tv_service);
            ivservice = view.findViewById(R.id.iv_service);
            tvPayType = view.findViewById(R.id.tv_type);
            packageDay = view.findViewById(R.id.packageDay);
            rePayType = view.findViewById(R.id.re_type);
        }
    }

    /**
     * ButterKnife.bind fills xBanner through the matching binding class, which fails if xb_banner
     * is missing from the layout.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xb_banner)
        XBanner xBanner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The header ad view is bound through ButterKnife from express_container in layout_header.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.express_container)
        NewAdBannerView adBannerView;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The footer ad view comes from home_express_container in layout_footer through ButterKnife.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_express_container)
        AdHomeFooterView adHomeFooterView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the Yifan header banner, bound by ButterKnife from yifan_express_container.
     */
    public class YifanHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.yifan_express_container)
        YifanHomeBanner yifanBannerView;

        public YifanHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the Yifan footer view, bound by ButterKnife from yifan_home_express_container.
     */
    public class YifanFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.yifan_home_express_container)
        YifanFooterView yifanHomeFooterView;

        public YifanFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
