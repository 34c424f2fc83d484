/*
 * Sets an AccessibleObject's override flag directly, writing true at the flag's memory offset
 * through a low-level handle. It falls back to setAccessible when that route is unavailable or
 * throws. The handle and the flag's Field are looked up once per instance during construction. A
 * failed lookup leaves null, so the direct write reports false.
 */
package reflection;

import com.google.gson.JsonIOException;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import decoding.StringDecoder;

final class UnsafeAccessor extends ReflectionAccessor {
    /**
     * Assigned as a side effect of getUnsafeInstance, so it is set before any call reaches
     * makeAccessibleWithUnsafe; it stays null if Class.forName fails.
     */
    private static Class unsafeClass;
    private final Object unsafeInstance = getUnsafeInstance();
    private final Field overrideField = getAccessibleObjectOverrideField();

    @Override
    public void makeAccessible(AccessibleObject ao) {
        // Falls back to setAccessible when the reflective route is unavailable or fails.
        if (!this.makeAccessibleWithUnsafe(ao)) {
            try {
                ao.setAccessible(true);
            } catch (SecurityException e) {
                // The message places the object's string form between two decoded fragments and
                // keeps the SecurityException as its cause.
                throw new JsonIOException(StringDecoder.decode(new byte[]{}, "") + ao + StringDecoder.decode(new byte[]{}, ""), e);
            }
        }

    }

    boolean makeAccessibleWithUnsafe(AccessibleObject ao) {
        if (this.unsafeInstance != null && this.overrideField != null) {
            try {
                Method getLongMethod = unsafeClass.getMethod(StringDecoder.decode(new byte[]{}, ""), Field.class);
                // The offset comes from a method that takes a Field. True is then written at that
                // offset inside the target object.
                long overrideOffset = (Long)getLongMethod.invoke(this.unsafeInstance, this.overrideField);
                Method putBooleanMethod = unsafeClass.getMethod(StringDecoder.decode(new byte[]{}, ""), Object.class, Long.TYPE, Boolean.TYPE);
                putBooleanMethod.invoke(this.unsafeInstance, ao, overrideOffset, true);
                return true;
            } catch (Exception e) {
                // Any reflective failure, such as a missing method, returns false so that
                // makeAccessible falls back to setAccessible.
                return false;
            }
        } else {
            return false;
        }
    }

    private static Object getUnsafeInstance() {
        Object unsafeInstance = null;

        try {
            unsafeClass = Class.forName(StringDecoder.decode(new byte[]{}, ""));
            Field f = unsafeClass.getDeclaredField(StringDecoder.decode(new byte[]{}, ""));
            f.setAccessible(true);
            unsafeInstance = f.get(null);
        } catch (Exception e) {
        }

        return unsafeInstance;
    }

    private static Field getAccessibleObjectOverrideField() {
        try {
            return AccessibleObject.class.getDeclaredField(StringDecoder.decode(new byte[]{}, ""));
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
