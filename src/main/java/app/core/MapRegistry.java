/*
 * Holds one static insertion-ordered map shared by all users of this class.
 */
package app.core;

import java.util.LinkedHashMap;

public abstract class MapRegistry {

  public static final LinkedHashMap registry = new LinkedHashMap();

  public MapRegistry() {}
}
