/*
 * Returns new random byte arrays of a requested length, drawn from a shared SecureRandom pool.
 */
package app.core;

import java.security.SecureRandom;

public abstract class SecureRandomBytes
{
    public static final SecureRandomPool secureRandomPool;
    
    static {
        secureRandomPool = new SecureRandomPool(11);
    }
    
    public static byte[] randomBytes(final int n) {
        // An n of zero gives an empty array, and a negative n throws NegativeArraySizeException.
        final byte[] array = new byte[n];
        ((SecureRandom)SecureRandomBytes.secureRandomPool.get()).nextBytes(array);
        return array;
    }
}
