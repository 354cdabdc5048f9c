// Stand-in for Minecraft 1.21.1's client (the host): no world is joined, so there is no player.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;

    public static Minecraft getInstance() { return INSTANCE; }
}
