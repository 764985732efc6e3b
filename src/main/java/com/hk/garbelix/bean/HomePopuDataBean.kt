/*
 * Mutable record for one entry of HomePopuBean.data, with every field declared non-null;
 * created_at, the image URLs and external_link are plain Strings, and strategy and status are bare
 * Ints.
 */
package com.hk.garbelix.bean

class HomePopuDataBean (
    var id: Int,
    var name: String,
    var title: String,
    var content: String,
    var strategy: Int,
    var status: Int,
    var receive_accounts: String,
    var operator: String,
    var title_image_url: String,
    var bg_image_url: String,
    var external_link: String,
    var created_at: String
)
