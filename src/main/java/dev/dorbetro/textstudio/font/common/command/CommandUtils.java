package dev.dorbetro.textstudio.font.common.command;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;

public class CommandUtils {

    /**
     * No style or events are attached, unlike createSuggestCommand.
     */
    public static MutableComponent createHeader(String translationKey) {
        return Component.m_237115_(translationKey);
    }

    /**
     * Clicking fills the chat box with command without sending it; the hover event carries
     * descriptionKey's component in gold.
     */
    public static MutableComponent createSuggestCommand(String translationKey, String command, String descriptionKey) {
        return Component.m_237115_(translationKey).m_130938_(style -> style
                .m_131142_(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, command))
                .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237115_(descriptionKey).m_130940_(ChatFormatting.GOLD)))
        );
    }

}
