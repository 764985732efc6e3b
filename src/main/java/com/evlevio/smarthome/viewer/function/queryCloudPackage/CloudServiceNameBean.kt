/*
 * Holds a cloud service name, its language and a poid as mutable strings, with the poid alone
 * giving the bean its identity.
 */
package com.evlevio.smarthome.viewer.function.queryCloudPackage

class CloudServiceNameBean {
    var cloudServiceName: String = ""
    var language: String = ""
    var poid: String = ""

    override fun hashCode(): Int {
        return poid.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so subclasses are never equal, and beans that differ only
        // in name or language compare equal.
        if (other == null || other.javaClass != CloudServiceNameBean::class.java) return false
        val p = other as CloudServiceNameBean
        if (poid != p.poid) return false
        return true
    }

    override fun toString(): String {
        return "CloudServiceNameBean(cloudServiceName='$cloudServiceName', language='$language', poid='$poid')"
    }

}
