/*
 * Declares how a set of primitive entries is wrapped into one object of a declared output class;
 * wrapping may throw GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface PrimitiveSetWrapper {
    Class getOutputClass();

    Class getInputClass();

    Object wrap(PrimitiveEntries entries) throws GeneralSecurityException;
}
