package reflection;

import java.lang.reflect.AccessibleObject;

import com.google.gson.internal.JavaVersion;

public abstract class ReflectionAccessor {

    // Plain setAccessible before Java 9, the reflective workaround from Java 9 on.
    private static final ReflectionAccessor INSTANCE = JavaVersion.getMajorJavaVersion() < 9 ? new DefaultAccessor() : new UnsafeAccessor();

    public static ReflectionAccessor get() {
        return INSTANCE;
    }

    public abstract void makeAccessible(AccessibleObject ao);
}
