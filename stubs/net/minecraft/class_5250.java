/*
 * Prints its text in terminal colour escapes when coloured, then each sibling.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's mutable text: a string in one colour, followed by appended texts.
 */
public class class_5250 implements class_2561 {
    private final String text;
    private class_124 colour;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_27692(class_124 colour) {
        this.colour = colour;
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(colour == null ? text : "\033[" + colour.ansi + "m" + text + "\033[0m");
        for (class_2561 sibling : siblings) out.append(sibling);
        return out.toString();
    }
}
