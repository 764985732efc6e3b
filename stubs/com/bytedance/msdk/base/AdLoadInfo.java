// Stand-in for a GroMore (com.bytedance.msdk) SDK type that no registry serves: an ad's load details.
package com.bytedance.msdk.base;

public class AdLoadInfo {
}
