/*
 * Shows the account page with the user's name and avatar, an optional banner ad, an unread-message
 * badge, a care-mode switch, and buttons that open the account, help, feedback, order and settings
 * screens. onCreateView binds the views and runs initView, which may show the ad and starts the
 * user info query. onStart fills the name and switch, and onResume refreshes the badge. The user
 * info reply stores and draws the avatar, then pushes any nickname, phone or email the server
 * lacks. Logout closes the socket, clears local and viewer SDK state, then reports to the server
 * and wipes cached preferences.
 */
package com.hk.garbelix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.elranor.base.ext.util.LogExtKt;
import com.elranor.base.util.ObservableUtil;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.CommonProblemActivity;
import com.hk.garbelix.activity.CustomerServiceActivity;
import com.hk.garbelix.activity.OrderListMainActivity;
import com.hk.garbelix.activity.UserMessageActivity;
import com.hk.garbelix.activity.account.AboutActivity;
import com.hk.garbelix.activity.account.ComonSettingActivity;
import com.hk.garbelix.activity.account.FeedBackActivity;
import com.hk.garbelix.activity.account.FeedQuestionActivity;
import com.hk.garbelix.activity.account.MyAccountCenterActivity;
import com.hk.garbelix.activity.account.PhotoActivity;
import com.hk.garbelix.activity.account.SendLogActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.DeviceStatuBean;
import com.hk.garbelix.bean.UserCenterDataBean;
import com.hk.garbelix.bean.UserNoticeBean;
import com.hk.garbelix.bean.base.ApiResponse;
import com.hk.garbelix.bean.eventbus.AvatarChangeEvent;
import com.hk.garbelix.ext.AppCommonExtKt;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.network.NetworkApiKt;
import com.hk.garbelix.util.ActivityUtils;
import com.hk.garbelix.util.CloudChargePackage;
import com.hk.garbelix.util.CommonObserver;
import com.hk.garbelix.util.CommonUtil;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.SocketUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.ad.AdBannerView;
import com.hk.garbelix.util.oss.OssHelper;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.NewConfigItemLayout;
import com.hk.garbelix.widget.yifan.YifanAccountbaneer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户Fragment
 */
public class AccountFragment extends Fragment {

    /**
     * Set in onAttach and used by initData, logout, clearPrefreshce and most click handlers; it is
     * null until the fragment is attached.
     */
    private Context context;

    /**
     * Device rows handed to the log-sending screen. It stays null until setDevicData runs, so
     * sendLog passes null before then.
     */
    private ArrayList<DeviceStatuBean> list = null;

    /**
     * Only one of the two banner views is filled in initView, chosen by Utils.isYifan. Both are
     * released in onDestroy.
     */
    @BindView(R.id.express_container)
    AdBannerView adBannerView;

    @BindView(R.id.express_yifan_banner)
    YifanAccountbaneer yifanBannerView;

    @BindView(R.id.ncil_care_model)
    NewConfigItemLayout ncilCareModel;
    @BindView(R.id.pic22)
    ImageView ivUserAvatar;

    @BindView(R.id.messageContainer)
    ConstraintLayout messageContainer;
    /**
     * Unread badge, shown only when the unread difference is positive. Its visibility also decides
     * whether onMessageClick stores the current total as read.
     */
    @BindView(R.id.tv_msg_cont)
    TextView tvMessageCount;
    @BindView(R.id.logout)
    TextView btnLougout;

    @BindView(R.id.tv_accountname)
    TextView tvUserName;

