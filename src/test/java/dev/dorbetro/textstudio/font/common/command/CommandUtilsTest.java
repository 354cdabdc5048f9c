/*
 * Checks through ChatJson that CommandUtils builds a translated header, and an entry whose click
 * puts the command in the chat box and whose hover shows the translated description in gold.
 */
package dev.dorbetro.textstudio.font.common.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.dorbetro.textstudio.chat.client.ChatJson;

import org.junit.jupiter.api.Test;

class CommandUtilsTest {
    @Test
    void suggestCommandFillsTheChatAndShowsTheDescriptionInGold() {
        assertEquals("{\"translate\":\"help.paste\"}", ChatJson.toJson(CommandUtils.createHeader("help.paste")));
        assertEquals("{\"translate\":\"help.paste\",\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/paste \"},"
                + "\"hoverEvent\":{\"action\":\"show_text\",\"contents\":{\"translate\":\"help.paste.info\",\"color\":\"#FFAA00\"}}}",
                ChatJson.toJson(CommandUtils.createSuggestCommand("help.paste", "/paste ", "help.paste.info")));
    }
}
