// Example that plays the host: it applies the mixin config's accessors to a sign's TextFieldHelper as
// Mixin would, pastes its arguments into the first row of an empty sign as the sign screen would, and
// prints the rows, then each row's runs as chat JSON.
package dev.dorbetro.textstudio.example;

import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Optional;

import com.google.gson.JsonParser;

import dev.dorbetro.textstudio.chat.client.ChatJson;
import dev.dorbetro.textstudio.font.client.parser.EffectSpans;
import dev.dorbetro.textstudio.font.common.text.InputMetrics;
import dev.dorbetro.textstudio.font.common.text.SignPaste;
import dev.dorbetro.textstudio.font.mixin.client.TextFieldHelperAccess;

import net.minecraft.client.gui.font.TextFieldHelper;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

import org.spongepowered.asm.mixin.gen.Accessor;

public final class SignPasteExample {
    /**
     * Read by fits, which reaches SignPaste only as the helper's validator, so it caps every row
     * the paste builds.
     */
    private static final int ROW_WIDTH = 15;

    public static void main(String[] args) throws Exception {
        // current is a one-element array so the setter lambda below can follow a changing row
        // index.
        String[] rows = {"", "", "", ""};
        int[] current = {0};
        var helper = new TextFieldHelper(text -> rows[current[0]] = text, SignPasteExample::fits);
        TextFieldHelperAccess access = null;
        var config = JsonParser.parseReader(new InputStreamReader(SignPasteExample.class
                .getResourceAsStream("/textstudio_font.mixins.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the listed mixin implementing TextFieldHelperAccess is kept; if there is none,
        // access stays null and the paste throws NullPointerException.
        for (var name : config.getAsJsonArray("client")) {
            Object applied = apply(Class.forName(config.get("package").getAsString() + "." + name.getAsString()), helper);
            if (applied instanceof TextFieldHelperAccess accessor) access = accessor;
        }
        // Pastes the joined arguments at the start of row 0 with nothing selected, checking rows
        // with the validator fetched back from the helper.
        var result = SignPaste.paste(rows, 0, 0, 0, String.join(" ", args), access.textstudio_font$validator());
        // The loop runs on current[0] itself, so the helper's setter stores result row n into
        // rows[n].
        for (current[0] = 0; current[0] < rows.length; current[0]++)
            access.textstudio_font$messageSetter().accept(result.lines()[current[0]]);
        for (String row : rows) System.out.println(row);
        for (String row : rows) {
            var runs = new ArrayList<String>();
            EffectSpans.styled(FormattedText.of(row)).visit((style, text) -> {
                runs.add(ChatJson.toJson(Component.literal(text).withStyle(s -> style)));
                return Optional.empty();
            }, Style.EMPTY);
            System.out.println(String.join(" ", runs));
        }
    }

    /** As Mixin would: each @Accessor method of the mixin returns the target's field that it names. */
    static Object apply(Class<?> mixin, Object target) {
        // The handler ignores call arguments and reads, on the target's own class, the field that
        // the method's @Accessor names, so every called method needs that annotation.
        return Proxy.newProxyInstance(mixin.getClassLoader(), new Class<?>[] {mixin}, (proxy, method, args) -> {
            var field = target.getClass().getDeclaredField(method.getAnnotation(Accessor.class).value());
            field.setAccessible(true);
            return field.get(target);
        });
    }

    /** A sign row holds at most ROW_WIDTH visible characters; effect codes are not counted. */
    static boolean fits(String text) {
        int visible = 0;
        for (int i = 0; i < text.length();) {
            int end = InputMetrics.controlEnd(text, i);
            if (end < 0) {
                visible++;
                end = text.offsetByCodePoints(i, 1);
            }
            i = end;
        }
        return visible <= ROW_WIDTH;
    }
}
