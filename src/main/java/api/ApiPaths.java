/*
 * String constants for the store and sharing endpoints. A caller appends one of them to the SDK
 * web URL to form a request. The private constructor stops the class from being instantiated.
 */
package api;

/**
 * Paths of the vendor's web store and device-sharing service, relative to the SDK's web URL
 * (ZJViewerSdkImpl.getBaseWebUrl).
 */
public final class ApiPaths {
    /**
     * Paths under store/ serve the package, redeem-code and order calls, and paths under share/
     * serve ownership transfer and device sharing.
     */
    public static final String FREE_PACKAGE = "store/getFreePackage";
    public static final String PACKAGE_NAME = "store/getPackageName";
    public static final String PURCHASE_FREE_PACKAGE = "store/purchaseFreePackage";
    public static final String FREE_PACKAGE_COUNT = "store/getFreePackageCount";
    public static final String REDEEM_CODE = "store/redeemCode";
    public static final String REDEEM_CODE_VERIFY = "store/redeemCodeVerify";
    public static final String SUB_ORDER = "store/subOrder";
    public static final String VERIFY_ORDER = "store/verifyOrder";
    public static final String OWNER_CHANGE_QR = "share/ownerChangeQr";
    public static final String CHANGE_OWNER = "share/changeOwner";
    public static final String DEVICE_SHARE_QR = "share/deviceShareQr";
    public static final String SHARE_TO_GROUP = "share/shareToGroup";

    private ApiPaths() {
    }
}
