// Stand-in for Minecraft 1.21.1's TextFieldHelper (the host): the two fields that the mod's accessor reads.
package net.minecraft.client.gui.font;

import java.util.function.Consumer;
import java.util.function.Predicate;

public class TextFieldHelper {
    private final Consumer<String> setMessageFn;
    private final Predicate<String> stringValidator;

    /**
     * Minecraft's constructor also takes message getter and clipboard functions.
     */
    public TextFieldHelper(Consumer<String> setMessageFn, Predicate<String> stringValidator) {
        this.setMessageFn = setMessageFn;
        this.stringValidator = stringValidator;
    }
}
