/*
 * Pairs a person's id with a name; both are non-null and mutable.
 */
package com.talririo.smart.plugin.data.bean

data class AuthPerson(
    var person_id: String,
    var person_name: String )
