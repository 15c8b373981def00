package xyz.elvaro.cli.clikt

/**
 * Creates and configures a `SuspendingCommandBuilder` instance for defining a suspending command.
 *
 * This function allows the definition of commands with asynchronous behavior using Kotlin coroutines.
 * It takes the command name, optional help text, and a configuration block to define the command properties.
 *
 * @param name The name of the command to be used in the CLI.
 * @param help The optional help message describing the command's purpose.
 * @param block A DSL block used to configure the `SuspendingCommandBuilder` instance.
 * @return A configured `SuspendingCommandBuilder` instance.
 */
fun suspend(name: String, help: String = "", block: SuspendingCommandBuilder.() -> Unit): SuspendingCommandBuilder =
    SuspendingCommandBuilder(name, help).apply(block)
