/*
 * Declares an activity that adds nothing to RootActivity's behavior.
 */
package com.hk.garbelix.activity.login;

import com.hk.garbelix.activity.RootActivity;

public class NoLoginMyVideos extends RootActivity {
}
