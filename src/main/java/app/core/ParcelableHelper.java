/*
 * Shared static holders: a single-element parameter-type array for Bundle, and one ReflectionCache
 * instance.
 */
package app.core;

import android.os.Bundle;

public abstract class ParcelableHelper {
    public static final Class[] bundleParamTypes = {Bundle.class};
    public static final ReflectionCache reflectionCache = new ReflectionCache();
}
