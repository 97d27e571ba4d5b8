/*
 * Writes a string as a quoted JSON literal, using a table indexed by character code to find the
 * characters that need escaping. appendQuoted copies runs of plain characters with one append each
 * and breaks a run only where the table has an escape.
 */
package app.core;

public abstract class JsonEscaper {
  public static final String[] ESCAPES;
  public static final byte[] ESCAPE_FLAGS;

  static {
    String[] escapes = new String[93];
    for (int code = 0; code < 32; code++) {
      escapes[code] = "\\u" + hexDigit(code >> 12) + hexDigit(code >> 8) + hexDigit(code >> 4) + hexDigit(code);
    }
    escapes[34] = "\\\"";
    escapes[92] = "\\\\";
    escapes[9] = "\\t";
    escapes[8] = "\\b";
    escapes[10] = "\\n";
    escapes[13] = "\\r";
    escapes[12] = "\\f";
    ESCAPES = escapes;
    byte[] flags = new byte[93];
    for (int code = 0; code < 32; code++) {
      flags[code] = 1;
    }
    flags[34] = 34;
    flags[92] = 92;
    flags[9] = 116;
    flags[8] = 98;
    flags[10] = 110;
    flags[13] = 114;
    flags[12] = 102;
    ESCAPE_FLAGS = flags;
  }

  public static final char hexDigit(int value) {
      value &= 0xf;
      if (value < 10) {
          value += 0x30;
      } else {
          value += 'W';
      }
      return (char) value;
  }

  public static final void appendQuoted(StringBuilder builder, String value) {
    ParamChecks.checkParameter(value, "value");
    builder.append('\"');
    int length = value.length();
    int offset = 0;
    for (int index = 0; index < length; index++) {
      char ch = value.charAt(index);
      String[] escapes = ESCAPES;
      if (ch < escapes.length) {
        String str = escapes[ch];
        if (str != null) {
          builder.append(value, offset, index);
          builder.append(str);
          offset = index + 1;
        }
      }
    }
    // offset is still 0 only when nothing was escaped. For a"b, the code appends a, then \", sets
    // offset to 2, and the tail b is appended in the else branch.
    if (offset == 0) {
      builder.append(value);
    } else {
      builder.append(value, offset, value.length());
    }
    builder.append('\"');
  }
}
