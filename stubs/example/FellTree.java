// The game's part, as the README tells.
package example;

import com.dradetix.treefelling.TreeFelling;
import dev.hephaestus.treefax.api.*;
import java.util.*;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.*;

public class FellTree {
    private static final String CHARS = " l%#";
    private static final List<class_2248> BLOCKS =
            List.of(class_2246.field_10124, class_2246.field_10431, class_2246.field_10503, class_2246.field_10566);

    public static void main(String[] args) throws Exception {
        System.out.print(run(new String(System.in.readAllBytes()), Integer.parseInt(args[0]), Integer.parseInt(args[1])));
    }

    public static String run(String slice, int brokenX, int brokenY) {
        String[] rows = slice.split("\n");
        class_3218 world = new class_3218();
        List<class_2338> logs = new ArrayList<>();
        for (int row = 0; row < rows.length; row++) {
            for (int x = 0; x < rows[row].length(); x++) {
                class_2338 pos = new class_2338(x, rows.length - 1 - row, 0);
                char c = rows[row].charAt(x);
                if (c == 'L') logs.add(pos);
                world.method_8501(pos, BLOCKS.get(Math.max(0, CHARS.indexOf(c == 'L' ? 'l' : c))).method_9564());
            }
        }
        Tree tree = new Tree(logs);
        logs.stream().map(world::method_22350).distinct().forEach(chunk -> TreeTracker.getInstance(chunk).addTree(tree));

        new TreeFelling().onInitialize();
        class_2338 broken = new class_2338(brokenX, brokenY, 0);
        class_2680 state = world.method_8320(broken);
        world.method_8650(broken, false);
        // The player is passed as null here, unlike the game, where Fabric API gives AFTER
        // listeners the player who broke the block.
        PlayerBlockBreakEvents.AFTER.listeners.forEach(listener -> listener.afterBlockBreak(world, null, broken, state, null));
        StringBuilder out = new StringBuilder(world.entities.size() + " logs fell\n");
        world.tickEntities();

        int width = Arrays.stream(rows).mapToInt(String::length).max().orElse(0);
        for (int row = 0; row < rows.length; row++) {
            StringBuilder line = new StringBuilder();
            for (int x = 0; x < width; x++) {
                class_2338 pos = new class_2338(x, rows.length - 1 - row, 0);
                char c = CHARS.charAt(BLOCKS.indexOf(world.method_8320(pos).method_26204()));
                line.append(c == 'l' && TreeTracker.getInstance(world.method_22350(pos)).getTree(pos) != null ? 'L' : c);
            }
            out.append(line.toString().stripTrailing()).append('\n');
        }
        return out.toString();
    }
}
