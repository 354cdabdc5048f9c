// Stand-in for Minecraft 1.21.1's FormattedText (the host): styled parts visited in order. A part's
// own style is given as it is; parent styles are not merged.
package net.minecraft.network.chat;

import java.util.List;
import java.util.Optional;

public interface FormattedText {
    FormattedText EMPTY = composite(List.of());

    <T> Optional<T> visit(StyledContentConsumer<T> consumer, Style style);

    default <T> Optional<T> visit(ContentConsumer<T> consumer) {
        return visit((style, text) -> consumer.accept(text), Style.EMPTY);
    }

    static FormattedText of(String text) { return of(text, Style.EMPTY); }

    static FormattedText of(String text, Style style) {
        return new FormattedText() {
            // Minecraft gives the consumer this part's style applied over the parent style it
            // receives, while this stub ignores the parent argument.
            public <T> Optional<T> visit(StyledContentConsumer<T> consumer, Style parent) {
                return consumer.accept(style, text);
            }
        };
    }

    static FormattedText composite(List<? extends FormattedText> parts) {
        return new FormattedText() {
            public <T> Optional<T> visit(StyledContentConsumer<T> consumer, Style style) {
                for (FormattedText part : parts) {
                    Optional<T> result = part.visit(consumer, style);
                    if (result.isPresent()) return result;
                }
                return Optional.empty();
            }
        };
    }

    interface ContentConsumer<T> {
        Optional<T> accept(String text);
    }

    interface StyledContentConsumer<T> {
        Optional<T> accept(Style style, String text);
    }
}
