/*
 * Turns effect codes into colours as text is drawn: iterateStyled skips each code that
 * InputMetrics.controlEnd finds, remembers the last one in force, and sends every visible code
 * point to the sink under the style that withEffectCode colours.
 */
package dev.dorbetro.textstudio.font.client.parser;

import java.util.function.IntFunction;

import dev.dorbetro.textstudio.font.common.text.InputMetrics;

import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSink;

public final class TextProcessor {
    private TextProcessor() {
    }

    /**
     * Colours the style by a preset's ChatFormatting colour or a custom RGB colour. Returns the style
     * as given when the code is neither.
     */
    public static Style withEffectCode(Style style, String code) {
        var preset = CompactTagCodec.readPreset(code, 0);
        if (preset != null) return style.withColor(preset.format());
        var custom = CompactTagCodec.readCustom(code, 0);
        return custom != null ? style.withColor(custom.rgb()) : style;
    }

    /**
     * Sends each character that is not part of a code, with the style given for its index coloured by
     * the code in force; a reset ends the code. While neither that style nor the code changes, the
     * same Style instance is sent again. Returns false when the sink stops.
     */
    public static boolean iterateStyled(String text, IntFunction<Style> styles, FormattedCharSink sink) {
        String code = null;
        Style base = null, styled = null;
        for (int i = 0; i < text.length();) {
            int end = InputMetrics.controlEnd(text, i);
            if (end > i) {
                code = InputMetrics.isReset(text, i) ? null : text.substring(i, end);
                // Clearing base forces a restyle at the next character, since the code changed
                // even if the style did not.
                base = null;
                i = end;
                continue;
            }
            Style style = styles.apply(i);
            // Compared by reference: the colour is recomputed only when the function hands back
            // another instance.
            if (style != base) {
                base = style;
                styled = code == null ? style : withEffectCode(style, code);
            }
            int codePoint = text.codePointAt(i);
            if (!sink.accept(i, styled, codePoint)) return false;
            i += Character.charCount(codePoint);
        }
        return true;
    }
}
