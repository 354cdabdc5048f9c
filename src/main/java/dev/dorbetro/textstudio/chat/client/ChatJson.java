/*
 * Converts chat components to and from JSON strings through the vanilla component codec.
 * Registry-dependent content is resolved against the local player's registries, or against an
 * empty registry set when no player exists. Encoding throws when the codec fails, while parsing
 * returns null instead.
 */
package dev.dorbetro.textstudio.chat.client;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import dev.dorbetro.kineticcore.api.runtime.KineticClientRuntime;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;

import org.jetbrains.annotations.Nullable;

/**
 * 在 {@link Component} 与 JSON 字符串之间相互转换。
 * 使用本地玩家的注册表上下文进行编码与解析，没有玩家时退回空注册表。
 */
public final class ChatJson {
    private ChatJson() {
    }

    public static String toJson(Component component) {
        return ComponentSerialization.CODEC.encodeStart(registries().createSerializationContext(JsonOps.INSTANCE),
                component).getOrThrow().toString();
    }

    public static @Nullable Component fromJson(String json) {
        // Malformed JSON text makes the Gson parser throw before the codec runs. Only well-formed
        // JSON that the codec rejects becomes null.
        return ComponentSerialization.CODEC.parse(registries().createSerializationContext(JsonOps.INSTANCE),
                JsonParser.parseString(json)).result().orElse(null);
    }

    private static HolderLookup.Provider registries() {
        var player = KineticClientRuntime.localPlayer();
        return player != null ? player.registryAccess() : RegistryAccess.EMPTY;
    }
}
