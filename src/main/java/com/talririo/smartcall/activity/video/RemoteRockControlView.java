/*
 * Declares an empty class with no fields or methods.
 */
package com.talririo.smartcall.activity.video;

public class RemoteRockControlView {
}
