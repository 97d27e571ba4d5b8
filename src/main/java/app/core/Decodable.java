/*
 * Declares no members of its own; it only extends Codec.
 */
package app.core;

public interface Decodable extends Codec {
}
