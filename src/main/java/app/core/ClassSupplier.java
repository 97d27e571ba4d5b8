/*
 * Kotlin declaration container that also exposes a raw Java Class through a getter.
 */
package app.core;

public interface ClassSupplier extends kotlin.reflect.KDeclarationContainer {
  Class getClassType();
}
