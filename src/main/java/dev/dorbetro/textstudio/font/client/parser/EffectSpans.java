/*
 * Finds embedded effect markers in formatted text and turns them into styling. styled flattens the
 * text into one raw string plus a parallel list holding one style per char. It hands both to
 * TextProcessor.iterateStyled, then regroups the emitted characters into runs that share a style.
 * lineStyle and lineText serve text cut into lines: for a line that starts after index 0, codeAt
 * finds the effect code still open at that point, so the effect carries over to the line.
 */
package dev.dorbetro.textstudio.font.client.parser;

import java.util.ArrayList;
import java.util.Optional;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.StringDecomposer;

public final class EffectSpans {
    /** Code point that starts an embedded effect marker. */
    private static final int EFFECT_OPEN = 8291;

    private EffectSpans() {
    }

    public static boolean hasMarkers(FormattedText text) {
        return text != null && text.visit(part -> part.indexOf(EFFECT_OPEN) >= 0
                ? Optional.of(Boolean.TRUE) : Optional.empty()).isPresent();
    }

    public static FormattedText styled(FormattedText text) {
        if (!hasMarkers(text)) return text;
        var raw = new StringBuilder();
        var styles = new ArrayList<Style>();
        StringDecomposer.iterateFormatted(text, Style.EMPTY, (index, style, ch) -> {
            int before = raw.length();
            // A supplementary code point appends two chars, so its style is added once per char.
            // This keeps styles indexable by char position for styles::get.
            raw.appendCodePoint(ch);
            for (int i = before; i < raw.length(); i++) styles.add(style);
            return true;
        });
        var parts = new ArrayList<FormattedText>();
        var run = new StringBuilder();
        Style[] current = {null};
        TextProcessor.iterateStyled(raw.toString(), styles::get, (index, style, ch) -> {
            // Styles are compared by reference, so a run ends whenever the processor hands over a
            // different Style instance.
            if (current[0] != null && style != current[0]) {
                parts.add(FormattedText.of(run.toString(), current[0]));
                run.setLength(0);
            }
            current[0] = style;
            run.appendCodePoint(ch);
            return true;
        });
        // Flushes the last run. If the processor emitted nothing, parts stays empty and EMPTY is
        // returned.
        if (current[0] != null) parts.add(FormattedText.of(run.toString(), current[0]));
        return parts.isEmpty() ? FormattedText.EMPTY : FormattedText.composite(parts);
    }

    public static Style lineStyle(String text, int begin, Style style) {
        // A line at index 0 has no earlier text whose effect could carry over.
        if (begin <= 0 || text.indexOf(EFFECT_OPEN) < 0) return style;
        String code = codeAt(text, begin);
        return code == null ? style : TextProcessor.withEffectCode(style, code);
    }

    public static String lineText(String value, int begin, int end) {
        String piece = value.substring(begin, end);
        if (begin <= 0 || value.indexOf(EFFECT_OPEN) < 0) return piece;
        String code = codeAt(value, begin);
        return code == null ? piece : code + piece;
    }

    static String codeAt(String value, int index) {
        String code = null;
        // i jumps to the end of each consumed tag, or one past an unreadable marker, so the search
        // resumes after it.
        for (int i = value.indexOf(EFFECT_OPEN); i >= 0 && i < index; i = value.indexOf(EFFECT_OPEN, i)) {
            if (CompactTagCodec.isResetAt(value, i)) {
                code = null;
                i += CompactTagCodec.resetLength();
            } else {
                var preset = CompactTagCodec.readPreset(value, i);
                var custom = preset == null ? CompactTagCodec.readCustom(value, i) : null;
                int end = preset != null ? preset.endIndex()
                        : custom != null ? custom.endIndex() : i + 1;
                // A tag only counts if it ends at or before index. For example, a preset spanning
                // 2..6 applies at index 6 but not at 5. A reset tag clears it again.
                if ((preset != null || custom != null) && end <= index)
                    code = value.substring(i, end);
                i = end;
            }
        }
        return code;
    }
}
