/*
 * Runs a command asynchronously and hands its CommandResult to the given continuation.
 */
package interactor.command;

import result.CommandResult;

import coroutines.Continuation;

public interface SuspendCommand {
    Object execute(Continuation<? super CommandResult> $completion);
}
