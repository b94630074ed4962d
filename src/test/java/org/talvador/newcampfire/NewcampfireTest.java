/*
 * Runs the scripted server harness through campfire scenarios and compares each status string
 * act() returns. The string holds the interaction result, the action-bar text, the sounds and
 * particles recorded, the lit state and the main-hand count.
 */
package org.talvador.newcampfire;

import static org.junit.Assert.*;

import net.minecraft.server.Main;
import net.minecraft.world.effect.MobEffectInstance;
import org.junit.Test;

public class NewcampfireTest {
    private final Main server = new Main();

    @Test
    public void burnsOutAfter180Seconds() {
        // The fire is still lit after 3599 ticks, so 3600 ticks (180 s at 20 ticks per second) put
        // it out. Hand 0 is the default empty stack, since nothing has been used yet.
        assertEquals("null \"\" [] lit, hand 0", server.act("tick:3599"));
        assertEquals("SUCCESS \"This campfire is not lit\" [block.campfire.crackle] unlit, hand 1", server.act("tick:1", "use:clock"));
    }

    @Test
    public void regeneratesNearbyPlayersEachSecond() {
        server.act("tick:20");
        // After 20 ticks only the player two blocks away gets regeneration; the one ten blocks
        // away gets none.
        assertEquals(new MobEffectInstance("regeneration", 100, 0, true, true), server.near.effects.get("regeneration"));
        assertTrue(server.level.players.get(1).effects.isEmpty());
    }

    @Test
    public void clockShowsTheTimeLeft() {
        // 1200 of 3600 ticks are spent, so 2400 ticks remain: 120 s, shown as 2:00.
        assertEquals("SUCCESS \"Burn time left: 2:00\" [block.amethyst_block.chime] lit, hand 1", server.act("tick:1200", "use:clock"));
    }

    @Test
    public void stickAddsFifteenSeconds() {
        // Twenty ticks in, the stick is refused and stays in hand; at tick 1200 it is taken.
        assertEquals("FAIL \"\" [] lit, hand 1", server.act("tick:20", "use:stick"));
        assertEquals("SUCCESS \"\" [flame, entity.generic.burn] lit, hand 0", server.act("tick:1180", "use:stick"));
        // 2400 left plus 300 for the stick gives 2700 ticks: 135 s, shown as 2:15.
        assertEquals("SUCCESS \"Burn time left: 2:15\" [block.amethyst_block.chime] lit, hand 1", server.act("use:clock"));
        assertEquals("FAIL \"\" [block.campfire.crackle] unlit, hand 1", server.act("tick:3000", "use:stick"));
    }

    @Test
    public void reloadKeepsTheTimer() {
        // 1210 ticks leave 2390, and 10 more after the reload leave 2380 (119 s), so the timer
        // survives the save and load.
        assertEquals("SUCCESS \"Burn time left: 1:59\" [block.amethyst_block.chime] lit, hand 1", server.act("tick:1210", "reload", "tick:10", "use:clock"));
    }
}
