/*
 * Both methods only delegate to CompactTagCodec's readers at one index, so callers skip codes
 * without knowing the format.
 */
package dev.dorbetro.textstudio.font.common.text;

import dev.dorbetro.textstudio.font.client.parser.CompactTagCodec;

/** Finds the effect codes in typed text; the format is read through CompactTagCodec. */
public final class InputMetrics {
    private InputMetrics() {
    }

    /** Returns the index just past the code that starts at index, or -1 where none starts. */
    public static int controlEnd(String value, int index) {
        if (CompactTagCodec.isResetAt(value, index)) return index + CompactTagCodec.resetLength();
        var preset = CompactTagCodec.readPreset(value, index);
        if (preset != null) return preset.endIndex();
        var custom = CompactTagCodec.readCustom(value, index);
        return custom != null ? custom.endIndex() : -1;
    }

    public static boolean isReset(String value, int index) {
        return CompactTagCodec.isResetAt(value, index);
    }
}
