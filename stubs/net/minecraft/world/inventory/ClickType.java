// Stand-in for the host (Minecraft 1.20.1): kinds of inventory clicks.
package net.minecraft.world.inventory;

public enum ClickType { PICKUP, QUICK_MOVE }
