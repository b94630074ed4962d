package org.talvador.newcampfire;

import static net.minecraft.server.Main.act;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.*;

class NewcampfireTest {
    private final ServerLevel level = Main.createLevel();
    private final ServerPlayer near = (ServerPlayer) level.players.get(0);

    @BeforeAll
    static void startMods() throws ReflectiveOperationException {
        Main.loadMods();
    }

    private String clock() {
        assertEquals(SUCCESS, act(level, "use:clock"));
        return near.actionBar.getString();
    }

    @Test
    void burnsOutAfter180Seconds() {
        act(level, "tick:3599");
        assertTrue(level.getBlockState(Main.CAMPFIRE).getValue("lit"));
        act(level, "tick:1");
        assertFalse(level.getBlockState(Main.CAMPFIRE).getValue("lit"));
        assertEquals("[sound block.campfire.crackle]", level.events.toString());
        assertEquals("This campfire is not lit", clock());
    }

    @Test
    void regeneratesNearbyPlayersEachSecond() {
        act(level, "tick:20");
        assertEquals(new MobEffectInstance("regeneration", 100, 0, true, true), near.effects.get("regeneration"));
        assertTrue(level.players.get(1).effects.isEmpty());
    }

    @Test
    void clockShowsTheTimeLeft() {
        assertEquals("This campfire is not lit", clock());
        act(level, "tick:1200");
        assertEquals("Burn time left: 2:00", clock());
        assertEquals("[sound block.amethyst_block.chime]", level.events.toString());
        assertEquals(PASS, act(level, "use:diamond"));
        assertEquals(PASS, UseBlockCallback.EVENT.invoker().interact(near, level, InteractionHand.MAIN_HAND, new BlockHitResult(new BlockPos(0, 70, 0))));
    }

    @Test
    void stickAddsFifteenSeconds() {
        assertEquals(FAIL, act(level, "tick:20", "use:stick"));
        assertEquals(1, near.hands[0].count);
        assertEquals(SUCCESS, act(level, "tick:1180", "use:stick"));
        assertEquals(0, near.hands[0].count);
        assertEquals("[particle flame, sound entity.generic.burn]", level.events.toString());
        assertEquals("Burn time left: 2:15", clock());
        near.getAbilities().instabuild = true;
        assertEquals(SUCCESS, act(level, "use:stick"));
        assertEquals(1, near.hands[0].count);
        assertEquals(FAIL, act(level, "tick:3000", "use:stick"));
    }

    @Test
    void reloadKeepsTheTimer() {
        act(level, "reload");
        assertEquals("This campfire is not lit", clock());
        act(level, "tick:1210", "reload", "tick:10");
        assertEquals("Burn time left: 1:59", clock());
    }
}
