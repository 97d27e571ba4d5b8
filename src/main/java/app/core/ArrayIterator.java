/*
 * Walks one of nine kinds of source with a single shared cursor. The type code fixed at
 * construction decides how hasNext, next and remove treat the source: 0 an IndexedCollection, 1 an
 * Object array, 2 an ItemList, 3 an IndexedValues, 4 to 7 byte, int, long and short arrays whose
 * elements come back in new Unsigned wrapper objects, and any other code a ViewGroup's children.
 * Every call re-reads type and casts source, so the source must match its code. Only the ViewGroup
 * kind supports remove.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public class ArrayIterator implements Iterator, ReadOnlyMarker {

  /**
   * Position of the next element to return; next advances it and the ViewGroup remove steps it
   * back.
   */
  public int index = 0;
  public final int type;
  public final Object source;

  /**
   * Accepts any code without a check; a source that does not fit its code's cast fails with
   * ClassCastException on the first hasNext or next.
   */
  public ArrayIterator(Object source, int type) {
    this.type = type;
    this.source = source;
  }

  public ArrayIterator(ItemList list) {
    this.type = 2;
    Intrinsics.checkNotNullParameter(list, "list");
    this.source = list;
  }

  public ArrayIterator(Object[] arrayAsList) {
    this.type = 1;
    Intrinsics.checkNotNullParameter(arrayAsList, "array");
    this.source = arrayAsList;
  }

  @Override
  public final boolean hasNext() {
    switch(this.type) {
      // Each branch compares index with the source's current length at call time; for an int array
      // of two elements, index 0 and 1 give true and 2 gives false.
      case 0: return index < ((IndexedCollection)source).count();
      case 1: return index < ((Object[])source).length;
      case 2: return index < ((ItemList)source).size;
      case 3: return index < ((IndexedValues)source).count();
      case 4: return index < ((byte[])source).length;
      case 5: return index < ((int[])source).length;
      case 6: return index < ((long[])source).length;
      case 7: return index < ((short[])source).length;
      default: return index < ((ViewGroup)source).getChildCount();
    }
  }

  @Override
  public final Object next() {
    switch(this.type) {
        case 0:
            if (!hasNext()) throw new NoSuchElementException();
            return ((IndexedCollection)this.source).get(this.index++);
        case 1:
            try {
                // The increment happens before the bounds check, so an out-of-range read has
                // already moved index one past the end.
                return ((Object[])this.source)[this.index++];
            }
            catch(ArrayIndexOutOfBoundsException exception) {
                // Steps back so a failed call leaves the cursor unchanged before reporting
                // NoSuchElementException.
                this.index--;
                throw new NoSuchElementException(exception.getMessage());
            }
        case 2: {
            if (!hasNext()) throw new NoSuchElementException();
            int index = this.index++;
            ItemList list = (ItemList)this.source;
            if (index >= list.size || index < 0) {
                throw new IndexOutOfBoundsException(StringBuilders.concat(index, "Asked to get item at ", " but size is ").append(
                                                            list.size).toString());
            }
            return list.items[index];
        }
        case 3: return ((IndexedValues)this.source).valueAt(this.index++);
        case 4:
            // The check precedes the increment, so a failed call leaves index unchanged and the
            // message is that index; the int, long and short cases below work the same way.
            if (this.index >= ((byte[])source).length) throw  new NoSuchElementException(String.valueOf(
                                                                                        this.index));
            return new UnsignedByte(((byte[])source)[this.index++]);
        case 5:
            if (this.index >= ((int[])source).length) throw new NoSuchElementException(String.valueOf(this.index));
            return new UnsignedInt(((int[])source)[this.index++]);
        case 6:
            if (this.index >= ((long[])source).length) throw new NoSuchElementException(String.valueOf(this.index));
            return new UnsignedLong(((long[])source)[this.index++]);
        case 7:
            if (this.index >= ((short[])source).length) throw  new NoSuchElementException(String.valueOf(
                                                                                        this.index));
            return new UnsignedShort(((short[])source)[this.index++]);

        default:
            int idx = this.index++;
            // getChildAt gives null outside 0 to childCount minus one, which becomes
            // IndexOutOfBoundsException after index has already advanced.
            View v = ((ViewGroup)this.source).getChildAt(idx);
            if (v != null) return v;
            throw new IndexOutOfBoundsException();
    }
  }

  @Override
  public final void remove() {

    switch(this.type) {
        // All eight coded kinds reject removal with the same message.
        case 0: throw  new UnsupportedOperationException("Operation is not supported for read-only collection");
        case 1: throw  new UnsupportedOperationException("Operation is not supported for read-only collection");
        case 2: throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        case 3: throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        case 4: throw  new UnsupportedOperationException("Operation is not supported for read-only collection");
        case 5: throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        case 6: throw  new UnsupportedOperationException("Operation is not supported for read-only collection");
        case 7: throw new UnsupportedOperationException("Operation is not supported for read-only collection");

        // Steps back onto the child the last next returned and removes it; later children shift
        // down, so after next returns child 0, index goes from 1 to 0 and old child 1 is read
        // next. Needs a preceding next.
        default: index
                = index - 1;
            ((ViewGroup)this.source).removeViewAt(index);
    }
  }
}
