/*
 * Checks that ChatJson writes a red literal as its text and hex colour and reads its own output
 * back to the same JSON, and that an object with no text gives null while cut-off JSON throws.
 */
package dev.dorbetro.textstudio.chat.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.JsonParseException;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class ChatJsonTest {
    @Test
    void componentGoesToJsonAndBack() {
        String json = ChatJson.toJson(Component.literal("hi").withStyle(ChatFormatting.RED));
        // RED is 0xFF5555, written as six uppercase hex digits.
        assertEquals("{\"text\":\"hi\",\"color\":\"#FF5555\"}", json);
        assertEquals(json, ChatJson.toJson(ChatJson.fromJson(json)));
    }

    @Test
    void jsonThatIsNoComponentGivesNullAndMalformedTextThrows() {
        assertNull(ChatJson.fromJson("{\"color\":\"red\"}"));
        assertThrows(JsonParseException.class, () -> ChatJson.fromJson("{\"text\":"));
    }
}
