/*
 * Reflection helpers that read and write fields and call methods by name on camera2 objects. Each
 * one searches the owner's class first and then each superclass, so private members declared on a
 * base class are still found. A name absent from the whole chain, or any other reflective failure,
 * ends in IllegalStateException. The member is made accessible on every call and nothing is
 * cached, so each use repeats the lookup.
 */
package androidx.camera.camera2.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the private members of the camera2 classes that the app's dispatchers MultiKindRunnable and
 * MultiKindCallback work on, by their names in CameraX.
 */
final class DispatcherAccess {

    private DispatcherAccess() {
    }

    /** Reads the field called name, declared by the owner's class or one of its superclasses. */
    static Object field(Object owner, String name) {
        Class<?> type = owner.getClass();
        while (type != null) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // Declared members are not inherited, so each superclass is tried in turn until
                // the chain ends.
                type = type.getSuperclass();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No field " + name + " in " + owner.getClass());
    }

    /** Calls the no-argument method called name, declared by the owner's class, and returns its result. */
    static Object call(Object owner, String name) {
        Class<?> type = owner.getClass();
        while (type != null) {
            try {
                // getDeclaredMethod with no parameter types matches only a method that takes no
                // arguments; an overload with parameters is skipped.
                Method method = type.getDeclaredMethod(name);
                method.setAccessible(true);
                // An exception thrown by the method itself arrives as InvocationTargetException, a
                // ReflectiveOperationException, so it is also wrapped in IllegalStateException
                // rather than rethrown as is.
                return method.invoke(owner);
            } catch (NoSuchMethodException e) {
                type = type.getSuperclass();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No method " + name + " in " + owner.getClass());
    }

    /** Calls the one-argument method called name, declared by the owner's class, and returns its result. */
    static Object call(Object owner, String name, Class<?> parameterType, Object argument) {
        Class<?> type = owner.getClass();
        while (type != null) {
            try {
                // The parameter type must equal the declared one exactly. A subtype or a boxed
                // type for a primitive parameter does not match, so the search goes on and ends in
                // the no-method exception.
                Method method = type.getDeclaredMethod(name, parameterType);
                method.setAccessible(true);
                // The argument is passed as a single value; for a primitive parameter, invoke
                // unboxes it.
                return method.invoke(owner, argument);
            } catch (NoSuchMethodException e) {
                type = type.getSuperclass();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No method " + name + " in " + owner.getClass());
    }

    /** Writes the field called name, declared by the owner's class or one of its superclasses. */
    static void setField(Object owner, String name, Object value) {
        Class<?> type = owner.getClass();
        while (type != null) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // The search stops at the first class that declares the name, so a same-named
                // field further up the chain is left unchanged.
                field.set(owner, value);
                return;
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No field " + name + " in " + owner.getClass());
    }

    /** Calls the method called name with the given parameter types, and returns its result. */
    static Object callWith(Object owner, String name, Class<?>[] parameterTypes, Object[] arguments) {
        Class<?> type = owner.getClass();
        while (type != null) {
            try {
                // parameterTypes picks the overload, and arguments must line up with it by
                // position and length; a mismatch fails inside invoke and is wrapped.
                Method method = type.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method.invoke(owner, arguments);
            } catch (NoSuchMethodException e) {
                type = type.getSuperclass();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No method " + name + " in " + owner.getClass());
    }
}
