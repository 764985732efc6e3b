/*
 * Describes a person by id, name, integer type, register URL and alias, all required.
 */
package com.talririo.smart.plugin.data.bean

data class PersonInfo(
        var person_id : String,
        var person_name : String,
        var person_type : Int,
        var register_url : String,
        var alias : String
)
