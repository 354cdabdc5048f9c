// Stand-in for the maker's kineticcore library (not served): the client's local player.
package dev.dorbetro.kineticcore.api.runtime;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import org.jetbrains.annotations.Nullable;

public final class KineticClientRuntime {
    private KineticClientRuntime() {
    }

    public static @Nullable LocalPlayer localPlayer() { return Minecraft.getInstance().player; }
}
