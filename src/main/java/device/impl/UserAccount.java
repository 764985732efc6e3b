/*
 * Exposes user-account operations (register, login, verify codes, password reset, binding,
 * uploads, push token, account deletion, device sharing and ownership transfer) by wrapping native
 * calls in tasks that report back through caller-supplied callbacks. Most methods use one of two
 * patterns: a BaseTask that runs a CommandRequest and hands its int result to startRequest with
 * the callback, or a LinkReadyRetryTask that runs a TimedCommandRequest, keeps the request id it
 * returns, and registers itself with NativeInternal under that id. A few getters and setters call
 * the native layer directly and return at once. Owner-change QR creation goes over Retrofit, while
 * QR sharing and owner change are handed to separate task classes. The class holds no fields of
 * its own: login state is read from the native user token whenever it is needed.
 */
package device.impl;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.api.impl.LinkReadyRetryTask;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.OwnerChangeQRReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.OwnerChangeQRResp;
import com.evlevio.smarthome.viewer.bean.config.EventIdBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.PushInfoBean;
import com.evlevio.smarthome.viewer.bean.config.UserBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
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
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.List;

import device.impl.Requests.CommandRequest;
import device.impl.Requests.TimedCommandRequest;
import api.ApiPaths;
import purchase.RetrofitClient;
import sharing.DeviceShareQrTask;
import sharing.OwnerChangeTask;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Single shared implementation of IZJViewerUser with no instance fields, so every method relies
 * only on its arguments and native-layer state read at call or execution time.
 */
public class UserAccount implements IZJViewerUser {

    /**
     * Private so the only instance is the one created by SingletonHolder.
     */
    private UserAccount() {
    }

    /**
     * Holder idiom: the JVM initialises this nested class, and so creates the instance, on first
     * access, and class initialisation runs once even under concurrent first calls.
     */
    private static class SingletonHolder {
        private static final UserAccount instance = new UserAccount();
    }

    /**
     * Package-private, so code outside device.impl cannot obtain the instance through this method.
     */
    static synchronized UserAccount getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void setLocalLanguage(int languageType) {
        // The int is forwarded unchecked; whatever range the native side accepts is the only
        // validation.
        NativeUser.a().SetLocalLanguage(languageType);
    }

    @Override
    public ITask registerByMobile(String areaCode, final String mobile,
                                  final String verifyCode, final String password,
                                  final VerifyCodePlatEnum verifyCodePlat, IResultCallback iRegisterCallback) {
        // Timed pattern: execute issues the native request, onComplete attaches the callback and
        // registers this task under the returned request id, and onTimeout reports TIME_OUT
        // straight to the callback.
        final LinkReadyRetryTask task = new LinkReadyRetryTask();
        // Area code and number are joined with a hyphen, e.g. areaCode "1" and mobile "5550100"
        // give "1-5550100"; by Java string concatenation a null areaCode yields "null-5550100".
        final String mobileWithCode = areaCode + "-" + mobile;
        final IResultCallback callback = iRegisterCallback;
        TimedCommandRequest request = new TimedCommandRequest() {
            // Holds the id returned by execute so onComplete can register the task under it; if
            // onComplete ran before execute it would still hold the default 0.
            int requestId;

            @Override
            public int execute() {
                // The assignment both stores the id for onComplete and returns it to the task
                // machinery.
                return requestId = NativeUser.a().registerByMobile(mobileWithCode, verifyCode, password, verifyCodePlat.intValue());
            }

            @Override
            public void onComplete() {
                // The callback is attached before the task is registered, so by the time the task
                // can be found by requestId it already has a callback to deliver to.
                task.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, task);
            }

            @Override
            public void onTimeout() {
                // A timeout reports on the caller's callback directly, without going through
                // NativeInternal or the task.
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        };
        // The task is returned after execute is called, so the caller receives a handle whatever
        // the request's state.
        task.execute(request);
        return task;
    }

