/*
 * Named integer codes for camera settings such as video and photo mode, motion detection and its
 * sensitivity, person detection, light, voice, resolution and anti-flicker; the class has no
 * behaviour.
 */
package com.talririo.smartcall.util;

public class CameraConstant {

    /**
     * 视频模式
     */
    public static final int CAMERA_VEDIO_MODEL = 303;
    /**
     * 拍照模式
     */
    public static final int CAMERA_PHOTO_CHANGE = 304;


    /**
     * 移动侦测
     */
    public static final int CAMERA_MOVE_DETECTION = 501;
    /**
     * 设置 移动侦测灵敏度
     */
    public static final int CAMERA_MOVE_SENSITIVITY_NEW = 503;
    /***
     * 灵敏度
     */
    public static final int CAMERA_MOVE_SENSITIVITY = 577;

    /***
     * 人类侦测
     */
    public static final int CAMERA_PERSON_DETECTION = 543;

    /**
     * Has the same value, 543, as CAMERA_PERSON_DETECTION, so a check against either name matches
     * the same code.
     */
    public static final int CAMERA_HUMAN_SWITCH = 543;

    public static final int CAMERA_VIEW_LIGHT_RSP = 575;

    /***
     * 景视灯 ON OFF
     */
    public static final int CAMERA_VIEW_LIGHT = 524;

    /***
     * 声音
     */
    public static final int CAMERA_WARM_VOICE = 504;
    /***
     * 视频分辨率
     */
    public static final int CAMERA_VEDIO_RESOLUTION = 513;
    /***
     * 防频闪
     */
    public static final int CAMERA_PSEUDO_SCINTILLATION = 216;

    /**
     * Stands alone in the 5xx range with no comment; keep it distinct from the other codes.
     */
    public static final int CAMERA_AI_TRACK = 547;


}
