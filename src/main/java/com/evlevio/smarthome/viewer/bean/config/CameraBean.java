/*
 * Holds what a device reports about one camera: its id, open state, capabilities, lenses, video
 * parameters and streams. Most fields are plain values read and written through accessors. A few
 * fields carry defaults that stand until replaced: curZoom 1, curIRWorkMode AUTO and
 * ringToneSetAbility NOT_SUPPORT. Two methods derive answers from the stored state: isZoomLens
 * compares a lens id with zoomLensId, and getStreamCount takes the size of streamerList, treating
 * a null list as empty.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.RingtoneSetAbilityEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import java.util.List;

/**
 * A camera of a device.
 */
public class CameraBean {

    private int camid;
    private boolean cameraOpenFlag;
    private boolean micOpenFlag;
    private boolean supportPtz;
    private int support3dpositon;
    /**
     * Compared with LensBean.getLensId in isZoomLens; it defaults to 0, so a lens with id 0 counts
     * as the zoom lens until this is set.
     */
    private int zoomLensId;
    /**
     * Held independently of zoomLensId; nothing here checks that it names an entry of lensList.
     */
    private int curLensId;
    private int humanRegionAbility;
    /**
     * humanRegionAbility and lensMaxCount are ints stored as given; lensMaxCount is not checked
     * against the size of lensList.
     */
    private int lensMaxCount;
    private VideoParamBean videoParam;
    /**
     * lensList and streamerList are returned and replaced by reference, so changes a caller makes
     * to a list are seen here; either may stay null when never set.
     */
    private List<LensBean> lensList;
    private List<StreamBean> streamerList;
    /** Zoom of the zoom lens, 1 for none. */
    private double curZoom = 1;
    /**
     * audioDecAbility and voicePlayAbility have getters but no setters in this class, so they read
     * 0 unless filled some other way.
     */
    private int audioDecAbility;
    private int voicePlayAbility;

    /**
     * Starts at AUTO, so a camera that never reports an IR mode reads as auto.
     */
    private IRModeEnum curIRWorkMode = IRModeEnum.AUTO;
    private int curInversionType;
    private int inversionAbility;
    private boolean hasTFCard;
    private boolean supportIRLed;
    /**
     * Starts at NOT_SUPPORT, so a camera whose ability was never set reads as unable to set a
     * ringtone.
     */
    private RingtoneSetAbilityEnum ringToneSetAbility = RingtoneSetAbilityEnum.NOT_SUPPORT;

    public int getCamid() {
        return camid;
    }

    public void setCamid(int camid) {
        this.camid = camid;
    }

    public boolean isCameraOpenFlag() {
        return cameraOpenFlag;
    }

    public void setCameraOpenFlag(boolean cameraOpenFlag) {
        this.cameraOpenFlag = cameraOpenFlag;
    }

    public boolean isMicOpenFlag() {
        return micOpenFlag;
    }

    public void setMicOpenFlag(boolean micOpenFlag) {
        this.micOpenFlag = micOpenFlag;
    }

    public boolean isSupportPtz() {
        return supportPtz;
    }

    public void setSupportPtz(boolean supportPtz) {
        this.supportPtz = supportPtz;
    }

    public int getSupport3dpositon() {
        return support3dpositon;
    }

    public void setSupport3dpositon(int support3dpositon) {
        this.support3dpositon = support3dpositon;
    }

    public int getZoomLensId() {
        return zoomLensId;
    }

    public void setZoomLensId(int zoomLensId) {
        this.zoomLensId = zoomLensId;
    }

    public int getCurLensId() {
        return curLensId;
    }

    public void setCurLensId(int curLensId) {
        this.curLensId = curLensId;
    }

    public int getHumanRegionAbility() {
        return humanRegionAbility;
    }

    public void setHumanRegionAbility(int humanRegionAbility) {
        this.humanRegionAbility = humanRegionAbility;
    }

    public int getLensMaxCount() {
        return lensMaxCount;
    }

    public void setLensMaxCount(int lensMaxCount) {
        this.lensMaxCount = lensMaxCount;
    }

    public VideoParamBean getVideoParam() {
        return videoParam;
    }

    public void setVideoParam(VideoParamBean videoParam) {
        this.videoParam = videoParam;
    }

    public List<LensBean> getLensList() {
        return lensList;
    }

    public void setLensList(List<LensBean> lensList) {
        this.lensList = lensList;
    }

    /**
     * Only a getter is offered, so this returns the initial 1 unless the field is filled some
     * other way.
     */
    public double getCurZoom() {
        return curZoom;
    }

    public int getAudioDecAbility() {
        return audioDecAbility;
    }

    public int getVoicePlayAbility() {
        return voicePlayAbility;
    }

    public List<StreamBean> getStreamerList() {
        return streamerList;
    }

    public void setStreamerList(List<StreamBean> streamerList) {
        this.streamerList = streamerList;
    }

    /**
     * Gives false for a null lens, otherwise true when the ids match. For example, with zoomLensId
     * 2, a lens with id 2 gives true and a lens with id 3 gives false.
     */
    public boolean isZoomLens(LensBean lens) {
        return lens != null && lens.getLensId() == zoomLensId;
    }

    public IRModeEnum getCurIRWorkMode() {
        return curIRWorkMode;
    }

    public int getCurInversionType() {
        return curInversionType;
    }

    public int getInversionAbility() {
        return inversionAbility;
    }

    public boolean isHasTFCard() {
        return hasTFCard;
    }

    public boolean isSupportIRLed() {
        return supportIRLed;
    }

    public RingtoneSetAbilityEnum getRingToneSetAbility() {
        return ringToneSetAbility;
    }

    /** The streams the camera offers. */
    public int getStreamCount() {
        // A null list counts as zero streams, so callers need no null check; a list of two
        // StreamBeans gives 2.
        return streamerList == null ? 0 : streamerList.size();
    }

    public void setCurIRWorkMode(IRModeEnum curIRWorkMode) {
        this.curIRWorkMode = curIRWorkMode;
    }

    public void setCurInversionType(int curInversionType) {
        this.curInversionType = curInversionType;
    }

    public void setHasTFCard(boolean hasTFCard) {
        this.hasTFCard = hasTFCard;
    }

    public void setSupportIRLed(boolean supportIRLed) {
        this.supportIRLed = supportIRLed;
    }

    public void setRingToneSetAbility(RingtoneSetAbilityEnum ringToneSetAbility) {
        this.ringToneSetAbility = ringToneSetAbility;
    }
}
