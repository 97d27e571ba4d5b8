/*
 * Reads, writes and invokes declared members of a given class by name through reflection, after
 * turning off access checks. Each helper wraps any ReflectiveOperationException in an
 * IllegalStateException, so callers get an unchecked failure.
 */
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the private members of library classes that the shrunk code read directly (Material's
 * Chip and MaterialDatePicker keep them private in the served library).
 */
final class PrivateMembers {
    private PrivateMembers() {
    }

    /**
     * owner must be the class that declares the field, since getDeclaredField does not search
     * superclasses; target is null for a static field.
     */
    static Object get(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object call(Class<?> owner, Object target, String name, Object... args) {
        try {
            // Picks the first declared method with a matching name and argument count, so
            // overloads of equal arity are not told apart; getDeclaredMethods returns methods in
            // no fixed order.
            for (Method method : owner.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            }
            // Thrown inside the try so it is wrapped like every other reflective failure.
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
