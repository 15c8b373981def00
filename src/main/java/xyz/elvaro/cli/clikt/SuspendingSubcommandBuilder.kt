package xyz.elvaro.cli.clikt

import com.github.ajalt.clikt.command.SuspendingCliktCommand

/**
 * A builder for creating and managing suspending subcommands in a Clikt-based application.
 * This builder allows adding multiple subcommands to a parent command and provides a DSL-like
 * interface for command registration.
 */
class SuspendingSubcommandBuilder {

    /**
     * List to hold the suspending subcommands registered within the builder.
     */
    val suspendingCommandList = mutableListOf<SuspendingCliktCommand>()

    /**
     * Adds a new suspending subcommand to the builder using the given name, help text,
     * and a configuration block.
     *
     * This function initializes the subcommand, applies the provided configuration block,
     * and registers it with the builder.
     *
     * @param name The name of the subcommand.
     * @param help An optional help description for the subcommand.
     * @param block The configuration block to define the subcommand's behavior and structure.
     * @return A `SuspendingCliktCommand` instance representing the newly added subcommand.
     */
    fun suspend(name: String, help: String = "", block: SuspendingCommandBuilder.() -> Unit): SuspendingCliktCommand =
        xyz.elvaro.cli.clikt.suspend(name, help, block).also { suspendingCommandList += it }

    /**
     * Uses the `+` operator to add a suspending subcommand instance to the builder's list.
     *
     * This operator extension allows convenient registration of commands using a concise syntax.
     */
    operator fun SuspendingCliktCommand.unaryPlus() {
        // Here this is the command, and the list belongs to the enclosing builder. Commands made
        // through [suspend] are already appended to it, so use + for commands created elsewhere.
        // Nothing checks for duplicates.
        suspendingCommandList += this
    }
}
