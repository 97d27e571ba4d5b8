/*
 * Single-method contract that turns a byte array and a length into bytes and may fail with
 * GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface CipherTransform {
    byte[] transform(byte[] data, int length) throws GeneralSecurityException;
}
