package reflect;

import java.lang.reflect.Method;

/**
 * Small reflection helper: on(className).call(methodName).get().
 */
public final class Reflector {

    private final Class<?> type;
    private final Object value;

    private Reflector(Class<?> type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static Reflector on(String className) throws ClassNotFoundException {
        return new Reflector(Class.forName(className), null);
    }

    /** Calls a method without arguments on the held object (static when none is held). */
    public Reflector call(String name) throws ReflectiveOperationException {
        // Finds only methods declared on this exact class, not inherited ones.
        Method method = type.getDeclaredMethod(name);
        method.setAccessible(true);
        Object result = method.invoke(value);
        // The next call looks methods up on the result's runtime class; a null result continues as
        // Object holding null.
        return new Reflector(result == null ? Object.class : result.getClass(), result);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        // Unchecked: a wrong T fails only where the caller uses the value.
        return (T) value;
    }
}
