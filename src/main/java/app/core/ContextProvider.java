/*
 * Interface for listing items and creating a new item from an Android Context.
 */
package app.core;

import android.content.Context;

import java.util.List;

public interface ContextProvider {
    List getItems();

    Object createItem(Context context);
}
