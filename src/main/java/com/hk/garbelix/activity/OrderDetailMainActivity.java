/*
 * Shows one platform order and lets the user pay for it. The order arrives as a serialized intent
 * extra, is bound to the layout, and sets which status label and pay button are visible. The pay
 * button asks the view model to start payment, and the view model answers through one of four pay
 * LiveData streams: Alipay order strings run on a worker thread and post their result to the
 * main-thread handler, a WeChat bean goes to the WeChat SDK, and the other WeChat path opens a
 * payment web page for a result. A successful Alipay result or a web page returning RESULT_OK sets
 * statusChange and re-queries the order, and the refresh stream then re-renders the screen. finish
 * always hands statusChange back to the caller.
 */
package com.hk.garbelix.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.base.BaseAppActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.TorreLiaAliPayBean;
import com.hk.garbelix.bean.TorreLiaWxPayBean;
import com.hk.garbelix.bean.PayValidBean;
import com.hk.garbelix.bean.PlatformOrderBean;
import com.hk.garbelix.databinding.ActivityOrderDetailMainBinding;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.ViewUtils;
import com.hk.garbelix.viewmodel.OrderListViewModel;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.regex.Matcher;

public class OrderDetailMainActivity extends BaseAppActivity<OrderListViewModel, ActivityOrderDetailMainBinding> implements View.OnClickListener {
    private PlatformOrderBean orderBean;
    /**
     * Becomes true once a payment is known to have succeeded; it is never reset to false, and
     * finish returns it to the caller.
     */
    private boolean statusChange = false;
    /**
     * Request code that lets onActivityResult tell the payment web page apart from other results.
     */
    private static final int ORDER_PAY_REQ_CODE = 24;
    private IWXAPI iwxapi;
    private String userId;
    /**
     * Collects the platform, order number and raw pay result of the current attempt. It is created
     * in initData, so the pay methods check it for null before writing.
     */
    private PayValidBean payValidBean;

