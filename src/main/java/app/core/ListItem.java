/*
 * An empty, non-final class with no members, which subclasses may extend.
 */
package app.core;

public class ListItem {
}
