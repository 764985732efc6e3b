// Stand-in for the CSJ (Pangle) SDK's template source base, which no registry serves: it picks a layout template
// for an ad.
package com.bytedance.sdk.openadsdk.core.ugeno.template;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;

public abstract class TemplateBase {
    protected abstract String getTemplate(AdInfo ad, int templateType, int templateName);
}
