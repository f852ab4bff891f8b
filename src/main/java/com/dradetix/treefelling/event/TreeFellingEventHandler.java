/*
 * Reacts to a player breaking a block on the server side. When the broken state carries tag
 * class_3481.field_15475 and TreeTracker knows a tree at the method_10084 neighbour, logBroken
 * starts makeLogsFallRecursive there. That method spreads through connected matching blocks and
 * turns each one into a class_1540 entity. It only does this while breakLeavesOrIsAir reports the
 * method_10074 neighbour as cleared. The recursion depth grows with the number of connected blocks
 * felled.
 */
package com.dradetix.treefelling.event;

import dev.hephaestus.treefax.api.TreeTracker;

import net.minecraft.class_1269;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

public class TreeFellingEventHandler
{

    public static class_1269 logBroken(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity) {

        // Nothing happens when method_8608 is true; the class_3218 cast below depends on only the
        // other branch reaching it.
        if (world.method_8608())
        {
           return class_1269.field_5811;
        } else {
            class_3218 serverWorld = (class_3218)world;

            if (state.method_26164(class_3481.field_15475)) {
                // The tracker is fetched with method_22350 of the broken position, but the tree is
                // queried at the method_10084 neighbour; a null result means no felling starts.
                if (TreeTracker.getInstance(serverWorld.method_22350(pos)).getTree(pos.method_10084()) != null) {
                    makeLogsFallRecursive(state, serverWorld, pos.method_10084());
                }
            }
        }
        return class_1269.field_5811;
    }

    private static void makeLogsFallRecursive(class_2680 state, class_3218 world, class_2338 blockPos) {
        // This is the recursion's only stop condition, so it must fail for positions already
        // processed; it compares blocks via method_26204 rather than whole states.
        if (world.method_8320(blockPos).method_26204() != state.method_26204() || TreeTracker.getInstance(world.method_22350(blockPos)).getTree(blockPos) == null) {
            return;
        }

        // A block is only felled when breakLeavesOrIsAir returns true for its method_10074
        // neighbour, called with a limit of 3.
        if (breakLeavesOrIsAir(world, blockPos.method_10074(), 3)) {
            // Adding 0.5 to x and z centres the entity, e.g. block (10, 64, -3) spawns at (10.5,
            // 64, -2.5); it carries the originally broken state, not a state read here.
            class_1540 fallingLogEntity = new class_1540(world, blockPos.method_10263() + 0.5, blockPos.method_10264(), blockPos.method_10260() + 0.5, state);
            fallingLogEntity.field_7192 = 1;
            fallingLogEntity.field_7193 = false;
            fallingLogEntity.method_6965(2.0F, 40);
            // The block is changed before spawning and before recursing, because the neighbour
            // calls below re-read the world through method_8320.
            world.method_8650(blockPos, false);
            world.method_8649(fallingLogEntity);

            // Seventeen positions are visited: the four
            // method_10095/method_10067/method_10072/method_10078 neighbours, their four diagonal
            // combinations, those eight again shifted by method_10084, and the method_10084
            // neighbour itself; no method_10074 step is taken.
            makeLogsFallRecursive(state, world, blockPos.method_10095());
            makeLogsFallRecursive(state, world, blockPos.method_10067());
            makeLogsFallRecursive(state, world, blockPos.method_10072());
            makeLogsFallRecursive(state, world, blockPos.method_10078());
            makeLogsFallRecursive(state, world, blockPos.method_10095().method_10078());
            makeLogsFallRecursive(state, world, blockPos.method_10095().method_10067());
            makeLogsFallRecursive(state, world, blockPos.method_10072().method_10078());
            makeLogsFallRecursive(state, world, blockPos.method_10072().method_10067());
            makeLogsFallRecursive(state, world, blockPos.method_10084().method_10095());
            makeLogsFallRecursive(state, world, blockPos.method_10084().method_10067());
            makeLogsFallRecursive(state, world, blockPos.method_10084().method_10072());
            makeLogsFallRecursive(state, world, blockPos.method_10084().method_10078());
            makeLogsFallRecursive(state, world, blockPos.method_10084().method_10095().method_10067());
            makeLogsFallRecursive(state, world, blockPos.method_10084().method_10095().method_10078());
            makeLogsFallRecursive(state, world, blockPos.method_10084().method_10072().method_10067());
            makeLogsFallRecursive(state, world, blockPos.method_10084().method_10072().method_10078());
            makeLogsFallRecursive(state, world, blockPos.method_10084());
        }
    }

    /**
     * Returns true if the position has tag class_3481.field_15503, which is cleared with
     * method_8650 first as a side effect, or is class_2246.field_10124; any other state, or a
     * limit of zero or less, gives false.
     */
    private static boolean breakLeavesOrIsAir(class_3218 world, class_2338 blockPos, int limit) {
        if (limit > 0) {
            class_2680 testState = world.method_8320(blockPos);

            if (testState.method_26164(class_3481.field_15503)) {
                world.method_8650(blockPos, false);
                return true;
            }

            if (testState.method_27852(class_2246.field_10124))
            {
                return true;
            }

            breakLeavesOrIsAir(world, blockPos, limit - 1);
        }

        return false;
    }
}
