// Stand-in for Minecraft 1.21.1's ComponentSerialization (the host): CODEC turns a component's text
// or translation key, colour, suggest-command click and show-text hover into JSON and back, with Gson.
package net.minecraft.network.chat;

import java.util.Locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.ChatFormatting;

public final class ComponentSerialization {
    public static final Codec<Component> CODEC = new Codec<>() {
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Component input) {
            return DataResult.success((T) encode((MutableComponent) input));
        }

        public <T> DataResult<Component> parse(DynamicOps<T> ops, T input) {
            try {
                return DataResult.success(decode(((JsonElement) input).getAsJsonObject()));
            } catch (RuntimeException e) {
                return DataResult.error(() -> "Not a component: " + input + " (" + e + ")");
            }
        }
    };

    private ComponentSerialization() {
    }

    private static JsonObject encode(MutableComponent component) {
        var json = new JsonObject();
        json.addProperty(component.translatable ? "translate" : "text", component.text);
        Style style = component.style;
        // Always #RRGGBB here; Minecraft writes a preset colour by its name, such as red.
        if (style.color() != null) json.addProperty("color", String.format("#%06X", style.color()));
        if (style.clickEvent() != null)
            json.add("clickEvent", event(style.clickEvent().action(), "value", new JsonPrimitive(style.clickEvent().value())));
        if (style.hoverEvent() != null)
            json.add("hoverEvent", event(style.hoverEvent().action(), "contents", encode((MutableComponent) style.hoverEvent().value())));
        return json;
    }

    private static JsonObject event(Enum<?> action, String key, JsonElement value) {
        var json = new JsonObject();
        json.addProperty("action", action.name().toLowerCase(Locale.ROOT));
        json.add(key, value);
        return json;
    }

    private static Component decode(JsonObject json) {
        boolean translatable = json.has("translate");
        var component = new MutableComponent(json.get(translatable ? "translate" : "text").getAsString(), translatable);
        Style style = Style.EMPTY;
        if (json.has("color")) {
            String color = json.get("color").getAsString();
            style = color.startsWith("#") ? style.withColor(Integer.parseInt(color.substring(1), 16))
                    : style.withColor(ChatFormatting.valueOf(upper(color)));
        }
        if (json.has("clickEvent")) {
            var event = json.getAsJsonObject("clickEvent");
            style = style.withClickEvent(new ClickEvent(ClickEvent.Action.valueOf(upper(event.get("action").getAsString())),
                    event.get("value").getAsString()));
        }
        if (json.has("hoverEvent")) {
            var event = json.getAsJsonObject("hoverEvent");
            style = style.withHoverEvent(new HoverEvent(HoverEvent.Action.valueOf(upper(event.get("action").getAsString())),
                    decode(event.getAsJsonObject("contents"))));
        }
        component.style = style;
        return component;
    }

    private static String upper(String name) { return name.toUpperCase(Locale.ROOT); }
}
