package com.example;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point for the shared side; it only logs one line on load and registers nothing.
 */
public class Beehiveinfos implements ModInitializer {
    public static final String MOD_ID = "beehive-infos";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.

        LOGGER.info("Hello Fabric world!");
    }
}
