package anywheresoftware.b4a.objects.collections;

import java.util.HashMap;

/** Stand-in for B4A's Map, written from this project's calls. */
public class Map {
    /**
     * Unordered, unlike B4A's insertion-ordered Map.
     */
    private final HashMap<Object, Object> map = new HashMap<>();

    public Object Get(Object key) {
        return map.get(key);
    }

    public void Put(Object key, Object value) {
        map.put(key, value);
    }
}
