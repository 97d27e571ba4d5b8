/*
 * Holds one shared ProfileAuthCompanion instance, created when this class is first initialized.
 */
package app.core;

public abstract class AuthFragmentCompanion {
    public static final com.caltarex.profile.auth.presentation.fragment.ProfileAuthCompanion Companion = new com.caltarex.profile.auth.presentation.fragment.ProfileAuthCompanion();
}
