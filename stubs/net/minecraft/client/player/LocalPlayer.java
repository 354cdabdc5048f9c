// Stand-in for Minecraft 1.21.1's LocalPlayer (the host).
package net.minecraft.client.player;

import net.minecraft.core.RegistryAccess;

public class LocalPlayer {
    /**
     * Always empty here, unlike Minecraft's live registries.
     */
    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
}
