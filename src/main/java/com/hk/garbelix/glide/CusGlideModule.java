/*
 * Adds nothing of its own; all Glide module setup is inherited from ZJGlideModule.
 */
package com.hk.garbelix.glide;

import com.evlevio.smarthome.viewer.glide.ZJGlideModule;

public class CusGlideModule extends ZJGlideModule {
}
