package xyz.elvaro.cli.clikt

import com.github.ajalt.clikt.command.main
import com.github.ajalt.clikt.core.main

/**
 * The README's example, a caller of the library. The first argument picks a tree, `plain` or
 * `suspending`; the rest go to that tree's root command.
 */
suspend fun main(args: Array<String>) {
    // Made outside the trees, then added with +.
    val bye = command("bye", "Says goodbye") { run invoke { echo("$commandName: goodbye") } }
    val plain = command("tool", "A plain command tree") {
        run invoke { echo("$commandName: starting") }
        subcommands {
            command("hello", "Says hello") { run invoke { echo("$commandName: hello") } }
            +bye
        }
    }

    val later = suspend("later", "Says goodbye, suspending") { run invoke { echo("$commandName: goodbye") } }
    val suspending = suspend("tool", "A suspending command tree") {
        run invoke { echo("$commandName: starting") }
        subcommands {
            suspend("now", "Says hello, suspending") { run invoke { echo("$commandName: hello") } }
            +later
        }
    }

    val rest = args.drop(1)
    when (args.firstOrNull()) {
        "plain" -> plain.main(rest)
        "suspending" -> suspending.main(rest)
        else -> System.err.println("The first argument is plain or suspending.")
    }
}
