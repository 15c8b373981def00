/*
 * Tests the command builder through Clikt's test harness, which runs a built tree on an argv
 * string and returns its status code, stdout, stderr and combined output. Most tests append each
 * command's commandName to a shared list from its run invoke block, then check which blocks ran
 * and in what order.
 */
package xyz.elvaro.cli.clikt

import com.github.ajalt.clikt.testing.test
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals

class CommandTest {
    @Test
    fun `run invoke stores the block for main, and a later one replaces it`() {
        val ran = mutableListOf<String>()
        val tool = command("tool") {
            run invoke { ran += "first" }
            run invoke { ran += commandName }
        }
        // Building the tree runs neither block; only test() does.
        assertEquals(emptyList(), ran)
        assertEquals(0, tool.test("").statusCode)
        // Just one entry, from the second block, so the first block was replaced rather than kept.
        assertEquals(listOf("tool"), ran)
        // With no block set the command does nothing itself.
        assertEquals("", command("idle") {}.test("").output)
    }

    @Test
    fun `help shows the command's own text and each subcommand's`() {
        val tool = command("tool", "Tool help") { subcommands { command("hello", "Hello help") {} } }
        val help = tool.test("--help").stdout
        assertContains(help, "Tool help")
        // Help pads between name and description, so the pattern allows any number of spaces.
        assertContains(help, Regex("hello +Hello help"))
    }

    @Test
    fun `argv picks the subcommand, and the parent runs first`() {
        val ran = mutableListOf<String>()
        val tool = command("tool") {
            run invoke { ran += commandName }
            subcommands {
                command("a") { run invoke { ran += commandName } }
                command("b") { run invoke { ran += commandName } }
            }
        }
        tool.test("b")
        // Only "b" ran of the two subcommands, and after its parent.
        assertEquals(listOf("tool", "b"), ran)
    }

    @Test
    fun `a group needs a known subcommand`() {
        val tool = command("tool") { subcommands { command("a") {} } }
        // A group given no argument shows usage instead of running.
        assertContains(tool.test("").output, "Usage: tool")
        val unknown = tool.test("zzz")
        assertEquals(1, unknown.statusCode)
        // An unknown name fails with status 1 and the error goes to stderr.
        assertContains(unknown.stderr, "no such subcommand zzz")
    }

    @Test
    fun `plus adds a command made elsewhere`() {
        val ran = mutableListOf<String>()
        val other = command("other") { run invoke { ran += commandName } }
        command("tool") { subcommands { +other } }.test("other")
        // The list holds only "other" because tool has no run block of its own.
        assertEquals(listOf("other"), ran)
    }
}
