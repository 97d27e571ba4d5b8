package app.core;

import com.caltarex.core.preferences.Preferences$EncryptionMode;

/**
 * Reads and writes one value type in the store of the given encryption mode (the codec under the
 * name the preferences classes use). Kind: 0 boolean, 1 float, 2 integer, 3 long, 4 string.
 */
public final class PreferenceAccessor extends PreferenceCodec {
    public PreferenceAccessor(Preferences$EncryptionMode encryptionMode, int kind) {
        super(encryptionMode, kind);
    }
}
