/*
 * Routes dump arguments to registered interceptors. dispatch groups the arguments by the text
 * before their first colon and runs each interceptor whose command matches a group name with that
 * group's arguments. It prints one status line per group and returns every interceptor it ran.
 * handle falls back to the registry's default interceptor only when nothing matched.
 */
package app.debug2

import java.io.FileDescriptor
import java.io.PrintWriter

class CommandDispatcher {

    /**
     * Dispatch commands while returning the interceptors that handled them
     */
    fun dispatch(fd: FileDescriptor, pw:PrintWriter, args:Array<out String>?): List<DebugCommand> {
        // An argument without a colon groups under its whole text, so log:on, log:off, net give
        // groups log=[log:on, log:off] and net=[net].
        args?.groupBy { command ->
            command.substringBefore(":",command)
        }?.map { (commandName, commands) ->
            InterceptorRegistry.getInterceptors(commandName) to commands
        }?.onEach { (commands, strings) ->
            if(commands.isEmpty()) {
                pw.println("Unrecognized commands: ${strings.joinToString()}")
            } else {
                commands.forEach { command ->
                    command.intercept(fd, pw, strings)
                }
                pw.println("Processed: ${strings.joinToString()}")
            }
        }?.let { pairs ->
            return pairs.flatMap { it.first }
        }
        return emptyList()
    }

    fun handle(fd: FileDescriptor, writer:PrintWriter, args:Array<out String>?) {
        val isCommandIntercepted = dispatch(fd, writer, args).isNotEmpty()
        if(!isCommandIntercepted) {
            // This also runs for null or empty args, and it receives an empty argument list.
            InterceptorRegistry.defaultInterceptor?.intercept(fd, writer, emptyList())
        }
    }
}
