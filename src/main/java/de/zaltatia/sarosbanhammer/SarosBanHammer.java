/*
 * Mod entry point: constructing it subscribes the command registration and the damage hook to the
 * NeoForge game event bus, then logs a load message. Neither the give command nor the banning hit
 * runs without these listeners.
 */
package de.zaltatia.sarosbanhammer;

import de.zaltatia.sarosbanhammer.command.BanHammerCommand;
import de.zaltatia.sarosbanhammer.event.BanHammerEventHandler;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(SarosBanHammer.MODID)
public class SarosBanHammer {
    public static final String MODID = "sarosbanhammer";
    private static final Logger LOGGER = LogManager.getLogger();

    public SarosBanHammer() {
        NeoForge.EVENT_BUS.addListener(BanHammerCommand::onRegisterCommands);
        NeoForge.EVENT_BUS.addListener(BanHammerEventHandler::onLivingAttack);

        LOGGER.info("Saro's Ban Hammer loaded!");
    }
}
