// Stand-in for the host (Forge 47): listener priorities; the stand-in calls listeners in the order added.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
