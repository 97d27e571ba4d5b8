/*
 * A class whose only member is its single static instance, INSTANCE.
 */
package app.core;

public final class AuthDataDefaults {
    public static final AuthDataDefaults INSTANCE = new AuthDataDefaults();
}
