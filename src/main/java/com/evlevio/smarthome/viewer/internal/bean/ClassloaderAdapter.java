/*
 * Exposes the class loader that loaded this package's classes.
 */
package com.evlevio.smarthome.viewer.internal.bean;

public class ClassloaderAdapter {

    public static ClassLoader getClassLoader() {
        return ClassloaderAdapter.class.getClassLoader();
    }
}
