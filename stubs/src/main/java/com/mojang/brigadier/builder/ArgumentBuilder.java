// Host stand-in (Brigadier): not the real library.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** A node of the command tree as it is built; the dispatcher walks these nodes. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    Predicate<S> requirement = source -> true;
    Command<S> command;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    /** Runs the command that input names from start on, among the children the source may use. */
    public int execute(String input, int start, S source, Map<String, String> arguments)
            throws CommandSyntaxException {
        // The first matching child wins, without backtracking; Brigadier weighs all matches.
        for (ArgumentBuilder<S, ?> child : children) {
            int end = child.requirement.test(source) ? child.parse(input, start, arguments) : -1;
            if (end == input.length() && child.command != null) {
                return child.command.run(new CommandContext<>(source, arguments));
            }
            if (end >= 0 && end < input.length()) {
                return child.execute(input, end + 1, source, arguments);
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command at position " + start + ": " + input);
    }

    abstract T self();

    /** Where this node, read from start in input, ends (its value put in arguments); -1 when it doesn't match. */
    abstract int parse(String input, int start, Map<String, String> arguments);
}
