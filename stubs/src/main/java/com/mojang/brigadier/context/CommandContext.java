// Host stand-in (Brigadier): not the real library.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final Map<String, String> arguments;

    public CommandContext(S source, Map<String, String> arguments) {
        this.source = source;
        this.arguments = arguments;
    }

    public S getSource() {
        return source;
    }

    public String getArgument(String name) {
        // Returns null for an unknown name; Brigadier throws.
        return arguments.get(name);
    }
}
