/*
 * Interface with one method that returns an untyped List of annotations.
 */
package app.core;

import java.util.List;

public interface Annotated {

    List getAnnotations();
}
