package app.core;

/**
 * A declaration container that also reports a Class.
 */
public interface ClassSupplier extends DeclarationContainer {
  Class getClassType();
}
