// Stand-in for Minecraft's BlockEntity, only passed on.
package net.minecraft;

public class class_2586 {}
