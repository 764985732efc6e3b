package com.hk.garbelix.network

/**
 * Points the hosts the app names at another server. When the system property "garbelix.server"
 * holds a base such as http://127.0.0.1:8080, the scheme and host of each URL are replaced by it
 * (ws:// URLs get ws:// on the same host); unset, every URL stays as written.
 */
object ServerSetting {
    const val PROPERTY = "garbelix.server"

    @JvmStatic
    fun url(url: String): String {
        val base = System.getProperty(PROPERTY)?.trimEnd('/') ?: return url
        val host = Regex("^(https?|wss?)://[^/?#]+").find(url) ?: return url
        val scheme = if (host.groupValues[1].startsWith("ws")) base.replaceFirst("http", "ws") else base
        return scheme + url.substring(host.range.last + 1)
    }
}
