/*
 * Shows and hides a single LoadingDialog fragment for one FragmentActivity. Each showDialog call
 * dismisses any current dialog, then creates a new one with the given text and cancelability and
 * shows it under a tag ("loading" by default). dismissDialog drops the reference, after which
 * isShow returns false and setIsCancelable does nothing until the next show.
 */
package com.hk.garbelix.widget.view;

import androidx.fragment.app.FragmentActivity;

import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.widget.dialog.LoadingDialog;

/**
 * 全局使用进度弹窗
 *
 */
public class ProgressDialogUtil {

  private LoadingDialog mProgressDlg = null;
  private FragmentActivity mContext;

  public ProgressDialogUtil(FragmentActivity context) {
    mProgressDlg = new LoadingDialog();
    mContext = context;
  }

  public boolean isShow() {
    if (mProgressDlg == null) {
      return false;
    }
    // The dialog counts as shown only while it is added and not being removed.
    return mProgressDlg.isAdded() && !mProgressDlg.isRemoving();
  }

  public void dismissDialog() {
    if (mProgressDlg == null) {
      return;
    }
    try {
      // Allows state loss so that dismissing after the activity saved its state does not throw;
      // any failure is logged, and the reference is cleared either way.
      mProgressDlg.dismissAllowingStateLoss();
    } catch (Exception e) {
      LogExtKt.loge("隐藏弹窗失败","app_LOG");
    }
    mProgressDlg = null;
  }

  public void showDialog(String content) {
    showDialog(content, true);
  }

  public void showDialog(String content, boolean cancelable) {
    showDialog(content, cancelable ,"loading");
  }

  public void showDialog(String content, boolean cancelable, String dialogTag) {
    try {
      if(mProgressDlg != null) {
        mProgressDlg.dismissAllowingStateLoss();
        mProgressDlg = null;
      }

      mProgressDlg = new LoadingDialog();
      mProgressDlg.setText(content);
      mProgressDlg.setCancelable(cancelable);
      if (!mProgressDlg.isAdded()) {
        mProgressDlg.show(mContext.getSupportFragmentManager(), dialogTag);
      }
    } catch (Exception e) {
    }
  }

  public void showDialog(int strId) {
    showDialog(mContext.getString(strId));
  }

  public void setIsCancelable(boolean isCancelable) {
    if (mProgressDlg == null) {
      return;
    }
    mProgressDlg.setCancelable(isCancelable);
  }
}
