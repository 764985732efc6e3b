// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: how a template shows an ad
// and which of its parts take clicks. The values come from the slot's template configuration; a missing key takes
// the default.
package com.pribefen.android.model.template;

import org.json.JSONObject;

public class BaseTemplateData {
    /** What a click or a shake of the phone does to the ad. */
    public enum InteractiveStyle {
        CLICK(1), SHAKE(2), CLICK_SHAKE(3);

        private final int value;

        InteractiveStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The template's size name, such as "600x400". */
    public String type;
    public int popWidth;
    public int popHeight;
    /** The drawable of the ad network's logo. */
    public int adLogo;
    protected final TemplateConf templateConf;
    protected final JSONObject conf;

    public BaseTemplateData(String type, TemplateConf templateConf) {
        this.type = type;
        this.templateConf = templateConf == null ? new TemplateConf(null) : templateConf;
        conf = this.templateConf.options;
    }

    public boolean isTemplateV3() {
        return conf.optBoolean("templateV3", false);
    }

    public int getActionType() {
        return conf.optInt("actionType", InteractiveStyle.CLICK.getValue());
    }

    public boolean isActionType(int... types) {
        for (int t : types) {
            if (getActionType() == t) {
                return true;
            }
        }
        return false;
    }

    public boolean isShake() {
        return isActionType(InteractiveStyle.SHAKE.getValue(), InteractiveStyle.CLICK_SHAKE.getValue());
    }

    public boolean isActionClickType() {
        return isActionType(InteractiveStyle.CLICK.getValue(), InteractiveStyle.CLICK_SHAKE.getValue());
    }

    public boolean isBtnClick() {
        return conf.optBoolean("btnClick", true);
    }

    public boolean isCtaClick() {
        return conf.optBoolean("ctaClick", true);
    }

    public boolean isWholeClick() {
        return conf.optBoolean("wholeClick", false);
    }

    public boolean isTitleDesClick() {
        return conf.optBoolean("titleDesClick", false);
    }

    public boolean isOnlyTitleDesClick() {
        return isTitleDesClick() && !isBtnClick() && !isWholeClick();
    }

    public boolean isShowAdIcon() {
        return conf.optBoolean("showAdIcon", true);
    }

    public boolean isShowTitleAndDes() {
        return conf.optBoolean("showTitleAndDes", true);
    }

    public boolean showDownloadBtn() {
        return conf.optBoolean("showDownloadBtn", true);
    }

    /** The share of the template that takes clicks, 0 to 1; 0 leaves the layout's own area. */
    public float getClickRatio() {
        return (float) conf.optDouble("clickRatio", 0);
    }

    public boolean isMute() {
        return conf.optBoolean("mute", true);
    }

    public boolean isCloseLeft() {
        return conf.optBoolean("closeLeft", false);
    }

    public boolean isClickClose() {
        return templateConf.jc == 1;
    }

    /** Whether the back key closes the ad. */
    public boolean isPhyClose() {
        return conf.optBoolean("phyClose", true);
    }
}
