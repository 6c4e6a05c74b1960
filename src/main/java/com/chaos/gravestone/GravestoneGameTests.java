/*
 * Registers a game test under the chaosgravestone namespace that builds a fake player, places it
 * inside the test structure and passes it to GravestoneSelfTest.run. The test finishes only after
 * run returns.
 */
package com.chaos.gravestone;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

@GameTestHolder("chaosgravestone")
@PrefixGameTestTemplate(false)
public final class GravestoneGameTests {
    @GameTest(templateNamespace = "chaosgravestone", template = "empty", timeoutTicks = 100)
    public static void inventoryRoundtrip(GameTestHelper helper) {
        // A random UUID gives each run its own profile.
        FakePlayer player = FakePlayerFactory.get(helper.m_177100_(), new GameProfile(UUID.randomUUID(), "GraveTest"));
        BlockPos p = helper.m_177449_(new BlockPos(3, 3, 3));
        // Adds half a block to the first and third coordinates so the player stands mid-block
        // rather than on a corner.
        player.m_6034_(p.m_123341_() + 0.5D, p.m_123342_(), p.m_123343_() + 0.5D);
        GravestoneSelfTest.run(player);
        helper.m_177412_();
    }
}
