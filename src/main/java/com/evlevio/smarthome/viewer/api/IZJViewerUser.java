/*
 * Declares the account calls of the SDK. Calls that return an ITask answer through their callback,
 * and the task lets the caller drop that answer with cancelRequest. The share-QR and owner-change
 * calls return void, so they answer only through their callback and give nothing to cancel.
 * Getters such as isLogin, getUserToken, getUserId, getOwnerVCardInfo and getOwnerAccountInfo
 * answer at once with no callback.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.EventIdBean;
import com.evlevio.smarthome.viewer.bean.config.PushInfoBean;
import com.evlevio.smarthome.viewer.bean.config.UserBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.IBindAccountCallback;
import com.evlevio.smarthome.viewer.callback.ICacheSizeCallback;
import com.evlevio.smarthome.viewer.callback.IDeviceShareQRCallback;
import com.evlevio.smarthome.viewer.callback.IGetAccountTypeListCallback;
import com.evlevio.smarthome.viewer.callback.IGetBindCodeCallback;
import com.evlevio.smarthome.viewer.callback.IGetDidByLicenseCallback;
import com.evlevio.smarthome.viewer.callback.IGetResourceCallback;
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.evlevio.smarthome.viewer.callback.IOwnerChangeQRCallback;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback;
import com.evlevio.smarthome.viewer.callback.IWeChatCurStatusCallback;
import com.evlevio.smarthome.viewer.callback.IWeChatQRCodeCallback;
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;
import java.util.List;

/**
 * Account API of the SDK: register, log in, codes, the user's card and the devices he shares.
 */
