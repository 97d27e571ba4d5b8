/*
 * Lock state meaning unlocked, with a shared INSTANCE built with false. Equality depends only on
 * the type, so every UnlockedState equals every other whatever flag reached the base, and all
 * share one fixed hash code.
 */
package app.core;

public final class UnlockedState extends LockStateBase {

    public static final UnlockedState INSTANCE = new UnlockedState(false);

    public UnlockedState(boolean z) {
        super(z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof UnlockedState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -2007924383;
    }

    @Override
    public final String toString() {
        return "Unlocked";
    }
}
