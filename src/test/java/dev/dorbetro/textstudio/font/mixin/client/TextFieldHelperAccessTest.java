/*
 * Guards the mixin config against TextFieldHelper: every method of every listed client mixin must
 * carry an @Accessor whose value names a declared field of that class with exactly the method's
 * generic return type, which the reflective proxy in SignPasteExample relies on.
 */
package dev.dorbetro.textstudio.font.mixin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonParser;

import net.minecraft.client.gui.font.TextFieldHelper;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.gen.Accessor;

class TextFieldHelperAccessTest {
    @Test
    void eachListedAccessorNamesAFieldOfTextFieldHelperOfItsType() throws Exception {
        var config = JsonParser.parseReader(new InputStreamReader(getClass()
                .getResourceAsStream("/textstudio_font.mixins.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        int accessors = 0;
        for (var name : config.getAsJsonArray("client")) {
            for (var method : Class.forName(config.get("package").getAsString() + "." + name.getAsString()).getDeclaredMethods()) {
                var field = TextFieldHelper.class.getDeclaredField(method.getAnnotation(Accessor.class).value());
                assertEquals(method.getGenericReturnType(), field.getGenericType());
                accessors++;
            }
        }
        // Without this, an empty client list would pass.
        assertNotEquals(0, accessors);
    }
}
