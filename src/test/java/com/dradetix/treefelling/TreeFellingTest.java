/*
 * Checks tree felling two ways: FellTree.run breaks one block in a text slice (top row highest; L
 * tracked log, l untracked log, % leaves, # dirt) and prints how many logs fell and the settled
 * slice, while dropLogOnto lands one falling log on a column of logs and reports the tree found at
 * each height.
 */
package com.dradetix.treefelling;

import static org.junit.Assert.assertEquals;

import com.dradetix.treefelling.event.TreeFellingEventHandler;
import dev.hephaestus.treefax.api.*;
import example.FellTree;
import java.util.*;
import java.util.stream.IntStream;
import net.minecraft.*;
import org.junit.Test;

public class TreeFellingTest {
    private static final class_2680 LOG = class_2246.field_10431.method_9564();

    @Test
    public void breakingTheBottomLogFellsTheTreeAndTheLeavesUnderItsBranch() {
        // Breaking (1,1) also clears the leaf at (2,2), so the log above it drops to the dirt
        // untracked, while the two trunk logs stack back as tracked logs.
        assertEquals("3 logs fell\n\n L\n Ll\n###\n", FellTree.run(" LL\n L%\n L\n###\n", 1, 1));
    }

    @Test
    public void untrackedLogsLogsOnGroundAndOtherBlocksStay() {
        // Only the tracked log resting on the broken one falls; the untracked log and the log on
        // dirt stay.
        assertEquals("1 logs fell\n lL\n  #\n L\n###\n", FellTree.run(" lL\n L#\n L\n###\n", 1, 1));
        // Breaking a leaf fells nothing and leaves the log above it floating.
        assertEquals("0 logs fell\n L\n\n##\n", FellTree.run(" L\n %\n##\n", 1, 1));
        assertEquals(class_1269.field_5811, TreeFellingEventHandler.logBroken(new class_1937(true), null, at(0), LOG, null));
    }

    private static class_2338 at(int y) { return new class_2338(0, y, 0); }

    /** Gives the logs of the tree at each y after a log falls onto logs below height. */
    private static List<List<class_2338>> dropLogOnto(class_1937 world, int height, boolean tracked) {
        List<class_2338> logs = IntStream.range(0, height).mapToObj(TreeFellingTest::at).toList();
        logs.forEach(log -> world.method_8501(log, LOG));
        if (tracked) TreeTracker.getInstance(world.method_22350(at(0))).addTree(new Tree(logs));
        world.method_8649(new class_1540(world, 0.5, 10, 0.5, LOG));
        world.tickEntities();
        // Heights run from 0 through height inclusive, so the landed log's own y is checked too;
        // no tree there gives an empty list.
        return IntStream.rangeClosed(0, height).mapToObj(y -> {
            List<class_2338> treeLogs = new ArrayList<>();
            Tree tree = TreeTracker.getInstance(world.method_22350(at(y))).getTree(at(y));
            if (tree != null) tree.forEachLog(treeLogs::add);
            return treeLogs;
        }).toList();
    }

    @Test
    public void aLogLandingOnATrackedTreeJoinsIt() {
        List<class_2338> merged = List.of(at(2), at(0), at(1));
        assertEquals(List.of(merged, merged, merged), dropLogOnto(new class_3218(), 2, true));
    }

    @Test
    public void landingOnUntrackedLogsMakesANewTreeOnGroundOrInAClientWorldNone() {
        List<class_2338> both = List.of(at(1), at(0));
        assertEquals(List.of(both, both), dropLogOnto(new class_3218(), 1, false));
        // With no logs, the falling log lands on the dirt below y = 0 and no tree forms.
        assertEquals(List.of(List.of()), dropLogOnto(new class_3218(), 0, false));
        // In a client world the landed log joins nothing.
        assertEquals(List.of(List.of(at(0)), List.of()), dropLogOnto(new class_1937(true), 1, true));
    }
}
