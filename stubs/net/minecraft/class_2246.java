package net.minecraft;

/**
 * Stand-in for the game's block list: only the two hive blocks.
 */
public class class_2246 {
    public static final class_2248 field_20421 = new class_2248(); // bee nest
    public static final class_2248 field_20422 = new class_2248(); // beehive
}
