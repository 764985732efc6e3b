/*
 * Collects a line of text and passes it to the caller. CustomEditView reports each change; the
 * fragment stores the text and enables the commit button only while the text is non-empty. Tapping
 * commit passes the last reported text to the CommitCallBack set with setCommitCallBack.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.smartcall.activity.main.fragment.BaseFragment;
import com.talririo.smartcall.widget.CustomEditView;
import com.hk.hiseex.R;

public class InputCaptureFragment extends BaseFragment {

    @BindView(R.id.tv_commit)
    public TextView tvCommit;

    @BindView(R.id.cev_top_content)
    public CustomEditView customEditView;

    private CommitCallBack commitCallBack;

    public void setCommitCallBack(CommitCallBack commitCallBack) {
        this.commitCallBack = commitCallBack;
    }

    /**
     * Null until CustomEditView first reports a change, so commit passes null if it is tapped
     * before any input.
     */
    private String strContent;//输入的内容

    public static InputCaptureFragment getInstance() {
        return new InputCaptureFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_caputer, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {

        customEditView.setCallBack((strContent) -> {
            this.strContent = strContent;
            // An empty string disables commit, and any character enables it again.
            tvCommit.setEnabled(strContent.length() != 0);
        });
    }

    @OnClick(R.id.tv_commit)
    public void commit() {
        // With no callback set, the tap is ignored.
        if (commitCallBack!= null) {
            commitCallBack.commitCallBack(strContent);
        }
    }

    public interface CommitCallBack {
        void commitCallBack(String str);
    }

}
