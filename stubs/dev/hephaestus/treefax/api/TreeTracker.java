// Stand-in for Treefax's TreeTracker: the trees known in one chunk.
package dev.hephaestus.treefax.api;

import java.util.*;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_3218;

public class TreeTracker {
    private static final Map<class_2791, TreeTracker> TRACKERS = new WeakHashMap<>();
    private final List<Tree> trees = new ArrayList<>();

    public static TreeTracker getInstance(class_2791 chunk) {
        return TRACKERS.computeIfAbsent(chunk, key -> new TreeTracker());
    }

    public static void removeTree(class_3218 world, Tree tree) {
        tree.forEachLog(log -> getInstance(world.method_22350(log)).trees.remove(tree));
    }

    public void addTree(Tree tree) { trees.add(tree); }

    public Tree getTree(class_2338 pos) {
        return trees.stream().filter(tree -> tree.logs.contains(pos)).findFirst().orElse(null);
    }
}
