package com.hk.garbelix.bean

import java.io.Serializable

/**
 * One updated policy from api/user/app/v1/app_protocol: its name and the page that holds it.
 */
class PrivacyUpdateBean(var name: String?, var url: String?) : Serializable
