/*
 * Builds a fixed set of key-handling objects once, when the class loads, all keyed to the AES-CMAC
 * type URL. It also maps output-prefix enum values to OutputPrefix constants.
 */
package app.core;

import java.security.GeneralSecurityException;

public abstract class AesCmacKeyTemplates {
    private static final String TYPE_URL = "type.googleapis.com/google.crypto.tink.AesCmacKey";
    public static final KeyManager keyManager;
    public static final KeyTemplate keyTemplate;
    public static final PrimitiveKeyManager primitiveKeyManager;
    public static final KeyTemplateFactory keyTemplateFactory;

    static {
        // Converted once so keyTemplate and keyTemplateFactory share the same byte form of the
        // URL.
        final BytesHelper byteString = KeyTypes.fromAscii(TYPE_URL);

        keyManager = new KeyManager(AesCmacPrimitive.class);
        keyTemplate = new KeyTemplate(byteString);
        primitiveKeyManager = new PrimitiveKeyManager(AesCmacPrimitiveKey.class);
        KeyFactory keyFormat;
        keyFormat = new KeyFactory( 1);
        keyTemplateFactory = new KeyTemplateFactory(byteString, keyFormat);
    }


    public static OutputPrefix parseOutputPrefixType(OutputPrefixEnum outputPrefixEnum) throws GeneralSecurityException {
        int ordinal = outputPrefixEnum.ordinal();
        // Dispatch is by ordinal, not by getNumber(): 1 gives TINK, 2 LEGACY, 3 RAW and 4 CRUNCHY,
        // while ordinal 0 or anything above 4 throws, so reordering the enum's constants changes
        // the result.
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixEnum.getNumber());
                    }
                    return OutputPrefix.CRUNCHY;
                }
                return OutputPrefix.RAW;
            }
            return OutputPrefix.LEGACY;
        }
        return OutputPrefix.TINK;
    }
}
