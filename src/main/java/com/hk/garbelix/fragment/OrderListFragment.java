/*
 * Shows one tab of a paged order list filtered by the order type passed into getInstance.
 * Pull-to-refresh and load-more ask the view model for data, and the LiveData observers set up in
 * createObserver fill the adapter and switch the LoadSir empty or success page. A pay button click
 * stores the clicked order and asks the view model to start payment. The view model answers on one
 * of four LiveData channels, which lead to an H5 web page, a WeChat PayReq, or an Alipay PayTask
 * run on a worker thread whose result comes back through the handler. A successful payment, a
 * changed detail page or a RESULT_OK return from the H5 page reloads the list, and order counts
 * are passed to an activity-scoped view model that other screens of the same activity can read.
 */
package com.hk.garbelix.fragment;

import android.app.Activity;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.OrderDetailMainActivity;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.adapter.ElraNorOrderListAdapterNew;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.CountDataBean;
import com.hk.garbelix.bean.TorreLiaAliPayBean;
import com.hk.garbelix.bean.TorreLiaWxPayBean;
import com.hk.garbelix.bean.NewSuborderReqesBean;
import com.hk.garbelix.bean.PayValidBean;
import com.hk.garbelix.bean.PlatformOrderBean;
import com.hk.garbelix.bean.state.ListDataUiState;
import com.hk.garbelix.databinding.FragmentOrderListBinding;
import com.hk.garbelix.fragment.base.BaseAppFragment;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.viewmodel.OrderListViewModel;
import com.hk.garbelix.viewmodel.OrderMainViewModel;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.loadsir.base.OrderEmptyCallBack;
import com.hk.garbelix.widget.view.ProgressDialogUtil;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderListFragment extends BaseAppFragment<OrderListViewModel, FragmentOrderListBinding> implements OnRefreshListener, OnLoadMoreListener,
        OnItemClickListener, ElraNorOrderListAdapterNew.OnStartPayClickListener {

    /**
     * Values for orderTypeIndex; getInstance stores one in the arguments and initData pushes it
     * into the view model, with ORDER_TYPE_ALL used when no argument is given.
     */
    public static final int ORDER_TYPE_ALL = 0;

    public static final int ORDER_TYPE_TO_PAY = 1;

    public static final int ORDER_TYPE_PAYED = 2;

    public static final int ORDER_TYPE_REFUNDED = 3;

    public static final int ORDER_TYPE_PAY_CANCEL = 4;

    /**
     * Argument key written by getInstance and read back in onCreate.
     */
    private static final String ORDER_TYPE = "order_type";

    /**
     * Extra keys for the detail screen; ORDER_ITEM_STATUS_CHANGE is read from its result in
     * onActivityResult to decide whether to reload.
     */
    public static final String ORDER_ITEM_BEAN = "order_item_bean";

    public static final String ORDER_ITEM_POSITION = "order_item_position";

    public static final String ORDER_ITEM_STATUS_CHANGE = "order_item_status_change";

    /**
     * Tag used both to register the LoadSir service around the RecyclerView in initView and to
     * look it up in showEmptyDataPage and showSuccessPage.
     */
    private static final String ORDER_LIST_LOADSIR_TAG = "order_list_loadsir_tag";

    /**
     * Obtained with the activity as owner, so the count set on it is shared with anything else
     * using the same activity scope.
     */
    private OrderMainViewModel orderMainViewModel;

    private ElraNorOrderListAdapterNew mAdapter;

    /**
     * Created and registered in initView; wxPay relies on it being set before any pay response
     * arrives.
     */
    private IWXAPI iwxapi;

    private ProgressDialogUtil mProgressDialog;

    private String userId;

    // 当前的订单类型
    private int orderTypeIndex = ORDER_TYPE_ALL;

    /**
     * Request codes that let onActivityResult tell a return from the detail screen apart from a
     * return from the H5 pay page.
     */
    private static final int REQ_CODE_GO_DETAIL = 21;

    private static final int ORDER_PAY_REQ_CODE = 22;

    // 当前点击支付按钮的position
    private int currentClickPosition = -1;

    // 当前操作的bean
    private PlatformOrderBean currentClickBean;

    /**
     * Set to true at the end of lazyLoadData.
     */
    private boolean hasLoadLazyData = false;

    /**
     * Each instance carries its order type in the arguments bundle, so the value is restored by
     * onCreate when the fragment is recreated.
     */
    public static OrderListFragment getInstance(int orderTypeIndex){
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_TYPE, orderTypeIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_order_list;
    }

    /**
     * Reads the order type before initData runs, so the view model receives the requested type
     * rather than the default.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            orderTypeIndex = getArguments().getInt(ORDER_TYPE, ORDER_TYPE_ALL);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter must be set on rvOrderList before addViewLoadSirService wraps that view at
        // the end of this method.
        super.initView(savedInstanceState);
        mAdapter = new ElraNorOrderListAdapterNew();
        mDatabind.rvOrderList.setAdapter(mAdapter);
        // Loading more starts enabled; setAdapterDataAndPageState turns it off or on again after
        // each result.
        mDatabind.refreshLayout.setEnableAutoLoadMore(true);
        mDatabind.refreshLayout.setEnableLoadMore(true);
        mDatabind.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mDatabind.refreshLayout.setOnRefreshListener(this);
        mDatabind.refreshLayout.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnStartPayClickListener(this);

        // Created here, before any pay response can arrive; the pay methods still check it for
        // null before writing to it.
        payValidBean = new PayValidBean();
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        iwxapi.registerApp("YOUR_WX_APP_ID");

        mProgressDialog = new ProgressDialogUtil(getActivity());
        initViewModel();
        addViewLoadSirService(ORDER_LIST_LOADSIR_TAG, mDatabind.rvOrderList, new OrderEmptyCallBack());
    }

    private void initViewModel() {
        orderMainViewModel = ViewModelProviders.of(getActivity()).get(OrderMainViewModel.class);
    }

    @Override
    public void initData() {
        // Gives the view model the tab's order type before lazyLoadData starts the first query.
        mViewModel.getOrderTypeIndexLiveData().setValue(orderTypeIndex);
    }

    @Override
    public void lazyLoadData() {
        // The user id must be in the view model before autoRefresh fires onRefresh, which queries
        // the list.
        userId = ZJViewerSdk.getInstance().getUserInstance().getUserId();
        mViewModel.getUserIdLiveData().setValue(userId);
        // Runs the refresh animation and calls onRefresh, so the first page loads through the same
        // path as a manual pull.
        mDatabind.refreshLayout.autoRefresh();
        hasLoadLazyData = true;
    }

    @Override
    public void createObserver() {
        // Null counts are dropped; otherwise the count is forwarded to the activity-scoped view
        // model.
        mViewModel.getTorreliaOrderCountLiveData().observe(this, new Observer<CountDataBean>() {
            @Override
            public void onChanged(CountDataBean countDataBean) {
                if(countDataBean == null){
                    return;
                }
                if(orderMainViewModel != null){
                    orderMainViewModel.getTorreliaOrderCountLiveData().setValue(countDataBean);
                }
            }
        });
        // Every list result, whether from a refresh, a load-more or a failure, passes through
        // setAdapterDataAndPageState.
        mViewModel.getAdapterListStateLiveData().observe(this, new Observer<ListDataUiState<PlatformOrderBean>>() {
            @Override
            public void onChanged(ListDataUiState<PlatformOrderBean> dataUiState) {
                setAdapterDataAndPageState(dataUiState);
            }
        });
        // This channel opens the H5 pay page rather than a native SDK.
        mViewModel.getElranorWxPayLiveData().observe(this, new Observer<PlatformOrderBean>() {
            @Override
            public void onChanged(PlatformOrderBean body) {
                if(body == null){
                    return;
                }
                startElraNorWxPay(body);
            }
        });
        // Blank order strings are ignored; otherwise the string goes to the Alipay flow that first
        // checks the app is installed.
        mViewModel.getElranorAliPayLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String body) {
                if(StringUtils.isBlank(body)){
                    return;
                }
                hhaliPay(body);
            }
        });
        // Native WeChat payment with the signed fields from the server response.
        mViewModel.getTorreliaWxPayLiveData().observe(this, new Observer<TorreLiaWxPayBean>() {
            @Override
            public void onChanged(TorreLiaWxPayBean body) {
                if(body == null){
                    return;
                }
                wxPay(body);
            }
        });
        // Native Alipay payment without the install check done by hhaliPay.
        mViewModel.getTorreliaAliPayLiveData().observe(this, new Observer<TorreLiaAliPayBean>() {
            @Override
            public void onChanged(TorreLiaAliPayBean body) {
                if(body == null){
                    return;
                }
                aliPay(body);
            }
        });
        // Rebinds only the matching row instead of reloading the whole list.
        mViewModel.getRefreshElraNorOrderBean().observe(this, new Observer<PlatformOrderBean>() {
            @Override
            public void onChanged(PlatformOrderBean platformOrderBean) {
                if(platformOrderBean == null){
                    return;
                }
                // 刷新对应的item
                notifyItemChanged(platformOrderBean);
            }
        });
    }

    /**
     * 列表按照这个bean刷新对应的item
     * @param platformOrderBean
     */
    private void notifyItemChanged(PlatformOrderBean platformOrderBean) {
        // Scans the adapter list in order and rebinds the first row whose order number equals the
        // given one; for rows A, B, C with a bean matching B it calls notifyItemChanged(1), and
        // with no match nothing is rebound.
        if(platformOrderBean == null){
            return;
        }
        List<PlatformOrderBean> data = mAdapter.getData();
        for(int i=0;i<data.size();i++){
            PlatformOrderBean listedBean = data.get(i);
            if(listedBean == null){
                continue;
            }
            if(!listedBean.getOrderNo().equals(platformOrderBean.getOrderNo())){
                continue;
            }
            if(mAdapter != null){
                mAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Four cases: an empty refresh shows the empty page and disables load-more; a refresh with
     * data replaces the list; a load-more appends; a failure only stops the indicators and keeps
     * the current rows.
     */
    private void setAdapterDataAndPageState(ListDataUiState<PlatformOrderBean> dataUiState) {
        if(dataUiState == null){
            return;
        }
        if(dataUiState.isSuccess()){
            // 成功
            if(dataUiState.isRefresh()){
                if(dataUiState.isEmpty()){
                    mDatabind.refreshLayout.finishRefresh();
                    // An empty first page has nothing to page through, so both automatic and
                    // manual load-more are turned off.
                    mDatabind.refreshLayout.setEnableAutoLoadMore(false);
                    mDatabind.refreshLayout.setEnableLoadMore(false);
                    // 显示空页面
                    showEmptyDataPage();
                }else if(mAdapter != null){
                    // 显示成功页面
                    if(dataUiState.getHasMore()){
                        mDatabind.refreshLayout.finishRefresh();
                        mDatabind.refreshLayout.setEnableAutoLoadMore(true);
                        mDatabind.refreshLayout.setEnableLoadMore(true);
                    }else {
                        // Without more pages the footer shows the no-more-data state, so further
                        // load-more calls are not made.
                        mDatabind.refreshLayout.finishRefreshWithNoMoreData();
                    }
                    showSuccessPage();
                    // setNewInstance replaces the whole list, dropping rows from earlier pages.
                    mAdapter.setNewInstance(dataUiState.getListData());
                }
            }else {
                List<PlatformOrderBean> itemList = dataUiState.getListData();
                // A load-more page that is null or empty adds no rows, but the hasMore check below
                // still finishes the footer.
                if(itemList != null && !itemList.isEmpty()){
                    // 显示成功页面
                    showSuccessPage();
                    mAdapter.addData(itemList);
                }
                if(dataUiState.getHasMore()){
                    mDatabind.refreshLayout.finishLoadMore();
                    mDatabind.refreshLayout.setEnableAutoLoadMore(true);
                    mDatabind.refreshLayout.setEnableLoadMore(true);
                }else {
                    mDatabind.refreshLayout.finishRefresh();
                    // The last page sets the footer to no-more-data so scrolling to the end stops
                    // asking for pages.
                    mDatabind.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }else {
            // 失败
            mDatabind.refreshLayout.finishRefresh();
            mDatabind.refreshLayout.finishLoadMore();
            // After a failed refresh the list may not match the first page, so load-more is
            // disabled until a later refresh succeeds.
            if(dataUiState.isRefresh()){
                mDatabind.refreshLayout.setEnableAutoLoadMore(false);
                mDatabind.refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 查询订单列表数据
     * @param isRefresh 是否是下拉刷新
     */
    private void queryOrderList(boolean isRefresh){
        // setAdapterDataAndPageState uses the isRefresh flag of the returned state to choose
        // between replacing and appending rows.
        mViewModel.queryOrderList(isRefresh);
    }

    /**
     * 显示空数据页面
     */
    private void showEmptyDataPage(){
        // Returns nothing if no service was registered under the tag, so both page switches are
        // skipped in that case.
        LoadService<Object> loadService = getViewLoadSirService(ORDER_LIST_LOADSIR_TAG);
        if(loadService != null){
            loadService.showCallback(OrderEmptyCallBack.class);
        }
    }

    /**
     * 显示成功
     */
    private void showSuccessPage(){
        LoadService<Object> loadService = getViewLoadSirService(ORDER_LIST_LOADSIR_TAG);
        if(loadService != null){
            loadService.showSuccess();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both callbacks come from the refresh layout; autoRefresh elsewhere also ends up here.
        queryOrderList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        queryOrderList(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if(mAdapter != null){
            // The bean and its position go to the detail screen; the result comes back under
            // REQ_CODE_GO_DETAIL.
            PlatformOrderBean orderBean = mAdapter.getItem(position);
            Intent detailIntent = new Intent(getActivity(), OrderDetailMainActivity.class);
            detailIntent.putExtra(ORDER_ITEM_BEAN, orderBean);
            detailIntent.putExtra(ORDER_ITEM_POSITION, position);
            startActivityForResult(detailIntent, REQ_CODE_GO_DETAIL);
        }
    }

    /**
     * 发起支付
     * @param orderBean
     */
    private void startPay(PlatformOrderBean orderBean){
        // The view model chooses which of the pay LiveData channels to emit on.
        if(orderBean != null){
            mViewModel.startPay(orderBean);
        }
    }


    /**
     *H5微信支付
     * @param orderBean
     */

    private void startElraNorWxPay(PlatformOrderBean orderBean) {
        Intent web = new Intent(getActivity(), WebViewActivity.class);
        // The H5 URL is built from a fixed public id, the saved login account and the order
        // number; the page opens with ORDER_PAY_REQ_CODE so a RESULT_OK return reloads the list.
        String url = DeviceInfoUtil.getInstance().getH5WxPayUrl("YOUR_PUBLIC_ID",
                PreferenceUtil.getLoginAccount(MyApp.myApp),orderBean.getOrderNo());
        web.putExtra("web_url", url).putExtra("page_title",getString(R.string.CLOUD_SERVICE_OLD));
        startActivityForResult(web, ORDER_PAY_REQ_CODE);
    }

    /**
     * 微信支付
     */
    private void wxPay(TorreLiaWxPayBean wxPayResBean) {

        // Stops with a toast when the WeChat package is not installed, before anything is written
        // to payValidBean.
        if (!OrderDetailMainActivity.isWxInstall(getActivity())) {
            ToastUtil.showToast(getActivity(),getString(R.string.INSTALL_WeChat));
            return ;
        }

        try {

            // Records platform and order number so the payment can be matched to its order later.
            if(payValidBean != null) {
                payValidBean.setPlatform("weixin");//支付平台
                payValidBean.setOrderno(wxPayResBean.getOrderno());
            }

            // Each PayReq field is copied from the server's signed response; sendReq hands the
            // request to the WeChat app, and the outcome is not handled in this class.
            PayReq req = new PayReq();
            req.appId = "YOUR_WX_APP_ID";
            req.partnerId = wxPayResBean.getPartnerid();
            req.prepayId = wxPayResBean.getPrepayid();
            req.nonceStr = wxPayResBean.getNoncestr();
            req.timeStamp = wxPayResBean.getTimestamp();
            req.packageValue = wxPayResBean.getPackageValue();
            req.sign = wxPayResBean.getSign();
            iwxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 支付宝支付
     */
    private void aliPay(TorreLiaAliPayBean aliPayResBean) {
        try {

            // payValidBean is updated before the null and empty checks below, so it holds this
            // order even when the method returns early.
            if(payValidBean != null){
                payValidBean.setPlatform("alipay");//支付平台
                payValidBean.setOrderno(aliPayResBean.getOrderno());
            }

            if (aliPayResBean == null || TextUtils.isEmpty(aliPayResBean.getPackageValue()))
                return;
            final String orderInfo = aliPayResBean.getPackageValue();
            // PayTask.pay blocks until the Alipay flow ends, so it runs on the thread pool and the
            // result goes back to the main thread through the handler.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    String resultInfo = alipay.pay(orderInfo, true);
                    if (payValidBean != null) {
                        payValidBean.setPayedId(resultInfo);
                    }
                    // The value 295 is the tag that handleMessage checks; the raw result string
                    // travels as the message object.
                    Message msg = Message.obtain();
                    msg.what = 295;
                    msg.obj = resultInfo;
                    handler.sendMessage(msg);
                }
            };
            //异步调用
            ThreadPoolUtils.execute(payRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created while the fragment is constructed on the main thread, so handleMessage runs there
     * and can show toasts and dialogs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 295) {
                // Takes the first match of Constant.PAY_URL and keeps the text between the first
                // "{" and the last character; for a match "s={9000}" that is substring(3, 7),
                // giving "9000".
                Pattern p = Constant.PAY_URL;
                String result = (String)msg.obj;
                Matcher m = p.matcher(result);
                if(m.find()){
                    String status = m.group();
                    if(!TextUtils.isEmpty(status)){
                        String re = status.substring(status.indexOf("{") + 1, status.length() - 1);
                        // Only "9000" shows the success dialog and reloads the list; the other
                        // listed codes each show their own toast, and any other value shows the
                        // generic failure toast.
                        if(TextUtils.equals(re,"9000")){
                            showPaySuc();
                            ToastUtil.showToast(getActivity(), getString(R.string.PAY_SUC));
                        }else if(TextUtils.equals(re,"8000")){
                            ToastUtil.showToast(getActivity(), getString(R.string.PAY_USER_RESULT));
                        }else if(TextUtils.equals(re,"6001")){
                            ToastUtil.showToast(getActivity(), getString(R.string.PAY_USER_CANCEL));
                        }else if(TextUtils.equals(re,"6002")){
                            ToastUtil.showToast(getActivity(), getString(R.string.PAY_NET_ERROR));
                        }else if(TextUtils.equals(re,"5000")){
                            ToastUtil.showToast(getActivity(), getString(R.string.PAY_DUPLICATE_REQUEST));
                        }else{
                            ToastUtil.showToast(getActivity(), getString(R.string.PAY_FAILD));
                        }
                    }
                }
            }
        }
    };

    /**
     * Holds platform, order number and raw pay result; it is written from the main thread and from
     * the pay worker threads.
     */
    private PayValidBean payValidBean;

    private void showPaySuc(){
        NotifyDialog notifyDialog = new NotifyDialog(getActivity());
        notifyDialog.setButtonText(R.string.Button_Yes,R.string.Button_No);
        // Both buttons only dismiss the dialog, and the reload below starts at once rather than
        // waiting for a button.
        notifyDialog.show(R.string.COMPLETED_PAYMENT_POP,new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        },new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        });
        refreshPage(currentClickBean);
    }

    /**
     *
     * @param position 当前点击的item的position
     * @param bean     当前点击的item对应的bean
     */
    private void notifyItemRefresh(int position, PlatformOrderBean bean) {
        if(position < 0){
            return;
        }
        if(mAdapter == null){
            return;
        }
        if(position >= mAdapter.getData().size()){
            return;
        }
        if(bean == null){
            return;
        }
        PlatformOrderBean currItem = mAdapter.getItem(position);
        if(currItem == null){
            return;
        }
        if(currItem.getOrderNo() == null){
            return;
        }
        if(!currItem.getOrderNo().equals(bean.getOrderNo())){
            return;
        }
        mAdapter.setData(position, bean);
    }

    /**
     * 支付宝支付
     */
    private void hhaliPay(String orderValue) {
        try {
            boolean result = isAliPayInstalled();
            if (!result) {
                ToastUtil.showToast(getActivity(), getString(com.hk.garbelix.R.string.INSTALL_ALIPAY));
                return ;
            }
            if(TextUtils.isEmpty(orderValue))
                return;
            final String orderInfo = orderValue;
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    String resultInfo = alipay.pay(orderInfo, true);
                    if(payValidBean != null) {
                        payValidBean.setPayedId(resultInfo);
                    }
                    Message msg = Message.obtain();
                    msg.what = 295;
                    msg.obj = resultInfo;
                    handler.sendMessage(msg);
                }
            };
            //异步调用
            ThreadPoolUtils.execute(payRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hhwxPay(NewSuborderReqesBean aliPayResBean) {
        if (!isWxInstall(getActivity())) {
            ToastUtil.showToast(getActivity(), getString(com.hk.garbelix.R.string.INSTALL_WeChat));
            return ;
        }
        try {
            if(payValidBean != null) {
                payValidBean.setPlatform("weixin");//支付平台
            }
            PayReq req = new PayReq();
            req.appId = "YOUR_WX_APP_ID";
            req.partnerId = aliPayResBean.getPartner_id();
            req.prepayId = aliPayResBean.getPrepay_id();
            req.nonceStr = aliPayResBean.getNonce_str();
            req.timeStamp = aliPayResBean.getTime_stamp();
            req.packageValue = aliPayResBean.getSignPackage();
            req.sign = aliPayResBean.getSign();
            iwxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测微信是否安装
     *
     * @param context
     * @return true 为已安装微信
     */
    public static boolean isWxInstall(Context context) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // Walks the whole installed-package list and returns true on the first entry with that
        // package name.
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String pn = packageInfoList.get(i).packageName;
                if ("com.tencent.mm".equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isAliPayInstalled() {
        // The app counts as installed when some activity resolves this URI; a null component means
        // no handler and the method returns false.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Uses getActivity, so this must run while the fragment is attached.
        ComponentName componentName = intent.resolveActivity(getActivity().getPackageManager());
        return componentName != null;
    }

    @Override
    public void onStartPayClick(int position, PlatformOrderBean bean) {
        if(bean == null){
            return;
        }
        // Stored before the pay request starts, so the reload after payment or a detail change has
        // the clicked order at hand.
        currentClickBean = bean;
        currentClickPosition = position;
        startPay(bean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail return reloads only when the status-changed extra is true, while any RESULT_OK
        // from the pay page reloads; other codes and results reach only super.
        if(REQ_CODE_GO_DETAIL == requestCode && Activity.RESULT_OK == resultCode){
            if(data != null){
                boolean hasStatusChanged = data.getBooleanExtra(ORDER_ITEM_STATUS_CHANGE, false);
                if(hasStatusChanged){
                    refreshPage(currentClickBean);
                }
            }
        }else if(ORDER_PAY_REQ_CODE == requestCode && Activity.RESULT_OK == resultCode){
            // 重新请求数据
            refreshPage(currentClickBean);
        }
    }

    /**
     * 刷新整个页面
     */
    private void refreshPage(PlatformOrderBean bean){
        // Reloads from the first page through onRefresh, replacing every row; the bean argument is
        // not used.
        mDatabind.refreshLayout.autoRefresh();
    }

    @Override
    public void showLoading(String message) {
        // The dialog is created in initView, so calls made before that are ignored.
        if(mProgressDialog != null){
            mProgressDialog.showDialog(message);
        }
    }

    @Override
    public void dismissLoading() {
        if(mProgressDialog != null){
            mProgressDialog.dismissDialog();
        }
    }
}