    @Override
    public ITask registerByEmail(final String email, final String verifyCode, final String password, final int verifyCodeType, IResultCallback iRegisterCallback) {
        final LinkReadyRetryTask task = new LinkReadyRetryTask();
        final IResultCallback callback = iRegisterCallback;
        TimedCommandRequest request = new TimedCommandRequest() {
            int requestId;

            @Override
            public int execute() {
                // verifyCodeType is passed as a raw int here, unlike the mobile variant, which
                // takes an enum and sends its intValue.
                return requestId = NativeUser.a().registerByEmail(email, verifyCode, password, verifyCodeType);
            }

            @Override
            public void onComplete() {
                task.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        };
        task.execute(request);
        return task;
    }

    @Override
    public ITask registerByEmail(final String email, final String verifyCode, IResultCallback iRegisterCallback) {
        // Delegates to the five-argument overload with an empty password and a verifyCodeType of
        // 0, so both overloads share the same timed request path.
        return registerByEmail(email, verifyCode, "", 0, iRegisterCallback);
    }

    @Override
    public ITask loginByMobile(String areaCode, final String mobile,
                               final String password, ILoginCallback iLoginCallback) {
        // Refuses a second login while a user token exists: the callback gets ALREADY_LOGGED and
        // the method returns null instead of a task, so callers must handle a null ITask.
        if (isLogin()) {
            iLoginCallback.onError(ErrorEnum.ALREADY_LOGGED.intValue());
            return null;
        }
        final LinkReadyRetryTask task = new LinkReadyRetryTask();
        String mobileWithAreaCode = areaCode + "-" + mobile;
        final String mobileWithCode = mobileWithAreaCode;
        final ILoginCallback loginCallback = iLoginCallback;
        TimedCommandRequest request = new TimedCommandRequest() {
            int requestId;

            @Override
            public int execute() {
                // Only the combined area-code string reaches the native call; the separate
                // areaCode and mobile values are not sent.
                return requestId = NativeUser.a().loginByMobile(mobileWithCode, password);
            }

            @Override
            public void onComplete() {
                // Attaches an ILoginCallback here, while the overload below attaches an
                // IResultCallback; otherwise the two follow the same steps.
                task.setBaseCallback(loginCallback);
                NativeInternal.getInstance().addCallback(requestId, task);
            }

            @Override
            public void onTimeout() {
                loginCallback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        };
        task.execute(request);
        return task;
    }

    @Override
    public ITask loginByMobile(String areaCode, final String mobile,
                               final String password, IResultCallback iResultCallback) {
        // Same already-logged guard as the ILoginCallback overload, so this overload also returns
        // null when a token is present.
        if (isLogin()) {
            iResultCallback.onError(ErrorEnum.ALREADY_LOGGED.intValue());
            return null;
        }
        final LinkReadyRetryTask task = new LinkReadyRetryTask();
        final String mobileWithCode = areaCode + "-" + mobile;
        final IResultCallback callback = iResultCallback;
        TimedCommandRequest request = new TimedCommandRequest() {
            int requestId;

            @Override
            public int execute() {
                return requestId = NativeUser.a().loginByMobile(mobileWithCode, password);
            }

            @Override
            public void onComplete() {
                task.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        };
        task.execute(request);
        return task;
    }

    @Override
    public ITask loginByEmail(final String email, final String password, ILoginCallback iResultCallback) {
        // Email login uses the same guard and timed registration as mobile login, and passes email
        // and password unchanged.
        if (isLogin()) {
            iResultCallback.onError(ErrorEnum.ALREADY_LOGGED.intValue());
            return null;
        }
        final LinkReadyRetryTask task = new LinkReadyRetryTask();
        final ILoginCallback loginCallback = iResultCallback;
        TimedCommandRequest request = new TimedCommandRequest() {
            int requestId;

            @Override
            public int execute() {
                return requestId = NativeUser.a().loginByEmail(email, password);
            }

            @Override
            public void onComplete() {
                task.setBaseCallback(loginCallback);
                NativeInternal.getInstance().addCallback(requestId, task);
            }

            @Override
            public void onTimeout() {
                loginCallback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        };
        task.execute(request);
        return task;
    }

    @Override
    public ITask loginByEmail(final String email, final String password, IResultCallback iResultCallback) {
        // Overload for IResultCallback; apart from the callback type it matches the ILoginCallback
        // version above.
        if (isLogin()) {
            iResultCallback.onError(ErrorEnum.ALREADY_LOGGED.intValue());
            return null;
        }
        final LinkReadyRetryTask task = new LinkReadyRetryTask();
        final IResultCallback callback = iResultCallback;
        TimedCommandRequest request = new TimedCommandRequest() {
            int requestId;

            @Override
            public int execute() {
                return requestId = NativeUser.a().loginByEmail(email, password);
            }

            @Override
            public void onComplete() {
                task.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        };
        task.execute(request);
        return task;
    }

    @Override
    public ITask loginByThirdParty(final AccountTypeEnum type, final String userId,
                                   final String accessToken, ILoginCallback iLoginCallback) {
        // The guard runs before the AccountTypeEnum is read, so a logged-in caller gets
        // ALREADY_LOGGED even if type is null.
        if (isLogin()) {
            iLoginCallback.onError(ErrorEnum.ALREADY_LOGGED.intValue());
            return null;
        }
        final LinkReadyRetryTask task = new LinkReadyRetryTask();
        final ILoginCallback callback = iLoginCallback;
        TimedCommandRequest request = new TimedCommandRequest() {
            int requestId;

            @Override
            public int execute() {
                // Writes the numeric account type and the third-party user id to the log file
                // inside execute, immediately before the native call.
                ZJLog.writeLogToFile("loginByThirdParty", "accountType:" + type.intValue() + "//" +
                        "thirdPartyUid:" + userId);
                // The enum is converted with intValue, so the native side receives only the
                // integer form of the account type.
                return requestId = NativeUser.a().loginByThirdParty(type.intValue(), userId, accessToken);
            }

            @Override
            public void onComplete() {
                task.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        };
        task.execute(request);
        return task;
    }

    @Override
    public ITask loginByThirdParty(final AccountTypeEnum type, final String userId,
                                   final String accessToken, IResultCallback iResultCallback) {
        // Same guard as the ILoginCallback variant, so a logged-in user gets ALREADY_LOGGED and a
        // null return.
        if (isLogin()) {
            iResultCallback.onError(ErrorEnum.ALREADY_LOGGED.intValue());
            return null;
        }
        final LinkReadyRetryTask task = new LinkReadyRetryTask();
        final IResultCallback callback = iResultCallback;
        TimedCommandRequest request = new TimedCommandRequest() {
            int requestId;

            @Override
            public int execute() {
                // Unlike the ILoginCallback overload, this variant logs nothing before calling the
                // native layer.
                return requestId = NativeUser.a().loginByThirdParty(type.intValue(), userId, accessToken);
            }

            @Override
            public void onComplete() {
                task.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        };
        task.execute(request);
        return task;
    }

    @Override
    public boolean isLogin() {
        // Login state is derived entirely from the native user token.
        String usrToken = NativeUser.a().getUsrToken();
        // TextUtils.isEmpty is true for both null and "", so either counts as logged out; any
        // non-empty token counts as logged in.
        return !TextUtils.isEmpty(usrToken);
    }

    @Override
    public void logout() {
        // Forwards to the native layer only; whether isLogin then returns false depends on the
        // token the native side reports afterwards.
        NativeUser.a().logout();
    }

    @Override
    public ITask refreshDeviceStatus(final IResultCallback iResultCallback) {
        // Untimed pattern: the CommandRequest's int result goes to BaseTask.startRequest together
        // with the callback, with no NativeInternal registration or timeout hook defined here.
        final BaseTask baseTask = new BaseTask();
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                return NativeUser.a().refreshDevicesStatus();
            }
        };
        baseTask.startRequest(request, iResultCallback);
        return baseTask;
    }

    @Override
    public ITask getVerifyCodeByMobile(String areaCode, String mobile, final VerifyCodeTypeEnum verifyCodeType,
                                       final VerifyCodePlatEnum verifyCodePlat, IResultCallback iGetVerifyCodeCallback) {
        // The combined mobile string is built once when the method is called, not inside execute.
        final String mobileWithAreaCode = areaCode + "-" + mobile;
        final BaseTask baseTask = new BaseTask();
        final IResultCallback callback = iGetVerifyCodeCallback;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                // Both enums are converted to their int values before the call.
                return NativeUser.a().getVerifyCodeByMobile(mobileWithAreaCode, verifyCodeType.intValue(), verifyCodePlat.intValue());
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public ITask getVerifyCodeByEmail(final String email, final VerifyCodeTypeEnum verifyCodeType, IResultCallback iResultCallback) {
        final BaseTask baseTask = new BaseTask();
        final IResultCallback callback = iResultCallback;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                return NativeUser.a().getVerifyCodeByEmail(email, verifyCodeType.intValue());
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    /**
     * Uses NativeClient rather than NativeUser, as getLocalCacheSize does; cacheType is forwarded
     * as given.
     */
    @Override
    public ITask cleanLocalCache(final int cacheType, IResultCallback callback) {
        final BaseTask baseTask = new BaseTask();
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                return NativeClient.a().cleanLocalCache(cacheType);
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public void startLanSearch() {
        // Fire-and-forget: no task or callback is involved, so the caller receives no result.
        NativeUser.a().startLansearch();
    }

    @Override
    public void setCountryCode(String countryCode) {
        // The country code is forwarded without a null or format check.
        NativeUser.a().setCountryCode(countryCode);
    }

    @Override
    public ITask refreshUserVCardInfo(final String email, IRefreshVcardCallback iRefreshVcardCallback) {
        final BaseTask baseTask = new BaseTask();
        final IRefreshVcardCallback callback = iRefreshVcardCallback;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                // The email identifies whose vCard to refresh; the result is delivered through the
                // IRefreshVcardCallback given to startRequest.
                return NativeUser.a().refreshUserVCardInfo(email);
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public String getUserToken() {
        // Reads the same token that isLogin tests, so a non-empty return here corresponds to
        // isLogin returning true.
        return NativeUser.a().getUsrToken();
    }

    @Override
    public ITask getDeviceIdByLicense(String license, IGetDidByLicenseCallback iGetDidByLicenseCallback) {
        final BaseTask baseTask = new BaseTask();
        final IGetDidByLicenseCallback callback = iGetDidByLicenseCallback;
        // Copied into a final local so the anonymous CommandRequest can capture it.
        final String license_number = license;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                // The license is passed as the third argument, with empty strings in the first two
                // positions.
                return NativeUser.a().getDeviceIdByCTEI("", "", license_number);
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public ITask userAgreeMergeAccout(final String email, IResultCallback iResultCallback) {
        final BaseTask baseTask = new BaseTask();
        final IResultCallback callback = iResultCallback;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                // The email is forwarded unchanged; the outcome arrives only through the
                // IResultCallback.
                return NativeUser.a().userAgreeMergeAccout(email);
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public ITask getBindCode(final String token, final IGetBindCodeCallback iGetBindCodeCallback) {
        // Uses the timed pattern, so a timeout calls onError(TIME_OUT) on the bind-code callback
        // directly.
        final LinkReadyRetryTask task = new LinkReadyRetryTask();
        final IGetBindCodeCallback callback = iGetBindCodeCallback;
        TimedCommandRequest request = new TimedCommandRequest() {
            int requestId;

            @Override
            public int execute() {
                // The token is the caller's argument, not the stored user token returned by
                // getUserToken.
                return requestId = NativeUser.a().getBindCode(token);
            }

            @Override
            public void onComplete() {
                task.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        };
        task.execute(request);
        return task;
    }

    @Override
    public ITask resetPasswordByMobile(String areaCode, String mobile, final String verifyCode,
                                       final String newPassword, final VerifyCodePlatEnum verifyCodePlat, IResultCallback resetPasswordCallback) {
        // Same "areaCode-mobile" joining as registration and login, so the three flows address the
        // same mobile identifier.
        final String mobileWithAreaCode = areaCode + "-" + mobile;
        final BaseTask baseTask = new BaseTask();
        final IResultCallback callback = resetPasswordCallback;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                // The platform enum is sent as its int value, matching registerByMobile.
                return NativeUser.a().resetPasswordByMobile(mobileWithAreaCode, verifyCode, newPassword, verifyCodePlat.intValue());
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public ITask resetPasswordByEmail(final String email, final String verifyCode,
                                      final String newPassword, IResultCallback resetPasswordCallback) {
        final BaseTask baseTask = new BaseTask();
        final IResultCallback callback = resetPasswordCallback;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                // No area-code handling is needed for email, so arguments pass straight through.
                return NativeUser.a().resetPasswordByEmail(email, verifyCode, newPassword);
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public ITask bindMobile(String areaCode, String mobile, final String verifyCode,
                            final VerifyCodePlatEnum verifyCodePlat, IResultCallback iResultCallback) {
        // Binding a mobile number joins it with the area code in the same way as registration.
        final String mobileWithAreaCode = areaCode + "-" + mobile;
        final BaseTask baseTask = new BaseTask();
        final IResultCallback callback = iResultCallback;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                return NativeUser.a().bindMobile(mobileWithAreaCode, verifyCode, verifyCodePlat.intValue());
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public ITask bindEmail(final String email, final String verifyCode, IResultCallback iResultCallback) {
        final BaseTask baseTask = new BaseTask();
        final IResultCallback callback = iResultCallback;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                // Email and verify code are forwarded unchanged.
                return NativeUser.a().bindEmail(email, verifyCode);
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public ITask uploadFaceImageToCloud(final String server, final String filename, IUploadFileCallback iUploadFileCallback) {
        final BaseTask baseTask = new BaseTask();
        final IUploadFileCallback callback = iUploadFileCallback;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                // Server and filename go to the native upload; progress or result arrives through
                // the IUploadFileCallback.
                return NativeUser.a().uploadFaceImageToCloud(server, filename);
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public ITask uploadPTZImageToCloud(final String server, final String filename, IUploadFileCallback iUploadFileCallback) {
        final BaseTask baseTask = new BaseTask();
        final IUploadFileCallback callback = iUploadFileCallback;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                // Same shape as the face image upload, using the PTZ upload call instead.
                return NativeUser.a().uploadPTZImageToCloud(server, filename);
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public ITask deleteCloudFile(final String date, final String filename, IResultCallback iResultCallback) {
        final BaseTask baseTask = new BaseTask();
        final IResultCallback callback = iResultCallback;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                // The date and filename strings are passed as given, without parsing or checks.
                return NativeUser.a().deleteCloudFile(date, filename);
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public ITask getResourceByEventID(final List<EventIdBean> eventids, IGetResourceCallback iGetResourceCallback) {
        final BaseTask baseTask = new BaseTask();
        final IGetResourceCallback callback = iGetResourceCallback;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                // The list reference is captured, so items the caller changes before execute runs
                // are the ones sent.
                return NativeUser.a().getResourceByEventID(eventids);
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public ITask getLocalCacheSize(ICacheSizeCallback iCacheSizeCallback) {
        final BaseTask baseTask = new BaseTask();
        final ICacheSizeCallback callback = iCacheSizeCallback;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                // Cache size comes from NativeClient; the size itself reaches the caller through
                // ICacheSizeCallback, not through this int.
                return NativeClient.a().getLocalCacheSize();
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public UserVCardBean getOwnerVCardInfo() {
        // Synchronous read with no task or callback, unlike the refresh call above, which runs
        // through a BaseTask.
        return NativeUser.a().getOwnerVCardInfo();
    }

    @Override
    public void setOwnerVCardInfo(UserVCardBean userVCardBean) {
        // Synchronous write straight to the native layer; there is no callback to confirm it.
        NativeUser.a().setOwnerVCardInfo(userVCardBean);
    }

    @Override
    public UserVCardBean getShareUserVCardInfo(String email) {
        // Synchronous lookup keyed by email.
        return NativeUser.a().getShareUserVCardInfo(email);
    }

    @Override
    public ITask getUserIdByMobile(String areaCode, final String mobile, IGetUserIdCallback iGetUserIdCallback) {
        // Timed pattern; the user id comes back through IGetUserIdCallback once the task
        // registered under requestId is reached.
        final LinkReadyRetryTask task = new LinkReadyRetryTask();
        String mobileWithAreaCode = areaCode + "-" + mobile;
        final String mobileWithCode = mobileWithAreaCode;
        final IGetUserIdCallback callback = iGetUserIdCallback;
        TimedCommandRequest request = new TimedCommandRequest() {
            int requestId;

            @Override
            public int execute() {
                // Sends the combined "areaCode-mobile" string built above.
                return requestId = NativeUser.a().getUserIdByMobile(mobileWithCode);
            }

            @Override
            public void onComplete() {
                task.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        };
        task.execute(request);
        return task;
    }

    @Override
    public ITask getUserIdByEmail(final String email, IGetUserIdCallback iGetUserIdCallback) {
        final LinkReadyRetryTask task = new LinkReadyRetryTask();
        final IGetUserIdCallback callback = iGetUserIdCallback;
        TimedCommandRequest request = new TimedCommandRequest() {
            int requestId;

            @Override
            public int execute() {
                // Same as the mobile lookup, but keyed by email with no concatenation.
                return requestId = NativeUser.a().getUserIdByEmail(email);
            }

            @Override
            public void onComplete() {
                task.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        };
        task.execute(request);
        return task;
    }

    @Override
    public void userIgnoreNewAppVersion(int version) {
        // The version number is forwarded as-is; no task or callback is created.
        NativeUser.a().userIgnoreNewAppVersion(version);
    }

    @Override
    public void shareDeviceByQR(String qr, IResultCallback iResultCallback) {
        // The QR string is null-checked before any task is created, so a null QR never reaches
        // DeviceShareQrTask.
        ZJUtil.checkNull(qr, "deviceShareQR");
        // A new DeviceShareQrTask is made per call, and the method returns nothing, so the outcome
        // is reported only through the callback.
        DeviceShareQrTask task = new DeviceShareQrTask();
        task.execute(qr, iResultCallback);
    }

    @Override
    public void createDeviceShareQR(String uid, String did, IDeviceShareQRCallback callback) {
        // Both identifiers are checked before the task is built; the labels given to checkNull are
        // the strings shown here.
        ZJUtil.checkNull(uid, "groupId");
        ZJUtil.checkNull(did, "groupToken");
        DeviceShareQrTask task = new DeviceShareQrTask();
        // Uses the three-argument execute overload, which carries the IDeviceShareQRCallback
        // instead of an IResultCallback.
        task.execute(uid, did, callback);
    }

    @Override
    public ITask getSupportRegisterAccountTypeList(final String fileterType, IGetAccountTypeListCallback iGetAccountTypeListCallback) {
        final BaseTask task = new BaseTask();
        final IGetAccountTypeListCallback callback = iGetAccountTypeListCallback;
        // Sets the task timeout to 5 before starting, so it is in place when startRequest runs.
        task.setTimeout(5);
        // CommandRequest is used as a lambda, so it has a single abstract method returning the
        // request int.
        task.startRequest(() -> NativeUser.a().getSupportRegistAccoutTyps(fileterType), callback);
        return task;
    }

    @Override
    public ITask bindAccountEx(AccountTypeEnum type, String strToken, String userId, VerifyCodePlatEnum verifyCodePlatEnum, int flag, IBindAccountCallback iBindAccountCallback) {
        final BaseTask task = new BaseTask();
        final IBindAccountCallback callback = iBindAccountCallback;
        // The parameters are copied into final locals for capture by the anonymous CommandRequest.
        final String mToken = strToken;
        final AccountTypeEnum mType = type;
        final String mUserId = userId;
        final int mFlag = flag;
        final VerifyCodePlatEnum mVerifyCodePlatEnum = verifyCodePlatEnum;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                // Both enums are converted to ints when execute runs; flag is passed through
                // unchanged.
                return NativeUser.a().bindAccountEx(mType.intValue(), mToken, mUserId, mVerifyCodePlatEnum.intValue(), mFlag);
            }
        };
        task.startRequest(request, callback);
        return task;
    }

    @Override
    public ITask setPushToken(final PushInfoBean pushInfoBean, IResultCallback pushTokenCallback) {
        final BaseTask task = new BaseTask();
        final IResultCallback callback = pushTokenCallback;
        // All of the request's values are read from the bean when execute runs, not when
        // setPushToken is called.
        CommandRequest request = () -> {
            ZJLog.i("setPushInfo", "pushInfoBean = " + pushInfoBean.toString());
            // The version string is the SDK version name, plus "_" and the version code only when
            // the code is non-empty: name "N" with code "C" gives "N_C", and name "N" with an
            // empty code gives "N".
            StringBuilder build = new StringBuilder(pushInfoBean.getPushSDKVersionName());
            if (!TextUtils.isEmpty(pushInfoBean.getPushSDKVersionCode())) {
                build.append("_");
                build.append(pushInfoBean.getPushSDKVersionCode());
            }
            // The current language is read at execution time, and the platform is sent as its type
            // name.
            return NativeUser.a().setPushToken(ZJUtil.getCurLanguage(), pushInfoBean.getPlatform().getTypeName(),
                    pushInfoBean.getPushToken(), pushInfoBean.getOsVersion(), build.toString(),
                    pushInfoBean.getAppVersion());
        };
        task.startRequest(request, callback);
        return task;
    }

    @Override
    public UserBean getOwnerAccountInfo() {
        // Synchronous read of the owner's account info from the native layer.
        return NativeUser.a().getOwnerAccountInfo();
    }

    @Override
    public ITask deleteAccount(final IResultCallback resultCallback) {
        // Deletion is allowed only when no group holds a device, so the group list is read before
        // any native call.
        final List<GroupBean> groupBeans = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
        // A null or empty group list skips the check entirely, and deletion proceeds.
        if (groupBeans != null && groupBeans.size() > 0) {
            for (GroupBean group : groupBeans) {
                List<GroupDeviceBean> groupDeviceBeans = group.getDeviceList();
                // The first group with a non-empty device list stops the scan: for example, with
                // two groups where only the second holds one device, the callback gets
                // DEVICE_NOT_REMOVE and the method returns null with no native call.
                if (groupDeviceBeans != null && groupDeviceBeans.size() > 0) {
                    // The callback is optional on this path, so a null callback just means the
                    // refusal is silent.
                    if (resultCallback != null) {
                        resultCallback.onError(ErrorEnum.DEVICE_NOT_REMOVE.intValue());
                    }
                    return null;
                }
            }
        }
        // Reached only when every group has a null or empty device list.
        final BaseTask task = new BaseTask();
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                return NativeUser.a().deleteAccount();
            }
        };
        task.startRequest(request, resultCallback);
        return task;
    }

    @Override
    public String getUserId() {
        // Read fresh from the native layer on each call; the WeChat methods below call this inside
        // execute.
        return NativeUser.a().getUsrId();
    }

    @Override
    public void createOwnerChangeQR(String gid, String did, IOwnerChangeQRCallback qrCallback) {
        // Both ids are null-checked before the request bean is built.
        ZJUtil.checkNull(gid, "srcGroupId");
        ZJUtil.checkNull(did, "deviceId");
        OwnerChangeQRReq request = new OwnerChangeQRReq();
        request.setGid(gid);
        request.setDid(did);
        // The current user token is read at call time and sent in the request body.
        request.setUtoken(getUserToken());
        // enqueue is asynchronous, so this method returns before the request completes and reports
        // only through qrCallback.
        RetrofitClient.getInstance().createApi()
                .changeOwnerQr(ApiPaths.OWNER_CHANGE_QR, request)
                .enqueue(new Callback<OwnerChangeQRResp>() {
                    @Override
                    public void onResponse(Call<OwnerChangeQRResp> call, Response<OwnerChangeQRResp> response) {
                        // Only a successful HTTP status with a non-null body is parsed; everything
                        // else falls to the else branch, which reports ERR.
                        if (response.isSuccessful() && response.body() != null) {
                            OwnerChangeQRResp resp = response.body();
                            // Any response code other than 1000 is handed to onError as is, so
                            // callers may see server codes here as well as ErrorEnum values.
                            if (resp.getCode() != 1000) {
                                if (null != qrCallback) {
                                    qrCallback.onError(resp.getCode());
                                }
                                return;
                            }
                            List<OwnerChangeQRResp.DataBean> datas = resp.getData();
                            // A body with no data list is reported as ERR.
                            if (datas == null) {
                                if (null != qrCallback) {
                                    qrCallback.onError(ErrorEnum.ERR.intValue());
                                }
                                return;
                            }
                            // Only the first entry whose rel is "self" is used. If no entry has
                            // rel "self", onError gets ErrorEnum.ERR.
                            for (OwnerChangeQRResp.DataBean data : datas) {
                                if (!"self".equals(data.getRel())) {
                                    continue;
                                }
                                String href = data.getHref();
                                // The flag parameter is appended with the right separator: "a/b"
                                // becomes "a/b?flag=30", and "a/b?k=v" becomes "a/b?k=v&flag=30".
                                if (href.contains("?")) {
                                    href = href + "&flag=30";
                                } else {
                                    href = href + "?flag=30";
                                }
                                if (null != qrCallback) {
                                    qrCallback.onSuccess(href);
                                }
                                // Returning here keeps the fallback onError below from running
                                // after a success.
                                return;
                            }
                            if (null != qrCallback) {
                                qrCallback.onError(ErrorEnum.ERR.intValue());
                            }
                        } else {
                            // Covers an unsuccessful HTTP status or an empty body; both report
                            // ERR.
                            if (null != qrCallback) {
                                qrCallback.onError(ErrorEnum.ERR.intValue());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OwnerChangeQRResp> call, Throwable t) {
                        // Transport failures also map to ERR, with the Throwable itself dropped.
                        if (null != qrCallback) {
                            qrCallback.onError(ErrorEnum.ERR.intValue());
                        }
                    }
                });
    }

    @Override
    public void changeDeviceOwner(String ownerChangeQR, String dstGid, IResultCallback resultCallback) {
        ZJUtil.checkNull(ownerChangeQR, "ownerChangeQR");
        ZJUtil.checkNull(dstGid, "dstGroupId");
        // The destination group id goes to the task's constructor, while the QR string and token
        // go to execute.
        OwnerChangeTask task = new OwnerChangeTask(dstGid);
        // The user token is read when this method is called, not when the task later uses it.
        task.execute(ownerChangeQR, getUserToken(), resultCallback);
    }

    @Override
    public ITask getWeChatQRCode(String appId, final IWeChatQRCodeCallback iWeChatQRCodeCallback) {
        final BaseTask baseTask = new BaseTask();
        final IWeChatQRCodeCallback callback = iWeChatQRCodeCallback;
        final String weChatAppId = appId;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                // The user id is read inside execute, so it reflects the account at execution
                // time, not when the task was created.
                return NativeUser.a().getWeChatQRCode(UserAccount.this.getUserId(), weChatAppId);
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public ITask getWeChatCurStatus(final IWeChatCurStatusCallback iWeChatCurStatusCallback) {
        final BaseTask baseTask = new BaseTask();
        final IWeChatCurStatusCallback callback = iWeChatCurStatusCallback;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                // Same execution-time user id lookup as getWeChatQRCode.
                return NativeUser.a().getWeChatCurStatus(UserAccount.this.getUserId());
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

    @Override
    public ITask setWeChatPushFlag(final boolean isPush, final IResultCallback iResultCallback) {
        final BaseTask baseTask = new BaseTask();
        final IResultCallback callback = iResultCallback;
        CommandRequest request = new CommandRequest() {
            @Override
            public int execute() {
                int state;
                // The boolean is mapped to an int state for the native call: true sends 1 and
                // false sends 2.
                if (isPush) {
                    state = 1;
                } else {
                    state = 2;
                }
                return NativeUser.a().setWeChatPushFlag(UserAccount.this.getUserId(), state);
            }
        };
        baseTask.startRequest(request, callback);
        return baseTask;
    }

}
