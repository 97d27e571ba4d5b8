package app.core;

public interface FilterTarget {
}
