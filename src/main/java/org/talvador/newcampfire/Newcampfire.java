/*
 * Mod entry point. It hooks up the campfire click handler at load and logs a line giving the mod
 * version.
 */
package org.talvador.newcampfire;

import com.mojang.logging.LogUtils;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;

public class Newcampfire implements ModInitializer {
	public static final String MOD_ID = "newcampfire";

    public static final Logger LOGGER = LogUtils.getLogger();

	@Override
	public void onInitialize() {
        NewCampfireInteractions.register();
        LOGGER.info("NewCampfire loaded (mod version {})", "26.2");
	}
}
