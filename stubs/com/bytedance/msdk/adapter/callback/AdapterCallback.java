// Stand-in for a GroMore (com.bytedance.msdk) SDK type that no registry serves: the base of its ad callbacks.
package com.bytedance.msdk.adapter.callback;

public interface AdapterCallback {
}
