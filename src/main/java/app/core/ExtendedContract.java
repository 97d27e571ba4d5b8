/*
 * Interface that adds no members to BaseContract and only gives it a distinct type.
 */
package app.core;

public interface ExtendedContract extends BaseContract {}
