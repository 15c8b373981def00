/*
 * Repeats the builder checks for suspend, the suspending variant, running each test inside
 * runBlocking because this test() is a suspend function.
 */
package xyz.elvaro.cli.clikt

import com.github.ajalt.clikt.command.test
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals

class SuspendingCommandTest {
    @Test
    fun `run invoke stores the suspending block, and a later one replaces it`() = runBlocking {
        val ran = mutableListOf<String>()
        val tool = suspend("tool") {
            run invoke { ran += "first" }
            // yield() shows the stored block may itself suspend.
            run invoke { yield(); ran += commandName }
        }
        assertEquals(emptyList(), ran)
        assertEquals(0, tool.test("").statusCode)
        assertEquals(listOf("tool"), ran)
    }

    @Test
    fun `subcommands nest, plus adds one made elsewhere, and help lists them`() = runBlocking {
        val ran = mutableListOf<String>()
        val other = suspend("other", "Other help") { run invoke { ran += commandName } }
        val tool = suspend("tool", "Tool help") {
            run invoke { ran += commandName }
            subcommands {
                suspend("a", "A help") { run invoke { ran += commandName } }
                +other
            }
        }
        tool.test("a")
        tool.test("other")
        // Each test() call runs the parent and then the chosen subcommand, so two calls leave four
        // entries.
        assertEquals(listOf("tool", "a", "tool", "other"), ran)
        val help = tool.test("--help").stdout
        assertContains(help, "Tool help")
        // Help for the group lists a subcommand added with + together with its own description.
        assertContains(help, Regex("other +Other help"))
    }
}
