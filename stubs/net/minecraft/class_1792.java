package net.minecraft;

/**
 * Stand-in for the game's item, with its tooltip context.
 */
public class class_1792 {
    public static class class_9635 {}
}
