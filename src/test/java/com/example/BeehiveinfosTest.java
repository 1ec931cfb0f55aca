/*
 * Runs the mod's entrypoints once through Host, capturing what they print to standard error, then
 * checks the lines that the tooltip listeners add for item stacks that Host builds. Each stack's
 * bees are given as Age strings, or "-" for a bee with no Age. The expected coloured lines are
 * rebuilt with the same terminal escape codes that the text stub prints.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import host.Host;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_9334;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Loads the mod once, as the host does, and reads the tooltips that the host's event gives.
public class BeehiveinfosTest {
    /**
     * Terminal colour codes matching the stub's gray, red and green, so expected strings equal the
     * toString of the produced text.
     */
    private static final String GRAY = "37", RED = "91", GREEN = "92";
    private static String loadOutput;

    // A bees value in the form of a record that holds the list.
    public record Held(List<?> bees) {}

    @BeforeAll
    static void load() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush keeps everything written during load in the buffer; the finally restores
        // stderr even if load throws, and every test reads the one captured loadOutput.
        System.setErr(new PrintStream(captured, true));
        try {
            Host.load();
        } finally {
            System.setErr(err);
        }
        loadOutput = captured.toString();
    }

    /**
     * Same wrapping that coloured text prints, e.g. "(" in gray becomes ESC[37m(ESC[0m.
     */
    private static String paint(String colour, String text) {
        return "\033[" + colour + "m" + text + "\033[0m";
    }

    private static List<String> tooltip(String name, class_1799 stack) {
        return Host.tooltip(name, stack).stream().map(Object::toString).toList();
    }

    /**
     * The first argument is both the name line and the item kind; each later one becomes a bee's
     * Age.
     */
    private static List<String> tooltip(String... args) {
        return tooltip(args[0], Host.stack(args));
    }

    @Test
    void loadLogsOneLineUnderTheModId() {
        assertTrue(loadOutput.contains("beehive-infos - Hello Fabric world!"), loadOutput);
    }

    @Test
    void beehiveShowsEachBeeAsKidOrGrown() {
        // Bees are expected in order: Age -24000 as kid, Age 0 as grown, with gray separators.
        assertEquals(List.of("beehive", paint(GRAY, "(") + paint(RED, "kid") + paint(GRAY, ", ")
                + paint(GREEN, "grown") + paint(GRAY, ")")), tooltip("beehive", "-24000", "0"));
    }

    @Test
    void beeNestAndBeeWithoutAgeShowGrown() {
        String grown = paint(GRAY, "(") + paint(GREEN, "grown") + paint(GRAY, ")");
        // A positive Age and a bee whose tag holds no Age are both expected as grown.
        assertEquals(List.of("bee_nest", grown), tooltip("bee_nest", "5"));
        assertEquals(List.of("beehive", grown), tooltip("beehive", "-"));
    }

    @Test
    void noLineWithoutHiveOrBees() {
        // A block item whose block is neither hive still carries bees data here, yet is expected
        // to get no line.
        class_1799 otherBlock = new class_1799(new class_1747(new class_2248()));
        otherBlock.set(class_9334.field_49624, Host.stack("beehive", "-1").get(class_9334.field_49624));

        assertEquals(List.of("stone"), tooltip("stone", "-1"));
        assertEquals(List.of("other"), tooltip("other", otherBlock));
        // A hive stack with no bees component, whose get returns null, and on the next line an
        // empty bee list, both add nothing.
        assertEquals(List.of("beehive"), tooltip("beehive", new class_1799(new class_1747(class_2246.field_20422))));
        assertEquals(List.of("beehive"), tooltip("beehive"));
    }

    @Test
    void recordHoldingTheListGivesTheSameLine() {
        class_1799 held = new class_1799(new class_1747(class_2246.field_20422));
        // The component value is a record wrapping the bee list rather than the list itself.
        held.set(class_9334.field_49624, new Held((List<?>) Host.stack("beehive", "-1", "3").get(class_9334.field_49624)));

        assertEquals(tooltip("beehive", "-1", "3"), tooltip("beehive", held));
    }
}
