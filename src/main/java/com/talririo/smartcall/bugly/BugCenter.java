/*
 * Holds a scene-tag constant and two static methods with empty bodies, so calling them does
 * nothing.
 */
package com.talririo.smartcall.bugly;

import android.content.Context;

public class BugCenter {

    public static final int SCENE_DOORBELLACTIVITY = 15544;

    public static void init(Context context) {
    }

    public static void setUserSceneTag(int sceneTag) {
    }
}
