/*
 * Each reader checks the marker and the length it needs, then the code's own characters, and
 * reports the index just past the code, or null or false when no code starts at that index.
 */
package dev.dorbetro.textstudio.font.client.parser;

import net.minecraft.ChatFormatting;

import org.jetbrains.annotations.Nullable;

/**
 * The compact effect-code format. A code is the marker, then 'r' for a reset, one of the colour codes
 * of ChatFormatting for a preset, or '#' and six hex digits for a custom RGB colour.
 */
public final class CompactTagCodec {
    public static final char MARKER = 8291;
    /**
     * Lowercase only, so a marker before 'C' is no preset here even though
     * ChatFormatting.getByCode would accept that letter.
     */
    private static final String PRESET_CODES = "0123456789abcdef";

    public record Preset(ChatFormatting format, int endIndex) {
    }

    public record Custom(int rgb, int endIndex) {
    }

    private CompactTagCodec() {
    }

    public static boolean isResetAt(String value, int index) {
        return value.startsWith(MARKER + "r", index);
    }

    public static int resetLength() {
        return 2;
    }

    public static @Nullable Preset readPreset(String value, int index) {
        if (!value.startsWith(String.valueOf(MARKER), index) || index + 1 >= value.length()) return null;
        char code = value.charAt(index + 1);
        return PRESET_CODES.indexOf(code) < 0 ? null : new Preset(ChatFormatting.getByCode(code), index + 2);
    }

    public static @Nullable Custom readCustom(String value, int index) {
        if (!value.startsWith(MARKER + "#", index) || index + 8 > value.length()) return null;
        for (int i = index + 2; i < index + 8; i++) {
            char digit = value.charAt(i);
            // The > 'f' test shuts out the non-ASCII digits that Character.digit accepts, leaving
            // 0-9, a-f and A-F; #12345g fails at 'g'.
            if (digit > 'f' || Character.digit(digit, 16) < 0) return null;
        }
        return new Custom(Integer.parseInt(value.substring(index + 2, index + 8), 16), index + 8);
    }
}
