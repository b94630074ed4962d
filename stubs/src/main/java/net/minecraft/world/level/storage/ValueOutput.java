// Stand-in for Minecraft's ValueOutput.
package net.minecraft.world.level.storage;

import java.util.Map;

public record ValueOutput(Map<String, Integer> values) {
    public void putInt(String key, int value) {
        values.put(key, value);
    }
}
