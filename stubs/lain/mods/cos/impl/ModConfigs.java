// Stands in for Cosmetic Armor's config: keep the cosmetic slots through death.
package lain.mods.cos.impl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ModConfigs {
	public static final AtomicBoolean CosArmorKeepThroughDeath = new AtomicBoolean();
}
