// Host stand-in (Minecraft): not the real game.
package net.minecraft.server.players;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** One entry per player: a new ban replaces the old one. */
public class UserBanList {
    private final Map<NameAndId, UserBanListEntry> entries = new LinkedHashMap<>();

    public void add(UserBanListEntry entry) {
        entries.put(entry.user(), entry);
    }

    public UserBanListEntry get(NameAndId user) {
        return entries.get(user);
    }

    public Collection<UserBanListEntry> getEntries() {
        return entries.values();
    }
}
