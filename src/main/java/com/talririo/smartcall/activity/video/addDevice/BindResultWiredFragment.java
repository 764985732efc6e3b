/*
 * Shows the outcome of a wired device bind and drives its on-screen state. Once started, the
 * fragment registers with CallbackManager, so bind replies reach handleMsg. handleMsg maps each
 * reply code to a state number and passes it to setState. A delayed task started in onStart feeds
 * the same setState with failure state 4. setState applies the first terminal state it accepts and
 * then sets isEnd, so later results are ignored; the completion button and the rebind dialog both
 * leave for MyVideos.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.activity.main.MyVideos;
import com.talririo.smartcall.engine.CallbackManager;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.entity.msg.PlayerMsgpackMsg;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.req.MsgBindCidReq;
import com.talririo.smartcall.entity.msg.rsp.BindingDevRsp;
import com.talririo.smartcall.listener.RequestCallback;
import com.talririo.smartcall.oss.Oss;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.talririo.smartcall.utils.PostLogUtil;
import com.hk.hiseex.R;

public class BindResultWiredFragment extends BindResultFragment implements View.OnClickListener, RequestCallback {
    MsgBindCidReq binReq;
    /**
     * Created anew in each onStart and used only for the bind timeout; onStop clears every pending
     * task on it, so stopping and restarting begins a fresh full wait.
     */
    Handler handler;
    /**
     * Stores the request under the "bindReq" key that onStart reads back through getArguments.
     */
    public static BindResultWiredFragment newInstance(MsgBindCidReq binReq) {
        BindResultWiredFragment fragment = new BindResultWiredFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bindReq",binReq);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BindResultWiredFragment newInstance() {
        BindResultWiredFragment fragment = new BindResultWiredFragment();
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with removal in onDestroy; from now on, bind replies delivered
        // through CallbackManager reach handleMsg.
        CallbackManager.getInstance().addObserver(this);
        setStateTextViewText(R.string.DEVICE_CONNECTING);
        binReq = (MsgBindCidReq) getArguments().getSerializable("bindReq");
        if(getActivity() instanceof BindDeviceActivity) {
            ((BindDeviceActivity) getActivity()).setTitle(R.string.DEVICES_TITLE_4);
        }
        handler = new Handler();
        // Report a bind failure if no result arrives within three minutes
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The timeout goes through the same checks as a real reply, so it has no effect
                // once a success or failure has already set isEnd.
                setState(4,"");
            }
        },180000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            // Passing null removes every pending callback and message, which cancels the timeout
            // so it cannot fire while the fragment is stopped.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CallbackManager.getInstance().delObserver(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The connection animation is stopped only if it is still running when the fragment leaves
        // its activity, and the reference is then dropped.
        if(mConnAni != null && mConnAni.isRunning()){
            mConnAni.stop();
            mConnAni = null;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_complete:
                DswLog.i("--绑定--Wired绑定设备成功！");
                // Clears the cached cloud token, reports RESULT_OK to the caller, then returns to
                // MyVideos with CLEAR_TOP, which removes activities above an existing MyVideos
                // instance in the task.
                Oss.get().cloudToken = null;
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                startActivity(new Intent(getContext(), MyVideos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
        }
    }
    @Override
    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    @Override
    public boolean getIsEnd() {
        return isEnd;
    }

    @Override
    public void setState(final int state,final String account) {
        DswLog.i("--绑定-- Wired绑定结果result"+state);
        // Fragment.getResources throws when the fragment is not attached, so results arriving
        // before attach or after detach are dropped here.
        if (!isAdded()) {
            return;
        }
        final int[] idRes = getResources().getIntArray(R.array.feedback_id);
        // Results are applied only while the view exists, the fragment is resumed and no terminal
        // state is set; a result that misses these checks is lost, not queued. Posting to the view
        // runs the updates on the UI thread.
        if(getView()!=null && isResumed() && (!isEnd)) {
            getView().post(new Runnable() {
                @Override
                public void run() {
                    switch (state) {
                        case 2:
                            setCompleteBtnVisiblty(View.VISIBLE);
                            stopAnimation();
                            setConnViewResourse(R.drawable.part6);
                            setConnStateViewResours(R.drawable.addvideo_success);
                            setStateTextViewText(R.string.ADD_SUCC_1);
                            setCompleteBtnText(R.string.SAVE);
                            setConnViewVisiblty(View.GONE);
                            tvTips.setVisibility(View.GONE);
                            setIsEnd(true);
                            break;
                        case 4:
                            setCompleteBtnVisiblty(View.VISIBLE);
                            setConnStateViewResours(R.drawable.addvideo_failed);
                            setCompleteBtnText(R.string.TRY_AGAIN);
                            setIsEnd(true);
                            stopAnimation();
                            tvTips.setVisibility(View.GONE);
                            tvFaq.setVisibility(View.VISIBLE);
                            setConnViewVisiblty(View.GONE);
                            // The failure text depends on login: if MyService reports no login the
                            // message points at the network, otherwise it is shown as a timeout;
                            // both cases post feedback id idRes[10].
                            if (!MyService.getIsLogin()) {
                                setBindFailState(R.string.NO_NERWORK_CHEAKDEVICE);
                                DswLog.i("手机没登录成功，导致绑定失败，我保留下来了．");
                            } else {
                                DswLog.i("绑定超时了");
                                setBindFailState(R.string.TIMEOUT_TRY_AGIN);//绑定超时
                            }
                            PostLogUtil.postLog(getContext(), "绑定超时", idRes[10]);
                            break;
                        case 8:
                            // Leaves isEnd unset, so the flow is not marked finished; the dialog
                            // opened by dealReBind takes the user away instead.
                            dealReBind(account);
                            break;
                        default:
                            // Any other state indexes the PlayerMsgpackMsg string list at state +
                            // 1; for example state 3, sent when the reply code is 200 or 9, shows
                            // strs[4] under the add-failed text.
                            String[] strs = PlayerMsgpackMsg.getInstance().updateArrays();
                            if( 0<=state && state+1<strs.length) {
                                String bindFailStr = getResources().getString(R.string.ADD_FAILED) + "\n" + strs[state + 1];
                                setCompleteBtnVisiblty(View.VISIBLE);
                                stopAnimation();
                                setConnStateViewResours(R.drawable.addvideo_failed);
                                setBindFailState(bindFailStr);
                                setConnViewVisiblty(View.GONE);
                                tvTips.setVisibility(View.GONE);
                                tvFaq.setVisibility(View.VISIBLE);
                                setCompleteBtnText(R.string.TRY_AGAIN);
                                setIsEnd(true);
                            }else{
                                // An out-of-range state only logs; isEnd stays false, so the
                                // timeout or a later reply can still end the flow.
                                DswLog.d("state is out of index of bounds");
                            }
                            break;
                    }
                }
            });
        }
    }
    /**
     * Shows a dialog naming the account passed with state 8; back and outside touches cannot
     * dismiss it, and its one button closes the activity and opens MyVideos.
     */
    private void dealReBind(String account) {
        final NotifyDialog dialog = new NotifyDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.hideNegButton();
        dialog.setButtonText(R.string.WELL_OK, R.string.CANCEL);
        dialog.show(getString(R.string.OUTDOOR_CHOOSE_OTHER_CONNECTED, account), v -> {
            dialog.dismiss();
            FragmentActivity activity = getActivity();
            // getActivity returns null if the fragment has already detached when the button is
            // tapped.
            if (activity != null) {
                activity.finish();
            }
            startActivity(new Intent(getContext(), MyVideos.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }, null);
    }
    @Override
    public void handleMsg(int seq, final Object object) {
        // Only sequence 4 messages whose header carries message id 1017 are treated as bind
        // results.
        if(seq == 4) {
            RspMsgHeader rspHeader = (RspMsgHeader) object;
            if (rspHeader.msgId == 1017) {
                BindingDevRsp rsp = (BindingDevRsp) object;
                // Reply codes map to states: 0 gives 2 (success, with cid), 8 gives 8 (rebind
                // dialog, with account), 200 or 9 give 3 (shown through the message list), and any
                // other code gives 4.
                if (rsp.ret == 0) {
                    setState(2, rsp.cid);
                } else if (rsp.ret == 8) {
                    setState(8, rsp.account);
                } else if (rsp.ret == 200 || rsp.ret == 9) {
                    setState(3, rsp.cid);
                } else {
                    setState(4, rsp.cid);
                }
            }
        }
    }
}
