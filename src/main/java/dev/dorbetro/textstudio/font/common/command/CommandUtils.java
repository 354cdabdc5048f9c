/*
 * Builds translated chat components for command help: a plain header, and an entry whose click
 * suggests a command and whose hover shows a gold description.
 */
package dev.dorbetro.textstudio.font.common.command;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;

public class CommandUtils {

    public static MutableComponent createHeader(String translationKey) {
        return Component.translatable(translationKey);
    }

    public static MutableComponent createSuggestCommand(String translationKey, String command, String descriptionKey) {
        // SUGGEST_COMMAND only fills the player's chat input with the command rather than running
        // it, so they can edit it before sending.
        return Component.translatable(translationKey).withStyle(style -> style
                .withClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, command))
                .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.translatable(descriptionKey).withStyle(ChatFormatting.GOLD)))
        );
    }

}
