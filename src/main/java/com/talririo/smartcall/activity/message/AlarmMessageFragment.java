/*
 * A list screen that shows alarm, tab or recording messages for one device. The messages come in
 * pages from MessagePresenter and are passed to MessageDetailsAdapter. onCreateView builds the
 * adapter and calls initData, which works out the end of a day as the first query time. Each
 * dispatchMessage callback adds a page, moves the `time` cursor to the last item's version and
 * decides whether more pages can load. The fragment also posts and receives AlarmEvent on EventBus
 * to share the loaded list and to jump to another date. Deletions go through
 * FaceOperationPresenter and then query the list again.
 */
package com.talririo.smartcall.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter;
import com.talririo.smartcall.activity.main.OperateListener;
import com.talririo.smartcall.adapter.MessageDetailsAdapter;
import com.talririo.smartcall.calendar.DateUtil;
import com.talririo.smartcall.entity.msg.MessageMapper;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.utils.ContextUtils;
import com.talririo.smartcall.utils.DensityUtil;
import com.talririo.smartcall.utils.DevicePropsManager;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.talririo.smartcall.widget.PlayerControl;
import com.hk.hiseex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlarmMessageFragment extends Fragment implements com.talririo.smartcall.activity.main.MessagePresenter.CallbackListener, MessageDetailsAdapter.OnItemSelectStateListener {

    private Context context;
    private com.talririo.smartcall.activity.main.MessagePresenter mMessagePresenter;
    private RelativeLayout reTitle;
    private RecyclerView listView;
    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayout ll_empty;
    private TextView tvTime;
    public MessageDetailsAdapter messageListAdapter;
    private int BACK_FROM_PLAY = 1;
    /**
     * Declared here and used only to set mDirection's initial value.
     */
    enum SildeDirection {
        RIGHT, LEFT, NO_SILDE
    }

    private SildeDirection mDirection = SildeDirection.NO_SILDE;
    /**
     * Cleared by clearData and onDestroy along with showAlarmMessageList.
     */
    private Map<String, Map<Integer, List<MessageMapper.DPHeader>>> allAlarmMessageMap = new HashMap<>();
    /**
     * The same list instance is handed to the adapter's constructor, so clearing it here touches
     * the list the adapter was built with.
     */
    private ArrayList<MessageMapper.DPHeader> showAlarmMessageList = new ArrayList<>();
    private String cid = "";
    /**
     * Message id sent with every query; initData always passes 0.
     */
    private int currentMessageId = 0;
    private boolean canLoadMore = true;
    /**
     * Paging cursor: 0 means start from the end of the selected day; after each page it holds the
     * last item's version, which the next load-more query uses as its start.
     */
    private long time = 0;
    private boolean isLoading = false;
    private int type = 0; //0-tab消息、1-报警消息、2-录像查询
    private TextView tvEmpty;
    private boolean isCloudOpend = false;
    private boolean isRefresh = false;
    private LinearLayout ll_loading;
    MessageMapper.DPPair dpItem;
    /**
     * Query time of the first page, kept so a delete with reloadData can query again from the same
     * starting point.
     */
    private long reloadTime;

    /**
     * Highlights and scrolls to the given row; does nothing until onCreateView has built the
     * adapter.
     */
    public void setCurrentPos(int currentPos) {
        if (messageListAdapter != null) {
            messageListAdapter.setCurrentPos(currentPos);
            listView.scrollToPosition(currentPos);
        }
    }

    public interface ItemClickBack {
        public void callBack(int pos, MessageMapper.DPAlarm entity);

        public void timeCallBack();
    }

    private ItemClickBack itemClickBack;

    public void setItemClickBack(ItemClickBack itemClickBack) {
        this.itemClickBack = itemClickBack;
    }
    public int version;

    /**
     * Creates the fragment with a playback timestamp used as the initial query time.
     *
     * @param type
     * @param cid
     * @param timeStamp
     * @return
     */
    public static AlarmMessageFragment getInstance(int type, String cid, long timeStamp) {
        AlarmMessageFragment messageFragment = new AlarmMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("cid", cid);
        bundle.putLong("playBack_time", timeStamp);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    /**
     * Creates the fragment without a playback timestamp; the query starts from the end of today.
     *
     * @param type
     * @param cid
     * @return
     */
    public static AlarmMessageFragment getInstance(int type, String cid) {
        AlarmMessageFragment messageFragment = new AlarmMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("cid", cid);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    private OperateListener mOperateListener;


    public void setOperateListener(OperateListener listener) {
        mOperateListener = listener;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Remembers the query parameters and asks the presenter for messages.
     *
     * @param cid
     * @param currentMessageId
     * @param time
     */
    public void queryMessage(String cid, int currentMessageId, long time) {
        this.cid = cid;
        this.currentMessageId = currentMessageId;
        this.time = time;

        mMessagePresenter.queryMessage(cid, currentMessageId, time, type);
        if (ll_loading != null) {
            ll_loading.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing playBack_time leaves time at 0, so initData falls back to the end of the
        // current day.
        type = bundle.getInt("type", 0);
        cid = bundle.getString("cid");
        time = bundle.getLong("playBack_time", 0);
        mMessagePresenter = new com.talririo.smartcall.activity.main.MessagePresenter();
        // Registers this fragment as the receiver of dispatchMessage and loadTimeout results.
        mMessagePresenter.setMsgCallback(this);
        facePresenter = new FaceOperationPresenter(com.talririo.smartcall.oss.entity.OssState.getInstance());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alarm_message_fragment, container, false);
        ll_loading = view.findViewById(R.id.ll_loading);
        ll_loading.setVisibility(View.GONE);
        tvEmpty = view.findViewById(R.id.empty_tip);
        reTitle = view.findViewById(R.id.re_title);
        listView = view.findViewById(R.id.listView);
        smartRefreshLayout = view.findViewById(R.id.srf_content);
        ll_empty = view.findViewById(R.id.ll_emptydata);
        tvTime = view.findViewById(R.id.tv_date);
        messageListAdapter = new MessageDetailsAdapter(showAlarmMessageList, cid, 1, 1, type);
        messageListAdapter.setItemSelectStateListener(this);
        // Rows carry MsgPack-encoded bytes; they are unpacked into a DPAlarm before the host is
        // told. If unpacking fails, the trace is printed and no callback is made.
        messageListAdapter.setItemClickListener((index, item) -> {
            if (item == null) {
                return;
            }
            if (itemClickBack != null) {
                try {
                    MessageMapper.DPAlarm alarm = MsgPackUtils.unpack(item.bytes, MessageMapper.DPAlarm.class);
                    itemClickBack.callBack(index, alarm);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
        // A load-more appends rather than replaces, so isRefresh is cleared. Image loading is
        // paused while the next page is fetched, and no query is sent once a short page has set
        // canLoadMore to false.
        messageListAdapter.setLoadmoreCallback(() -> {
            isRefresh = false;

            Glide.with(getContext()).pauseRequests();
            isLoading = true;

            if (canLoadMore) {
                mMessagePresenter.queryMessage(cid, currentMessageId, time, type);
            }
        });
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While a page is loading and the list still moves, images stay paused; otherwise
                // players outside the fully visible rows are paused and image requests resume.
                if (isLoading && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).pauseRequests();
                } else {
                    PlayerControl.getInstance().pauseUnVisiblePlayer(linearLayoutManager.findFirstCompletelyVisibleItemPosition(), linearLayoutManager.findLastCompletelyVisibleItemPosition());
                    Glide.with(ContextUtils.getContext()).resumeRequests();
                }
            }
        });
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(messageListAdapter);

        // Runs the first query as soon as the list is ready; this also shows the loading view.
        initData(new Date());
        initTitle(view);

        // Alarm-message mode (type 1) turns off pull-up loading, so extra pages come only from the
        // adapter's load-more callback.
        if (1 == type) {
            smartRefreshLayout.setEnableLoadMore(false);
        }
        // Pull-to-refresh resets the cursor so initData starts again from the end of today, and
        // isRefresh makes dispatchMessage clear the adapter before adding the new page.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            time = 0;
            initData(new Date());
        });

        // Registered here and unregistered in onDestroy, so date-change events are handled from
        // view creation onward.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initTitle(View view) {
        if (type == 1) {//报警消息
            reTitle.setVisibility(View.VISIBLE);
        } else if (type == 0) { //消息TAB
            reTitle.setVisibility(View.GONE);
            ll_empty.setBackgroundColor(getResources().getColor(R.color.bg_f0));
            SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, DensityUtil.dip2px(getActivity(), 10), 0, 0);
            listView.setLayoutParams(layoutParams);
        } else if (2 == type) { //查看录像
            reTitle.setVisibility(View.VISIBLE);
            // The -2 height is WRAP_CONTENT, so the title bar shrinks to the date row once the two
            // header views below are hidden.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2);
            reTitle.setLayoutParams(params);
            tvTime.setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_msg_item).setVisibility(View.GONE);
            view.findViewById(R.id.tv_all_news).setVisibility(View.GONE);
        }
        tvTime.setOnClickListener(v -> {
            if (itemClickBack != null) {
                itemClickBack.timeCallBack();
            }
        });
        // Opens the full alarm-message screen for this device, using the cid as the alias when the
        // stored alias is empty.
        view.findViewById(R.id.tv_all_news).setOnClickListener(v -> {
            MsgCidData deviceInfo = DevicePropsManager.getInstance().getCidDataByCid(cid);
            startActivity(new Intent(getActivity(), AlarmMessageActivity.class)
                    .putExtra("cid", deviceInfo.cid)
                    .putExtra("alias", StringUtils.isEmptyOrNull(deviceInfo.alias) ? deviceInfo.cid : deviceInfo.alias)
                    .putExtra("os", String.valueOf(deviceInfo.os)));
        });
    }


    /**
     * With the day's start at S (the code treats getDateMillisecond's result as seconds), the
     * result is S*1000 + 86,400,000 - 1,000. For S = 1,000,000 that gives 1,086,399,000, the last
     * second of that day. A non-zero `time` cursor wins over this value.
     */
    private void initData(Date time) {
        // last second of the given day, in milliseconds
        long millisecond = DateUtil.getDateMillisecond(new SimpleDateFormat("yyyyMMdd", Locale.US).format(time), "yyyyMMdd");
        millisecond = millisecond * 1000;

        millisecond += 1000 * 60 * 60 * 24;
        millisecond = millisecond - 1000;
        long currentTime = this.time != 0 ? this.time : millisecond;
        reloadTime = currentTime;
        queryMessage(cid, 0, currentTime);
    }

    @Override
    public void dispatchMessage(Integer type, List<MessageMapper.DPHeader> msgList) {
        // Results that arrive while the fragment is not resumed are dropped, so the loading view
        // and refresh indicators are left as they are.
        if (!isResumed())
            return;
        ll_loading.setVisibility(View.GONE);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        // Pages hold 15 items: 14 or fewer means the end was reached (14 → stop), exactly 15
        // allows another page.
        if (msgList.size() < 15) {
            this.canLoadMore = false;
        } else {
            this.canLoadMore = true;
        }

        isLoading = false;
        if (msgList != null && msgList.size() > 0) {
            time = msgList.get(msgList.size() - 1).version;//最后一条数据的时间戳，作为下次加载的时间
        }

        if (isRefresh) {
            messageListAdapter.clearData();
            messageListAdapter.setData(msgList, time, true, getActivity());
        } else {
            messageListAdapter.setData(msgList, time, true, getActivity());
        }

        // Shares the adapter's full list with EventBus subscribers: type 1 when it holds exactly
        // 15 items, type 2 otherwise.
        if (messageListAdapter.getItemCount() == 15) {
            EventBus.getDefault().post(new AlarmEvent(1, messageListAdapter.getData()));
        } else {
            EventBus.getDefault().post(new AlarmEvent(2, messageListAdapter.getData()));

        }
        ll_empty.setVisibility(messageListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        setEmptyMsg();
        if (mOperateListener != null) {
            // Editing is enabled only when there is at least one message.
            mOperateListener.msgEditEnable(messageListAdapter.getItemCount() > 0);
        }
        messageListAdapter.notifyDataSetChanged();
    }


    private void setEmptyMsg() {
        // Only recording mode (type 2) swaps in the no-video text and picture.
        if (messageListAdapter.getItemCount() == 0 && 2 == type) {
            tvEmpty.setText("暂无录像");
            tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.previewpage_img_novideo_nw, 0, 0);
        }
    }

    public void setDeleteMode(boolean isDeleteMode) {

        // Changes the adapter's mode only when it differs, so a repeated call does not reset the
        // adapter's selection.
        if (messageListAdapter.getMode() != isDeleteMode) {
            messageListAdapter.updateMode(isDeleteMode);
        }
    }

    public void selectAll(boolean isSelectAll) {
        // Select-all applies only in delete mode; otherwise the call is ignored.
        if (messageListAdapter.getMode()) {
            messageListAdapter.selectAll(isSelectAll);
        }
    }

    /**
     * Returns the adapter's own verdict on the last deletion; deleteSelectMsg queries again only
     * when it is true.
     */
    public boolean updateDelete() {
        return messageListAdapter.deleteSucess();
    }

    @Override
    public void hasSelected(boolean hasSelect) {
        if (mOperateListener != null) {
            mOperateListener.msgDeleteEnable(hasSelect);
        }
    }

    @Override
    public void hasAllSlected(boolean allSelected) {

    }

    /**
     * Clears the local collections; the adapter is also cleared only when asked, so a partial
     * delete can keep rows shown until the next page arrives.
     */
    public void clearData(boolean clearAdapterData) {
        allAlarmMessageMap.clear();
        showAlarmMessageList.clear();
        if (clearAdapterData)
            messageListAdapter.clearData();
    }

    public void showEmptyView() {
        ll_empty.setVisibility(View.VISIBLE);
    }
    public List<MessageMapper.DPPair> getDelete() {
        return messageListAdapter.getDelete();
    }


    FaceOperationPresenter facePresenter;

    /**
     * With reloadData, everything is cleared and queried again from reloadTime, the first page's
     * start. Otherwise, and only if the adapter reports success, the local lists are cleared and
     * the query continues from the current cursor. The listener is told of success in both cases.
     * Failures, timeouts and errors each show their own toast.
     */
    public void deleteSelectMsg(List<MessageMapper.DPPair> selectedMsg, String cid, boolean reloadData) {
        if (facePresenter == null) {
            return;
        }
        facePresenter.deleteMessage(selectedMsg, cid, new FaceOperationPresenter.FaceFigureResult() {
            @Override
            public void onMsgDeleted() {
                if (reloadData) {
                    clearData(true);
                    queryMessage(cid, currentMessageId, reloadTime);
                } else {
                    if (updateDelete()) {
                        clearData(false);
                        queryMessage(cid, currentMessageId, time);
                    }
                }
                if (mOperateListener != null) {
                    mOperateListener.msgDeleteSuccess();
                }
            }

            @Override
            public void onDeleteMsgFailed() {
                ToastUtil.showToast(getContext(), getString(R.string.Cloud_Delete_fail));
            }

            @Override
            public void onOperationTimeout() {
                ToastUtil.showToast(getContext(), getString(R.string.Request_TimeOut));
            }

            @Override
            public void onOperationError() {
                ToastUtil.showToast(getContext(), getString(R.string.WIFI_ERR_INFO));
            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onDismissLoading() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result is ignored.
        if (resultCode != -1) return;
        if (BACK_FROM_PLAY == requestCode) {
            if (data != null) {
                boolean shouldDelete = data.getBooleanExtra("shouldDelete", false);
                // Deletes only when the player asked for it and dpItem holds an entry, then
                // reloads the list from its first page.
                if (shouldDelete && dpItem != null) {
                    List<MessageMapper.DPPair> pairs = new ArrayList<>();
                    pairs.add(dpItem);
                    deleteSelectMsg(pairs, cid, true);
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops presenter callbacks first, so a late query result cannot reach a destroyed
        // fragment.
        if (mMessagePresenter != null) {
            mMessagePresenter.removeAllCallback();
            mMessagePresenter = null;
        }
        allAlarmMessageMap.clear();
        showAlarmMessageList.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadTimeout() {
    }

    @Subscribe
    public void onEventMainThread(AlarmEvent entity) {
        try {
            // Type 3 events carry a new timestamp. They are skipped when there is no date view or
            // it already shows that date; otherwise the list and cursor are reset and the end of
            // that day is queried. Any exception, such as a failed cast, is printed and swallowed.
            if (entity != null && 3 == entity.getType()) {
                long timeCurrent = (long) entity.getMessage();
                if (tvTime == null || tvTime.getText().equals(DateUtil.getDateByTime(timeCurrent)))
                    return;
                messageListAdapter.clearData();
                time = 0;
                tvTime.setText(DateUtil.getDateByTime(timeCurrent));
                initData(new Date(timeCurrent));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
