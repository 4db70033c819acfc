/*
 * Answers the "help" debug command: intercept ignores fd and args and writes to the given writer,
 * walking InterceptorRegistry.interceptors in the order the registry iterates them.
 */
package app.debug2

import java.io.FileDescriptor
import java.io.PrintWriter

/** The default command: prints every registered command with its description and usages. */
internal class BodyTextStyles : DebugCommand {
    override fun command() = "help"

    override fun description() = "Lists the available commands"

    override fun intercept(fd: FileDescriptor, writer: PrintWriter, args: List<String>) {
        InterceptorRegistry.interceptors.forEach { command ->
            writer.println("${command.command()}: ${command.description()}")
            // Each usage line is indented two spaces, as "  usage  meaning".
            command.availableCommands().forEach { (usage, meaning) -> writer.println("  $usage  $meaning") }
        }
    }

    override fun availableCommands(): List<Pair<String, String>> = emptyList()
}
