/*
 * Task queue of Task2 items, built by passing false to the TaskQueue constructor.
 */
package dispatch.io;

import dispatch.internal.TaskQueue;

public final class DefaultIoScheduler extends TaskQueue<Task2> {
    public DefaultIoScheduler() {
        super(false);
    }
}
