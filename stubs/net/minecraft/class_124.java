package net.minecraft;

/**
 * Stand-in for the game's text colours, each with its terminal colour code.
 */
public enum class_124 {
    field_1080("37"), // gray
    field_1061("91"), // red
    field_1060("92"); // green

    final String ansi;

    class_124(String ansi) {
        this.ansi = ansi;
    }
}
