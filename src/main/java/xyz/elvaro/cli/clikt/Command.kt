package xyz.elvaro.cli.clikt

/**
 * Creates a new [CommandBuilder] to define the structure, behavior, and metadata
 * of a CLI command using the Clikt library.
 *
 * @param name The name of the command, which will be displayed in the CLI.
 * @param help An optional description of the command displayed in the help message. Defaults to an empty string.
 * @param block A lambda function used to configure the command via the [CommandBuilder] DSL.
 * The lambda exposes properties and methods of the builder class, such as defining
 * subcommands, setting behaviors, and providing metadata.
 */
fun command(name: String, help: String = "", block: CommandBuilder.() -> Unit): CommandBuilder =
    CommandBuilder(name, help).apply(block)
