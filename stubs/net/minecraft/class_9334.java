package net.minecraft;

import java.util.List;

/**
 * Stand-in for the game's data component types: only the bees of a hive item, and the types of
 * its value.
 */
public class class_9334 {
    public static final class_9331<List<Occupant>> field_49624 = new class_9331<>();

    /**
     * Only the entity data is kept. The game's bee record also holds ticks in hive and minimum
     * ticks in hive.
     */
    public record Occupant(EntityData entityData) {}

    // Holds a bee's entity data and hands out copies of it.
    public record EntityData(class_2487 tag) {
        public class_2487 copyTag() {
            return tag.copy();
        }
    }
}
