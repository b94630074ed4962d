// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import java.util.Map;

/**
 * One map-backed record serves as both output and input here.
 */
public record ValueOutput(Map<String, Integer> values) implements ValueInput {
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public int getIntOr(String key, int fallback) {
        return values.getOrDefault(key, fallback);
    }
}
