// Host stand-in (Brigadier): not the real library.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.Map;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;

    public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    @Override
    RequiredArgumentBuilder<S, T> self() {
        return this;
    }

    @Override
    int parse(String input, int start, Map<String, String> arguments) {
        int end = type.end(input, start);
        if (end >= 0) {
            // Stores the raw text for any T; Brigadier keeps the value the type parses.
            arguments.put(name, input.substring(start, end));
        }
        return end;
    }
}