    /**
     * getBundle must run before initView, because initView reads orderBean.getStatus() and would
     * throw if the extra were missing.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        userId = ZJViewerSdk.getInstance().getUserInstance().getUserId();
        mViewModel.getUserIdLiveData().setValue(userId);
        getBundle();
        initView();
    }

    private void initView() {
        mDatabind.setItem(orderBean);
        mTitleBar.title.set(getResources().getString(R.string.order_detail));

        // Both views are hidden first, so a status outside 1 to 4 shows neither. Only status 1
        // (awaiting payment) shows the pay button; for example, a refresh that moves the order
        // from 1 to 2 hides the button and shows the paid label.
        int status = orderBean.getStatus();
        mDatabind.tvOrderState.setVisibility(View.GONE);
        mDatabind.btnStartPay.setVisibility(View.GONE);
        if (1 == status) { //待支付
            mDatabind.tvOrderState.setVisibility(View.VISIBLE);
            mDatabind.tvOrderState.setTextColor(ContextCompat.getColor(this, R.color.mian_color));
            mDatabind.tvOrderState.setText(getResources().getString(R.string.order_to_pay));
            mDatabind.btnStartPay.setVisibility(View.VISIBLE);
        } else if (2 == status) {   //已支付
            mDatabind.tvOrderState.setVisibility(View.VISIBLE);
            mDatabind.tvOrderState.setTextColor(ContextCompat.getColor(this, R.color.bg_26));
            mDatabind.tvOrderState.setText(getResources().getString(R.string.order_payed));
        } else if (4 == status) {  //支付取消
            mDatabind.tvOrderState.setVisibility(View.VISIBLE);
            mDatabind.tvOrderState.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            mDatabind.tvOrderState.setText(getResources().getString(R.string.order_pay_cancel));
        } else if (3 == status) {    //已退款
            mDatabind.tvOrderState.setVisibility(View.VISIBLE);
            mDatabind.tvOrderState.setTextColor(ContextCompat.getColor(this, R.color.bg_e645));
            mDatabind.tvOrderState.setText(getResources().getString(R.string.order_refunded));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        payValidBean = new PayValidBean();
        //创建微信支付api
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        //将微信注册到 appid
        iwxapi.registerApp("YOUR_WX_APP_ID");
        //根据订单列表的bean获取订单详情的数据
        mViewModel.queryOrderDetail(orderBean);
    }

    @Override
    public void createObserver() {
        // Each observer ignores null or blank values, so an empty emission never starts a payment
        // or wipes the shown order.
        mViewModel.getElranorWxPayLiveData().observe(this, new Observer<PlatformOrderBean>() {
            @Override
            public void onChanged(PlatformOrderBean orderResultBean) {
                if (orderResultBean == null) {
                    return;
                }
                startElraNorWxPay(orderResultBean);
            }
        });
        mViewModel.getElranorAliPayLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (StringUtils.isBlank(s)) {
                    return;
                }
                hhaliPay(s);
            }
        });
        mViewModel.getTorreliaWxPayLiveData().observe(this, new Observer<TorreLiaWxPayBean>() {
            @Override
            public void onChanged(TorreLiaWxPayBean wxPayBean) {
                if (wxPayBean == null) {
                    return;
                }
                wxPay(wxPayBean);
            }
        });
        mViewModel.getTorreliaAliPayLiveData().observe(this, new Observer<TorreLiaAliPayBean>() {
            @Override
            public void onChanged(TorreLiaAliPayBean aliPayBean) {
                if (aliPayBean == null) {
                    return;
                }
                aliPay(aliPayBean);
            }
        });
        mViewModel.getRefreshElraNorOrderBean().observe(this, new Observer<PlatformOrderBean>() {
            @Override
            public void onChanged(PlatformOrderBean bean) {
                if (bean == null) {
                    return;
                }
                // Replaces the order with the server copy and re-renders, so the status label
                // reflects the latest state after a payment.
                orderBean = bean;
                initView();
            }
        });
    }

    private void getBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            orderBean = (PlatformOrderBean) intent.getSerializableExtra("order_item_bean");
            mDatabind.setItem(orderBean);
        }
        // The layout binds this activity as host, which is how the pay button reaches onClick.
        mDatabind.setHost(this);
    }

    /**
     * Returns before paying if the bean has no package value. PayTask.pay blocks until the Alipay
     * flow ends, so it runs on the thread pool. Its result string is sent as message 295 to the
     * handler, which parses it on the main thread.
     */
    private void aliPay(TorreLiaAliPayBean aliPayBean) {
        try {
            if (payValidBean != null) {
                payValidBean.setPlatform("alipay");
                payValidBean.setOrderno(aliPayBean.getOrderno());
            }
            if (aliPayBean == null || TextUtils.isEmpty(aliPayBean.getPackageValue())) {
                return;
            }
            ThreadPoolUtils.execute(() -> {
                PayTask payTask = new PayTask(this);
                String result = payTask.pay(aliPayBean.getPackageValue(), true);
                if (payValidBean != null) {
                    payValidBean.setPayedId(result);
                }
                Message message = Message.obtain();
                message.what = 295;
                message.obj = result;
                handler.sendMessage(message);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs WeChat installed, and shows a toast otherwise. The request fields come straight from
     * the server bean, so they must already be signed. This method only sends the request and does
     * not handle the payment's outcome.
     */
    private void wxPay(TorreLiaWxPayBean wxPayBean) {
        if (!isWxInstall(OrderDetailMainActivity.this)) { //判断是否安装了微信
            ToastUtil.showToast(this, getString(R.string.INSTALL_WeChat));
            return;
        }
        try {
            if (payValidBean != null) {
                payValidBean.setPlatform("weixin");
                payValidBean.setOrderno(wxPayBean.getOrderno());
            }
            //调微信支付
            PayReq request = new PayReq();
            request.appId = "YOUR_WX_APP_ID";
            request.partnerId = wxPayBean.getPartnerid();
            request.prepayId = wxPayBean.getPrepayid();
            request.nonceStr = wxPayBean.getNoncestr();
            request.timeStamp = wxPayBean.getTimestamp();
            request.packageValue = wxPayBean.getPackageValue();
            request.sign = wxPayBean.getSign();
            iwxapi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending 295 message so that an Alipay result arriving late does not touch a
        // destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * main looper and may update UI.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 295: //支付宝支付
                    String result = (String) msg.obj;
                    // Takes the first match of Constant.PAY_URL and keeps the text between the
                    // first "{" and the last character. For example, a match ending in "{9000}"
                    // yields "9000".
                    Matcher resultStatus = Constant.PAY_URL.matcher(result);
                    if (resultStatus.find()) {
                        String status = resultStatus.group();
                        if (!TextUtils.isEmpty(status)) {
                            String sta = status.substring(status.indexOf("{") + 1, status.length() - 1);
                            // Only "9000" counts as success: it sets the flag, re-queries the
                            // order and offers to close the screen. Every other code only shows a
                            // matching toast, and an unknown code shows the generic failure
                            // message.
                            if (TextUtils.equals(sta, "9000")) {
                                statusChange = true;
                                if (mViewModel != null) {
                                    mViewModel.queryOrderDetail(orderBean);
                                }
                                showPaySuc();
                                ToastUtil.showToast(OrderDetailMainActivity.this, getString(R.string.PAY_SUC));
                            } else if (TextUtils.equals(sta, "8000")) {
                                ToastUtil.showToast(OrderDetailMainActivity.this, getString(R.string.PAY_USER_RESULT));
                            } else if (TextUtils.equals(sta, "6001")) {
                                ToastUtil.showToast(OrderDetailMainActivity.this, getString(R.string.PAY_USER_CANCEL));
                            } else if (TextUtils.equals(sta, "6002")) {
                                ToastUtil.showToast(OrderDetailMainActivity.this, getString(R.string.PAY_NET_ERROR));
                            } else if (TextUtils.equals(sta, "5000")) {
                                ToastUtil.showToast(OrderDetailMainActivity.this, getString(R.string.PAY_DUPLICATE_REQUEST));
                            } else {
                                ToastUtil.showToast(OrderDetailMainActivity.this, getString(R.string.PAY_FAILD));
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * weixin判断是否安装
     */
    public static boolean isWxInstall(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if ("com.tencent.mm".equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (R.id.btnStartPay == v.getId()) {//开始支付
            // Ignores rapid repeat taps so that one order is not submitted for payment twice.
            if (ViewUtils.isClickFast()) {
                return;
            }
            startPay();
        }
    }

    /**
     * Does nothing when no order was passed in; otherwise the view model decides which pay stream
     * to emit.
     */
    public void startPay() {
        if (null != orderBean) {
            mViewModel.startPay(orderBean);
        }
    }

    /**
     * Builds the H5 payment URL from the service id, the saved login account and the order number.
     * It opens the page for a result so that onActivityResult can refresh the order.
     */
    private void startElraNorWxPay(PlatformOrderBean orderResultBean) {
        Intent intent = new Intent(this, WebViewActivity.class);
        String webUrl = DeviceInfoUtil.getInstance().getH5WxPayUrl("YOUR_PAY_SERVICE_ID", PreferenceUtil.getLoginAccount(MyApp.myApp), orderResultBean.getOrderNo());
        intent.putExtra("web_url", webUrl).putExtra("page_title", getString(R.string.CLOUD_SERVICE_OLD));
        startActivityForResult(intent, ORDER_PAY_REQ_CODE);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_order_detail_main;
    }

    private void showPaySuc() {
        NotifyDialog mNotifyDialog = new NotifyDialog(this);
        mNotifyDialog.setButtonText(R.string.Button_Yes, R.string.Button_No);
        // The first button finishes the screen, returning statusChange true; the second only
        // closes the dialog and keeps the detail open.
        mNotifyDialog.show(R.string.COMPLETED_PAYMENT_POP, v -> {
            finish();
            mNotifyDialog.dismiss();
        }, v -> {
            mNotifyDialog.dismiss();
        });
    }

    /**
     * Every call to finish sets RESULT_OK with the change flag, so the caller must read the flag
     * rather than the result code to know whether to reload.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("order_item_status_change", statusChange);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    private void hhaliPay(String orderStr) {
        try {
            // Unlike aliPay, this path first checks that an app can handle the Alipay scheme. It
            // posts its result to the same handler, under the same 295 code.
            if (!isAliPayInstalled()) {
                ToastUtil.showToast(this, getString(R.string.INSTALL_ALIPAY));
                return;
            }
            if (!TextUtils.isEmpty(orderStr)) {
                ThreadPoolUtils.execute(() -> {
                    PayTask payTask = new PayTask(this);
                    String result = payTask.pay(orderStr, true);
                    if (payValidBean != null) {
                        payValidBean.setPayedId(result);
                    }
                    Message message = Message.obtain();
                    message.what = 295;
                    message.obj = result;
                    handler.sendMessage(message);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isAliPayInstalled() {
        Uri alipayUrl = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, alipayUrl);
        // A null component means no installed activity can open the alipays URI, which is treated
        // as Alipay being absent.
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        return componentName != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the payment web page is treated as a change; a cancel or any other
        // code leaves the order and the flag untouched.
        if (ORDER_PAY_REQ_CODE == requestCode && RESULT_OK == resultCode) {
            statusChange = true;
            if (mViewModel != null) {
                //根据订单列表的bean获取订单详情的数据
                mViewModel.queryOrderDetail(orderBean);
            }
        }
    }
}
