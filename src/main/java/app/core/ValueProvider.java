/*
 * Hands out a Scope each time get is called.
 */
package app.core;

public interface ValueProvider {

  Scope get();

}
