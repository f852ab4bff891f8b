// Stand-in for Minecraft's Blocks: AIR, OAK_LOG, OAK_LEAVES and DIRT.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248();
    public static final class_2248 field_10431 = new class_2248();
    public static final class_2248 field_10503 = new class_2248();
    public static final class_2248 field_10566 = new class_2248();
}
