package net.fabricmc.api;

/**
 * Stand-in for the mod loader's shared-side entrypoint type.
 */
public interface ModInitializer {
    void onInitialize();
}
