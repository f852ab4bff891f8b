// Stand-in for Treefax's Tree: the logs of one tree.
package dev.hephaestus.treefax.api;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.class_2338;

public class Tree {
    final List<class_2338> logs;

    public Tree(List<class_2338> logs) { this.logs = logs; }

    public void forEachLog(Consumer<class_2338> action) { logs.forEach(action); }
}
