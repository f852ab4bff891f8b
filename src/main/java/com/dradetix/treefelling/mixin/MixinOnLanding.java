/*
 * Mixin into class_1540.tick() that runs at the sendToOtherNearbyPlayers call and receives the
 * captured block and landed position. On the server it checks two positions: the landed one and
 * the one below it from method_10074. When both carry tag class_3481.field_15475, it replaces any
 * tracked Tree there with one that also holds landedPos.
 */
package com.dradetix.treefelling.mixin;

import dev.hephaestus.treefax.api.Tree;
import dev.hephaestus.treefax.api.TreeTracker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1540;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_1540.class)
public class MixinOnLanding {

    // Captures the landed block and its position from tick() locals
    @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/server/world/ThreadedAnvilChunkStorage;sendToOtherNearbyPlayers(Lnet/minecraft/entity/Entity;Lnet/minecraft/network/Packet;)V"), method = "tick()V", locals = LocalCapture.CAPTURE_FAILHARD)
    public void onBlockLanding(CallbackInfo ci, class_2248 block, class_2338 landedPos)
    {
        // Casting through Object lets the mixin class treat itself as the target class_1540.
        class_1540 fallingBlockEntity = ((class_1540)(Object)this);

        // The pattern variable supplies the class_3218 that method_22350 and
        // TreeTracker.removeTree need.
        if (fallingBlockEntity.field_6002 instanceof class_3218 serverWorld)
        {
            class_2338 down = landedPos.method_10074();
            if (serverWorld.method_8320(landedPos).method_26164(class_3481.field_15475) && serverWorld.method_8320(down).method_26164(class_3481.field_15475)) {
                List<class_2338> logs = new ArrayList<>();
                logs.add(landedPos);

                TreeTracker tracker = TreeTracker.getInstance(serverWorld.method_22350(down));
                Tree tree = tracker.getTree(down);
                if (tree != null) {
                    // The old tree's logs are copied into the list before removeTree runs, then
                    // one Tree holding landedPos plus those logs is added.
                    tree.forEachLog(log -> logs.add(log));
                    TreeTracker.removeTree(serverWorld, tree);
                } else {
                    // With no tracked tree below, the new Tree holds exactly two positions:
                    // landedPos and down.
                    logs.add(down);
                }
                tracker.addTree(new Tree(logs));
            }
        }
    }
}
