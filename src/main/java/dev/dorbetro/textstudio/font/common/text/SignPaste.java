/*
 * Inserts pasted text into a sign's rows at the cursor, replacing any selection, and wraps it
 * across the run of empty rows directly below. Text is split into units: a whole control sequence
 * or one printable code point. Units are packed greedily per row against the caller's fits
 * predicate. Breaks move back to a space inside words, or away from punctuation that may not start
 * or end a line. Each wrapped row restarts with the effect code in force, and text after the
 * selection is re-appended, moved to its own row, or clipped.
 */
package dev.dorbetro.textstudio.font.common.text;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import dev.dorbetro.textstudio.font.client.parser.CompactTagCodec;

/** Pastes text into sign lines, wrapping onto the following empty lines. A line
 * should not start with closing punctuation or end with opening punctuation, and
 * the effect code in force is carried over to each wrapped line. */
public final class SignPaste {
    /**
     * lines is a modified copy of the input array. line is the cursor row, and cursor is the
     * column where the pasted text ends.
     */
    public record Result(String[] lines, int line, int cursor) {
    }

    private static final String NO_START = "\uff0c\u3002\u3001\uff1b\uff1a\uff1f\uff01\uff09\uff3d\uff5d\u3015\u3009\u300b\u300d\u300f\u3011\u3019\u3017\u301f\uff60\u201d\u2019\u00bb\u2026\u2025\u00b7\u30fb\u2014\uff5e\uff05\u2030\u2103\uff0e\uff61\uff64,.;:?!)]}%";
    private static final String NO_END = "\uff08\uff3b\uff5b\u3014\u3008\u300a\u300c\u300e\u3010\u3018\u3016\u301d\uff5f\u201c\u2018\u00ab([{";
    /**
     * How many units a punctuation-driven break may move backwards.
     */
    private static final int MAX_MOVE = 3;

    private SignPaste() {
    }

    public static Result paste(String[] rows, int row, int cursor, int anchor, String pasted, Predicate<String> fits) {
        String old = rows[row];
        // Cursor and anchor may come in either order and are clamped into the row.
        int start = clamp(Math.min(cursor, anchor), old.length());
        int end = clamp(Math.max(cursor, anchor), old.length());
        String tail = old.substring(end);
        // Only consecutive empty rows below can receive wrapped text. For rows ["ab", "", "", "x"]
        // pasted at row 0, limit is 2.
        int limit = row;
        while (limit + 1 < rows.length && rows[limit + 1].isEmpty()) limit++;
        var outputs = new ArrayList<String>();
        var output = new Row(old.substring(0, start));
        boolean full = false;
        // Carriage returns are dropped so CRLF input splits like LF. split also discards trailing
        // empty paragraphs.
        String[] paragraphs = pasted.replace("\r", "").split("\n");
        for (int p = 0; p < paragraphs.length && !full; p++) {
            if (p > 0) {
                // row + outputs.size() is the row being filled. Once that is the limit, no new row
                // exists and the remaining paragraphs are dropped.
                if (row + outputs.size() >= limit) break;
                outputs.add(output.text());
                output = new Row(codeInForce(output.text()));
            }
            List<String> glyphs = units(paragraphs[p]);
            int i = 0;
            while (i < glyphs.size()) {
                int fit = fitCount(output, glyphs, i, fits);
                if (i + fit == glyphs.size()) {
                    output.add(glyphs, i, glyphs.size());
                    break;
                }
                // This is the last usable row, so only the fitting units are kept and the rest of
                // the paste is discarded.
                if (row + outputs.size() >= limit) {
                    output.add(glyphs, i, i + fit);
                    full = true;
                    break;
                }
                // a unit that fits on no fresh line is dropped
                if (fit == 0 && output.units.isEmpty() && output.head.equals(codeInForce(output.head))) {
                    i++;
                    continue;
                }
                // The cut may land before i + fit. Units between the cut and i + fit then move to
                // the next row.
                int cut = betterBreak(glyphs, i, i + fit);
                output.add(glyphs, i, cut);
                output.trimSpaces();
                outputs.add(output.text());
                output = new Row(codeInForce(output.text()));
                i = cut;
                while (i < glyphs.size() && glyphs.get(i).equals(" ")) i++;
            }
        }
        // The cursor stays on the row holding the end of the pasted text, even when the tail moves
        // down.
        int cursorRow = row + outputs.size();
        String clipped = output.text();
        // If the tail no longer fits and a row is free, the tail moves to that row behind the
        // carried code. Otherwise units are removed from the end until the tail fits.
        if (!tail.isEmpty() && !fits.test(clipped + tail)) {
            if (cursorRow < limit) {
                outputs.add(clipped);
                outputs.add(codeInForce(clipped) + tail);
            } else {
                while (!output.units.isEmpty() && !fits.test(output.text() + tail))
                    output.units.remove(output.units.size() - 1);
                clipped = output.text();
                outputs.add(clipped + tail);
            }
        } else outputs.add(clipped + tail);
        String[] result = rows.clone();
        for (int i = 0; i < outputs.size(); i++) result[row + i] = outputs.get(i);
        return new Result(result, cursorRow, clipped.length());
    }

