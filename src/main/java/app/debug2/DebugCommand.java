/*
 * Contract for a named, described debug command: it handles arguments, writing to a file
 * descriptor and writer, and lists its subcommands as pairs.
 */
package app.debug2;

import com.google.gson.JsonSyntaxException;

import kotlin.Pair;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

public interface DebugCommand {
    String command();

    String description();

    void intercept(FileDescriptor fd, PrintWriter writer, List<String> args) throws JsonSyntaxException;

    List<Pair<String, String>> availableCommands();
}
