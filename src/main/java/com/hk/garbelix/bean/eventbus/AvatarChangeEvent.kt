/*
 * Has no fields, so the type alone is the signal.
 */
package com.hk.garbelix.bean.eventbus

class AvatarChangeEvent
