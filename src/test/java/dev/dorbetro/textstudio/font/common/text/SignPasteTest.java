/*
 * Checks how SignPaste wraps and clips a paste under a plain length predicate.
 */
package dev.dorbetro.textstudio.font.common.text;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

class SignPasteTest {
    private static final String RED = "\u2063c";

    @Test
    void wrapsOverEmptyRowsCarryingTheCode() {
        // Red hello is 7 of 8 chars, so each word takes its own row with the code repeated; cursor
        // 5 lies after red foo.
        var result = SignPaste.paste(new String[] {"", "", ""}, 0, 0, 0, RED + "hello world foo", s -> s.length() <= 8);
        assertArrayEquals(new String[] {RED + "hello", RED + "world", RED + "foo"}, result.lines());
        assertEquals(2, result.line());
        assertEquals(5, result.cursor());
    }

    @Test
    void textAfterSelectionMovesToItsOwnRowOrClipsThePaste() {
        Predicate<String> fits = s -> s.length() <= 5;
        assertArrayEquals(new String[] {"abXY", "cd"}, SignPaste.paste(new String[] {"abcd", ""}, 0, 2, 2, "XY", fits).lines());
        // With no row left for cd, only X fits before it, so the paste is clipped and the cursor
        // sits after X.
        var clipped = SignPaste.paste(new String[] {"abcd"}, 0, 2, 2, "XY", fits);
        assertArrayEquals(new String[] {"abXcd"}, clipped.lines());
        assertEquals(3, clipped.cursor());
    }
}
