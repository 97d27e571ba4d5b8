/*
 * Immutable snapshot of a list of items, with a scale and two positions (selected and anchor),
 * plus accessors that fetch the item at either position or at either end.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IndexedList {

    public final int anchorIndex;
    public final List items;
    public final float scale;
    public final int selectedIndex;

    public IndexedList(float f, ArrayList arrayList, int i, int i2) {
        this.scale = f;
        // A read-only view over the caller's list rather than a copy, so later changes to that
        // ArrayList still show through.
        this.items = Collections.unmodifiableList(arrayList);
        this.selectedIndex = i;
        this.anchorIndex = i2;
    }

    /**
     * Indexes are never checked here, so an out-of-range index throws IndexOutOfBoundsException
     * when read.
     */
    public final ListItem getSelectedItem() {
        return (ListItem) this.items.get(this.selectedIndex);
    }

    public final ListItem getFirstItem() {
        return (ListItem) this.items.get(0);
    }

    public final ListItem getAnchorItem() {
        return (ListItem) this.items.get(this.anchorIndex);
    }

    /**
     * On an empty list, size() - 1 is -1, so this throws just as the other accessors do.
     */
    public final ListItem getLastItem() {
        List list = this.items;
        return (ListItem) list.get(list.size() - 1);
    }
}
