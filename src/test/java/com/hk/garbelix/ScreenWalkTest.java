package com.hk.garbelix;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

/**
 * The walk from the start on a phone of 360 x 740 dp, by touch: the privacy dialog, sign-up, the tabs, the add-device
 * menu and a camera added by its Wi-Fi QR code to the home list, its guide closed. It fails on a tapped view that a finger's touch does not
 * reach, and on a control or text of a screen on the way that is 0 px, off the screen or covered (StartApp.layout).
 * Transcript and pictures: target/walk.
 */
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends StartApp {

    @Override
    @Test
    public void start() throws Exception {
        start(new File("target/walk"), Arrays.asList("click:btn_confirm", "click:loginRegster", "type:input=me@example.com",
                "click:get_code", "wait:2", "type:code=@code", "type:et_pwd=secret12", "click:isread", "click:confirm", "wait:3",
                "click:tv_goto_login", "wait:2", "click:tab_rb_2", "click:tab_rb_3", "click:tab_rb_4", "click:tab_rb_1",
                "click:iv_adddevice", "click:confirm", "allow", "click:ll_scan_all", "wait:1", "tap:Set up by showing it a QR code",
                "click:re_check", "click:btn_next", "allow", "type:wifi_name=home-wifi", "type:et_pwd=wifipass1", "click:start",
                "wait:3", "tap:Front door", "click:btn_complete", "wait:4",
                "tap:Add your first camera here: bind a Wi-Fi camera, scan its QR code, or connect to its hotspot directly. Tap to close."), true);
    }
}
