// Host stand-in (Minecraft): not the real game.
package net.minecraft.server.players;

import java.util.Date;

/** A ban; expires is null for a permanent one. */
public record UserBanListEntry(NameAndId user, Date created, String source, Date expires, String reason) {
}
