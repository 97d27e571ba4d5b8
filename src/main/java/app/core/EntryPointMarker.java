package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a premium entry point class (kept at compile time only). */
@Retention(RetentionPolicy.CLASS)
public @interface EntryPointMarker {
}
