// Stand-in for Minecraft 1.21.1's HoverEvent (the host): the text shown on hover.
package net.minecraft.network.chat;

public record HoverEvent(Action action, Component value) {
    /**
     * Only show-text here; Minecraft also shows items and entities.
     */
    public enum Action { SHOW_TEXT }
}
