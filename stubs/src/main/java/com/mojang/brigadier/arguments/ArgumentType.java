// Host stand-in (Brigadier): not the real library.
package com.mojang.brigadier.arguments;

/**
 * Brigadier's ArgumentType parses a StringReader instead.
 */
public interface ArgumentType<T> {
    /** Where this argument, read from start in input, ends; -1 when there is none. */
    int end(String input, int start);
}
