// Stand-in for the maker's ad SDK reflection helper.
package util;

import java.lang.reflect.Field;

public class ReflectUtils {
    /** Calls the public method name on target; a null target gives null. */
    public static Object invokeMethod(Object target, String name, Object[] args) {
        if (target == null) return null;
        try {
            return target.getClass().getMethod(name).invoke(target, args);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value of the field name declared in target's class or a superclass, or null. */
    public static Object getFieldValue(String name, Object target) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
