/*
 * Shows the outcome of registering a face on one or more devices: the cid argument, split on
 * commas in multi_register mode, fills a list of pending devices and sets how many result pushes
 * to expect. A Timer starts with a timeout scaled by that count while the fragment listens for
 * pushed messages; each result push removes its device from the pending list, appends a line to
 * the shared result text and updates the view. When the last expected push arrives, or the timeout
 * fires and lists the devices still pending, the progress bar hides and the continue and finish
 * buttons appear.
 */
package com.talririo.smartcall.activity.ai;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.entity.msg.RegisterFacePush;
import com.talririo.smartcall.utils.AppMsgManager;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.hiseex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterFaceSuccessFragment extends Fragment implements AppMsgManager.MsgpackNotificationListener {

    private String TAG = RegisterFaceSuccessFragment.class.getSimpleName();

    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.register_success)
    TextView registerState;
    @BindView(R.id.progress)
    ProgressBar mProgessbar;
    @BindView(R.id.continue_register)
    TextView continueRegister;
    @BindView(R.id.finish)
    TextView finishTv;

    String registerType = "";
    String cid = "";
    /**
     * Timeout per device, in milliseconds; the multi-device path multiplies it by the device
     * count.
     */
    private long TIME_OUT = 15 * 1000;
    private Timer timer;

    /**
     * Number of result pushes expected; compared with rspCount, the pushes received so far, to
     * decide whether the screen still shows progress.
     */
    private int registerCount = 0;
    private int rspCount = 0;

    /**
     * State keys passed to updateState and compared there with equals.
     */
    String STATE_TIME_OUT = "time_out";
    String STATE_REGISTERING = "state_registering";
    String STATE_SUCCESS = "state_success";
    String STATE_FAIL = "state_fail";

    /**
     * Accumulates one line per device result or timeout, so the multi-device text keeps earlier
     * lines when later ones arrive.
     */
    StringBuilder result;

    /**
     * Devices that have not answered yet; the timeout reports exactly the entries left here.
     */
    List<String> cidList = new ArrayList<>();

    /**
     * Implemented by the host so it can restore its own screen when the user chooses to register
     * again.
     */
    public interface Callback {
        void onRestore();
    }

    private Callback callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_face_success, container, false);
        result = new StringBuilder();
        AppMsgManager.getInstance().addListener(this);
        ButterKnife.bind(this, view);
        // Arguments must already be set, as newInstance does; both keys are read without a null
        // check.
        Bundle args = getArguments();
        registerType = args.getString("type");
        cid = args.getString("cid");
        timer = new Timer();
        // Example: cid "a,b,c" in multi_register mode gives cidList [a, b, c], registerCount 3 and
        // a 45,000 ms timeout; "a" alone gives one entry and 15,000 ms.
        if ("multi_register".equals(registerType) && !cid.isEmpty()) {
            if (cid.contains(",")) {
                String[] cids = cid.split(",");
                for (int i = 0; i < cids.length; i++) {
                    cidList.add(cids[i]);
                }
                registerCount = cids.length;
                // the timeout grows with the number of devices being registered
                timer.schedule(timeTask, registerCount * TIME_OUT);
            } else {
                cidList.add(cid);
                registerCount = 1;
                timer.schedule(timeTask, TIME_OUT);
            }
        } else {
            // Any other type, including single_register, treats the whole cid as one device even
            // if it contains commas.
            cidList.add(cid);
            registerCount = 1;
            timer.schedule(timeTask, TIME_OUT);
        }
        return view;
    }

    /**
     * Runs on the Timer's background thread, so it hands the view work to the UI thread, and gives
     * up if the fragment is no longer attached to an activity.
     */
    TimerTask timeTask = new TimerTask() {
        @Override
        public void run() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each device still pending gets a timeout line appended after any results
                    // already recorded.
                    if (cidList.size() > 0) {
                        for (int i = 0; i < cidList.size(); i++) {
                            result.append(getString(R.string.register_timeout, cidList.get(i))).append("\n");
                        }
                    }
                    updateState(STATE_TIME_OUT, result.toString());
                }
            });
        }
    };

    @SuppressLint("StringFormatInvalid")
    private void updateState(String state, String rst) {
        if (STATE_SUCCESS.equals(state)) {
            registerState.setText(rst);
            mProgessbar.setVisibility(View.GONE);
            continueRegister.setVisibility(View.VISIBLE);
            finishTv.setVisibility(View.VISIBLE);
        } else if (STATE_FAIL.equals(state)) {
            registerState.setText(rst);
            mProgessbar.setVisibility(View.GONE);
            continueRegister.setVisibility(View.VISIBLE);
            finishTv.setVisibility(View.VISIBLE);
        } else if (STATE_TIME_OUT.equals(state)) {
            registerState.setText(rst);
            mProgessbar.setVisibility(View.GONE);
            continueRegister.setVisibility(View.VISIBLE);
            finishTv.setVisibility(View.VISIBLE);
            timeTask.cancel();
        } else if (STATE_REGISTERING.equals(state)) {
            registerState.setText(rst);
            mProgessbar.setVisibility(View.VISIBLE);
            continueRegister.setVisibility(View.GONE);
            finishTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleMsgpackNotification(AppMsgManager.MsgpackNotification msg) {
        switch (msg.msgId()) {
            // face registration result pushed by the device
            case 15011:
                Log.i(TAG, "MID_REGISTER_FACE_PUSH 注册人脸收到15011回复 ");
                // Counted before the result is checked, so failures also move the screen toward
                // its final state.
                rspCount++;
                MsgpackMsg.MsgHeader msgHeader = (MsgpackMsg.MsgHeader) msg.getNotification();
                RegisterFacePush msgBody = (RegisterFacePush) msgHeader;
                // Removing the answered device keeps it out of the timeout report; a cid not in
                // the list leaves it unchanged.
                cidList.remove(msgBody.getCid());
                if (msgBody.getResult() == 0) {
                    // A single registration settles on the first push, whatever registerCount is.
                    if ("single_register".equals(registerType)) {
                        updateState(STATE_SUCCESS, getString(R.string.register_ok, msgBody.getCid()));
                        timeTask.cancel();
                    } else {
                        result.append(getString(R.string.register_ok, msgBody.getCid())).append("\n");
                        // Example: with three devices, the first two pushes show the accumulated
                        // lines with progress still running; the third shows the final state,
                        // chosen by that third push's result, while the text lists all three.
                        if (rspCount < registerCount) {
                            updateState(STATE_REGISTERING, result.toString());
                        } else {
                            updateState(STATE_SUCCESS, result.toString());
                            timeTask.cancel();
                        }
                    }
                    // Only a successful registration marks the device in preferences as having a
                    // new registration.
                    PreferenceUtil.setHasNewRegister(getContext(), msgBody.getCid(), true);
                } else {
                    if ("single_register".equals(registerType)) {
                        updateState(STATE_FAIL, getString(R.string.register_fail, msgBody.getCid()));
                        timeTask.cancel();
                    } else {
                        result.append(getString(R.string.register_fail, msgBody.getCid())).append("\n");
                        if (rspCount < registerCount) {
                            updateState(STATE_REGISTERING, result.toString());
                        } else {
                            updateState(STATE_FAIL, result.toString());
                            timeTask.cancel();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling the Timer keeps a pending timeout from running after the view is gone; a
        // cancelled Timer cannot schedule again, so onCreateView creates a fresh one.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        AppMsgManager.getInstance().removeListener(this);
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.finish)
    void finish() {
        // Sets RESULT_OK with REGISTER_SUCCESS on the activity's own intent and closes it,
        // whichever state is shown.
        getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent().putExtra("REGISTER_SUCCESS", true));
        getActivity().finish();
    }

    @OnClick(R.id.continue_register)
    void registerContinue() {
        // Lets the host restore its screen and, when it is a RegisterFaceActivity, records a
        // completed registration before this fragment is popped.
        if (callback != null)
            callback.onRestore();
        if (getActivity() instanceof RegisterFaceActivity) {
            ((RegisterFaceActivity) getActivity()).setHasRegisterSuc();
        }
        getFragmentManager().popBackStack();
        // In multi_register mode the whole activity closes rather than returning to the previous
        // screen.
        if (registerType.equals("multi_register"))
            getActivity().finish();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Builds the fragment with the arguments onCreateView reads; cid may hold several
     * comma-separated ids for multi_register.
     */
    public static RegisterFaceSuccessFragment newInstance(String cid, String type) {
        RegisterFaceSuccessFragment fragment = new RegisterFaceSuccessFragment();
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}
