// Stand-in for a GroMore (com.bytedance.msdk) SDK type that no registry serves: a load or show error.
package com.bytedance.msdk.api;

public class AdError {
}
