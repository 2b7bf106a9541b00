package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Stand-in for B4A's JavaObject, written from this project's calls: reflection on the wrapped object, or on a
 * class's static members after InitializeStatic.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    /** The current activity when there is one, else the context. */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.currentContext());
        return this;
    }

    private Class<?> type() {
        return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
    }

    /** The public method of that name whose parameters take the arguments (boxed for primitives). */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : type().getMethods()) {
            if (m.getName().equals(name) && fits(m.getParameterTypes(), a)) {
                m.setAccessible(true);
                try {
                    return m.invoke(getObject(), a);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        }
        throw new NoSuchMethodException(type().getName() + "." + name);
    }

    private static boolean fits(Class<?>[] params, Object[] args) {
        if (params.length != args.length) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null ? params[i].isPrimitive() : !MethodType.methodType(params[i]).wrap().returnType().isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), RunMethod(name, args));
    }

    public JavaObject GetFieldJO(String field) throws Exception {
        return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), type().getField(field).get(getObject()));
    }

    /** An object of the interface whose every call raises <prefix>_event (method name, arguments) on ba. */
    public Object CreateEvent(BA ba, String interfaceName, String prefix, Object defaultReturn) throws ClassNotFoundException {
        Class<?> type = Class.forName(interfaceName);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            ba.raiseEvent2(null, true, prefix + "_event", false, method.getName(), args);
            // This always returns defaultReturn and ignores what the event sub gives back, whereas
            // B4A's JavaObject returns the sub's value and falls back to the default only when
            // that value is null.
            return defaultReturn;
        });
    }
}
