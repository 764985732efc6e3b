package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** The route groups of SmartCall's @Route screens, as ARouter's compiler writes them (found by ARouter.init). */
public class ARouter$$Root$$smartcall implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("app", ARouter$$Group$$app.class);
        routes.put("home", ARouter$$Group$$home.class);
    }
}
