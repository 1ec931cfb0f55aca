/*
 * Adds one extra tooltip line to the items of two specific blocks, listing each stored occupant as
 * "kid" or "grown". onInitializeClient registers appendBeeAges on the tooltip event. appendBeeAges
 * checks the item's block, then readBeeAges fetches a data component from the stack, finds a list
 * inside it, copies each occupant's tag data and reads its "Age" int. Every lookup goes through
 * reflection over several candidate method names, and most failures turn into null or an empty
 * list rather than an exception, so a lookup that finds nothing simply leaves the tooltip
 * unchanged.
 */
package com.example;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

public class BeehiveinfosClient implements ClientModInitializer {

    /**
     * Each array holds alternative names for one method; invokeAny tries them in order and the
     * first name that exists and returns a non-null value wins.
     */
    private static final String[] STACK_GET = {"get", "method_58694"};
    private static final String[] GET_INT_OR = {"getIntOr", "method_68083"};
    private static final String[] GET_INT = {"getInt", "method_10550"};
    private static final String[] COPY_TAG_WITHOUT_ID = {"copyTagWithoutId", "method_72539", "method_72540"};
    private static final String[] COPY_TAG = {"copyTag", "method_57463", "method_57461"};

    @Override
    public void onInitializeClient() {
        ItemTooltipCallback.EVENT.register(BeehiveinfosClient::appendBeeAges);
    }

    private static void appendBeeAges(class_1799 stack,
                                      class_1792.class_9635 tooltipContext,
                                      class_1836 tooltipType,
                                      List<class_2561> lines) {
        try {
            // Non-block items, and block items whose block is neither of the two constants below,
            // return here and leave the tooltip untouched.
            if (!(stack.method_7909() instanceof class_1747 blockItem)) return;
            if (blockItem.method_7711() != class_2246.field_20422 && blockItem.method_7711() != class_2246.field_20421) return;

            List<Boolean> beeIsKid = readBeeAges(stack);
            if (beeIsKid.isEmpty()) return;

            // The parenthesis opens the line and ", " goes between entries, so two occupants with
            // Age -1 and 0 give "(kid, grown)".
            class_5250 line = class_2561.method_43470("(").method_27692(class_124.field_1080);
            for (int i = 0; i < beeIsKid.size(); i++) {
                if (i > 0) {
                    line.method_10852(class_2561.method_43470(", ").method_27692(class_124.field_1080));
                }

                boolean isKid = beeIsKid.get(i);
                line.method_10852(class_2561.method_43470(isKid ? "kid" : "grown")
                        .method_27692(isKid ? class_124.field_1061 : class_124.field_1060));
            }
            line.method_10852(class_2561.method_43470(")").method_27692(class_124.field_1080));
            lines.add(line);
        } catch (Throwable ignored) {
            // Any failure while building the tooltip is ignored.
        }
    }

    /**
     * Returns one boolean per occupant, true when Age is negative. An occupant whose data cannot
     * be copied gets Age 0 from getAge and so counts as grown. A missing component or list gives
     * an empty result, and then no tooltip line is added.
     */
    private static List<Boolean> readBeeAges(class_1799 stack) {
        List<Boolean> result = new ArrayList<>();
        Object beesComponent = getDataComponent(stack, class_9334.field_49624);
        if (beesComponent == null) return result;

        List<?> occupants = extractBeesList(beesComponent);
        if (occupants == null || occupants.isEmpty()) return result;

        for (Object occupant : occupants) {
            class_2487 entityData = findAndCopyEntityData(occupant);
            result.add(getAge(entityData) < 0);
        }

        return result;
    }

    /**
     * If the component is a List it is used directly. Otherwise the list comes from the first
     * public no-argument method whose result, after unwrapping an Optional, is a List. getMethods
     * returns methods in no fixed order, so when several such getters exist, which one is used is
     * not fixed.
     */
    private static List<?> extractBeesList(Object beesComponent) {
        if (beesComponent instanceof List<?> list) return list;

        try {
            for (Method m : beesComponent.getClass().getMethods()) {
                if (m.getParameterCount() != 0) continue;
                try {
                    Object v = unwrapOptional(m.invoke(beesComponent));
                    if (v instanceof List<?> list) return list;
                } catch (Throwable ignored) {}
            }
        } catch (Throwable ignored) {}

        return null;
    }

    /**
     * Calls each public no-argument method of the occupant and returns the first result that
     * copyTag can turn into a class_2487, or null if no result can be turned into one.
     */
    private static class_2487 findAndCopyEntityData(Object occupant) {
        if (occupant == null) return null;

        try {
            // Search every API path that can lead to an NbtCompound without depending on the exact class field.
            for (Method m : occupant.getClass().getMethods()) {
                if (m.getParameterCount() != 0) continue;

                Object candidate;
                try {
                    candidate = unwrapOptional(m.invoke(occupant));
                } catch (Throwable ignored) {
                    continue;
                }

                // Boxed numbers, booleans and strings are skipped before copyTag, so no copy
                // methods are ever looked up on them.
                if (candidate == null || candidate instanceof Number || candidate instanceof String || candidate instanceof Boolean) {
                    continue;
                }

                class_2487 tag = copyTag(candidate);
                if (tag != null) return tag;
            }
        } catch (Throwable ignored) {}

        return null;
    }

