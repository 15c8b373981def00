package xyz.elvaro.cli.clikt

import com.github.ajalt.clikt.core.CliktCommand
import com.github.ajalt.clikt.core.Context
import com.github.ajalt.clikt.core.subcommands
import com.github.ajalt.clikt.core.theme

/**
 * A builder class for configuring and constructing a CLI (Command-Line Interface) command
 * using the Clikt library. This class provides a structured way to define command behavior,
 * subcommands, and metadata such as help information.
 *
 * @property help A description of the command, displayed in the help text, defaults to an empty string.
 * @property run The block executed when the command runs.
 */
class CommandBuilder(name: String, val help: String = "") : CliktCommand(name) {
    /**
     * Defaults to a no-op, so a command that only groups subcommands does nothing itself.
     */
    var run: () -> Unit = {}

    /**
     * Overrides the `help` method of the parent class to customize the description of the command.
     *
     * @param context The Clikt `Context` containing theme and command-related information.
     * @return A styled string representation of the help message for the command.
     */
    override fun help(context: Context): String {
        return context.theme.info(help)
    }

    /**
     * Configures the behavior of the command.
     *
     * Defines a callback to be executed when the command is run, allowing customization of
     * the command's runtime logic.
     *
     * @param block The lambda function defining the behavior of the command.
     */
    infix fun (() -> Unit).invoke(block: () -> Unit) {
        // The receiver lambda is never called; only block is stored, and a later call replaces the
        // earlier one.
        run = block
    }

    /**
     * Executes the command logic.
     *
     * Invokes the block set via [invoke].
     */
    override fun run() {
        // Calling through the property's invoke matters: a bare run() here would resolve to this
        // member function and recurse without end.
        run.invoke()
    }

    /**
     * Defines subcommands for this command.
     *
     * Allows the inclusion of nested subcommands within the current command, enabling a
     * hierarchical command structure.
     *
     * @param block A DSL block used to define subcommands.
     */
    fun subcommands(block: SubcommandBuilder.() -> Unit) {
        val builder = SubcommandBuilder().apply(block)
        // Passing a list resolves to Clikt's subcommands extension, not this lambda overload.
        subcommands(builder.commandList)
    }
}
