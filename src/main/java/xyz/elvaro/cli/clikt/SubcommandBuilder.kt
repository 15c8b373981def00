package xyz.elvaro.cli.clikt

import com.github.ajalt.clikt.core.CliktCommand

/**
 * A builder class for defining and managing subcommands for a Clikt-based CLI application.
 * Subcommands are stored in a mutable list and can be added using the `command` method
 * or directly via the unary plus operator.
 */
class SubcommandBuilder {

    /**
     * A mutable list to store the subcommands added to this builder.
     * Supports further extensions defined via unary operators and DSL methods.
     */
    val commandList = mutableListOf<CliktCommand>()

    /**
     * Adds a new subcommand to the builder and returns the corresponding `CliktCommand`.
     *
     * This method uses the provided `name`, `help`, and configuration block to define a command
     * and adds it to the builder's internal list.
     *
     * @param name The name of the subcommand (to be used in the CLI).
     * @param help An optional description of the subcommand (shown in the help message).
     * @param block A lambda that configures the `CommandBuilder` using the Clikt DSL.
     * @return The newly created `CliktCommand` instance.
     */
    fun command(name: String, help: String = "", block: CommandBuilder.() -> Unit): CliktCommand =
        xyz.elvaro.cli.clikt.command(name, help, block).also { commandList += it }

    /**
     * Adds the current `CliktCommand` instance to the internal subcommand list
     * using the unary plus operator.
     *
     * This provides a shorthand way to add subcommands to the builder that were created elsewhere.
     *
     * Example:
     * ```
     * val example = command("example", help = "Example command") {
     *     // command configuration
     * }
     * subcommands { +example }
     * ```
     */
    operator fun CliktCommand.unaryPlus() {
        // Here this is the command, and the list belongs to the enclosing builder. Commands made
        // through [command] are already appended to it, so use + for commands created elsewhere.
        // Nothing checks for duplicates, and using both adds the command twice.
        commandList += this
    }
}
