// Stand-in for Minecraft's World: blocks, solid below y = 0, and falling blocks, ticked until all land.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    private final boolean client;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<List<Integer>, class_2791> chunks = new HashMap<>();
    public final List<class_1540> entities = new ArrayList<>();

    public class_1937(boolean client) { this.client = client; }

    public boolean method_8608() { return client; }

    public class_2680 method_8320(class_2338 pos) {
        if (pos.y() < 0) return class_2246.field_10566.method_9564();
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Always true here; Minecraft's setBlockState returns false when nothing changes.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) { return blocks.remove(pos) != null; }

    public boolean method_8649(class_1540 entity) { return entities.add(entity); }

    public class_2791 method_22350(class_2338 pos) {
        return chunks.computeIfAbsent(List.of(pos.x() >> 4, pos.z() >> 4), key -> new class_2791());
    }

    public void tickEntities() {
        while (!entities.isEmpty()) {
            for (class_1540 entity : List.copyOf(entities)) entity.method_5773();
        }
    }
}
