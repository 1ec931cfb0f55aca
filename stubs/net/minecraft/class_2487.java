/*
 * Keeps only named int values, in a hash map.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's compound tag: named int values only.
 */
public class class_2487 {
    private final Map<String, Integer> values = new HashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public int getIntOr(String key, int fallback) {
        return values.getOrDefault(key, fallback);
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }
}