    private static int fitCount(Row output, List<String> glyphs, int from, Predicate<String> fits) {
        int fit = 0;
        while (from + fit < glyphs.size() && fits.test(output.textWith(glyphs, from, from + fit + 1))) fit++;
        return fit;
    }

    private static int betterBreak(List<String> glyphs, int from, int cut) {
        // With fewer than two units on the row, there is no earlier break to prefer.
        if (cut <= from + 1) return cut;
        int next = visibleCodePoint(glyphs, cut, 1), prev = visibleCodePoint(glyphs, cut - 1, -1);
        // Both sides are word characters, so the break goes just after the last space, which
        // trimSpaces removes later. A word with no space is hard-cut.
        if (isWordChar(next) && isWordChar(prev)) {
            for (int i = cut - 1; i > from; i--) if (glyphs.get(i).equals(" ")) return i + 1;
            return cut;
        }
        // Tries cut, cut-1 and so on, up to three units back. It picks the first position where
        // the next visible character may start a line and the previous one may end a line.
        for (int move = 0; move <= MAX_MOVE && cut - move > from; move++) {
            int candidate = cut - move;
            int first = visibleCodePoint(glyphs, candidate, 1), ending = visibleCodePoint(glyphs, candidate - 1, -1);
            if (NO_START.indexOf(first) < 0 && NO_END.indexOf(ending) < 0) return candidate;
        }
        return cut;
    }

    private static int visibleCodePoint(List<String> glyphs, int index, int step) {
        for (int i = index; i >= 0 && i < glyphs.size(); i += step) {
            String glyph = glyphs.get(i);
            // Control-sequence units are skipped, so the check sees real characters. The result is
            // -1 when none exists in that direction.
            if (InputMetrics.controlEnd(glyph, 0) < 0) return glyph.codePointAt(0);
        }
        return -1;
    }

    /**
     * Code points from U+2E80 up, where the CJK blocks begin, are not word characters, so lines
     * may break between any two of them.
     */
    private static boolean isWordChar(int codePoint) { return codePoint >= 0 && codePoint < 0x2e80 && Character.isLetterOrDigit(codePoint); }

    private static List<String> units(String value) {
        var output = new ArrayList<String>();
        for (int i = 0; i < value.length();) {
            // Control sequences stay whole, so a wrap never splits one.
            int end = InputMetrics.controlEnd(value, i);
            if (end > i) {
                output.add(value.substring(i, end));
                i = end;
                continue;
            }
            int cp = value.codePointAt(i);
            i += Character.charCount(cp);
            // Tabs become spaces. Other C0 controls and DEL are dropped.
            if (cp == '\t') output.add(" ");
            else if (cp >= 32 && cp != 127) output.add(new String(Character.toChars(cp)));
        }
        return output;
    }

    /**
     * Returns the last complete control sequence, or "" if none exists or a reset comes last. A
     * marker that starts no sequence is skipped by one char.
     */
    static String codeInForce(String value) {
        String code = "";
        int index = value.indexOf(CompactTagCodec.MARKER);
        while (index >= 0) {
            int end = InputMetrics.controlEnd(value, index);
            if (end < 0) index++;
            else {
                code = InputMetrics.isReset(value, index) ? "" : value.substring(index, end);
                index = end;
            }
            index = value.indexOf(CompactTagCodec.MARKER, index);
        }
        return code;
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    private static final class Row {
        private final String head;
        /**
         * head is the fixed prefix: the text before the selection, or the code carried from the
         * previous row. Only units can be trimmed or clipped.
         */
        private final List<String> units = new ArrayList<>();

        private Row(String head) { this.head = head; }
        private void add(List<String> source, int from, int to) { units.addAll(source.subList(from, to)); }
        private void trimSpaces() {
            while (!units.isEmpty() && units.get(units.size() - 1).equals(" ")) units.remove(units.size() - 1);
        }
        private String text() { return head + String.join("", units); }
        private String textWith(List<String> source, int from, int to) {
            return text() + String.join("", source.subList(from, to));
        }
    }
}
