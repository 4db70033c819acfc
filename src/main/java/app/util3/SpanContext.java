/*
 * Value type for a trace context: trace and span ids, flags, state and the remote and valid flags,
 * all built through createInternal. create keeps the given ids only when the context is remote or
 * both ids pass their isValid checks, and otherwise puts in the invalid ids. INVALID is the shared
 * context with invalid ids and both flags false.
 */
package app.util3;

import com.google.auto.value.AutoValue;

import app.util3.b_2;

import tu.o_2;
import tu.p_2;
import tu.r_2;
import tu.u;
import tu.v;
import tu.w_2;
import tu.x_2;
import tu.y_2;

@AutoValue
public abstract class SpanContext implements p_2 {
    public static final p_2 INVALID =
            createInternal(
                    w_2.getInvalid(),
                    r_2.getInvalid(),
                    u.c(),
                    x_2.b(),
                    false,
                    false);

    public static p_2 create(
            String traceId,
            String spanId,
            v traceFlags,
            y_2 traceState,
            boolean hasRemoteParent,
            boolean isRemote) {
        // A remote context keeps its ids unchecked; either way this branch marks the result valid,
        // and hasRemoteParent fills createInternal's isRemote slot.
        if (isRemote || (r_2.isValid(spanId) && w_2.isValid(traceId))) {
            return createInternal(traceId, spanId, traceFlags, traceState, hasRemoteParent, true);
        }
        // Only the ids are replaced here; the given flags and state are kept, and the result is
        // marked invalid.
        return createInternal(
                w_2.getInvalid(),
                r_2.getInvalid(),
                traceFlags,
                traceState,
                hasRemoteParent,
                false);
    }

    @Override
    public abstract String getTraceId();

    @Override
    public abstract String getSpanId();

    @Override
    public abstract v getTraceFlags();

    @Override
    public abstract y_2 getTraceState();

    @Override
    public abstract boolean isRemote();

    @Override
    public abstract boolean isValid();

    @Override
    public byte[] getTraceIdBytes() {
        return o_2.b(this);
    }

    @Override
    public byte[] getSpanIdBytes() {
        return o_2.a(this);
    }

    @Override
    public boolean isSampled() {
        return o_2.c(this);
    }

    public static b_2 createInternal(
            String traceId,
            String spanId,
            v traceFlags,
            y_2 traceState,
            boolean isRemote,
            boolean isValid) {
        // Arguments reach b_2 by position, so the order of the two booleans decides which one is
        // isRemote and which is isValid.
        return new b_2(
                traceId,
                spanId,
                traceFlags,
                traceState,
                isRemote,
                isValid);
    }
}
