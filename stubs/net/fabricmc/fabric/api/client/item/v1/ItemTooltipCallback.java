package net.fabricmc.fabric.api.client.item.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * Stand-in for the loader API library's item tooltip event: a listener adds lines to the tooltip
 * of the stack being shown.
 */
@FunctionalInterface
public interface ItemTooltipCallback {
    Event EVENT = new Event();

    void onTooltip(class_1799 stack, class_1792.class_9635 tooltipContext, class_1836 tooltipType, List<class_2561> lines);

    // Keeps its listeners; the invoker calls each of them in the order they were registered.
    final class Event {
        private final List<ItemTooltipCallback> listeners = new ArrayList<>();

        public void register(ItemTooltipCallback listener) {
            listeners.add(listener);
        }

        public ItemTooltipCallback invoker() {
            return (stack, tooltipContext, tooltipType, lines) -> {
                for (ItemTooltipCallback listener : listeners) {
                    listener.onTooltip(stack, tooltipContext, tooltipType, lines);
                }
            };
        }
    }
}
