package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's item stack: an item and its data components.
 */
public class class_1799 {
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public Object get(class_9331<?> type) {
        return components.get(type);
    }

    /**
     * This takes any Object, so a value of another type can be stored. The game's set is typed to
     * the component's value type.
     */
    public void set(class_9331<?> type, Object value) {
        components.put(type, value);
    }
}
