/*
 * Read-only message record holding text, a creation time string and an id.
 */
package com.hk.garbelix.bean

data class UserMessageBean(val context: String, val created_at: String, val id: Int)
