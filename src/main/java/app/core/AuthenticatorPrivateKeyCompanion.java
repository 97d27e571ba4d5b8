package app.core;

/** Companion of AuthenticatorPrivateKeyFragment (it holds nothing). */
public final class AuthenticatorPrivateKeyCompanion {
}
