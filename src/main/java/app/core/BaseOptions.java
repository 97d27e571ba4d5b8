/*
 * An abstract base that passes 0 to the ResourceDrawables constructor and adds nothing.
 */
package app.core;

public abstract class BaseOptions extends ResourceDrawables {
    protected BaseOptions() {
        super(0);
    }
}
