// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String key, Object[] args) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        return String.format(LANGUAGE.getOrDefault(key, key), args);
    }
}
