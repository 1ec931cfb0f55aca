package net.minecraft;

/**
 * Stand-in for the game's data component type, holding values of type T.
 */
public class class_9331<T> {}
