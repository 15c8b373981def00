package xyz.elvaro.cli.clikt

import com.github.ajalt.clikt.command.SuspendingCliktCommand
import com.github.ajalt.clikt.core.Context
import com.github.ajalt.clikt.core.subcommands
import com.github.ajalt.clikt.core.theme

/**
 * A builder class for configuring `SuspendingCliktCommand` instances,
 * allowing for asynchronous command execution using Kotlin coroutines.
 *
 * This class facilitates defining parameters such as the `help` message
 * and the actual behavior of the command via a lambda function.
 *
 * @constructor Initializes the builder with the name of the command
 *              and an optional help description.
 */
class SuspendingCommandBuilder(name: String, val help: String = "") : SuspendingCliktCommand(name) {
    /**
     * Defaults to a no-op suspending lambda, so a command that only groups subcommands does
     * nothing itself.
     */
    var run: suspend () -> Unit = {}

    /**
     * Retrieves the help text for the command, styled using the theme in the execution context.
     *
     * @param context The execution context containing theme and other properties.
     * @return A String of the styled help message.
     */
    override fun help(context: Context): String {
        return context.theme.info(help)
    }

    /**
     * Configures the behavior of the command.
     *
     * Defines a suspending callback to be executed when the command is run, allowing customization of
     * the command's runtime logic.
     *
     * @param block The suspending lambda function defining the behavior of the command.
     */
    infix fun (suspend () -> Unit).invoke(block: suspend () -> Unit) {
        // The receiver lambda is never called; only block is stored, and a later call replaces the
        // earlier one.
        run = block
    }

    /**
     * Executes the command in a suspending context.
     *
     * Calls the suspending lambda set by the configuration block.
     */
    override suspend fun run() {
        // Calling through the property's invoke matters: a bare run() here would resolve to this
        // suspending member function and recurse without end.
        run.invoke()
    }

    /**
     * Adds subcommands to this command.
     *
     * Supports chaining of child commands under the current command, building a hierarchical structure
     * using the provided block for child command configuration.
     *
     * @param block The DSL block used to configure and add subcommands.
     */
    fun subcommands(block: SuspendingSubcommandBuilder.() -> Unit) {
        val builder = SuspendingSubcommandBuilder().apply(block)
        // Passing a list of SuspendingCliktCommand resolves to Clikt's subcommands extension, not
        // this lambda overload.
        subcommands(builder.suspendingCommandList)
    }
}
