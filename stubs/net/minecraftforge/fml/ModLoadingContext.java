// Stand-in for the host (Forge 47): where a mod registers its configs. A COMMON config is read at
// once from config/<modid>-common.toml under the working directory, when that file exists.
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private String activeModId = "minecraft";

    public static ModLoadingContext get() { return INSTANCE; }

    /** Host side: the mod being constructed. */
    public void setActiveModId(String modId) { this.activeModId = modId; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.load(Path.of("config", activeModId + "-" + type.extension() + ".toml"));
    }
}