    private static class_2487 copyTag(Object holder) {
        if (holder == null) return null;

        // The copy-without-id names are tried before the plain copy names, and only a class_2487
        // result counts as a match.
        Object v = invokeAny(holder, COPY_TAG_WITHOUT_ID, new Class<?>[0]);
        if (v instanceof class_2487 tag) return tag;

        v = invokeAny(holder, COPY_TAG, new Class<?>[0]);
        if (v instanceof class_2487 tag) return tag;

        return null;
    }

    private static int getAge(class_2487 entityData) {
        // Missing data maps to 0, which readBeeAges treats as grown.
        if (entityData == null) return 0;

        // getIntOr with default 0 is tried first; the getInt names are used only when none of the
        // getIntOr names returns a value.
        Object v = invokeAny(entityData, GET_INT_OR, new Class<?>[]{String.class, int.class}, "Age", 0);
        if (v instanceof Number n) return n.intValue();

        v = invokeAny(entityData, GET_INT, new Class<?>[]{String.class}, "Age");
        if (v instanceof Number n) return n.intValue();

        return 0;
    }

    /**
     * First tries an exact-signature lookup with class_9331 as the parameter type; if that yields
     * nothing, the same names go through invokeLenient, which also accepts methods whose declared
     * parameter type is any type the component type instance fits.
     */
    private static Object getDataComponent(class_1799 stack, class_9331<?> componentType) {
        Object v = invokeAny(stack, STACK_GET, new Class<?>[]{class_9331.class}, componentType);
        if (v != null) return v;

        // Last resort for another rename of ItemStack.get(type).
        // lenience is allowed ONLY here, not for primitive method calls on the returned NbtCompound.
        for (String name : STACK_GET) {
            Object lenient = unwrapOptional(invokeLenient(stack, name, componentType));
            if (lenient != null) return lenient;
        }

        return null;
    }

    /**
     * A name whose method is missing, throws, returns null or returns an empty Optional counts as
     * a miss and moves on to the next name.
     */
    private static Object invokeAny(Object target, String[] names, Class<?>[] params, Object... args) {
        for (String name : names) {
            Object v = unwrapOptional(invoke(target, name, params, args));
            if (v != null) return v;
        }
        return null;
    }

    private static Object invoke(Object target, String name, Class<?>[] params, Object... args) {
        if (target == null) return null;
        try {
            // getMethod needs the exact parameter types and sees only public methods, including
            // inherited ones; any lookup or invocation error becomes null.
            return target.getClass().getMethod(name, params).invoke(target, args);
        } catch (Throwable ignored) {
            return null;
        }
    }

    // Finds a method by name whose parameter types accept the given arguments; used only for the ItemStack component lookup.
    private static Object invokeLenient(Object target, String name, Object... args) {
        try {
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(name)) continue;

                Class<?>[] pt = m.getParameterTypes();
                // Only methods of the same arity whose every parameter passes isCompatible are
                // invoked. The first one that returns without throwing ends the search, even if
                // its result is null.
                if (pt.length != args.length) continue;

                boolean ok = true;
                for (int i = 0; i < pt.length; i++) {
                    if (!isCompatible(pt[i], args[i])) {
                        ok = false;
                        break;
                    }
                }

                if (ok) {
                    try {
                        return m.invoke(target, args);
                    } catch (Throwable ignored) {}
                }
            }
        } catch (Throwable ignored) {}

        return null;
    }

    private static boolean isCompatible(Class<?> type, Object arg) {
        // A null argument fits any reference parameter but no primitive one. A primitive parameter
        // takes only its exact wrapper, so an Integer fits int but not long.
        if (arg == null) return !type.isPrimitive();
        if (type.isPrimitive()) {
            Class<?> w = primitiveToWrapper(type);
            return w != null && w.isInstance(arg);
        }
        return type.isInstance(arg);
    }

    private static Class<?> primitiveToWrapper(Class<?> p) {
        if (p == boolean.class) return Boolean.class;
        if (p == byte.class) return Byte.class;
        if (p == short.class) return Short.class;
        if (p == int.class) return Integer.class;
        if (p == long.class) return Long.class;
        if (p == float.class) return Float.class;
        if (p == double.class) return Double.class;
        if (p == char.class) return Character.class;
        return null;
    }

    private static Object unwrapOptional(Object v) {
        // An empty Optional becomes null, so callers handle it the same way as a missing value.
        if (v instanceof Optional<?> o) return o.orElse(null);
        return v;
    }
}
