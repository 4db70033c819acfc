/*
 * Logs only when the sink's level is at or below the priority, so the lazy message is built only
 * if it will be logged. Throwables use priority 6 with a null message.
 */
package image.request;

import kotlin.jvm.functions.Function0;

public final class LogUtils {
    public static final void log(LogSink $this$log, String _tag, int priority, Function0<String> lazyMessage) {
        if ($this$log.getLevel() <= priority) {
            $this$log.log(_tag, priority, lazyMessage.invoke(), null);
        }
    }

    public static final void log(LogSink $this$log, String _tag, Throwable throwable) {
        if ($this$log.getLevel() <= 6) {
            $this$log.log(_tag, 6, null, throwable);
        }
    }
}
