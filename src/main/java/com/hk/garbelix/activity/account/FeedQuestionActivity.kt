/*
 * Collects a free-text feedback description and submits it through FeedQuestioModel, with an
 * UploadDialog shown while the request runs. initData creates the dialog and wires a watcher that
 * writes the trimmed length into tvDescribe. It also binds this activity as the layout's host, so
 * the layout can call gotoSubmit. createObserver listens to the model's success and error
 * LiveData. Both close the dialog and show a toast, and only success finishes the screen.
 */
package com.hk.garbelix.activity.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.hk.garbelix.R
import com.hk.garbelix.activity.base.BaseAppActivity
import com.hk.garbelix.databinding.ActivityFeedQuestionBinding
import com.hk.garbelix.util.OssUtil
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.ToastUtil
import com.hk.garbelix.viewmodel.FeedQuestioModel
import com.hk.garbelix.widget.dialog.UploadDialog

class FeedQuestionActivity : BaseAppActivity<FeedQuestioModel, ActivityFeedQuestionBinding>() {
    /**
     * Created once in initData; the observers and gotoSubmit reach it with ?. so a null dialog is
     * simply skipped.
     */
    private var dialog: UploadDialog? = null

    public override fun createObserver() {
        mViewModel.feedQuestionSuc.observe(this, { result ->
            dialog?.dismiss()
            ToastUtil.showToast(this@FeedQuestionActivity, getString(R.string.feed_question_upload_suc))
            finish()
        })
        mViewModel.feedQuestionError.observe(this, { result ->
            dialog?.dismiss()
            ToastUtil.showToast(this@FeedQuestionActivity, getString(R.string.feed_question_upload_fail))
        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_feed_question
    }

    override fun initView(savedInstanceState: Bundle?) {
        mTitleBar.title.set(getString(R.string.feed_question))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The null check keeps a repeated initData from replacing a dialog that may already be
        // showing.
        if (dialog == null) dialog = UploadDialog(this as AppCompatActivity)
        mDatabind.etDescribe.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mDatabind.tvDescribe?.let {
                    // Counts trimmed characters, so leading and trailing spaces are not counted;
                    // e.g. "  hi " gives 2.
                    val text = String.format(getString(R.string.feedback_describe_count_100, s.toString().trim().length))
                    it.text = text
                }
            }

        })
        // Exposes this activity to the data-bound layout, which is how gotoSubmit can be reached
        // from the view.
        mDatabind.host = this
    }

    fun gotoSubmit() {
        // Whitespace-only text counts as empty and is rejected before any dialog is shown or
        // request is sent.
        if (mDatabind.etDescribe.text.trim().isEmpty()) {
            ToastUtil.showToast(this@FeedQuestionActivity, getString(R.string.feed_question_empty))
            return
        }

        dialog?.showDialog(getString(R.string.upload_tip))
        // The signature from OssUtil.postSuggestSign is built from the same stored login account
        // and trimmed text that are sent alongside it.
        mViewModel.gotoSubmit(
            PreferenceUtil.getLoginAccount(this@FeedQuestionActivity),
            mDatabind.etDescribe.text.trim().toString(), OssUtil.postSuggestSign(
                PreferenceUtil.getLoginAccount(this@FeedQuestionActivity),
                mDatabind.etDescribe.text.trim().toString()
            )
        )
    }
}
