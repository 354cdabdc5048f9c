// Stand-in for Minecraft 1.21.1's MutableComponent (the host): one text or key with its style, no siblings.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    final String text;
    final boolean translatable;
    Style style = Style.EMPTY;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent withStyle(UnaryOperator<Style> operator) {
        style = operator.apply(style);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting format) { return withStyle(style -> style.withColor(format)); }
}
