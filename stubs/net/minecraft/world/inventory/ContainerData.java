// Stand-in for the host (Minecraft 1.20.1): integers a menu keeps in step with its client.
package net.minecraft.world.inventory;

public interface ContainerData {
    default int get(int index) { return m_6413_(index); }
    int m_6413_(int index);
    default void set(int index, int value) { m_8050_(index, value); }
    void m_8050_(int index, int value);
    default int getCount() { return m_6499_(); }
    int m_6499_();
}
