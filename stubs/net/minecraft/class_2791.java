// Stand-in for Minecraft's Chunk: one object for each 16 by 16 column of a world.
package net.minecraft;

public class class_2791 {}
