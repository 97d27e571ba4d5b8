/*
 * Reads the modal page's url and its optional toolbar title from a navigation Bundle and exposes
 * them through getters.
 */
package com.caltarex.modal;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of nav_graph_modal: the page url and the toolbar title (keys as ToNavGraphModalNavAction
 * puts them).
 */
public final class ModalWindowArgs implements NavArgs {
    private final String url;
    private final String title;

    public ModalWindowArgs(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public static ModalWindowArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ModalWindowArgs.class.getClassLoader());
        // Only url is required; the title comes from the key toolbarTitle and is null when that
        // key is absent.
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        // url can still be null when its key is present with a null value.
        return new ModalWindowArgs(bundle.getString("url"), bundle.getString("toolbarTitle"));
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getTitle() {
        return this.title;
    }
}
