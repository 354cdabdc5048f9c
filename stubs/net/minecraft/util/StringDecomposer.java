// Stand-in for Minecraft 1.21.1's StringDecomposer (the host): sends each code point of each part
// with the part's style and its index in the part; legacy formatting codes are not read.
package net.minecraft.util;

import java.util.Optional;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public final class StringDecomposer {
    private StringDecomposer() {
    }

    public static boolean iterateFormatted(FormattedText text, Style style, FormattedCharSink sink) {
        return text.visit((partStyle, part) -> {
            for (int i = 0; i < part.length();) {
                int codePoint = part.codePointAt(i);
                if (!sink.accept(i, partStyle, codePoint)) return Optional.of(Boolean.FALSE);
                i += Character.charCount(codePoint);
            }
            return Optional.empty();
        }, style).isEmpty();
    }
}
