// Stand-in for Minecraft's FallingBlockEntity, with MixinOnLanding applied: it calls its handler on landing.
package net.minecraft;

import com.dradetix.treefelling.mixin.MixinOnLanding;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class class_1540 extends MixinOnLanding {
    public final class_1937 field_6002;
    public int field_7192;
    public boolean field_7193;
    private final class_2680 state;
    private class_2338 pos;

    public class_1540(class_1937 world, double x, double y, double z, class_2680 state) {
        field_6002 = world;
        this.state = state;
        pos = new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void method_6965(float fallHurtAmount, int fallHurtMax) {}

    /**
     * Drops one block a tick, landing on any non-air block; Minecraft's entity moves by velocity
     * instead.
     */
    public void method_5773() {
        if (field_6002.method_8320(pos.method_10074()).method_27852(class_2246.field_10124)) {
            pos = pos.method_10074();
            return;
        }
        field_6002.method_8501(pos, state);
        onBlockLanding(new CallbackInfo("tick", false), state.method_26204(), pos);
        field_6002.entities.remove(this);
    }
}
