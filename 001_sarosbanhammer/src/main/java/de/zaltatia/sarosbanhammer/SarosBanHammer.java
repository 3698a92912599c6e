/*
 * Mod entry point: its constructor subscribes a command-registration listener and the ban hammer
 * attack listener to their event buses, then logs that loading finished. The command listener only
 * passes the server's dispatcher on to the ban hammer command and logs the registration.
 */
package de.zaltatia.sarosbanhammer;

import com.mojang.logging.LogUtils;

import de.zaltatia.sarosbanhammer.command.BanHammerCommand;
import de.zaltatia.sarosbanhammer.event.BanHammerEventHandler;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(SarosBanHammer.MODID)
public class SarosBanHammer {
    public static final String MODID = "sarosbanhammer";
    public static final Logger LOGGER = LogUtils.getLogger();

    public SarosBanHammer() {
        // Register event handlers
        RegisterCommandsEvent.BUS.addListener(SarosBanHammer::onRegisterCommands);
        LivingAttackEvent.BUS.addListener(BanHammerEventHandler::onLivingAttack);

        LOGGER.info("Saro's Ban Hammer loaded!");
    }

    private static void onRegisterCommands(RegisterCommandsEvent event) {
        BanHammerCommand.register(event.getDispatcher());
        LOGGER.info("Ban Hammer command registered!");
    }
}
