/*
 * Drives the last screen of adding a device: a circular progress that a once-a-second timer
 * advances for up to 180 ticks, then either a success layout where the user names the device or a
 * failure layout that offers a retry. Results arrive through setState, from outside callers or,
 * for wired binding, from handleMsg, which maps the server's reply code to state 2 (success), 3
 * (device id unknown), 4 (failure) or 8 (already bound). onResume reads the same codes from the
 * AContext cache. The isEnd flag is shared by these paths, and once it is set, setState, onResume
 * and the delayed Wi-Fi switch do nothing. bindType must be called before onCreate, which reads
 * type to decide whether to register for server messages.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talririo.publicApi.DswLog;
import com.hk.garbelix.util.NetUtils;
import com.talririo.publicApi.WifiUtils;
import com.talririo.smartcall.activity.add.DevType;
import com.talririo.smartcall.activity.main.MyVideos;
import com.talririo.smartcall.activity.websupport.WebViewActivity;
import com.talririo.smartcall.adapter.ItemTextAdapter;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.bind.AContext;
import com.talririo.smartcall.engine.CallbackManager;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.entity.msg.PlayerMsgpackMsg;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.req.MsgSetCidAliasReq;
import com.talririo.smartcall.entity.msg.rsp.BindingDevRsp;
import com.talririo.smartcall.listener.RequestCallback;
import com.hk.garbelix.util.AppManager;
import com.talririo.smartcall.utils.ContextUtils;
import com.talririo.smartcall.utils.HtmlUrlGetter;
import com.hk.garbelix.util.NetUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.view.CircleProgressView;
import com.hk.hiseex.R;
import com.lzy.okgo.utils.HttpUtils;

import com.hk.garbelix.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BindResultFragmentCircle extends Fragment implements View.OnClickListener, RequestCallback {
    private final static String TAG = BindResultFragmentCircle.class.getSimpleName();
    /**
     * What code of the handler message that, after a delay, may move the phone's Wi-Fi to the
     * network given by aContext.getPRESSID().
     */
    private final static int bind_reset_wifi = 1;
    /**
     * Values for type; they are public mutable statics but are compared as fixed constants against
     * type in onCreate, onResume, setState, handleMsg and onDestroy.
     */
    public static int WIFIType = 0;
    public static int WiredType = 1;
    private CircleProgressView progressView;
    /**
     * Replaced on each start() and cancelled by loadSuccess, loadFail, onDetach and onDestroy; it
     * stays null until start() first runs from onCreateView.
     */
    private Timer timer;
    private AContext aContext;
    public TextView mStateTextView;
    public TextView mCompleteBtn;
    public TextView tvTips;
    public TextView tvFaq;
    /**
     * Request code for the system Wi-Fi settings screen; onActivityResult matches it to re-run the
     * network check one second after the user comes back.
     */
    private int FROM_WIFI_SETTING = 37008;
    //绑定结束标志
    public boolean isEnd = false;
    /**
     * Read only by canRebinding: when true, rebinding is offered even if the cache holds an
     * account that already owns the device.
     */
    private boolean supportFoceBinding = true;
    /**
     * Must be set through bindType before onCreate; only WiredType registers this fragment with
     * CallbackManager, so only then does handleMsg receive bind replies.
     */
    private int type = WIFIType; // 0->wifi 1->wired
    public static BindResultFragmentCircle newInstance() {
        BindResultFragmentCircle bindResultFragmentCircle = new BindResultFragmentCircle();
        return bindResultFragmentCircle;
    }

    public void bindType(int type) {
        this.type = type;
    }

    public void setaContext(AContext aContext) {
        this.aContext = aContext;
    }

    public void setSupportFoceBinding(boolean supportFoceBinding) {
        this.supportFoceBinding = supportFoceBinding;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the intents, toasts and the animation created later; valid from attach onward.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration depends on type at this moment; onDestroy unregisters under the same test,
        // so the two calls pair up only if type is not changed in between.
        if (WiredType == type) {
            CallbackManager.getInstance().addObserver(this);
        }
        // Keeps the display on while binding runs; onDestroy clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void setIsEnd(boolean end) {
        isEnd = end;
    }

    public boolean getIsEnd() {
        return isEnd;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_add_result_layout_new, container, false);
        progressView = view.findViewById(R.id.pd_connecting);
        mStateTextView = view.findViewById(R.id.tv_connecting_state);
        mCompleteBtn = view.findViewById(R.id.btn_complete);
        rlContent = view.findViewById(R.id.rl_content);
        tvFailContent = view.findViewById(R.id.device_name_tips3);
        tvFailTitle = view.findViewById(R.id.device_name_tips1);
        tvTips = view.findViewById(R.id.tv_tips);
        tvFaq = view.findViewById(R.id.tv_failed);
        mCompleteBtn.setOnClickListener(this);
        resultIco = view.findViewById(R.id.bind_result_ico);
        nameList = view.findViewById(R.id.name_list);
        deviceNameEdit = view.findViewById(R.id.device_name);
        bindLayer1 = view.findViewById(R.id.bind_layer1);
        bindLayer2 = view.findViewById(R.id.bind_layer2);
        bindFailLayer = view.findViewById(R.id.bind_fail_layout);
        bindSucLayer = view.findViewById(R.id.bind_success_layout);
        otherBindWay = view.findViewById(R.id.other_bind_way);
        tvDesc = view.findViewById(R.id.device_name_desc);
        tvError = view.findViewById(R.id.tv_error_name);
        ivClear = view.findViewById(R.id.iv_clear);
        otherBindWay.setOnClickListener(this);
        // Preset names offered in a four-column grid; tapping one copies it into the name field,
        // where the user can still edit it.
        List<String> names = new ArrayList<>(Arrays.asList("客厅", "主卧", "书房", "儿童房", "办公室", "商铺", "工作室", "后院", "门口", "阳台"));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        ItemTextAdapter itemTextAdapter = new ItemTextAdapter(getContext(), names, position -> deviceNameEdit.setText(names.get(position)));
        deviceNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Re-evaluated on every edit: the clear icon shows only for non-empty text, and an
            // emoji in the name swaps the description for the error line, which is why onClick
            // refuses emoji names without a toast.
            @Override
            public void afterTextChanged(Editable s) {
                ivClear.setVisibility(s.toString().length()==0?View.GONE:View.VISIBLE);
                tvError.setVisibility(StringUtils.isEmoji(s.toString())?View.VISIBLE:View.GONE);
                tvDesc.setVisibility(StringUtils.isEmoji(s.toString())?View.GONE:View.VISIBLE);
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deviceNameEdit.setText("");
            }
        });
        nameList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10 dp below each grid item; dp2px converts it for the screen density.
                outRect.bottom = ScreenUtils.dp2px(getContext(),10);
            }
        });
        nameList.setAdapter(itemTextAdapter);
        nameList.setLayoutManager(gridLayoutManager);
        ivIcon = view.findViewById(R.id.iv_init);
        animation = AnimationUtils.loadAnimation(mContext, R.anim.img_animation);
        // A linear interpolator gives the icon's animation an even speed throughout; loadSuccess,
        // loadFail and onDestroy cancel it.
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        ivIcon.startAnimation(animation);
        // initDevView fills devType, which loadFail reads, so it must run before the timer from
        // start() can time out.
        initDevView(view);
        start();
        // Created after start() but before checkNetwork and onResume, which both post to it; it is
        // built on the main thread, so its callback runs there. It acts only on bind_reset_wifi,
        // and only while binding has not ended.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == bind_reset_wifi && !isEnd) {
                    Context context = ContextUtils.getContext();
                    if (context == null) {
                        context = BindResultFragmentCircle.this.getActivity();
                    }
                    // Switches Wi-Fi only when aContext is set and NetUtil.isDogWiFi accepts the
                    // name of the current network; otherwise the message is dropped.
                    if (context != null && aContext != null && NetUtil.isDogWiFi(NetUtils.getNetName(context))) {
                        WifiUtils.convertWiFi(
                                context,
                                aContext.getPRESSID()
                        );
                    }
                }
                // Returning false lets the Handler's own handleMessage run as well, which does
                // nothing here.
                return false;
            }
        });
        // 300 * 100 = 30000 ms, so the first connectivity check runs 30 seconds after the view is
        // made.
        checkNetwork(300 * 100);
        return view;
    }

    private void initDevView(View view) {
        // Casts the host to BindDeviceActivity, so this fragment works only inside that activity;
        // devType also feeds the retry intents in onClick.
        devType = ((BindDeviceActivity) getActivity()).devType;
        Log.d(TAG, "initDevView: DEVTYPE ==>" + devType.toString());
        setStateTextViewText(devType.bindResultTips);
        tvFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the help page at its "#bf" anchor in the in-app web view and allows a
                // cached copy.
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("load_from_cache", true)
                        .putExtra("web_url", HtmlUrlGetter.getHelpPageUrlOpenFolder(getContext(), "#bf"))
                );

            }
        });
    }

    /**
     * Checks in two steps after delay ms: with no local connection the dialog shows at once;
     * otherwise NetUtil.isNetWorkOnline answers through a callback and a false result shows the
     * same dialog. The dialogs' buttons schedule new checks, so this can repeat until the phone is
     * online or the user gives up.
     */
    private void checkNetwork(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!NetUtil.isNetworkAvailable(getContext())) {
                    showUnvaliableDialog();
                } else {
                    NetUtil.isNetWorkOnline(getContext(), new NetUtil.NetworkOnlineListener() {
                        @Override
                        public void result(boolean b) {
                            if (!b) {
                                showUnvaliableDialog();
                            }
                        }
                    });
                }
            }
        }, delay);

    }

    private void showUnvaliableDialog() {
        Context context = getContext();
        // Returns quietly when the fragment is no longer attached, since the dialog needs a
        // context.
        if (context == null) {
            return;
        }
        NotifyDialog dialog = new NotifyDialog(context);
        dialog.setButtonText(R.string.Tap1_Tosetup, R.string.CANCEL);
        dialog.show(R.string.BIND_CONNECT_SERVER_FAIL, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Started for result so that onActivityResult can re-check the network once the
                // user leaves Wi-Fi settings.
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), FROM_WIFI_SETTING);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancelling does not end the flow directly; it asks again whether to carry on or
                // give up.
                showAbandonDialog();
            }
        });
    }

    private void showAbandonDialog() {
        NotifyDialog dialog = new NotifyDialog(getContext());
        dialog.setButtonText(R.string.CARRY_ON, R.string.GIVE_UP);
        dialog.show(R.string.BIND_INFO, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Carrying on re-runs the network check after 1000 ms, which may bring back the
                // first dialog.
                checkNetwork(1000);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Giving up closes this activity and brings up MyVideos; CLEAR_TOP removes
                // activities above an existing MyVideos in the task.
                getActivity().finish();
                startActivity(new Intent(getContext(), com.talririo.smartcall.activity.main.MyVideos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts, because the check only looks at current connectivity.
        if (requestCode == FROM_WIFI_SETTING) {
            checkNetwork(1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once a final result is shown, coming back to the screen neither re-arms the Wi-Fi switch
        // nor re-reads the cached state.
        if (isEnd) {
            return;
        }
        // Re-armed on each resume; the 30 second delay is 300 * 100 ms.
        handler.sendEmptyMessageDelayed(bind_reset_wifi, 300 * 100);
        // Applies a result cached in aContext, for example one that arrived while the fragment was
        // paused and setState ignored it; 0 means no result, which falls to the default branch and
        // does nothing.
        int state = checkFinish();
        switch (state) {
            case 8:
                // Wi-Fi binding offers to take over the device; wired binding shows who already
                // owns it, using the account that handleMsg stored.
                if (WIFIType == type) {
                    dealReBind();
                } else {
                    dealReBind(account);
                }

                start();
                break;
            // Failure: the WELL_OK text set here is replaced with re_bind by loadFail, so a tap
            // restarts binding.
            case 4:
                setCompleteBtnVisiblty(View.VISIBLE);
                setCompleteBtnText(R.string.WELL_OK);
                isEnd = true;
                loadFail();
                setStateTextViewText(R.string.NO_NERWORK_CHEAKDEVICE);
                tvTips.setVisibility(View.GONE);
                tvFaq.setVisibility(View.VISIBLE);

                break;
            // Success: loadSuccess runs before SAVE is set, so the button ends up reading SAVE,
            // which onClick treats as saving the name.
            case 2:
                setCompleteBtnVisiblty(View.VISIBLE);
                loadSuccess();
                setStateTextViewText(R.string.ADD_SUCC_1);
                setCompleteBtnText(R.string.SAVE);
                tvTips.setVisibility(View.GONE);
                isEnd = true;
                break;
            default:
                break;
        }

    }

    /**
     * Returns the Integer cached under "key_binding", or 0 when aContext is null, nothing is
     * cached or the value is not an Integer; those cases only log.
     */
    private int checkFinish() {
        int state = 0;
        if (aContext == null || aContext.getCache("key_binding") == null) {
            if (aContext != null) {
                DswLog.d("current state: " + aContext.getCurrentState());
            }
        } else {
            Object obj = aContext.getCache("key_binding");
            if (obj != null && obj instanceof Integer) {
                state = (int) obj;
            } else {
                DswLog.d("already finish");
            }
        }
        return state;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        timer.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_complete:
                // The button's current text chooses the action: re_bind restarts
                // BindDeviceActivity with the same devType; any other text, such as SAVE or
                // start_enjoy, saves the name.
                if (mCompleteBtn.getText().toString().equals(getString(R.string.re_bind))) {
                    Intent intent = new Intent(mContext,BindDeviceActivity.class);
                    intent.putExtra("dev_serise",devType);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    // A blank name, or one of only spaces, gets a toast; an emoji name returns
                    // without one because the TextWatcher already shows the error.
                    if (deviceNameEdit.getText().toString().trim().length()==0) {
                        ToastUtil.showToast(mContext,"请先输入设备名称");
                        return;
                    }
                    if (StringUtils.isEmoji(deviceNameEdit.getText().toString())) {
                        return;
                    }
                    // Sends the alias for cid through MyApp.wsRequest, then has AppManager finish
                    // the other activities, keyed by MyVideos, and closes the host; the code does
                    // not wait for a reply before leaving.
                    MsgSetCidAliasReq req = new MsgSetCidAliasReq(cid, deviceNameEdit.getText().toString());
                    MyApp.wsRequest(req.toBytes());
                    AppManager.getAppManager().finishAllOtherActivity(MyVideos.class);
                    getActivity().finish();
                }
                break;
            case R.id.other_bind_way:
                // The link is shown only for device type id 22 (see loadFail); it moves to
                // choosing another add method for the same devType.
                Intent intent = new Intent(mContext, ChooseAddTypeActivity.class);
                intent.putExtra("dev_serise", devType);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }

    public void setStateTextViewText(int str) {
    }

    public void setStateTextViewText(String str) {
    }

    public void setCompleteBtnVisiblty(int visiblty) {
        // The null check covers calls made before onCreateView has found the button.
        if (mCompleteBtn != null) {
            mCompleteBtn.setVisibility(visiblty);
        }
    }

    public void setCompleteBtnText(int str) {
        if (mCompleteBtn != null) {
            mCompleteBtn.setText(str);
        }
    }

    /**
     * Entry point for results from outside callers and from handleMsg. It ignores calls when the
     * view is gone, the fragment is not resumed, or a result was already shown; onResume may later
     * apply a cached result instead. UI work is posted to the view so it runs on the main thread.
     */
    public void setState(final int state, String cid) {
        Log.e("info", "state: " + state + " cid: " + cid);
        if (getView() == null || !isResumed() || isEnd) {
            return;
        }
        this.cid = cid;
        // A non-empty second argument pre-fills the name field, so the user can save without
        // typing.
        if (!cid.isEmpty()){
            deviceNameEdit.setText(cid);
        }
        getView().post(new Runnable() {
            @Override
            public void run() {
                switch (state) {
                    // Here SAVE is set before loadSuccess, which overwrites it with start_enjoy;
                    // either text leads onClick to save the name.
                    case 2:
                        setCompleteBtnVisiblty(View.VISIBLE);
                        setStateTextViewText(R.string.ADD_SUCC_1);
                        setCompleteBtnText(R.string.SAVE);
                        loadSuccess();
                        tvTips.setVisibility(View.GONE);
                        isEnd = true;
                        break;
                    // Unknown device id: dealCidNotExist shows its fixed message and ends binding.
                    case 3:
                        loadFail();
                        dealCidNotExist();
                        break;
                    // The message depends on login state: when MyService reports no login it
                    // points to the network, otherwise it reports a timeout.
                    case 4:
                        setCompleteBtnVisiblty(View.VISIBLE);
                        setCompleteBtnText(R.string.re_bind);
                        isEnd = true;
                        tvTips.setVisibility(View.GONE);
                        tvFaq.setVisibility(View.VISIBLE);
                        loadFail();
                        if (!MyService.getIsLogin()) {
                            setStateTextViewText(R.string.NO_NERWORK_CHEAKDEVICE);
                        } else {
                            setStateTextViewText(R.string.TIMEOUT_TRY_AGIN);
                        }
                        break;
                    case 8:
                        // Already bound: the circle restarts from 0 before the dialog, but count
                        // is not reset, so the remaining seconds carry over.
                        start();
                        if (BindResultFragmentCircle.WIFIType == BindResultFragmentCircle.this.type) {
                            dealReBind();
                        } else {
                            dealReBind(account);
                        }
                        break;
                    default:
                        loadFail();
                        // Any other code is looked up in the error array, for example state 5
                        // reads errors[6] when the array has at least 7 entries; codes outside
                        // that range only log, leaving the failure layout from loadFail shown
                        // without setting isEnd.
                        String[] errors = PlayerMsgpackMsg.getInstance().updateArrays();
                        // the message for a state sits one slot after it
                        if (state >= 0 && state + 1 < errors.length) {
                            String text = getResources().getString(R.string.ADD_FAILED) + "\n" + errors[state + 1];
                            setCompleteBtnVisiblty(View.VISIBLE);
                            setStateTextViewText(text);
                            setCompleteBtnText(R.string.re_bind);
                            tvTips.setVisibility(View.GONE);
                            tvFaq.setVisibility(View.VISIBLE);
                            isEnd = true;
                            break;
                        }
                        DswLog.d("state is out of index of bounds");
                        break;
                }
            }
        });
    }

    private void dealCidNotExist() {
        // Uses the message at index 4 of the array from updateArrays and ends binding like the
        // other failure paths.
        String cidNotExist = PlayerMsgpackMsg.getInstance().updateArrays()[4];
        setCompleteBtnVisiblty(View.VISIBLE);
        loadFail();
        setStateTextViewText(cidNotExist);
        setCompleteBtnText(R.string.re_bind);
        tvTips.setVisibility(View.GONE);
        tvFaq.setVisibility(View.VISIBLE);
        isEnd = true;
    }

    /**
     * Kept so that dealReBind reuses one dialog and does not open a second while it is showing.
     */
    private NotifyDialog reBindDialog;
    private ImageView ivIcon;
    ImageView resultIco;
    RecyclerView nameList;
    EditText deviceNameEdit;
    private ImageView ivClear;
    private TextView tvDesc;
    private TextView tvError;
    private View rlContent;
    private TextView tvFailContent;
    private TextView tvFailTitle;
    private Animation animation;

    /**
     * Offers to take over a device that is already bound. Continue restarts the progress, hides
     * the button and calls startAction(1) on aContext's current state; Cancel stops aContext and
     * closes the activity. The dialog cannot be dismissed by touch or back, so one of the two
     * buttons must be used.
     */
    private void dealReBind() {
        //恢复提示
        if (reBindDialog == null) {
            reBindDialog = new NotifyDialog(getActivity());
        }
        if (reBindDialog.isShowing()) {
            return;
        }
        reBindDialog.setCanceledOnTouchOutside(false);
        reBindDialog.setCancelable(false);
        reBindDialog.setButtonText(R.string.CARRY_ON, R.string.CANCEL);
        reBindDialog.show(R.string.CID_USED, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reBindDialog.dismiss();
                start();
                setCompleteBtnVisiblty(View.GONE);
                setStateTextViewText(R.string.binding);
                if (aContext != null && aContext.getCurrentState() != null) {
                    aContext.getCurrentState().startAction(1);
                } else {
                    DswLog.d("state err: " + aContext);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reBindDialog.dismiss();
                if (aContext != null) {
                    aContext.stop();
                }
                getActivity().finish();
            }
        });
    }

    TextView otherBindWay;
    View bindLayer1;
    View bindLayer2;
    View bindFailLayer;
    View bindSucLayer;

    /**
     * Tells the user the device is bound to account and leaves a single button, since the negative
     * one is hidden and the dialog cannot be cancelled; OK leaves for MyVideos. A new dialog is
     * built on each call.
     */
    private void dealReBind(String account) {
        //已被其他人绑定
        NotifyDialog dialog = new NotifyDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.hideNegButton();
        dialog.setButtonText(R.string.WELL_OK, R.string.CANCEL);
        dialog.show(getString(R.string.OUTDOOR_CHOOSE_OTHER_CONNECTED, account), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                startActivity(new Intent(getContext(), MyVideos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        }, null);
    }

    /**
     * True when forced binding is allowed or the cache under "already_bind_accout" holds no
     * account (null or empty).
     */
    private boolean canRebinding() {
        String account = (String) aContext.getCache("already_bind_accout");
        return supportFoceBinding || TextUtils.isEmpty(account);
    }

    /**
     * Chooses the dialog text: the owner's account when rebinding is not allowed, otherwise the
     * generic already-used message.
     */
    private String getTipsString() {
        String account = (String) aContext.getCache("already_bind_accout");
        if (!canRebinding()) {
            return getString(R.string.OUTDOOR_CHOOSE_OTHER_CONNECTED, account);
        }
        return getString(R.string.CID_USED);
    }


    private DevType devType;

    /**
     * Switches from the progress layer to the result layer with the success image, stops the timer
     * and animation, and sets the button to start_enjoy; callers that set the button text
     * afterwards replace that text.
     */
    private void loadSuccess() {
        resultIco.setImageResource(R.drawable.adddevice_img_addsuccessl_nw);
        progressView.loadFinish();
        bindLayer1.setVisibility(View.GONE);
        bindLayer2.setVisibility(View.VISIBLE);
        bindFailLayer.setVisibility(View.GONE);
        bindSucLayer.setVisibility(View.VISIBLE);
        mCompleteBtn.setVisibility(View.VISIBLE);
        mCompleteBtn.setText(getResources().getString(R.string.start_enjoy));
        ((BindDeviceActivity) getActivity()).setTitle("添加成功");
        rlContent.setVisibility(View.GONE);
        otherBindWay.setVisibility(View.GONE);
        if (animation !=null) {
            animation.cancel();
        }
        if (timer !=null){
            timer.cancel();
        }
    }

    /**
     * Shows the failure layer and fits its hints to devType: the other-way link only for type id
     * 22, and a hint chosen by connect type 2, 0 or 1, while any other connect type keeps the
     * layout's hint text. It ends with re_bind on the button, so onClick restarts binding. It does
     * not set isEnd, so after a timeout from the timer a later setState can still change the
     * screen.
     */
    private void loadFail() {
        bindLayer1.setVisibility(View.GONE);
        bindLayer2.setVisibility(View.VISIBLE);
        resultIco.setImageResource(R.drawable.adddevice_img_addfail_nw);
        bindFailLayer.setVisibility(View.VISIBLE);
        bindSucLayer.setVisibility(View.GONE);
        progressView.loadFail();
        if (devType.getTypeId() == 22) {
            otherBindWay.setVisibility(View.VISIBLE);
        } else {
            otherBindWay.setVisibility(View.GONE);
        }
        tvFailTitle.setText(getString(R.string.add_fail_tips));
        if (devType.getConnectType() == 2) {
            tvFailContent.setText(getString(R.string.add_fail_tips1));
        } else if (devType.getConnectType() == 0) {
            tvFailContent.setText(getString(R.string.add_fail_tips2));
        } else if (devType.getConnectType() == 1) {
            tvFailContent.setText(getString(R.string.add_fail_tips3));
        }
        mCompleteBtn.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.GONE);
        ((BindDeviceActivity) getActivity()).setTitle("添加失败");
        mCompleteBtn.setText(getResources().getString(R.string.re_bind));
        if (timer !=null){
            timer.cancel();
        }
        if (animation !=null) {
            animation.cancel();
        }
    }

    /**
     * Ticks left before timeout: 180 at one per second is three minutes. It is never reset, so a
     * start() after a partial run has only the remaining ticks.
     */
    private int count = 180;
    private boolean loadFinish = false;
    /**
     * Restarts the progress from 0 with a fresh timer, cancelling any previous one so that only
     * the newest keeps scheduling ticks. The first tick comes after 1000 ms, then every 1000 ms;
     * each tick moves to the UI thread, where it advances the circle by one or, once count drops
     * below 1, calls loadFail, which cancels this timer.
     */
    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        progressView.setProg(0);
        progressView.setLoading(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            count--;
                            if (count<1) {
                                loadFail();
                            } else {
                                progressView.incrementCircleProgressBy(1);
                            }
                        }
                });
            }
        },1000,1000);

    }

    /**
     * Owner account of an already bound device, filled by handleMsg for wired binding and shown by
     * dealReBind(String); it stays empty for Wi-Fi binding.
     */
    public String account = "";
    private Context mContext;
    /**
     * Device id from setState or handleMsg; the alias request in onClick is sent for it.
     */
    String cid;
    private Handler handler;
    @Override
    public void handleMsg(int msgType, Object obj) {
        if (msgType == 4) {
            RspMsgHeader rspMsgHeader = (RspMsgHeader) obj;
            if (rspMsgHeader.msgId == 1017) {
                // The layers switch here at once, before setState checks whether the fragment is
                // resumed.
                bindLayer1.setVisibility(View.GONE);
                bindLayer2.setVisibility(View.VISIBLE);
                BindingDevRsp bindingDevRsp = (BindingDevRsp) obj;
                cid = bindingDevRsp.cid;
                if (bindingDevRsp.ret == 0) {
                    setState(2, cid);
                } else if (bindingDevRsp.ret == 8) {

                    if (WiredType == type) {
                        account = bindingDevRsp.account;
                    }
                    setState(8, account);
                } else if (bindingDevRsp.ret == 200) {
                    setState(3, cid);
                } else {
                    setState(4, cid);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate and onCreateView: unregisters under the same type test, clears
        // keep-screen-on, drops pending handler messages and checks so that no dialog or Wi-Fi
        // switch fires later, and stops the timer and animation.
        super.onDestroy();
        if (WiredType == type) {
            CallbackManager.getInstance().delObserver(this);
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler.removeCallbacksAndMessages(null);
        if (timer!=null) {
            timer.cancel();
        }
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }
}
