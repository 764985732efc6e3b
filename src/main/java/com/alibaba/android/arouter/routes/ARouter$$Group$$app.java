/*
 * Registers the two device-authorisation screens under the "app" group. ARouter fills them into
 * its route table when a path in that group is first used, having found this class through the
 * root's "app" entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talririo.smartcall.activity.accesscontrol.AccessOperateActivity;
import com.talririo.smartcall.activity.accesscontrol.AccessOperateActivity02;

import java.util.Map;

/** The "app" group: the screens that authorise people on a device. */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // After the activity class come the path, the group, null for no injected parameter types,
        // priority -1 and extra Integer.MIN_VALUE. The map key repeats the path argument.
        atlas.put("/app/access_operate_01", RouteMeta.build(RouteType.ACTIVITY, AccessOperateActivity.class, "/app/access_operate_01", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/access_operate_02", RouteMeta.build(RouteType.ACTIVITY, AccessOperateActivity02.class, "/app/access_operate_02", "app", null, -1, Integer.MIN_VALUE));
    }
}
