/*
 * Stores two string ids; the constructor rejects a null prerequisiteId through Kotlin's null check
 * but accepts a null id.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Prerequisite {

    public final String id;

    public final String prerequisiteId;

    public Prerequisite(String id, String prerequisiteId) {
        Intrinsics.checkNotNullParameter(prerequisiteId, "prerequisiteId");
        this.id = id;
        this.prerequisiteId = prerequisiteId;
    }
}
