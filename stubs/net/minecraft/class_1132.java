// Stand-in for IntegratedServer.
package net.minecraft;
public class class_1132 extends net.minecraft.server.MinecraftServer {}
