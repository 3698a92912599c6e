// Host stand-in (Brigadier): not the real library.
package com.mojang.brigadier.builder;

import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    @Override
    LiteralArgumentBuilder<S> self() {
        return this;
    }

    @Override
    int parse(String input, int start, Map<String, String> arguments) {
        int end = start + literal.length();
        boolean matches = input.startsWith(literal, start) && (end == input.length() || input.charAt(end) == ' ');
        return matches ? end : -1;
    }
}
