/*
 * Grants access by calling setAccessible(true) directly; any SecurityException propagates to the
 * caller.
 */
package reflection;

import java.lang.reflect.AccessibleObject;

final class DefaultAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
