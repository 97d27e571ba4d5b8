/*
 * Walks an IndexedSource as primitive ints from index 0. hasNext asks the source for its size on
 * every call, so a change in size during iteration is seen.
 */
package app.core;

import kotlin.collections.IntIterator;

public final class IndexedIterator extends IntIterator {
    public int position;
    public final IndexedSource source;

    public IndexedIterator(IndexedSource source) {
        this.source = source;
    }

    @Override
    public int nextInt() {
        // Post-increment: the value at the old position is returned, and the cursor moves on.
        final int i = position++;
        return source.valueAt(i);
    }

    @Override
    public boolean hasNext() {
        return position < source.size();
    }
}
