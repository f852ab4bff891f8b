/*
 * Registers TreeFellingEventHandler.logBroken with PlayerBlockBreakEvents.AFTER when the mod
 * initializes, so that handler runs after player block breaks.
 */
package com.dradetix.treefelling;

import com.dradetix.treefelling.event.TreeFellingEventHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

public class TreeFelling implements ModInitializer
{
    public static final String MODID = "treefelling";

    @Override
    public void onInitialize()
    {
        PlayerBlockBreakEvents.AFTER.register(TreeFellingEventHandler::logBroken);
    }

}
