/*
 * An abstract Serializable root with a fixed serialVersionUID for this class's stream identity.
 */
package app.core;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
    private static final long serialVersionUID = -3270249290171239695L;
}
