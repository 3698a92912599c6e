// Host stand-in (Minecraft): not the real game.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED('4'),
    GOLD('6'),
    GRAY('7'),
    RED('c'),
    YELLOW('e'),
    WHITE('f'),
    BOLD('l');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    /** The formatting code, so that a string built by concatenation carries it. */
    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
