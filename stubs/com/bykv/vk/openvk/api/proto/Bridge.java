// Stand-in for a CSJ (Pangle) SDK type that no registry serves: a bridge object between SDK layers.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
}
