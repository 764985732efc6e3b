package com.hk.garbelix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * Robolectric runs the app from class folders, not from a dex file: here the app's dex file lists ARouter's route
 * tables (com.alibaba.android.arouter.routes) found on the class path, as ARouter.init reads them from the dex.
 */
@Implements(DexFile.class)
public class ClassPathDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws java.io.IOException {
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(ClassPathDexFile.class.getClassLoader().getResources(ROUTES))) {
            File[] classes = "file".equals(url.getProtocol()) ? new File(url.getPath()).listFiles() : null;
            if (classes == null) continue;
            for (File c : classes) {
                if (c.getName().endsWith(".class")) names.add(ROUTES.replace('/', '.') + "." + c.getName().replace(".class", ""));
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
