package app.core;

public abstract class BaseComparator {

    public abstract int compareValues(Object first, Object second);
}
