// Stand-in for Minecraft 1.21.1's Style (the host): an RGB colour and the click and hover events.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Integer color, ClickEvent clickEvent, HoverEvent hoverEvent) {
    public static final Style EMPTY = new Style(null, null, null);

    public Style withColor(ChatFormatting format) { return withColor(format.getColor()); }

    public Style withColor(int rgb) { return new Style(rgb, clickEvent, hoverEvent); }

    public Style withClickEvent(ClickEvent event) { return new Style(color, event, hoverEvent); }

    public Style withHoverEvent(HoverEvent event) { return new Style(color, clickEvent, event); }
}
