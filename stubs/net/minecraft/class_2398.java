// Stand-in for ParticleTypes.
package net.minecraft;
public class class_2398 { public static final Object field_11207 = new Object(); }
