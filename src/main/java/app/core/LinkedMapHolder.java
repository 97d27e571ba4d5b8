/*
 * Base class giving each instance its own empty insertion-ordered map.
 */
package app.core;

import java.util.LinkedHashMap;

public abstract class LinkedMapHolder {

  public final LinkedHashMap entries = new LinkedHashMap<>();

  public LinkedMapHolder() {}
}
