package app.core;

public abstract class BaseEntry {
}