    /**
     * The user info query that initView starts with each view; disposed when that view is
     * destroyed, so its answer does not draw into a fragment that has left.
     */
    private Disposable userInfoDispose;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void setDevicData(List<Device> devicData) {
        // A new list replaces any earlier one on each call. Owners get 0 in the third field and
        // shared devices get 1.
        list = new ArrayList<>();
        if (null != devicData && 0 != devicData.size()) {
            for (Device device : devicData) {
                boolean isOwner = device.isOwner();
                list.add(new DeviceStatuBean(device.getDeviceId(), device.getNet(), isOwner ? 0 : 1, device.getOwnerId(), device.getBitmap(), device.getSimCardInfo()));
            }
        }
        // The log entry is always inserted at index 0, even for null or empty input, so the list
        // has at least one row. For example, two devices give three rows with the log entry first.
        list.add(0, new DeviceStatuBean(MyApp.myApp.getResources().getString(R.string.ACCOUNT_HELP_APP_LOG), 5, 0, "", "", ""));
        // New device data also refreshes the unread badge.
        queryMessageCount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life and unregistered in onDestroy, not per view, so
        // avatarChange events reach it across view re-creation.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_account_layout, container, false);
        // Binding must come before initView, because initView and queryUserInfo use the bound
        // views.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        //广告
        String AdBannerData = PreferenceUtil.getAdSplash3(DateUtil.getCurrentDate());
        Log.e("info", "======================initView" + AdBannerData);
        if (!TextUtils.isEmpty(AdBannerData)) {
            String[] s = AdBannerData.split("_");
            // Any other shape, or an empty value, skips the ad without error.
            if (s != null && 3 == s.length) {
                //1:始终显示，其他:未开通云存储时显示
                if (s[2].equals("1") || !DeviceListManager.getInstance().isHasOpenCloud()) {
                    //1:当天只展示一次，2:每次展示
                    if (s[1].equals("2") || (s[1].equals("1") && !PreferenceUtil.getAdSplash3Show(DateUtil.getCurrentDate()))) {

                        if(Utils.isYifan()){
                            yifanBannerView.setData(getActivity(),30,s[0]);
                        }else {
                            adBannerView.loadExpressAd(s[0], 30, getActivity());
                        }
                        // Today's shown flag is set even in mode 2, which never reads it.
                        PreferenceUtil.setAdSplash3Show(DateUtil.getCurrentDate(),true);
                    }
                }
            }
        }

        // Each new view starts its own user info query; onDestroyView disposes it.
        queryUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the name and switch reflect changes made on other screens.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // On the first start no listener is attached yet, so restoring the stored value posts no
        // event.
        ncilCareModel.setChecked(PreferenceUtil.isCareMode());
        ncilCareModel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new value is saved before event 22 is posted, so subscribers that read
                // preferences see it.
                PreferenceUtil.setCareMode(isChecked);
                EventBus.getDefault().post(new ObjectEvent<Boolean>(22, isChecked));
            }
        });
        String account = PreferenceUtil.getLoginAccount(context);
        String nickName = DeviceInfoUtil.getInstance().getCurrentUserNickName();
        // The nickname from DeviceInfoUtil wins, and the login account is the fallback when the
        // nickname is empty.
        if (TextUtils.isEmpty(nickName)) {
            tvUserName.setText(account);
        } else {
            tvUserName.setText(nickName);
        }
    }

    private void initAvatar() {
        // The stored avatar may carry the OSS endpoint URL. initAvatar strips that prefix to get
        // the object key, then signs it with the stored bucket and expiration, cast to int.
        String avatar = PreferenceUtil.getUserAvatar(MyApp.myApp);
        if (StringUtils.isBlank(avatar)) {
            ivUserAvatar.setImageResource(R.drawable.personal_img_avatar_n);
        } else {
            String signPic = OssHelper.getSignPic(PreferenceUtil.getBucketname(), avatar.replace(ApiService.Companion.getOSS_ENDPOINTS_URL(), ""), (int) PreferenceUtil.getExpireation());
            // When signing returns null, the current image is left as it is; otherwise the
            // placeholder shows until Glide loads the signed URL.
            if (signPic != null) {
                RequestOptions opt = new RequestOptions().placeholder(R.drawable.personal_img_avatar_n).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(signPic).apply(opt).into(ivUserAvatar);
            }
            LogExtKt.loge("我的头像地址：" + avatar, "app_LOG");
        }
    }


    /**
     * 查询数据库的用户信息
     **/
    private void queryUserInfo() {
        // Queries by login account and package name. A successful reply with data stores the
        // avatar before initAvatar reads it back. Every outcome, including errors, ends in
        // initAvatar, so a cached avatar or the placeholder is drawn either way.
        ObservableUtil.io2Main(NetworkApiKt.getApiService().queryUserInfo(PreferenceUtil.getLoginAccount(MyApp.myApp), CommonUtil.INSTANCE.getPackageName())).subscribe(new CommonObserver<ApiResponse<UserCenterDataBean>>() {
            @Override
            public void onResultNext(ApiResponse<UserCenterDataBean> t) {
                if (t.isSucces() && t.getResponseData() != null) {
                    PreferenceUtil.setUserAvatar(MyApp.myApp, t.getResponseData().getAvatar());
                    initAvatar();
                    initUserData(t.getResponseData());
                } else {
                    initAvatar();
                }
            }

            @Override
            public void onResultError(Throwable e) {
                super.onResultError(e);
                initAvatar();
            }

            @Override
            public void onResultDisposable(Disposable d) {
                super.onResultDisposable(d);
                // Keeps the subscription so onDestroyView can dispose it.
                userInfoDispose = d;
            }
        });
    }

    /**
     * 初始化用户信息，云之家的信息如果数据库不存在，请保存至数据库
     */
    private void initUserData(UserCenterDataBean userDataBean) {

        //昵称不存在
        if (StringUtils.isBlank(userDataBean.getNickname())) {
            // Fills a blank server nickname with the viewer SDK nickname, or else the login
            // account; nothing is sent if both are blank.
            String viewerNickName = DeviceInfoUtil.getInstance().getCurrentUserNickName();
            if (StringUtils.isBlank(viewerNickName)) {
                viewerNickName = PreferenceUtil.getLoginAccount(MyApp.myApp);
            }
            if (!StringUtils.isBlank(viewerNickName)) {
                //更新昵称
                updateUserNickName(viewerNickName);
            }
        }

        //手机号
        if (StringUtils.isBlank(userDataBean.getPhone())) {
            String phoneNumber = DeviceInfoUtil.getInstance().getCurrentMoblie();
            if (!StringUtils.isBlank(phoneNumber)) {
                // Only the text after the last dash is kept, so "86-12345" is sent as "12345" with
                // type "phone".
                if (phoneNumber.contains("-")) {
                    String[] str = phoneNumber.split("-");
                    phoneNumber = str[str.length - 1];
                }
                updateMobileOrEmail("phone", phoneNumber);
            }
        }

        //邮箱
        if (StringUtils.isBlank(userDataBean.getEmail())) {
            // A blank server email is filled from DeviceInfoUtil and sent unchanged with type
            // "email".
            String emailAdress = DeviceInfoUtil.getInstance().getCurrentEmail();
            if (!StringUtils.isBlank(emailAdress)) {
                updateMobileOrEmail("email", emailAdress);
            }
        }
    }

    /**
     * Sends one contact field. The TreeMap hands signParams its keys in sorted order. Replies and
     * errors are left to the base observer, and nothing is shown to the user.
     */
    private void updateMobileOrEmail(String type, String value) {

        if (StringUtils.isBlank(value)) {
            return;
        }
        Map<String, Object> paramMap = new TreeMap<>();
        paramMap.put("type", type);
        paramMap.put("value", value);
        Map<String, Object> map = AppCommonExtKt.signParams(this, paramMap);

        ObservableUtil.io2Main(NetworkApiKt.getApiService().saveMobileOrEmailObserver(map)).subscribe(new CommonObserver<ApiResponse<Object>>() {
            @Override
            public void onResultNext(ApiResponse<Object> t) {
            }

            @Override
            public void onResultError(Throwable e) {
                super.onResultError(e);
            }
        });
    }

    /**
     * 更新用户手机号码
     */
    private void updateUserMobile(String mobile) {
        if (StringUtils.isBlank(mobile)) {
            return;
        }
        if (mobile.contains("-")) {
            String[] str = mobile.split("-");
            mobile = str[str.length - 1];
        }
        Map<String, Object> paramMap = new TreeMap<>();
        paramMap.put("user", PreferenceUtil.getLoginAccount(MyApp.myApp));
        paramMap.put("app_id", CommonUtil.INSTANCE.getPackageName());
        paramMap.put("mobile", mobile);
        AppCommonExtKt.signParams(this, paramMap);
    }

    /**
     * 更新用户昵称
     */
    private void updateUserNickName(String nickName) {
        if (StringUtils.isBlank(nickName)) {
            return;
        }
        // Sends user, app_id and nickname, signed, to saveUserInfoObserver. As with
        // updateMobileOrEmail, the outcome is not shown.
        Map<String, Object> paramMap = new TreeMap<>();
        paramMap.put("user", PreferenceUtil.getLoginAccount(MyApp.myApp));
        paramMap.put("app_id", CommonUtil.INSTANCE.getPackageName());
        paramMap.put("nickname", nickName);
        Map<String, Object> map = AppCommonExtKt.signParams(this, paramMap);

        ObservableUtil.io2Main(NetworkApiKt.getApiService().saveUserInfoObserver(map)).subscribe(new CommonObserver<ApiResponse<Object>>() {
            @Override
            public void onResultNext(ApiResponse<Object> t) {
            }

            @Override
            public void onResultError(Throwable e) {
                super.onResultError(e);
            }
        });
    }


    /**
     * 打开账户中心界面
     */
    @OnClick({R.id.rl_item_1, R.id.order_stroke, R.id.tv_account_name})
    public void onAccountClick() {
        // Three views, the header row, the order stroke and the account name, all open the account
        // center.
        Intent intent = new Intent(getActivity(), MyAccountCenterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.messageContainer)
    public void onMessageClick() {
        // count holds the total from the last successful query (0 before any). Storing it as the
        // read count makes the next query's difference 0 until new messages arrive.
        if (tvMessageCount.isShown()){
            PreferenceUtil.setAccountMsgCount(PreferenceUtil.getLoginAccount(MyApp.myApp), (count));
        }
        startActivity(new Intent(requireActivity(), UserMessageActivity.class));
    }

    /**
     * 弹出退出登录确认框
     */
    @OnClick(R.id.logout)
    public void startLogoutActivity() {
        NotifyDialog notifyDialog = new NotifyDialog(getActivity());
        // The cancel text comes from the attached context, and both button colors are set to the
        // same grey.
        notifyDialog.setButtonText(context.getString(R.string.CANCEL), getString(R.string.LOGOUT));
        notifyDialog.setNegRedTheme(getResources().getColor(R.color.text_999999), getResources().getColor(R.color.text_999999));
        notifyDialog.show(getString(R.string.LOGIN_OUT_TIP), null, v1 -> {
            // Order on confirm: dismiss the dialog, close the socket, clear local and SDK login
            // state in logout(), then report to the server, which clears cached preferences when
            // it answers.
            notifyDialog.dismiss();
            //断开socket连接
            SocketUtil.getInstance().close();
            logout();
            uploadLogoutInfo();
        });
    }


    private void uploadLogoutInfo() {

        // clearPrefreshce runs from the success, error and complete callbacks, so the cache is
        // cleared whether the report succeeds or fails.
        ObservableUtil.io2Main(NetworkApiKt.getApiService().uploadLogoutInfo()).subscribe(new CommonObserver<ApiResponse<Object>>() {
            @Override
            public void onResultNext(ApiResponse<Object> t) {
                LogExtKt.loge("登出成功", "app_LOG");
                clearPrefreshce();
            }

            @Override
            public void onResultError(Throwable e) {
                super.onResultError(e);
                LogExtKt.loge("登出失败", "app_LOG");
                clearPrefreshce();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                LogExtKt.loge("登出完成", "app_LOG");
                clearPrefreshce();
            }
        });
    }

    /**
     * 打开关于界面
     */
    @OnClick(R.id.set_about)
    public void startmybboutActivity() {
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        startActivity(intent);
    }

    //清除并注销当前账号
    public void logout() {
        // The logout flag is stored first. The viewer SDK is then logged out, its network type is
        // set to none, and ActivityUtils navigates away.
        PreferenceUtil.setIsLogout(context, true);
        //云之家退登
        ZJViewerSdk.getInstance().getUserInstance().logout();
        //云之家网络状态设置
        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.NONET.intValue());
        ActivityUtils.startActivityToSmartCall(context);
        // Resets the upload marker, stops the device list timer, and empties the user id and
        // device list.
        PreferenceUtil.setUploadDeviceInfoValue(0L);
        DeviceListManager.getInstance().stopUploadDeviceListTimer();
        DeviceListManager.getInstance().setUserIdEmpty();
        DeviceListManager.getInstance().clear();
        //清空是否开通云的标记
        DeviceListManager.getInstance().setHasOpenCloud(false);
    }

    /**
     * Called only from uploadLogoutInfo callbacks, after the server report, so token, package
     * cache, the stored password entry and the ad flag are removed last.
     */
    private void clearPrefreshce() {
        //退出登录后,清除设备信息标识
        PreferenceUtil.setUploadDeviceInfoValue(0L);
        //清除token
        PreferenceUtil.setToken("");
        //清除套餐信息缓存
        CloudChargePackage.getInstance().clearDateMap();
        //清除保存的未编码密码
        PreferenceUtil.remove(context, "un_encode_pwd");
        //清除广告显示标记
        PreferenceUtil.remove(context, "SHOW_ADVERTISEMENT");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume updates the badge after returning from the message screen.
        queryMessageCount();
    }

    /**
     * Package-private total of system notices plus the counted messages, written by
     * queryMessageCount and read by onMessageClick.
     */
    int count;
    private UserNoticeBean userNoticeBean;

    //查询未读消息数目
    private void queryMessageCount() {
        // Two chained requests. System notices are fetched first, and the message count is asked
        // for only after that succeeds. If the first request fails, the badge is left unchanged;
        // if the second fails, the badge is hidden.
        new HttpManger(new IHttpCallListener() {
            @Override
            public void onSuccess(String requestId, JSONObject body) {
                userNoticeBean = GsonUtil.GsonToBean(body.toString(), UserNoticeBean.class);
                new HttpManger(new IHttpCallListener() {
                    @Override
                    public void onSuccess(String requestId, JSONObject body) {
                        // Only a reply with code 200 and non-null data updates the badge. The data
                        // is cast to Integer and added to the notice count, with null notices
                        // counting as 0.
                        if (body != null && 200 == body.getInteger("code") && body.get("data") != null) {//统计成功
                            count = ((userNoticeBean != null && userNoticeBean.getData() != null ? userNoticeBean.getData().size() : 0) +
                                    (Integer) body.get("data"));
                            int rCount = PreferenceUtil.getAccountMsgCount(PreferenceUtil.getLoginAccount(MyApp.myApp));
                            // For example, 3 notices plus 4 counted gives count 7; with 5 already
                            // read, the badge shows "2". With 7 read, it is hidden.
                            if ((count - rCount) > 0) {
                                tvMessageCount.setVisibility(View.VISIBLE);
                                tvMessageCount.setText(String.valueOf(count - rCount));
                            } else {
                                tvMessageCount.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        tvMessageCount.setVisibility(View.GONE);
                    }
                }).queryMessageCount(PreferenceUtil.getLoginAccount(MyApp.myApp));
            }

            @Override
            public void onError() {
            }
        }).getSystetemMsg(PreferenceUtil.getLoginAccount(context));
    }

    @OnClick(R.id.orderlist)
    public void order() {
        startActivity(new Intent(getActivity(), OrderListMainActivity.class));
    }


    /**
     * Delivered on the main thread and redraws the avatar from the stored value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarChange(AvatarChangeEvent event) {
        initAvatar();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no user info query has subscribed yet.
        if (userInfoDispose != null) {
            userInfoDispose.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        // Each banner is checked for null before release, since binding may not have happened.
        if(adBannerView != null){
            adBannerView.onDestory();
        }
        if(yifanBannerView != null){
            yifanBannerView.onDestroy();
        }
    }


    @OnClick(R.id.rly_photo)
    public void openPhoto() {
        startActivity(new Intent(context, PhotoActivity.class));
    }

    /**
     * 联系客服
     */
    @OnClick(R.id.rl_contact)
    public void contact() {
        startActivity(new Intent(context, CustomerServiceActivity.class));
    }

    /**
     * 问题反馈
     */
    @OnClick(R.id.rly_help_android)
    public void sendLog() {
        // Passes the list built by setDevicData, which is null if that method has not run.
        startActivity(new Intent(context, SendLogActivity.class)
                .putParcelableArrayListExtra(Constant.DEVICE_LIST, list));
    }

    //常见问题
    @OnClick(R.id.rly_common_problem)
    public void commonProble() {
        startActivity(new Intent(context, CommonProblemActivity.class));
    }

    //反馈
    @OnClick(R.id.feedback)
    public void feekBack() {
        startActivity(new Intent(context, FeedBackActivity.class));
    }

    @OnClick(R.id.problem)
    public void feekQuestion() {
        startActivity(new Intent(context, FeedQuestionActivity.class));
    }

    @OnClick(R.id.rl_common_setting)
    public void gotoCommonSetting() {
        startActivity(new Intent(context, ComonSettingActivity.class));
    }

}
