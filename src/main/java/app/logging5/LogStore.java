/*
 * Local buffer of Log2 entries that can be read in limited batches, counted directly or as a flow,
 * sized, removed by list, and sent with ClientMetadata through a suspending call.
 */
package app.logging5;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.model3.ClientMetadata;
import app.model3.Log2;

public interface LogStore {
    void addLog(Log2 log);

    List<Log2> getAllLogs(int limit);

    double getStoredDataSize();

    int logsCount();

    Flow<Integer> logsCountFlow();

    void removeLogs(List<Log2> list);

    Object sendLogs(List<Log2> logs, ClientMetadata clientMetadata, Continuation<? super Unit> continuation);
}
