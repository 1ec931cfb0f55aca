package net.minecraft;

/**
 * Stand-in for the game's tooltip type.
 */
public class class_1836 {}
