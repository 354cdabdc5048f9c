// Stand-in for Minecraft 1.21.1's ClickEvent (the host).
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    /**
     * Only suggest-command here; Minecraft has more actions.
     */
    public enum Action { SUGGEST_COMMAND }
}
