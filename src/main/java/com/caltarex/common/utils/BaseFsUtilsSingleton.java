/*
 * Builds one BaseFsUtils, backed by a new CoroutineDispatcherProvider, on the first get() call and
 * hands back that same cached object on every later call.
 */
package com.caltarex.common.utils;

import androidx.annotation.Keep;

import core.app.common.utils.BaseFsUtils;
import core.app.vpn.components.CoroutineDispatcherProvider;

@Keep
public final class BaseFsUtilsSingleton {

    public static final BaseFsUtilsSingleton instance = new BaseFsUtilsSingleton();

    /**
     * Stays null until the first get(); clearing it makes the next get() build a new instance.
     */
    public static BaseFsUtils singleton;

    @Keep
    public static final BaseFsUtils get() {
        if (singleton != null) {
            return singleton;
        }

        CoroutineDispatcherProvider providesCacherGlobalConfig = new CoroutineDispatcherProvider();

        singleton = new BaseFsUtils(providesCacherGlobalConfig);

        return singleton;
    }

}
