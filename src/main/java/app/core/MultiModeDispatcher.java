/*
 * Has two jobs: dispatching a transition, steered by kind, and parsing serialized
 * XChaCha20Poly1305 key parameters. dispatchTransition forwards to one of three TransitionHost
 * actions. parseParameters checks the type URL, decodes the key format, requires version 0, and
 * maps the output prefix type. It then hands the key bytes and the ID requirement to
 * KeyFactory2.create.
 */
package app.core;

import androidx.transition.Transition;

import java.security.GeneralSecurityException;

public final class MultiModeDispatcher implements TransitionMode, ModeMarker {
    public final int kind;

    public MultiModeDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public void dispatchTransition(TransitionHost transitionHost, Transition transition, boolean z) {
        // z is never read, and transition is used only when kind is 0; any kind other than 0 or 1
        // resets the host's transitions.
        switch (this.kind) {
            case 0:
                transitionHost.applyTransition(transition);
                break;
            case 1:
                transitionHost.beginTransitions();
                break;
            default:
                transitionHost.resetTransitions();
                break;
        }
    }

    @Override
    public ResultHolder parseParameters(KeyParams keyParams) throws GeneralSecurityException {
        OutputPrefix outputPrefixCreate;
        KeyTypeParams keyTypeParams = (KeyTypeParams) keyParams;
        // Rejects parameters for any other key type before any bytes are parsed.
        if (!keyTypeParams.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            KeyFormat keyFormatParseFrom = KeyFormat.parseFrom(keyTypeParams.value, RegistryAccess.getInstance());
            if (keyFormatParseFrom.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // Ordinals 2 and 4 both yield CRUNCHY; ordinal 0 or any unlisted ordinal is rejected
            // with the type's description.
            switch (keyTypeParams.outputPrefixType.ordinal()) {
                case 1:
                    outputPrefixCreate = OutputPrefix.TINK;
                    break;
                case 2:
                case 4:
                    outputPrefixCreate = OutputPrefix.CRUNCHY;
                    break;
                case 3:
                    outputPrefixCreate = OutputPrefix.NO_PREFIX;
                    break;
                default:
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + keyTypeParams.outputPrefixType.describe());
            }
            return KeyFactory2.create(outputPrefixCreate, new KeyDerivation(BytesHelper.secretBytesOf(keyFormatParseFrom.getKeyData().getValue()), 11), keyTypeParams.idRequirement);
        } catch (ParseException2 unused) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
        }
    }
}
