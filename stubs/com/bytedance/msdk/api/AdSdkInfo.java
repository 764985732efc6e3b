// Stand-in for a GroMore (com.bytedance.msdk) SDK type that no registry serves: an ad network's SDK details.
package com.bytedance.msdk.api;

public class AdSdkInfo {
}
