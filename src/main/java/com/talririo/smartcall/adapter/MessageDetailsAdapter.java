/*
 * Binds one device's message records to a multi-type RecyclerView list: the constructor maps item
 * types to layouts, setData fills the shared data list and resets the selection array, and convert
 * routes each record by item type and msgId to a decoder that unpacks its MessagePack payload into
 * text and an image URL. The row view fields are overwritten on each bind, so initView or
 * initHiseexView must run before the decoders that write into them. setData must run before rows
 * bind, because it supplies the Activity used for strings, toasts and launches. Delete mode keeps
 * a per-row selection array parallel to the data list, which getDelete and deleteSucess read.
 */
package com.talririo.smartcall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hk.garbelix.util.Constant;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.smartcall.activity.main.PlayBackActivity;
import com.talririo.smartcall.activity.main.WebPlayerActivity;
import com.talririo.smartcall.activity.message.MessagePicturesActivity;
import com.talririo.smartcall.activity.message.MessageProvider;
import com.talririo.smartcall.activity.message.PanoramicActivity;
import com.talririo.smartcall.activity.video.HistoryVideoActivity;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MessageMapper;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgData;
import com.talririo.smartcall.listener.LoadmoreCallback;
import com.hk.garbelix.util.oss.OssHelper;
import com.hk.garbelix.util.BitmapUtil;
import com.talririo.smartcall.utils.DecimalUtil;
import com.talririo.smartcall.utils.DeviceParamUtil;
import com.talririo.smartcall.utils.DevicePropsManager;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.ViewUtils;
import com.talririo.smartcall.widget.CustomAngleImageView;
import com.talririo.smartcall.widget.SmartPlayer;
import com.hk.hiseex.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.msgpack.type.Value;

/**
 * Rows are DPHeader records whose item type picks the layout: 1 for alarms, 2 for system records
 * and 3 for SD card records, as registered in the constructor.
 */
public class MessageDetailsAdapter extends BaseMultiItemQuickAdapter<MessageMapper.DPHeader , BaseViewHolder> {



    /**
     * Device id used to look up device properties and cloud data and to build every image path;
     * set once in the constructor.
     */
    String cid = "";

    /**
     * Upper bound on images per alarm: alarmDetect and humanDetect take the smaller of this and
     * the alarm's own fileIndex, so with 3 here and a fileIndex of 2 only two URLs are built.
     */
    int picnumber = 1 ;

    /**
     * Reset to -1 by setData when a fresh list starts.
     */
    private int fistMsgposition = -1;


    /**
     * Image URLs for the panoramic viewer; rebuilt only for panoramic devices in alarmDetect and
     * humanDetect and handed to initSmartPlayer, whose click listener keeps the list reference of
     * that bind.
     */
    private List<String> urlList = new ArrayList<>();

    /**
     * Device os value looked up from cid; drives the panoramic, face recognition and cloud storage
     * checks.
     */
    int os ;
    /**
     * Chooses the device kind passed to MessageProvider in setData.
     */
    boolean hasFaceDetect = false;
    /**
     * Same list instance given to the base adapter, so clearing or adding here changes what the
     * base adapter shows; adapter positions index into it directly.
     */
    private List<MessageMapper.DPHeader> data = new ArrayList<>();

    /**
     * Changed only by updateMode and deleteSucess; in delete mode initView shows the checkbox in
     * place of the icon.
     */
    private boolean isDeleteMode = false;

    /**
     * One entry per data row, 1 meaning selected and 0 not; recreated all zero whenever the data
     * size or the mode changes, and must be as long as data before getDelete or deleteSucess index
     * it.
     */
    private int[] selectState;

    /**
     * While null, convert binds nothing; once set, it is asked for more rows each time the last
     * row binds.
     */
    LoadmoreCallback callback;
    private MessageDetailsAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Views of the row being bound; each bind overwrites them, and the helpers called next in
     * convert write into whichever row was fetched last.
     */
    ImageButton look ;
    SmartPlayer smartPlayer;
    RelativeLayout picLayout ;
    TextView tempDegree;
    CustomAngleImageView monitorImage ;
    TextView tvMsgItem ;
    TextView monthTv ;
    TextView itemMsgdetailTime;
    ImageView itemMsgdetailPic ;
    CheckBox select ;
    View timeLine ;
    View devideView;

    /**
     * Context of the last bound row, used by BitmapUtil.getImagePath when building image paths.
     */
    Context mContext ;

    /**
     * Supplied by setData and used for strings, toasts, Glide and starting activities, so rows
     * cannot bind correctly before setData runs.
     */
    Activity activity;

    //item layout style: 0 uses the alarm layout, 1 the Hiseex layout
    int msgStyle = 0;
    LinearLayout llCenterContent;
    LinearLayout llContent;

