/*
 * Opens cloud-storage web pages, either by starting WebViewActivity or by handing the page details
 * to a JumpCallback. OssJumperBuilder collects the context, cid, title and either an http(s) URL
 * or a page type, and build() configures the jumper from them. jump and jumpWithCallback need an
 * Oss login first. If there was none when the jumper was made, they show a progress dialog, log in
 * and, on success, call themselves again with the flag set. The status page type queries the
 * device's cloud status before it opens its page.
 */
package com.talririo.smartcall.oss;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.talririo.smartcall.activity.websupport.WebViewActivity;
import com.talririo.smartcall.interfaces.JumpCallback;
import com.talririo.smartcall.utils.HtmlUrlGetter;
import com.hk.garbelix.widget.view.ProgressDialogUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;

import java.lang.ref.WeakReference;

public class OssJumper {
    /**
     * The context must be a FragmentActivity for the progress dialog, or the cast throws. The
     * login state is read once here and changes later only through loginOss.
     */
    private OssJumper(Context context) {
        contentRefer = new WeakReference<>(context);
        progressDialogUtil = new ProgressDialogUtil((FragmentActivity) context);

        ossLogin = Oss.getInstance().isLogin();
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJumpUrl(int jumperType) {
        // Only the device list and OSS activity pages may be opened without a cid
        if ((jumperType != OssJumperBuilder.OSS_ACTIVITY_PAGE) && jumperType != OssJumperBuilder.DEVICE_LIST_PAGE && TextUtils.isEmpty(cid)) {
            throw new IllegalArgumentException("跳转具体的设备信息的页面，cid不能为空");
        }
        return HtmlUrlGetter.getOssPageUrlByType(jumperType, cid);
    }


    private String cid;
    private String title;
    private String url;
    private boolean ossLogin = false;
    private int pageType = -1;
    ProgressDialogUtil progressDialogUtil;
    WeakReference<Context> contentRefer;


    /**
     * Does nothing when the context is gone or url is empty. The session string is added as an
     * extra only when Oss holds a non-empty one.
     */
    private void jump(String url, String title) {
        Context context = contentRefer.get();
        if (context == null) return;
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("web_url", url);
            intent.putExtra("page_title", title);
            intent.putExtra("muti_page", true);
            String sessionStr = Oss.get().sessionStr;
            if (!TextUtils.isEmpty(sessionStr)) {
                intent.putExtra("session_str", sessionStr);
            }
            context.startActivity(intent);
        }
    }

    public void jump() {
        Context context = contentRefer.get();
        if (context == null) return;
        // An explicit url takes precedence over pageType. The status page type goes through
        // checkOssStatus; any other type is turned into a URL by getJumpUrl, which can throw when
        // cid is empty.
        if (ossLogin) {
            if (!TextUtils.isEmpty(url)) {
                jump(url, title);
            } else {
                if (pageType == OssJumperBuilder.DEVICE_OSS_STATUS_PAGE) {
                    checkOssStatus();
                } else {
                    jump(getJumpUrl(pageType), title);
                }
            }
        } else {
            // Not logged in: loginOss dismisses the dialog and, on success, calls jump() again
            // with ossLogin now true.
            progressDialogUtil.showDialog("");
            loginOss(context, null);
        }
    }

    public void jumpWithCallback(JumpCallback callback) {
        Context context = contentRefer.get();
        if (context == null) return;
        String sessionStr = Oss.get().sessionStr;
        if (ossLogin) {
            if (!TextUtils.isEmpty(url)) {
                callback.onJumpCallback(title, url, sessionStr, true);
            } else {
                // This type still opens WebViewActivity through checkOssStatus rather than calling
                // the callback.
                if (pageType == OssJumperBuilder.DEVICE_OSS_STATUS_PAGE) {
                    checkOssStatus();
                } else {
                    callback.onJumpCallback(title, getJumpUrl(pageType), sessionStr, true);
                }
            }
        } else {
            progressDialogUtil.showDialog("");
            loginOss(context, callback);
        }
    }

    /**
     * With a null callback the retry goes to jump(); otherwise it goes to jumpWithCallback. A null
     * token leaves ossLogin false and shows a no-network toast on the UI thread, but only when the
     * context is an Activity.
     */
    private void loginOss(Context context, JumpCallback mJumCallback) {
        Oss.getInstance().login(new Oss.LoginCallback<CloudToken>() {
            @Override
            public void onLogin(CloudToken token) {
                progressDialogUtil.dismissDialog();
                if (token != null) {
                    ossLogin = true;
                    if (mJumCallback != null) {
                        jumpWithCallback(mJumCallback);
                    } else {
                        jump();
                    }
                } else {
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showFailToast(context, context.getString(R.string.NO_NETWORK_DOOR));
                            }
                        });
                    }
                }
            }
        });
    }

    private void checkOssStatus() {
        progressDialogUtil.showDialog("");
        // The returned flag, status and message are not read. Once the query answers, the dialog
        // closes and the page for pageType is opened.
        Oss.getInstance().getOssStatus(cid, new Oss.ResultCallback2<CloudStatus>() {
            @Override
            public void onResult(boolean b, CloudStatus cloudStatus, String s) {
                progressDialogUtil.dismissDialog();

                jump(getJumpUrl(pageType), title);
            }
        });
    }

    public static class OssJumperBuilder {
        /*
         *   builder模式构造ossjump对象
         * */


        public OssJumperBuilder(Context context) {
            this.context = context;

        }

        public OssJumperBuilder setCid(String sn) {
            this.sn = sn;
            return this;
        }

        public OssJumperBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public OssJumperBuilder setPageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public OssJumperBuilder setUrl(String url, int whenURlErrorUsePageType) {
            this.url = url;
            this.whenUrlErrorDefaultPageType = whenURlErrorUsePageType;
            return this;
        }

        private boolean isIlliageUrl(String url) {
            if (TextUtils.isEmpty(url)) return false;
            return (url.startsWith("http://") || url.startsWith("https://"));
        }


        /**
         * Page type codes passed to HtmlUrlGetter; DEVICE_OSS_STATUS_PAGE also triggers a status
         * query before the jump.
         */
        public static final int DEVICE_LIST_PAGE = 1;
        public static final int DEVICE_OSS_STATUS_PAGE = 4;
        public static final int DEVICE_PRICE_PAGE = 3;
        public static final int OSS_ACTIVITY_PAGE = 5;

        private Context context;
        private String sn;
        private String title;
        private String url;
        private int pageType = -1;
        private int whenUrlErrorDefaultPageType = -1;

        OssJumper ossJumper;

        public OssJumper build() {
            ossJumper = new OssJumper(context);
            if (!isIlliageUrl(url)) {
                if (pageType == -1 && whenUrlErrorDefaultPageType == -1) {
                    throw new IllegalArgumentException("跳转页面的类型不能为空");
                }
                ossJumper.setPageType(pageType == -1 ? whenUrlErrorDefaultPageType : pageType);
            } else {
                ossJumper.setUrl(url);
            }
            ossJumper.setCid(sn);
            ossJumper.setTitle(title);
            return ossJumper;
        }
    }


}
