/*
 * Mixin accessor exposing TextFieldHelper's private string validator and message-setting callback,
 * so other code can test candidate text and write the result back.
 */
package dev.dorbetro.textstudio.font.mixin.client;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.gui.font.TextFieldHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(TextFieldHelper.class)
public interface TextFieldHelperAccess {
    @Accessor("stringValidator")
    Predicate<String> textstudio_font$validator();

    @Accessor("setMessageFn")
    Consumer<String> textstudio_font$messageSetter();
}