    /**
     * Row drawn as selected when playType is 2; moved by setCurrentPos or by a row click.
     */
    private int currentPos = 0;
    /**
     * HH:mm is used by initView and the longer pattern below by initHiseexView; both format the
     * millisecond version as a Date.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("MM-dd HH:mm:ss");
    //0 : normal list ; 1 : embedded list showing at most seven items ; 2 : list with a highlighted current item
    private int playType;

    /**
     * Moves the highlighted row and redraws all rows so the old highlight is cleared as well.
     */
    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        notifyDataSetChanged();
    }

    public void setLoadmoreCallback(LoadmoreCallback callback){
        this.callback = callback;
    }
    /**
     * Cloud storage flag from setData, passed to MessageProvider, the SmartPlayer and the picture
     * viewers.
     */
    private boolean isCloudOpened;


    /**
     * Looks up the device os from cid first because hasFaceDetect depends on it. Item type 1 gets
     * the alarm or the Hiseex layout by msgStyle; types 2 and 3 share the SD card text layout.
     */
    public MessageDetailsAdapter(List<MessageMapper.DPHeader> data, String cid , int picnumber , int msgStyle , int playType) {
        super(data);
        this.data = data;
        this.playType = playType;
        this.cid = cid;
        this.os =DevicePropsManager.getInstance().getOsByCid(cid);
        hasFaceDetect = DeviceParamUtil.hasFaceRecognitionSwitch(os);
        this.picnumber = picnumber;
        this.msgStyle = msgStyle;
        if (msgStyle == 0) {
            addItemType(1, R.layout.message_alarm_item_layout);
        } else if (msgStyle == 1) {
            addItemType(1, R.layout.hiseex_message_alarm_item_layout);
        }
        addItemType(2, R.layout.message_text_item_sd_layout);
        addItemType(3, R.layout.message_text_item_sd_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageMapper.DPHeader dpHeader) {

        // No binding happens until a load-more callback is set, so rows are left as inflated or as
        // last bound.
        if (callback  == null)
            return;
        // Binding the last row asks for the next page; playType 1 shows a fixed short list, so it
        // never pages.
        if (helper.getAdapterPosition() == getItemCount() - 1  && 1 != playType) {
            callback.loadmore();
        }

        // Stored so that later helpers building image paths have a context.
        mContext = helper.itemView.getContext();
        DswLog.i("all fragment dpId is:" + dpHeader.msgId);
        // Type 1 rows are alarm records decoded by msgId, type 2 are system records and type 3 are
        // SD card records.
        switch (dpHeader.getItemType()) {
            case 1:
                // The view set-up must come first, since every decoder below writes into the views
                // it fetches.
                if (msgStyle == 0) {
                    initView(helper, dpHeader, 1);
                } else {
                    initHiseexView(helper, dpHeader);
                }
                // msgIds not listed keep only what the view set-up drew.
                switch (dpHeader.msgId) {
                    case 401:
                        try {
                            bellMsg(helper,dpHeader);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    // These four ids first get the human detection text; alarmDetect may then
                    // replace it for 565 and 566.
                    case 505:
                    case 544:
                    case 565:
                    case 566:
                        tvMsgItem.setText(activity.getString(R.string.MESSAGE_HUMAN_DETECTION));
                        alarmDetect(helper,dpHeader);
                        break;
                    // The text for 545 comes from formatCarAiMsg inside alarmDetect.
                    case 545:
                        alarmDetect(helper,dpHeader);
                        break;

                    case 556:
                        tvMsgItem.setText(activity.getString(R.string.Crying));
                        alarmDetect(helper,dpHeader);
                        break;

                    case 526:
                        aiFaceDetect(helper,dpHeader);
                        break;
                    // humanDetect picks the text per id, reading the attributes list for 558.
                    case 558:
                    case 563:
                    case 564:
                        humanDetect(helper,dpHeader);
                        break;
                }
                break;
            case 2:
                // Only the alarm style decodes system ids here; an unpack failure is printed and
                // leaves the text as it was.
                if (msgStyle == 0) {
                    initHiseexView(helper, dpHeader);
                    try {
                        switch (dpHeader.msgId) {
                            case 219:
                                tvMsgItem.setText(activity.getString(R.string.MSG_BIND));
                                break;
                            case 527:
                                // The 527 payload is a single string placed into the
                                // SUCCESS_REGFACE text.
                                String s = MsgPackUtils.unpack(dpHeader.bytes, String.class);
                                tvMsgItem.setText(activity.getString(R.string.SUCCESS_REGFACE, s));
                                break;
                            case 603:
                                // The 603 payload chooses the share or unshare text by isShare and
                                // fills in the account.
                                MessageMapper.DevAccountShare devAccountShare = MsgPackUtils.unpack(dpHeader.bytes, MessageMapper.DevAccountShare.class);
                                tvMsgItem.setText(activity.getString(devAccountShare.isShare ? R.string.MSG_SHARE : R.string.MSG_UNSHARE, devAccountShare.account));
                                break;

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // other message styles are shown like an SD card message
            case 3:
                // Reached directly for type 3, and by fall-through for type 2 when msgStyle is not
                // 0.
                initHiseexView(helper, dpHeader);
                sdCardMsg(helper, dpHeader);
                break;
        }
    }

    /**
     * Fetches the Hiseex layout views, shows the full date and time, and for type 1 rows sets a
     * click that may open playback.
     */
    private void initHiseexView(BaseViewHolder helper, MessageMapper.DPHeader dpHeader) {
        monitorImage = helper.getView(R.id.iv_monitor_img);
        tvMsgItem = helper.getView(R.id.tv_msg_item);
        llContent = helper.getView(R.id.ll_content);
        llCenterContent = helper.getView(R.id.ll_center_content);
        itemMsgdetailTime = helper.getView(R.id.item_msgdetail_time);
        itemMsgdetailTime.setText(mSimpleDateFormat2.format(new Date(dpHeader.version)));
        // Only playType 2 marks the current row; other types leave the selected state untouched.
        if (playType == 2) {
            llCenterContent.setSelected(helper.getAdapterPosition() == currentPos);
        }
        switch (dpHeader.getItemType()) {
            default:
                break;
            case 1:
                // Clicks closer together than ViewUtils allows are ignored. The listener is told
                // first, even when the device is unbound or playback is skipped.
                llContent.setOnClickListener(v -> {
                    if (!ViewUtils.isClickFast()) {
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onItemClick(helper.getAdapterPosition(), dpHeader);
                        if (playType == 2) {
                            // Reads the position at click time rather than bind time, so the
                            // highlight follows the row if items moved.
                            currentPos = helper.getAdapterPosition();
                            notifyDataSetChanged();
                        }
                        MsgCidData dev = DevicePropsManager.getInstance().getCidDataByCid(cid);
                        // A device no longer known to DevicePropsManager cannot play back, so only
                        // a toast is shown.
                        if (dev == null) {
                            ToastUtil.showFailToast(activity, activity.getString(R.string.MSG_UNBIND));
                        } else {
                            // playType 2 only moves the highlight; opening anything is left to the
                            // item click listener.
                            if (playType == 2) {
                                return;
                            }
                            if (playType == 1) {
                                Intent intent = new Intent(activity, PlayBackActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("dev", dev);
                                intent.putExtra("playType",0);
                                //type down the time is old msg time + 2000
                                intent.putExtra("playBack_time",dpHeader.version + 2000);
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                            } else {
                                // Outside the short list, SD card records (204) open nothing.
                                if (dpHeader.msgId == 204)
                                    return;
                                Intent intent = new Intent(activity, PlayBackActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("dev", dev);
                                // An offline device (net 0 or less), or an online one without
                                // sdcard 1, gets playType 0 with the record time plus 2000, e.g.
                                // version 5000 gives 7000; an online device with sdcard 1 gets
                                // playType 1 and no time.
                                if (dev.net <= 0) {
                                    intent.putExtra("playType", 0);
                                    intent.putExtra("playBack_time",dpHeader.version + 2000);
                                } else {
                                    if (dev.sdcard == 1) {
                                        intent.putExtra("playType",1);
                                    } else {
                                        intent.putExtra("playType", 0);
                                        intent.putExtra("playBack_time",dpHeader.version + 2000);
                                    }
                                }
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                            }
                        }
                    }
                });
                break;
        }


    }

    /**
     * Fetches the alarm layout views, and for type 1 wires the look button through
     * setLookListener. It then draws the delete-mode checkbox and the month header, timeline and
     * divider, which depend on the neighbouring rows.
     */
    private void initView(BaseViewHolder helper, MessageMapper.DPHeader dpHeader, int type) {
        switch (type) {
            case 1:
                look = helper.getView(R.id.look);
                smartPlayer = helper.getView(R.id.smart_player);
                picLayout = helper.getView(R.id.piclayout);
                tempDegree = helper.getView(R.id.temp_degree);
                setLookListener(dpHeader);
                break;
            case 3:
                look = helper.getView(R.id.look);
                break;
            default:
                break;
        }


        tvMsgItem = helper.getView(R.id.tv_msg_item);
        monthTv = helper.getView(R.id.month_tv);
        itemMsgdetailTime = helper.getView(R.id.item_msgdetail_time);
        itemMsgdetailPic = helper.getView(R.id.item_msgdetail_pic);
        select = helper.getView(R.id.select);
        timeLine = helper.getView(R.id.time_line);
        devideView = helper.getView(R.id.device_view);



        int position = helper.getAdapterPosition();

        // Icon and checkbox share one place; INVISIBLE keeps the space so rows don't shift when
        // the mode changes.
        itemMsgdetailPic.setVisibility(isDeleteMode ? View.INVISIBLE : View.VISIBLE);
        select.setVisibility(isDeleteMode ? View.VISIBLE : View.INVISIBLE);
        if (isDeleteMode) {
            // The old listener is removed before setChecked, so restoring the saved state does not
            // run it; that listener holds the position of the row this view showed before.
            select.setOnCheckedChangeListener(null);
            int selectFlag = selectState[position];
            select.setChecked(selectFlag == 1);
            select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // position was captured at bind time and must still match the data index when
                    // the box is tapped.
                    selectState[position] = isChecked ? 1 : 0;
                    checkSelect(isChecked);
                }
            });
        }
        // The month header shows on the first row and on each row whose month differs from the row
        // above, e.g. rows in months A, A, B show headers on rows 0 and 2.
        if (position != 0 && TextUtils.equals(dpHeader.getMonthStr(activity), data.get(position - 1).getMonthStr(activity))) {
            monthTv.setVisibility(View.GONE);
        } else {
            monthTv.setVisibility(View.VISIBLE);
            monthTv.setText(dpHeader.getMonthStr(activity));
        }
        // The last row of a month group hides the timeline, and a divider then separates it from
        // the next group, except after the final row. The second test runs only when position is
        // not last, so position + 1 stays in range.
        if (position == getItemCount() - 1 || !TextUtils.equals(dpHeader.getMonthStr(activity), data.get(position + 1).getMonthStr(activity))) {
            timeLine.setVisibility(View.INVISIBLE);
            devideView.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.GONE);
        } else {
            devideView.setVisibility(View.GONE);
            timeLine.setVisibility(View.VISIBLE);
        }
        itemMsgdetailTime.setText(mSimpleDateFormat.format(new Date(dpHeader.version)));
        // Icon chosen by msgId; bellMsg may later replace it with the answered or missed icon.
        itemMsgdetailPic.setImageResource(getIconByid(dpHeader.msgId));

    }

    /**
     * 204 payloads use a different struct, so their sd_error and hasSdcard are copied into a
     * DPSdcardSummary and both kinds share one text choice: no card gives MSG_SD_OFF, a card with
     * a non-zero errCode MSG_SD_ON_1, otherwise MSG_SD_ON. Unpack failures are printed and leave
     * the text unchanged.
     */
    private void sdCardMsg(BaseViewHolder helper, MessageMapper.DPHeader dpHeader) {
        try {
            MessageMapper.DPSdcardSummary sdcardSummary = null;
            if (dpHeader.msgId == 204) {
                MessageMapper.NewSdcardMsg newSdcardMsg = MsgPackUtils.unpack( dpHeader.bytes ,
                        MessageMapper.NewSdcardMsg.class);
                sdcardSummary = new MessageMapper.DPSdcardSummary();
                sdcardSummary.errCode = newSdcardMsg.sd_error;
                sdcardSummary.hasSdcard = newSdcardMsg.hasSdcard;
            } else {
                sdcardSummary = MsgPackUtils.unpack( dpHeader.bytes ,
                        MessageMapper.DPSdcardSummary.class);

            }
            if (sdcardSummary.hasSdcard == false) {
                tvMsgItem.setText( activity.getResources().getString(R.string.MSG_SD_OFF));
            } else {
                if (sdcardSummary.errCode != 0) {
                    tvMsgItem.setText( activity.getResources().getString(R.string.MSG_SD_ON_1));
                } else {
                    tvMsgItem.setText( activity.getResources().getString(R.string.MSG_SD_ON));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a doorbell call, loads its snapshot from a path built from cid and the call time,
     * and labels it by isOk: 0 gives the missed text, 1 the answered text, and any other value
     * keeps the text set earlier. A null payload returns before anything is drawn.
     */
    private void bellMsg(BaseViewHolder helper, MessageMapper.DPHeader dpHeader) throws IOException {
        MessageMapper.DPIDBellCallMsg dpidBellCallMsg = MsgPackUtils.unpack( dpHeader.bytes ,
                MessageMapper.DPIDBellCallMsg.class);
        if (dpidBellCallMsg == null)
            return;
        GlideUrl url = OssHelper.applySinger(dpidBellCallMsg == null ? -1 : dpidBellCallMsg.regionType ,
                BitmapUtil.getImagePathForT02(cid , dpidBellCallMsg.time +""));
        setMonitorImage(null,url ,dpHeader ,helper);
        DswLog.i("401 glideurl is:" + url.toStringUrl());
        switch (dpidBellCallMsg.isOk) {
            case 0:
                tvMsgItem.setText(activity.getString(R.string.DOOR_UNCALL));
                // initView is the only place that fetches this view, so with msgStyle 1 it is
                // never set, hence the null checks.
                if (itemMsgdetailPic != null)
                    itemMsgdetailPic.setImageResource(R.drawable.message_icon_notanswer);
                break;
            case 1:
                tvMsgItem.setText(activity.getString(R.string.DOOR_CALL));
                if (itemMsgdetailPic != null)
                    itemMsgdetailPic.setImageResource(R.drawable.message_icon_answer);
                break;
        }

    }


    // 526
    private void aiFaceDetect(BaseViewHolder helper, MessageMapper.DPHeader dpHeader) {
        // The payload is read as a generic Value and unpacked by DPCameraAIWarmMsg itself.
        Value object = MsgPackUtils.unpackValue(dpHeader.bytes);
        MessageMapper.DPCameraAIWarmMsg msg = new MessageMapper.DPCameraAIWarmMsg();
        // Starts with the detection prefix formatted with an empty argument; names are appended
        // after it.
        StringBuilder stringBuilder = new StringBuilder( activity.getString(R.string.DETECTED_AI_alarm ,
                ""));
        msg.unpack(object);
        GlideUrl url = OssHelper.applySinger(msg.regionType ,
                BitmapUtil.getImagePath(cid, String.valueOf(msg.time), mContext));
        // With no persons the prefix is dropped and only the general warning shows.
        if (msg.persons.size() == 0) {
            stringBuilder.delete(0, stringBuilder.length());
            stringBuilder.append(activity.getString(R.string.MSG_WARNING));
        } else {
            // Only the first person's temperature is shown; a value of 0 means none and blanks the
            // label.
            float temperature = msg.persons.get(0).Temperature ;
            if (tempDegree != null) {
                if (temperature != 0){
                    // The preference picks Fahrenheit or Celsius formatting of the same reading.
                    if (PreferenceUtil.getTempeartureUnit()){
                        tempDegree.setText("(" + activity.getResources().getString(R.string.temperature) + ":" +DecimalUtil.decimalformatFahrenheit(temperature) +
                                "℉)");
                    }else {
                        tempDegree.setText("(" + activity.getResources().getString(R.string.temperature) + ":" +DecimalUtil.decimalformat(temperature) +
                                "℃)");
                    }
                    // 37.3 and above is red and anything lower light green; the test uses the
                    // stored reading, not the converted one.
                    if (temperature > 37.3F) {
                        tempDegree.setTextColor(activity.getResources().getColor(R.color.red));
                    } else if (temperature == 37.3F) {
                        tempDegree.setTextColor(activity.getResources().getColor(R.color.red));
                    } else {
                        tempDegree.setTextColor(activity.getResources().getColor(R.color.light_green));
                    }
                }else {
                    tempDegree.setText("");
                }


            }
            String name = msg.persons.get(0).name ;
            // Empty names show the stranger text and names are joined by commas, e.g. names "" and
            // "A" give the prefix, the stranger text, then ",A".
            stringBuilder.append(TextUtils.isEmpty(name) ?
                    activity.getString(R.string.MESSAGES_STRANGER) : name);
            for (int i = 1; i < msg.persons.size(); i++) {
                stringBuilder.append(",");
                name = msg.persons.get(i).name;
                stringBuilder.append(
                        TextUtils.isEmpty(name) ? activity.getString(R.string.MESSAGES_STRANGER) : name);
            }
        }
        tvMsgItem.setText(stringBuilder.toString());
        setMonitorImage(null, url ,dpHeader, helper);
        DswLog.i(" 526 glideurl is:" + url);
    }

    /**
     * Decodes a DPAlarm, builds the panoramic URL list when the device needs it, shows the main
     * image and then sets id-specific text. Any exception, including a failed unpack, is printed
     * and ends the bind for this row.
     */
    private void alarmDetect(BaseViewHolder helper, MessageMapper.DPHeader dpHeader) {
        try {
            MessageMapper.DPAlarm alarm = MsgPackUtils.unpack(
                    dpHeader.bytes , MessageMapper.DPAlarm.class);
            if (alarm == null)
                return;
            int type = alarm.isVideo;
            // Never more images than picnumber allows, e.g. a picnumber of 1 makes every alarm
            // single-image.
            int fileIndex = Math.min(picnumber, alarm.fileIndex);
            // panoramic devices keep up to three image urls for the expanded view
            if (DeviceParamUtil.isPanoram(os)) {
                urlList = new ArrayList<>();
                // With two or more images the first is always the T02 path with suffix _1; the
                // second and third use _2 and _3 for picture alarms (isVideo 0) and the video
                // snapshot path otherwise. With one image the list holds just the getUrl result.
                if (fileIndex >=2){
                    GlideUrl url = OssHelper.applySinger(alarm.ossType ,
                            BitmapUtil.getImagePathForT02(cid , alarm.time +"_1"));
                    urlList.add(url.toStringUrl());
                    DswLog.i("number=1 glideurl is:" + url);
                    GlideUrl url2 = null;
                    //如果是图片 拼接参数 _2
                    if (type == 0){
                        url2 =  OssHelper.applySinger(alarm.ossType , BitmapUtil.getImagePathForT02(cid , alarm.time + "_2"));
                    }else{
                        url2 = OssHelper.applySinger(alarm.ossType , BitmapUtil.getImagePath(cid, String.valueOf(alarm.time), mContext));
                    }
                    DswLog.i("number >2 glideurl is:" + url2);
                    urlList.add(url2.toStringUrl());

                    if (fileIndex >=3 && alarm != null){
                        GlideUrl url3 = null;
                        //如果是图片拼接参数 _3
                        if (type == 0){
                            url3 = OssHelper.applySinger(alarm.ossType , BitmapUtil.getImagePathForT02(cid , alarm.time + "_3"));

                        }else {
                            url3 = OssHelper.applySinger(alarm.ossType , BitmapUtil.getImagePath(cid, String.valueOf(alarm.time), mContext));
                        }
                        DswLog.i("number >3 glideurl is:" + url3);
                        urlList.add(url3.toStringUrl());
                    }
                }else{
                    GlideUrl url = getUrl(alarm);
                    urlList.add(url.toStringUrl());
                }
            }

            // The main image is always the getUrl result, whatever the panoramic list holds.
            GlideUrl url = getUrl(alarm);
            DswLog.i("AlarmDetect  glideurl is:" + url);
            setMonitorImage(urlList, url, dpHeader, helper);

                // 545 vehicles, 565 animals and 566 sound replace the text; other ids keep what
                // convert set.
                if (dpHeader.msgId == 545) {
                    formatCarAiMsg(alarm.objects);
                } else if (dpHeader.msgId == 565) {
                    formatAnimalAiMsg(alarm.objects);
                }else if (dpHeader.msgId == 566){
                    tvMsgItem.setText(activity.getString(R.string.larger_sound));
                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the path builder by isVideo: 1 uses getImagePath with the context, 2 and 3 their own
     * builders, and 0 or any other value the T02 path with suffix _1. Each path is then signed by
     * OssHelper.applySinger with the alarm's ossType.
     */
    private GlideUrl getUrl(MessageMapper.DPAlarm alarm ) {
        if (alarm.isVideo == 1){
            return  OssHelper.applySinger(alarm.ossType , BitmapUtil.getImagePath(cid, String.valueOf(alarm.time), mContext));
        }else if (alarm.isVideo == 2) {
            return  OssHelper.applySinger(alarm.ossType , BitmapUtil.getImagePath2(cid  , String.valueOf(alarm.time)));
        }else if (alarm.isVideo == 3){
            return  OssHelper.applySinger(alarm.ossType , BitmapUtil.getImagePath3(cid  , String.valueOf(alarm.time)));
        }else {
            return  OssHelper.applySinger(alarm.ossType , BitmapUtil.getImagePathForT02(cid , alarm.time + "_1"));
        }

    }

    /**
     * Builds URLs the same way as alarmDetect, but for a HumanDetectAlarm, whose objects and
     * attributes drive the text.
     */
    private void humanDetect(BaseViewHolder helper, MessageMapper.DPHeader dpHeader) {
        try {
            MessageMapper.HumanDetectAlarm alarm = MsgPackUtils.unpack(  dpHeader.bytes ,
                    MessageMapper.HumanDetectAlarm.class);
            if (alarm == null)
                return;
            int type = alarm.isVideo;
            int fileIndex = Math.min(picnumber, alarm.fileIndex);
            if (DeviceParamUtil.isPanoram(os)) {
                urlList = new ArrayList<>();
                if (fileIndex >=2){
                    GlideUrl url = OssHelper.applySinger(alarm.ossType ,
                            BitmapUtil.getImagePathForT02(cid , alarm.time +"_1"));
                    urlList.add(url.toStringUrl());
                    DswLog.i("number=1 glideurl is:" + url);

                    GlideUrl url2 = null;
                    //如果是图片 拼接参数 _2
                    if (type == 0){
                        url2 =  OssHelper.applySinger(alarm.ossType , BitmapUtil.getImagePathForT02(cid , alarm.time + "_2"));
                    }else{
                        url2 = OssHelper.applySinger(alarm.ossType , BitmapUtil.getImagePath(cid, String.valueOf(alarm.time), mContext));
                    }
                    DswLog.i("number >2 glideurl is:" + url2);
                    urlList.add(url2.toStringUrl());

                    if (fileIndex >=3 && alarm != null){
                        GlideUrl url3 = null;
                        //如果是图片拼接参数 _3
                        if (type == 0){
                            url3 = OssHelper.applySinger(alarm.ossType , BitmapUtil.getImagePathForT02(cid , alarm.time + "_3"));

                        }else {
                            url3 = OssHelper.applySinger(alarm.ossType , BitmapUtil.getImagePath(cid, String.valueOf(alarm.time), mContext));
                        }
                        DswLog.i("number >3 glideurl is:" + url3);
                        urlList.add(url3.toStringUrl());

                    }
                }else {
                    GlideUrl url = getUrl(alarm);
                    urlList.add(url.toStringUrl());
                }

            }

            GlideUrl url = getUrl(alarm);
            DswLog.i("humanDetect glideurl is:" + url);
            setMonitorImage(urlList, url, dpHeader, helper);
                // 544 gets the plain human detection text, 564 helmet counts, 563 phone counts,
                // and any other id, such as 558, the attribute summary from formatAttribute.
                if (dpHeader.msgId == 544) {
                    tvMsgItem.setText(activity.getString(R.string.MESSAGE_HUMAN_DETECTION));
                } else if (dpHeader.msgId == 564) {
                    formatHelmetAttribute(alarm.objects);
                } else if (dpHeader.msgId == 563) {
                    formatCellphoneAttribute(alarm.objects);
                } else {
                    tvMsgItem.setText(formatAttribute(alarm.attributes ,activity));
                }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The alarm style hands the image to the row's SmartPlayer, which also opens the picture or
     * panoramic viewer on tap; the other style loads it straight into monitorImage with Glide.
     * urlList may be null, as bellMsg and aiFaceDetect pass it.
     */
    private void setMonitorImage(List<String> urlList ,GlideUrl url, MessageMapper.DPHeader dpHeader, BaseViewHolder helper ) {
        if (msgStyle == 0) {
            initSmartPlayer(
                    picLayout,
                    smartPlayer ,
                   url,
                    helper.getAdapterPosition(),
                    dpHeader ,urlList);
        } else {
            // One drawable serves as both placeholder and error image: the horizontal one for the
            // normal list, the other for playType 1 and 2. DiskCacheStrategy.DATA caches the
            // fetched source data.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(playType == 0
                            ? R.drawable.alarmmessage_img_novideohorizontalscreen_n
                            : R.drawable.previewpage_img_novideo_nw1)
                    .error(playType == 0
                            ? R.drawable.alarmmessage_img_novideohorizontalscreen_n
                            : R.drawable.previewpage_img_novideo_nw1)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(activity).asDrawable()
                    .load(url).apply(requestOptions)
                    .into(monitorImage);
        }
    }



    /**
     * Entries are object codes. A 0 in the first slot gives the other-animals text; otherwise code
     * 2 entries are counted for AI_CAT and code 3 for AI_DOG, and only one count is appended, the
     * AI_CAT one whenever it is non-zero. E.g. {2,3,3} gives the prefix, " 1 " and AI_CAT. null or
     * empty leaves the text unchanged.
     */
    private void formatAnimalAiMsg(int[] objects) {
        int mankey = 0;
        int dog = 0;
        if (objects == null || objects.length <= 0) {
            return;
        }
        if (objects[0] == 0) {
            tvMsgItem.setText(activity.getString(R.string.DETECTED_AI) + activity.getString(R.string.other_animals));
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(activity.getResources().getString(R.string.DETECTED_AI));
        for (int i = 0; i < objects.length; i++) {
            if (objects[i] == 2) {
                mankey ++;
            } else if (objects[i] == 3) {
                dog ++;
            }

        }
        if (mankey != 0) {
            sb.append(" ");
            sb.append(mankey);
            sb.append(" ");
            sb.append(activity.getResources().getString(R.string.AI_CAT));
        } else if (dog != 0) {
            sb.append(" ");
            sb.append(dog);
            sb.append(" ");
            sb.append(activity.getResources().getString(R.string.AI_DOG));
        }
        tvMsgItem.setText(sb.toString());
    }

    /**
     * Each slot holds the count of one vehicle type, matched by index to the car_types array,
     * which must be at least as long; zero counts are skipped. E.g. {0,2} gives the prefix, " 2 "
     * and car_types[1]. No data shows the generic vehicle text.
     */
    private void formatCarAiMsg(int[] objects) {
        if (objects == null || objects.length <= 0) {
            tvMsgItem.setText(activity.getString(R.string.vehicle_detected));
            return;
        }
        StringBuilder sb = new StringBuilder();

        sb.append(activity.getResources().getString(R.string.DETECTED_AI));
        String[] car_type = activity.getResources().getStringArray(R.array.car_types);

        for (int i = 0; i < objects.length; i++) {
            if (objects[i] != 0) {
                sb.append(" ");
                sb.append(objects[i]);
                sb.append(" ");
                sb.append(car_type[i]);
            }

        }
        tvMsgItem.setText(sb.toString());
    }


    private void formatMaskAttribute(int[] objects){}
    /**
     * Slot 0 is the phone-watching count: a positive count is shown after the prefix, otherwise
     * the general warning. null or empty leaves the text unchanged.
     */
    private void formatCellphoneAttribute(int[] objects) {
        if (objects == null || objects.length <= 0) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(activity.getResources().getString(R.string.DETECTED_AI));
        if (objects[0] > 0) {
            sb.append(" ");
            sb.append(objects[0]);
            sb.append(" ");
            sb.append(activity.getResources().getString(R.string.Watch_mobile_phone));
            tvMsgItem.setText(sb.toString());
            return;
        }

        tvMsgItem.setText(activity.getString(R.string.MSG_WARNING));
    }

    /**
     * Slot 0 counts helmets and slot 1 missing helmets, so a non-empty array needs both slots.
     * Both zero gives the general warning; otherwise each positive count is appended, e.g. {1,2}
     * gives the prefix, " 1 " with the helmet text, then " 2 " with the no-helmet text.
     */
    private void formatHelmetAttribute(int[] objects) {
        if (objects == null || objects.length <= 0) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        if (objects[0] == 0 && objects[1] == 0) {
            tvMsgItem.setText(activity.getString(R.string.MSG_WARNING));
            return;
        }
        sb.append(activity.getResources().getString(R.string.DETECTED_AI));
        if (objects[0] > 0) {
            sb.append(" ");
            sb.append(objects[0]);
            sb.append(" ");
            sb.append(activity.getResources().getString(R.string.safety_helmet));
        }
        if (objects[1] > 0) {
            sb.append(" ");
            sb.append(objects[1]);
            sb.append(" ");
            sb.append(activity.getResources().getString(R.string.no_helmet));
        }
        tvMsgItem.setText(sb.toString());

    }

    /**
     * Walks every key/value pair of every person map: the two gender values are counted into male
     * and female, the smoke value sets one flag, phone use adds its text to info, and each no-mask
     * value is counted. Values are compared as exact strings, and unknown keys or values are
     * ignored.
     */
    private String formatAttribute(ArrayList<Map<String, String>> attributes, Context context) {

        StringBuilder sb = new StringBuilder();
        StringBuilder info = new StringBuilder();

        int male = 0;
        int female = 0;
        int smoke = 0;
        int mask = 0;
        for (int i = 0; i < attributes.size(); i++) {
            Set<Map.Entry<String, String>> set = attributes.get(i).entrySet();
            for (Map.Entry<String, String> sets : set) {
                if ("gender".equals(sets.getKey())){
                    if ("男性".equals(sets.getValue())) {
                        male ++;
                    } else if ("女性".equals(sets.getValue())) {
                        female ++;
                    }
                    continue;
                }
                if ("smoke".equals(sets.getKey())) {
                    if ("吸烟".equals(sets.getValue())) {
                        smoke = 1;
                    }
                    continue;
                }
                if ("cellphone".equals(sets.getKey())) {
                    if ("看手机".equals(sets.getValue())) {
                        info.append(context.getResources().getString(R.string.Watch_mobile_phone)).append("、");
                    } else if ("打电话".equals(sets.getValue())) {
                        info.append(context.getResources().getString(R.string.phone)).append("、");
                    }
                    continue;
                }

                if ("face_mask".equals(sets.getKey())) {
                    if ("无口罩".equals(sets.getValue())) {
                        mask++;
                    }

                }

            }
        }

        int person = male + female;

        // With people the line starts with the human text and their number; without, it starts
        // with the plain detected text.
        if (person > 0) {
            sb.append(context.getResources().getString(R.string.MESSAGE_HUMAN_DETECTION));
            sb.append("*");
            sb.append(person);
            sb.append("、");
        } else {
            sb.append(context.getResources().getString(R.string.detected));
        }

        if (smoke != 0) {
            sb.append(context.getResources().getString(R.string.smoke));
            sb.append("、");
        }
        
        if (mask > 0) {
            sb.append(context.getResources().getString(R.string.no_mask));
            sb.append("*");
            sb.append(mask);
            sb.append("、");
        }
        sb.append(info);

        // Every part ends with the separator, so the last one is cut off; e.g. two people and one
        // missing mask give the human text *2, a separator, then the no-mask text *1. When only
        // the detected text was added there is no separator and the string is returned whole.
        int end = sb.lastIndexOf("、");
        return end < 0 ? sb.toString() : sb.substring(0, end);
    }

    /**
     * Appends a page of records, or starts over when version is 0, stores the Activity and cloud
     * flag, and rebuilds the selection array all zero, so selections made before a page arrives
     * are lost. Only the newly passed, uncapped list goes to MessageProvider, with AI_DEVICE when
     * the device has face recognition and JFG_DEVICE otherwise.
     */
    public void setData(List<MessageMapper.DPHeader> list, long version, boolean isCloudOpen , Activity activity) {
        //version 0 starts a fresh list
        this.activity = activity;
        if (version == 0) {
            fistMsgposition = -1;
            data.clear();
        }
        //playType 1 shows at most seven items
        if (playType == 1 && list.size() > 7) {
            // E.g. a page of 10 adds its first 7 records; the cap applies per call, not to the
            // total.
            data.addAll(list.subList(0, 7));
        } else  {
            data.addAll(list);
        }
        selectState = new int[data.size()];
        isCloudOpened = isCloudOpen;
        MessageProvider.getInstance().createAIMessageStructHolder(cid , list ,
                isCloudOpened ,hasFaceDetect ? Constant.AI_DEVICE :
                        Constant.JFG_DEVICE);
        notifyDataSetChanged();
    }

    /**
     * For SD card devices the look button shows only when the record is more than 600 seconds old,
     * and for other devices when the os supports cloud storage; an unknown device leaves its
     * visibility as last set. Tapping opens history video for SD card devices, the web player
     * otherwise, or a toast when the device is unknown.
     */
    private void setLookListener(MessageMapper.DPHeader dataBean) {

        MsgCidData mVideoInfo = JFGDevices.getInstance().getDeviceInfoByCid(cid);
        if (null!=mVideoInfo) {
            if (mVideoInfo.sdcard == 1) {
                // A version longer than 11 digits is taken as milliseconds and cut to seconds,
                // e.g. 1234567890123 gives 1234567890; shorter values are used as seconds.
                long time1 = String.valueOf(dataBean.version).length() > 11 ? dataBean.version / 1000 : dataBean.version;
                if (System.currentTimeMillis() / 1000 - time1 > 600) {
                    look.setVisibility(View.VISIBLE);
                } else {
                    look.setVisibility(View.GONE);
                }
            }else {
                // 该设备SD卡录像未开启，看是否支持云存储
                if (DeviceParamUtil.hasCloudStorage(mVideoInfo.os)){
                    look.setVisibility(View.VISIBLE);
                }else {
                    look.setVisibility(View.GONE);
                }
            }
        }
        look.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (null == mVideoInfo) {
                    ToastUtil.showFailToast( activity, activity.getString( R.string.MSG_UNBIND));
                } else {
                    //设备SD卡录像开启，跳到历史录像功能
                    if (mVideoInfo.sdcard == 1){
                        activity.startActivity(new Intent(activity, HistoryVideoActivity.class).putExtra("CIDINFO", mVideoInfo).putExtra("time", dataBean.version));
                    }else {
                        //支持云功能
                        Date date = new Date(dataBean.version);
                        Intent intent = new Intent(activity, WebPlayerActivity.class);
                        intent.putExtra("from", 1);
                        intent.putExtra("dev", mVideoInfo);
                        // Passes the record time in milliseconds, since the Date was built from it
                        // unchanged.
                        intent.putExtra("timeFromPrePage",date.getTime());
                        activity.startActivity(intent);

                    }



                }
            }
        });
    }

    /**
     * Sets the player up with the image, row position and record time in seconds, then sets the
     * tap action: panoramic devices open PanoramicActivity with a MsgData holding the URL list,
     * others open MessagePicturesActivity with to2Image false only for msgId 526.
     */
    private void initSmartPlayer(RelativeLayout picLayout, final SmartPlayer smartPlayer, GlideUrl url, int p ,
                                 MessageMapper.DPHeader dpHeader ,final List<String> urlList) {

        smartPlayer.setSlidePlayType(true);
        smartPlayer.init(picLayout ,  activity, url, p, cid , os ,
                dpHeader.version / 1000 , isCloudOpened);
        smartPlayer.setOnVideoScreenOnClick(new SmartPlayer.OnVideoScreenOnClick() {
            @Override
            public void onScreenOnClick(View view) {
                if (DeviceParamUtil.isPanoram(os)){
                        MsgData msgData = new MsgData();
                        msgData.os = os;
                        msgData.cid = cid;
                        msgData.time = dpHeader.version / 1000;
                        msgData.urllist = urlList;
                        activity.startActivity(
                                new Intent(activity, PanoramicActivity.class).putExtra("time", msgData).putExtra("index", 0).putExtra("isCloudOpen", isCloudOpened));
                }else{
                    activity.startActivity(
                            new Intent(activity, MessagePicturesActivity.class).putExtra("time", dpHeader.version / 1000).putExtra("to2Image" , dpHeader.msgId != 526 ).putExtra("sub_index", 0).putExtra("cid", cid).putExtra("isCloudOpen", isCloudOpened));
                }
            }
        });

    }


    public void setItemSelectStateListener(OnItemSelectStateListener onItemSelectStateListener) {
        this.onItemSelectStateListener = onItemSelectStateListener;
    }

    private OnItemSelectStateListener onItemSelectStateListener;

    public void setItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }


    public interface OnItemClickListener{
        void onItemClick(int position, MessageMapper.DPHeader dpHeader);
    }

    /**
     * Switching mode clears every selection; asking for the current mode does nothing, so existing
     * selections stay.
     */
    public void updateMode(boolean isDeleteMode) {
        if (this.isDeleteMode == isDeleteMode)
            return;
        selectState = new int[data.size()];
        this.isDeleteMode = isDeleteMode;
        notifyDataSetChanged();
    }

    public boolean getMode() {
        return isDeleteMode;
    }

    //  state : all 、 has、 null
    private void checkSelect(boolean isSelected) {
        if (selectState == null || selectState.length == 0)
            return;
        // Reports whether any row is selected and whether all are; a true argument alone is enough
        // to report some selected. E.g. {1,0,1} reports true and false. A null or empty array
        // reports nothing.
        boolean selected = false;
        boolean allSelected = true;
        if (isSelected) {
            selected = true;
        }
        for (int i : selectState) {
            if (i == 1) {
                selected = true;
            } else {
                allSelected = false;
            }
        }
        if (onItemSelectStateListener != null) {
            onItemSelectStateListener.hasSelected(selected);

            onItemSelectStateListener.hasAllSlected(allSelected);
        }
    }

    /**
     * Marks or clears every row and redraws, then reports the state unless the list is empty.
     */
    public void selectAll(boolean isAllSelected) {
        for (int i = 0; i < selectState.length; i++) {
            selectState[i] = isAllSelected ? 1 : 0;
            notifyDataSetChanged();
        }
        if (data.size() == 0)
            return;
        checkSelect(isAllSelected);

    }

    /**
     * Returns msgId and version pairs of the selected rows in list order; selectState and data
     * must be the same length, which setData, updateMode and deleteSucess keep.
     */
    public List<MessageMapper.DPPair> getDelete(){
        List<MessageMapper.DPPair> deleteList = new ArrayList<>();
        for (int i = 0;i < selectState.length;i++) {
            if (selectState[i] == 1){
                MessageMapper.DPHeader dpHeader = data.get(i);
                deleteList.add(new MessageMapper.DPPair(dpHeader.msgId, dpHeader.version));
            }
        }
        return deleteList;
    }

    /**
     * Removes the selected rows from the end backwards so each removal leaves the indexes still to
     * visit in place, e.g. selections at 1 and 3 remove 3 then 1. It then clears the selection,
     * leaves delete mode and returns true only when no rows remain.
     */
    public boolean deleteSucess() {
        boolean isRemoveAll = true;
        for (int i = selectState.length - 1; i >= 0; i--) {
            if (selectState[i] == 1) {
                data.remove(i);
            }
        }
        if (data.size() != 0)
            isRemoveAll = false;
        if (!isRemoveAll) {
            selectState = new int[data.size()];
        }

        selectState = new int[data.size()];


        isDeleteMode = false;
        notifyDataSetChanged();
        return isRemoveAll;
    }

    /**
     * Any id not listed, including the alarm ids grouped with default, gets the general icon.
     */
    private int getIconByid(int dpId) {
        switch (dpId) {
            case 526:
                return R.drawable.ai_rl;
            case 558:
            case 544:
                return R.drawable.message_icon_move;
            case 545:
                return R.drawable.message_car;
            case 546:
                return R.drawable.message_icon_bike;
            case 565:
            case 563:
            case 564:
            case 505:
            case 556:
            default:
                return R.drawable.ydzc;

            case 204:
                return R.drawable.message_icon_sdcard;
            case 219:
            case 527:
                return R.drawable.message_icon_system;
            case 222:
                return R.drawable.message_icon_sd;
        }
    }


    /**
     * Receives the results of checkSelect.
     */
    public interface OnItemSelectStateListener {
        void hasSelected(boolean has);

        void hasAllSlected(boolean isAll);
    }

    /**
     * Empties the shared list in place and redraws; selectState is not rebuilt here.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }
}
