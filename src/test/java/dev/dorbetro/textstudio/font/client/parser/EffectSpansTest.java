/*
 * Tests the styled runs of EffectSpans and the style and text it gives a line that starts partway
 * into the text.
 */
package dev.dorbetro.textstudio.font.client.parser;

import static java.util.Map.entry;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

import org.junit.jupiter.api.Test;

class EffectSpansTest {
    private static final Style RED = Style.EMPTY.withColor(ChatFormatting.RED);

    private static List<Map.Entry<String, Style>> runs(String text) {
        var runs = new ArrayList<Map.Entry<String, Style>>();
        EffectSpans.styled(FormattedText.of(text)).visit((style, part) -> {
            runs.add(entry(part, style));
            return Optional.empty();
        }, Style.EMPTY);
        return runs;
    }

    @Test
    void styledRunsFollowTheCodesUntilAReset() {
        assertEquals(List.of(entry("a", Style.EMPTY), entry("bc", RED), entry("d", Style.EMPTY),
                entry("e", Style.EMPTY.withColor(0x12AB34))), runs("a\u2063cbc\u2063rd\u2063#12ab34e"));
    }

    @Test
    void markerThatIsNoCodeStaysAsText() {
        // z is no preset letter and g no hex digit, so the whole string is one unstyled run.
        assertEquals(List.of(entry("x\u2063z\u2063#12345gy", Style.EMPTY)), runs("x\u2063z\u2063#12345gy"));
    }

    @Test
    void lineStartingInsideTheTextGetsTheCodeInForce() {
        String text = "\u2063cabc def";
        // Index 6 is d: the red code at 0 still holds, and lineText puts it back in front of def.
        assertEquals(RED, EffectSpans.lineStyle(text, 6, Style.EMPTY));
        assertEquals("\u2063cdef", EffectSpans.lineText(text, 6, 9));
        String reset = "\u2063cab\u2063rcd";
        // After the reset the base style comes back as the same instance, and no code is put in
        // front.
        assertSame(Style.EMPTY, EffectSpans.lineStyle(reset, 6, Style.EMPTY));
        assertEquals("cd", EffectSpans.lineText(reset, 6, 8));
    }
}
