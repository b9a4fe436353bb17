/*
 * Builds the compramos sound event once, when the class first loads; the empty init method only
 * makes that loading happen.
 */
package net.peldebex;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {

    public static final SoundEvent COMPRAMOS = SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath(CoolMod.MOD_ID, "compramos"));

    public static void init() {
    }
}