public interface IZJViewerUser {
    void setLocalLanguage(int languageType);
    ITask registerByMobile(String areaCode, String mobile, String verifyCode, String password, VerifyCodePlatEnum verifyCodePlat, IResultCallback iRegisterCallback);
    /**
     * Takes the verify code type as a plain int, while getVerifyCodeByEmail takes a
     * VerifyCodeTypeEnum for the same idea.
     */
    ITask registerByEmail(String email, String verifyCode, String password, int verifyCodeType, IResultCallback iRegisterCallback);
    /**
     * Overload with neither a password nor a code type, only the email and the verify code.
     */
    ITask registerByEmail(String email, String verifyCode, IResultCallback iRegisterCallback);
    /**
     * Each login call comes in two overloads with the same arguments, one taking an ILoginCallback
     * and one an IResultCallback.
     */
    ITask loginByMobile(String areaCode, String mobile, String password, ILoginCallback iLoginCallback);
    ITask loginByMobile(String areaCode, String mobile, String password, IResultCallback iResultCallback);
    ITask loginByEmail(String email, String password, ILoginCallback iResultCallback);
    ITask loginByEmail(String email, String password, IResultCallback iResultCallback);
    /**
     * The kind of outside account comes from AccountTypeEnum, and the userId and accessToken are
     * that account's values.
     */
    ITask loginByThirdParty(AccountTypeEnum type, String userId, String accessToken, ILoginCallback iLoginCallback);
    ITask loginByThirdParty(AccountTypeEnum type, String userId, String accessToken, IResultCallback iResultCallback);
    boolean isLogin();
    /**
     * Returns nothing and takes no callback, so there is no way here to learn when logout has
     * finished.
     */
    void logout();
    ITask refreshDeviceStatus(IResultCallback iResultCallback);
    ITask getVerifyCodeByMobile(String areaCode, String mobile, VerifyCodeTypeEnum verifyCodeType, VerifyCodePlatEnum verifyCodePlat, IResultCallback iGetVerifyCodeCallback);
    ITask getVerifyCodeByEmail(String email, VerifyCodeTypeEnum verifyCodeType, IResultCallback iResultCallback);
    /**
     * cacheType is a plain int with no enum; getLocalCacheSize reports the size through its own
     * callback.
     */
    ITask cleanLocalCache(int cacheType, IResultCallback callback);
    /**
     * Takes no callback and returns no task, so nothing about the search comes back through this
     * call.
     */
    void startLanSearch();
    void setCountryCode(String countryCode);
    ITask refreshUserVCardInfo(String email, IRefreshVcardCallback iRefreshVcardCallback);
    String getUserToken();
    ITask getDeviceIdByLicense(String license, IGetDidByLicenseCallback iGetDidByLicenseCallback);
    ITask userAgreeMergeAccout(String email, IResultCallback iResultCallback);
    ITask getBindCode(String token, IGetBindCodeCallback iGetBindCodeCallback);
    ITask resetPasswordByMobile(String areaCode, String mobile, String verifyCode, String newPassword, VerifyCodePlatEnum verifyCodePlat, IResultCallback resetPasswordCallback);
    ITask resetPasswordByEmail(String email, String verifyCode, String newPassword, IResultCallback resetPasswordCallback);
    ITask bindMobile(String areaCode, String mobile, String verifyCode, VerifyCodePlatEnum verifyCodePlat, IResultCallback iResultCallback);
    ITask bindEmail(String email, String verifyCode, IResultCallback iResultCallback);
    ITask uploadFaceImageToCloud(String server, String filename, IUploadFileCallback iUploadFileCallback);
    ITask uploadPTZImageToCloud(String server, String filename, IUploadFileCallback iUploadFileCallback);
    /**
     * Identifies the cloud file by a date string plus a file name.
     */
    ITask deleteCloudFile(String date, String filename, IResultCallback iResultCallback);
    /**
     * Asks for a whole list of event ids at once, and one callback receives the answer for all of
     * them.
     */
    ITask getResourceByEventID(List<EventIdBean> eventids, IGetResourceCallback iGetResourceCallback);
    ITask getLocalCacheSize(ICacheSizeCallback iCacheSizeCallback);
    /**
     * This getter and the setter below work with the owner's card locally, with no task or
     * callback.
     */
    UserVCardBean getOwnerVCardInfo();
    void setOwnerVCardInfo(UserVCardBean userVCardBean);
    /**
     * Looks up a sharing user's card by email and returns it at once.
     */
    UserVCardBean getShareUserVCardInfo(String email);
    ITask getUserIdByMobile(String areaCode, String mobile, IGetUserIdCallback iGetUserIdCallback);
    ITask getUserIdByEmail(String email, IGetUserIdCallback iGetUserIdCallback);
    void userIgnoreNewAppVersion(int version);
    /**
     * Returns void: the outcome reaches only the IResultCallback, and there is no task to cancel.
     */
    void shareDeviceByQR(String qr, IResultCallback iResultCallback);
    /**
     * Also void; the QR string reaches the caller only through IDeviceShareQRCallback.
     */
    void createDeviceShareQR(String uid, String did, IDeviceShareQRCallback callback);
    ITask getSupportRegisterAccountTypeList(String fileterType, IGetAccountTypeListCallback iGetAccountTypeListCallback);
    /**
     * flag is a plain int passed along with the token, user id and plat.
     */
    ITask bindAccountEx(AccountTypeEnum type, String strToken, String userId, VerifyCodePlatEnum verifyCodePlatEnum, int flag, IBindAccountCallback iBindAccountCallback);
    ITask setPushToken(PushInfoBean pushInfoBean, IResultCallback pushTokenCallback);
    UserBean getOwnerAccountInfo();
    ITask deleteAccount(IResultCallback resultCallback);
    String getUserId();
    /**
     * Void like changeDeviceOwner below: both answer only through their callbacks.
     */
    void createOwnerChangeQR(String gid, String did, IOwnerChangeQRCallback qrCallback);
    void changeDeviceOwner(String ownerChangeQR, String dstGid, IResultCallback resultCallback);
    /**
     * The WeChat calls return tasks and split into getting a QR code for an app id, reading the
     * current status and switching push on or off.
     */
    ITask getWeChatQRCode(String appId, IWeChatQRCodeCallback iWeChatQRCodeCallback);
    ITask getWeChatCurStatus(IWeChatCurStatusCallback iWeChatCurStatusCallback);
    ITask setWeChatPushFlag(boolean isPush, IResultCallback iResultCallback);
}

