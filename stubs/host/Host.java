package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_9334;

/**
 * Stand-in for the mod loader and the game: loads the entrypoints that fabric.mod.json names, then
 * prints the tooltip of one item stack. Arguments: the item (beehive, bee_nest or any other word
 * for a plain item), then one a bee: its Age, or "-" for a bee whose data holds no Age.
 */
public class Host {
    public static void main(String[] args) throws Exception {
        load();
        for (class_2561 line : tooltip(args[0], stack(args))) System.out.println(line);
    }

    // Calls onInitialize on each "main" entrypoint, then onInitializeClient on each "client" one.
    public static void load() throws Exception {
        JsonObject entrypoints;
        try (Reader in = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    /**
     * Each entrypoint must be a class-name string with a no-argument constructor. The Fabric
     * loader also accepts objects that name an adapter and a value, which getAsString rejects
     * here.
     */
    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static class_1799 stack(String... args) {
        class_1799 stack = new class_1799(switch (args[0]) {
            case "beehive" -> new class_1747(class_2246.field_20422);
            case "bee_nest" -> new class_1747(class_2246.field_20421);
            default -> new class_1792();
        });
        List<class_9334.Occupant> bees = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            class_2487 tag = new class_2487();
            if (!args[i].equals("-")) tag.putInt("Age", Integer.parseInt(args[i]));
            bees.add(new class_9334.Occupant(new class_9334.EntityData(tag)));
        }
        stack.set(class_9334.field_49624, List.copyOf(bees));
        return stack;
    }

    // The tooltip's lines as the game makes them: the name line, then what the listeners add.
    public static List<class_2561> tooltip(String name, class_1799 stack) {
        List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43470(name)));
        ItemTooltipCallback.EVENT.invoker().onTooltip(stack, new class_1792.class_9635(), new class_1836(), lines);
        return lines;
    }
}
