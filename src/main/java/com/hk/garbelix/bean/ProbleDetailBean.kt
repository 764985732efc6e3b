package com.hk.garbelix.bean

/**
 * Answer of api/user/app/problem_info: the problem's answer as an HTML page.
 */
class ProbleDetailBean(var code: Int, var msg: String?, var data: String?)
