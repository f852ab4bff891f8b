// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.Set;

public record class_2680(class_2248 block) {
    public class_2248 method_26204() { return block; }

    /**
     * Tags here are plain block sets, unlike Minecraft's registry tag keys.
     */
    public boolean method_26164(Set<class_2248> tag) { return tag.contains(block); }

    public boolean method_27852(class_2248 other) { return block == other; }
}
