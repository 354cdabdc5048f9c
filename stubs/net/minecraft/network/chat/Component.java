// Stand-in for Minecraft 1.21.1's Component (the host): a literal text or a translation key.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent translatable(String key) { return new MutableComponent(key, true); }

    static MutableComponent literal(String text) { return new MutableComponent(text, false); }
}
