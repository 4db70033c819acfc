/*
 * Shell command contract: a name, a description, its subcommand pairs, and intercept, which
 * handles arguments and may throw JsonSyntaxException.
 */
package command;

import com.google.gson.JsonSyntaxException;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

import kotlin.Pair;

public interface ShellCommand {
    List<Pair<String, String>> availableCommands();

    String command();

    String description();

    void intercept(FileDescriptor fileDescriptor, PrintWriter printWriter, List<String> list) throws JsonSyntaxException;
}
