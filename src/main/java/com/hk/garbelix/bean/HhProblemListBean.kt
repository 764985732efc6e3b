package com.hk.garbelix.bean

import java.io.Serializable

/**
 * Answer of api/user/app/problem_list: the problems of one category.
 */
class HhProblemListBean(var code: Int, var msg: String?, var data: HhProblemListDataBean?) {

    class HhProblemListDataBean(var list: MutableList<HhProblemListListBean>)

    /**
     * One problem: its title, an optional video (url, with cover_url as its picture) and, set by the
     * list screen, the name of its category.
     */
    class HhProblemListListBean(
        var id: Int,
        var title: String,
        var cover_url: String,
        var url: String?
    ) : Serializable {
        var superTitle: String? = null
    }
}
