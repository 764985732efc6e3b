/*
 * Shows a pop-up menu with no title for one AI face message, offering detail, delete and cancel
 * actions. newInstance stores the message's values as arguments. onCreate reads them back into
 * fields and builds a FaceOperationPresenter over the OssState from getInstance(), after setting
 * that state's cid. Detail opens FaceInformationActivity with those values, and delete asks for
 * confirmation before calling the presenter. The presenter reports back to this fragment as its
 * FaceOperationDelegate, and only the success callback does any work: it asks the host
 * AiMessageDetailsActivity, held weakly, to refresh.
 */
package com.talririo.smartcall.activity.message;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.smartcall.activity.ai.FaceInformationActivity;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter;
import com.talririo.smartcall.oss.entity.OssState;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.hiseex.R;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * ai消息pop菜单
 */

public class AiMenuPopFragment extends DialogFragment implements FaceOperationPresenter.FaceOperationDelegate {
    private static final String TAG = "AiMenuPopFragment";
    /**
     * Attended flag from the arguments, used only to pass on to FaceInformationActivity.
     */
    private boolean mAttended;
    /**
     * Held weakly so the fragment does not keep the host alive; stays null when the host is not an
     * AiMessageDetailsActivity.
     */
    private WeakReference<AiMessageDetailsActivity> mActivityRef;
    private OssState ossState;
    // cid
    private String mCid = "";
    // 当前操作的图片id
    private String mOperationId = "";
    // 图片url
    private String mImageUrl = "";
    // 姓名
    private String mUsername = "";
    // 是否陌生人
    private boolean isStranger;
    /**
     * Storage type from the arguments, passed on to FaceInformationActivity.
     */
    private int mOssType;
    /**
     * Subscription of the running delete request, kept so a new delete can dispose an earlier one
     * that has not finished.
     */
    private Disposable disposable;
    /**
     * Built in onCreate only when arguments exist, so it is null for a fragment created without
     * newInstance.
     */
    FaceOperationPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
        setCancelable(true);

        Bundle arg = getArguments();
        FragmentActivity activity = getActivity();
        // Only an AiMessageDetailsActivity host is recorded, because onFaceOperationSuccess needs
        // its refreshDueToDelete.
        if (activity instanceof AiMessageDetailsActivity) {
            mActivityRef = new WeakReference<>((AiMessageDetailsActivity) activity);
        }
        // When a key is absent, strings fall back to empty, the booleans to false and the storage
        // type to 0.
        if (arg != null) {
            mCid = arg.getString("cid", "");
            mOperationId = arg.getString("operation_id", "");
            isStranger = arg.getBoolean("is_stranger");
            mImageUrl = arg.getString("image_url", "");
            mOssType = arg.getInt("oss_type");
            mUsername = arg.getString("user_name", "");
            mAttended = arg.getBoolean("attended");
            ossState = OssState.getInstance();
            // The cid is set on the state before the presenter is built over it, so the
            // presenter's operations use this message's cid.
            ossState.setCid(mCid);
            presenter = new FaceOperationPresenter(ossState);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ai_menu_pop, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding wires the detail, delete and cancel views to the @OnClick methods below; it
        // needs the inflated view, so it runs here and not in onCreate.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.detail)
    void onDetailClicked() {
        Log.e(TAG, "onDetailClicked");
        // The menu closes before the information screen is launched with every value read in
        // onCreate.
        dismiss();
        FaceInformationActivity.launch(getActivity(), mCid, mOperationId, isStranger, mImageUrl, mOssType, mUsername, mAttended);
    }

    @OnClick(R.id.delete)
    void onDeleteClicked() {
        Log.e(TAG, "onDeleteClicked");
        // The delete request starts only after the user confirms in the warning dialog.
        showDeleteWarming(() -> {
            // Cancels a previous delete that is still running, so only the latest request reports
            // back.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = presenter.deleteFace(mOperationId, isStranger, AiMenuPopFragment.this);
        });

        // The menu closes without waiting for the answer; the warning dialog was created from the
        // host's context and stays up on its own.
        dismiss();
    }

    /**
     * Shows a confirmation that back presses cannot close, with mUsername filled into its message;
     * the listener passed third closes the dialog and then runs the action.
     */
    private void showDeleteWarming(Runnable runnable) {
        NotifyDialog dialog = new NotifyDialog(getContext());
        dialog.setCancelable(false);
        dialog.setButtonText(R.string.CANCEL, R.string.DELETE);
        dialog.show(getString(R.string.DELETE_VISIT_RECORD_POP, mUsername), null, v -> {
            dialog.dismiss();
            runnable.run();
        });
    }

    @OnClick(R.id.cancel)
    void onCancelClicked() {
        dismiss();
    }

    /**
     * Storing the values as arguments lets them survive the fragment being recreated; onCreate
     * reads them back under the same keys.
     */
    public static AiMenuPopFragment newInstance(String cid, String operation_id, boolean isStranger, String imageUrl, int ossType, String username, boolean attended) {
        AiMenuPopFragment fragment = new AiMenuPopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("operation_id", operation_id);
        bundle.putBoolean("is_stranger", isStranger);
        bundle.putString("image_url", imageUrl);
        bundle.putInt("oss_type", ossType);
        bundle.putString("user_name", username);
        bundle.putBoolean("attended", attended);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The loading, timeout, error, no-network, permission and invalid-parameter callbacks only
     * log.
     */
    @Override
    public void onLoading() {
        Log.e(TAG, "onLoading");

    }

    @Override
    public void onDismissLoading() {
        Log.e(TAG, "onDismissLoading");

    }

    @Override
    public void onOperationTimeout() {
        Log.e(TAG, "onOperationTimeout");

    }

    @Override
    public void onOperationError() {
        Log.e(TAG, "onOperationError");

    }

    @Override
    public void onOperationNoNetwork() {
        Log.e(TAG, "onOperationNoNetwork");

    }

    @Override
    public void onFaceOperationSuccess() {
        Log.e(TAG, "onFaceOperationSuccess");
        // The weak reference yields null once the activity is gone, and then no refresh happens.
        AiMessageDetailsActivity activity = mActivityRef.get();
        if (activity != null) {
            activity.refreshDueToDelete();
        }
    }

    @Override
    public void onFaceOperationPermissionDenied() {
        Log.e(TAG, "onFaceOperationPermissionDenied");

    }

    @Override
    public void onFaceOperationInvalidParams() {
        Log.e(TAG, "onFaceOperationInvalidParams");

    }
}
