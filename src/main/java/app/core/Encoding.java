/*
 * A runtime-visible annotation with one flag, encoded, which is false unless set.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoding {
  boolean encoded() default false;
}
