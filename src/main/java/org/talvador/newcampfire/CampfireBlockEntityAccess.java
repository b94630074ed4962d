/*
 * Lets other code read and extend a campfire's burn timer.
 */
package org.talvador.newcampfire;

public interface CampfireBlockEntityAccess {
    int newcampfire$getRemainingBurnTicks();

    void newcampfire$addBurnTime(int ticks);
}
