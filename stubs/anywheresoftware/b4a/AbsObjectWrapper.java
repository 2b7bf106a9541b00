package anywheresoftware.b4a;

/** Stand-in for B4A's object wrapper, written from this project's calls. */
public class AbsObjectWrapper<T> {
    private Object object;

    /**
     * Gives null when unset, where B4A throws.
     */
    @SuppressWarnings("unchecked")
    public T getObject() {
        return (T) object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
        wrapper.setObject(object);
        return wrapper;
    }
}
