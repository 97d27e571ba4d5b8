/*
 * Read-only ListIterator over a ReadOnlyStringList's items, starting at a given index. Navigation
 * calls pass straight to the underlying list iterator, and next and previous cast each element to
 * String, so a non-String element throws ClassCastException. add, remove and set always throw
 * UnsupportedOperationException, so the list cannot be changed through this iterator.
 */
package app.core;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {

  public final ListIterator delegate;

  public StringListIterator(ReadOnlyStringList internalList, int i) {
    this.delegate = internalList.items.listIterator(i);
  }

  @Override
  public final boolean hasNext() {
    return this.delegate.hasNext();
  }

  @Override
  public final boolean hasPrevious() {
    return this.delegate.hasPrevious();
  }

  @Override
  public final Object next() {
    return (String) this.delegate.next();
  }

  @Override
  public final int nextIndex() {
    return this.delegate.nextIndex();
  }

  @Override
  public final Object previous() {
    return (String) this.delegate.previous();
  }

  @Override
  public final int previousIndex() {
    return this.delegate.previousIndex();
  }

  @Override
  public final void add(Object obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void set(Object obj) {
    throw new UnsupportedOperationException();
  }
}
