// Stand-in for Minecraft's PlayerEntity, only passed on.
package net.minecraft;

public class class_1657 {}
