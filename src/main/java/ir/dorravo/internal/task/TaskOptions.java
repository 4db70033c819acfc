/*
 * Describes how a MetrixTask is scheduled. Subclasses must supply a network type and a task class.
 * Backoff policy, backoff delay and task id default to null, and the attempt limit defaults to -1,
 * unless a subclass overrides them.
 */
package ir.dorravo.internal.task;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;

import ir.dorravo.utils.common.Time;

import kotlin.reflect.KClass;

public abstract class TaskOptions {

    public abstract NetworkType networkType();

    public abstract KClass<? extends MetrixTask> task();

    public BackoffPolicy backoffPolicy() {
        return null;
    }

    public Time backoffDelay() {
        return null;
    }

    public String taskId() {
        return null;
    }

    public int maxAttemptsCount() {
        return -1;
    }
}
