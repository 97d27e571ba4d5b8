/*
 * Abstract base that always passes zero to the ResourceDrawables constructor.
 */
package app.core;

public abstract class BaseTask extends ResourceDrawables
{
    protected BaseTask() {
        super(0);
    }
}
