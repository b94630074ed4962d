/*
 * Timing constants for the campfire burn timer, all in ticks at 20 per second, plus the
 * regeneration range in blocks.
 */
package org.talvador.newcampfire;

public final class NewCampfireConfig {
    public static final int TICKS_PER_SECOND = 20;
    public static final int MAX_BURN_TIME_TICKS = 180 * TICKS_PER_SECOND;
    public static final double REGEN_EFFECT_RADIUS = 4.0D;
    public static final int REGEN_EFFECT_DURATION_TICKS = 5 * TICKS_PER_SECOND;

    public static final int BURN_TIME_PER_STICK_TICKS = 15 * TICKS_PER_SECOND;
    /**
     * 3600 minus 300 gives 3300, the most time a campfire can have left and still accept a stick
     * without going over the full 180 seconds.
     */
    public static final int STICK_MAX_REMAINING_TICKS = MAX_BURN_TIME_TICKS - BURN_TIME_PER_STICK_TICKS;

    private NewCampfireConfig() {
    }
}
