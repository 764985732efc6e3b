/*
 * Maps five attendance and door-record paths of the plug-in to their activities in the "home"
 * group. ARouter loads them into its route table when a "home" path is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talririo.smart.plugin.ui.doorrecord.AccessRecordActivity;
import com.talririo.smart.plugin.ui.doorrecord.DoorRecordDetailActivity;
import com.talririo.smart.plugin.ui.doorrecord.ShowPicActivity;
import com.talririo.smart.plugin.ui.home.KaoqinActivity;
import com.talririo.smart.plugin.ui.home.KaoqinSettingActivity;

import java.util.Map;

/** The "home" group: the attendance and door-access plug-in's screens. */
public class ARouter$$Group$$home implements IRouteGroup {
    /**
     * Each put is keyed by the same string it passes as the path, and each passes group "home",
     * null parameter types and extra Integer.MIN_VALUE.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Priority 0 here and on accessrecord, against -1 on the other three routes.
        atlas.put("/home/kaoqincontrol", RouteMeta.build(RouteType.ACTIVITY, KaoqinActivity.class, "/home/kaoqincontrol", "home", null, 0, Integer.MIN_VALUE));
        atlas.put("/home/kaoqin_setting", RouteMeta.build(RouteType.ACTIVITY, KaoqinSettingActivity.class, "/home/kaoqin_setting", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/accessrecord", RouteMeta.build(RouteType.ACTIVITY, AccessRecordActivity.class, "/home/accessrecord", "home", null, 0, Integer.MIN_VALUE));
        atlas.put("/home/doorrecord", RouteMeta.build(RouteType.ACTIVITY, DoorRecordDetailActivity.class, "/home/doorrecord", "home", null, -1, Integer.MIN_VALUE));
        // showPic is the only camel-case path here. Callers must use that exact case, because the
        // map key is matched as a plain string.
        atlas.put("/home/showPic", RouteMeta.build(RouteType.ACTIVITY, ShowPicActivity.class, "/home/showPic", "home", null, -1, Integer.MIN_VALUE));
    }
}
