/*
 * Shell command contract: a name, a description, its subcommand pairs, and intercept, which
 * handles arguments and may throw JsonSyntaxException.
 */
package command;

import com.google.gson.JsonSyntaxException;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

import l30.s_2;

public interface ShellCommand {
    List<s_2<String, String>> availableCommands();

    String command();

    String description();

    void intercept(FileDescriptor fileDescriptor, PrintWriter printWriter, List<String> list) throws JsonSyntaxException;
}
