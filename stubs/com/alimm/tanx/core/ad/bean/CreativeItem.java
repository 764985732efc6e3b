// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: the material of a loaded ad.
package com.alimm.tanx.core.ad.bean;

public interface CreativeItem {
    String getImageUrl();

    String getTitle();

    String getDescription();

    String getActionText();

    String getImgSm();

    String getImageWidth();

    String getImageHeight();
}
