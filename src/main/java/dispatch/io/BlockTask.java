/*
 * Task2 that wraps a plain Runnable, forwarding run() to it and keeping the submission time and
 * context flag set in its constructor.
 */
package dispatch.io;

import async.DebugStrings;

public final class BlockTask extends Task2 {
    public final Runnable block;

    public BlockTask(Runnable block, long submissionTime, boolean taskContext) {
        super(submissionTime, taskContext);
        this.block = block;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.block.run();
    }

    @Override
    public String toString() {
        // Debug text gives the block's class name and hex address, then the submission time and
        // Tasks.contextName for the flag.
        return "Task[" + DebugStrings.getClassSimpleName(this.block) + '@' + DebugStrings.getHexAddress(this.block) + ", " + this.submissionTime + ", " + Tasks.contextName(this.taskContext) + ']';
    }
}
