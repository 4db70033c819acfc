/*
 * Declares a log buffer: entries are added, read back up to a limit, and removed once handled.
 * They can be counted directly or as a stream, measured by stored size, and sent through a
 * LogSender by a suspending call.
 */
package app.log.store;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import l30.Unit;

import logging.LogEntry;
import logging.LogSender;

import kotlin.coroutines.Continuation;

public interface LogStore {
    void addLog(LogEntry logEntry);

    List<LogEntry> getAllLogs(int limit);

    void removeLogs(List<LogEntry> logs);

    Flow<Integer> logsCountFlow();

    int logsCount();

    double getStoredDataSize();

    Object sendLogs(List<LogEntry> logs, LogSender logSender, Continuation<? super Unit> continuation);
}
