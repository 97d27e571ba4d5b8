/*
 * Keeps a default message instance, an info string and an object array, and decodes a flags
 * integer from the start of the info string.
 */
package app.core;

public final class MessageSchemaInfo {
  public final ProtoMessage defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public MessageSchemaInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
    // Chars from 0xD800 up carry 13 bits each and continue into the next char
    char first = info.charAt(0);
    if (first >= '\ud800') {
      int value = first & 0x1fff;
      int index = 1;
      int shift = 13;
      char next;
      while (true) {
        int nextIndex = index + 1;
        next = info.charAt(index);
        if (next < '\ud800') {
          break;
        }
        value |= (next & 0x1fff) << shift;
        shift += 13;
        index = nextIndex;
      }
      // The terminating char, below 0xD800, is added unmasked at the current shift.
      flags = value | next << shift;
      return;
    }
    flags = first;
  }

  public final ProtoMessage getDefaultInstance() {
    return this.defaultInstance;
  }

  public final Object[] getObjects() {
    return this.objects;
  }

  public final String getInfo() {
    return this.info;
  }

  public final int getSyntax() {
    // Bit 0 of the flags picks syntax 1; when it is clear the result is 2.
    return (flags & 1) == 1 ? 1 : 2;
  }
}
