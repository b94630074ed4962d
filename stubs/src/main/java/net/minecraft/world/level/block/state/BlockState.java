// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

public record BlockState(Object block, Map<String, Boolean> values) {
    public Object getBlock() {
        return block;
    }

    public Boolean getValue(String property) {
        return values.get(property);
    }

    public BlockState setValue(String property, Boolean value) {
        Map<String, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
