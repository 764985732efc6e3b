/*
 * Franchise is a device license's first two characters, else empty.
 */
package com.hk.garbelix.ext

import com.hk.garbelix.bean.Device

fun Device.getFranchise() : String {
	if(this.license.isEmpty()) {
		return ""
	}
	return this.license.subSequence(0, 2).toString()
}
