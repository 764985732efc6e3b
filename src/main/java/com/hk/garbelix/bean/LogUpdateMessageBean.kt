/*
 * Holds two mutable strings, dir and sn, with data-class value equality and copy.
 */
package com.hk.garbelix.bean

data class LogUpdateMessageBean(var dir:String,var sn:String)
