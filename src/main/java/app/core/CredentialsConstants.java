/*
 * Holds the bundle key string under which a registration response JSON is stored.
 */
package app.core;

public final class CredentialsConstants extends CredentialResponse {

  public static final String BUNDLE_KEY_REGISTRATION_RESPONSE_JSON =
      "androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON";
}
