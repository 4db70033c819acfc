/*
 * Base Runnable for scheduled tasks, with a public mutable submission time and context flag; the
 * no-argument constructor sets 0 and false.
 */
package dispatch.io;

public abstract class Task2 implements Runnable {
    public long submissionTime;
    public boolean taskContext;

    public Task2(long submissionTime, boolean taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }

    public Task2() {
        this(0L, false);
    }
}
