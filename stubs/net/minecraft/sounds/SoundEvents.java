// Stand-in for the host (Minecraft 1.20.1): the vanilla sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12018_ = new SoundEvent("entity.item.break");
    public static final SoundEvent f_11688_ = new SoundEvent("item.axe.strip");
    public static final SoundEvent f_11839_ = new SoundEvent("item.crop.plant");
    public static final SoundEvent f_11939_ = new SoundEvent("entity.fishing_bobber.splash");
}
