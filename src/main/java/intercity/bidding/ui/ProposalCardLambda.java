/*
 * Calls IntercityBidAcceptButton again with a fixed set of stored arguments each time Compose
 * invokes it with a Composer. The constructor stores the button's inputs plus two flag integers.
 * invoke casts the composer, passes everything through and returns Unit.INSTANCE. The second
 * invoke argument is ignored; the flags come from the stored fields instead.
 */
package intercity.bidding.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import designsystem.button.ButtonState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ProposalCardLambda implements Function2 {
    public final CardKind kind;

    public final ButtonState proposal;

    /**
     * minWidth and maxWidth are longs passed unchanged to the button; this class never compares
     * them.
     */
    public final long minWidth;

    public final long maxWidth;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Modifier modifier;

    /**
     * For example, a stored value of 4 is sent as 4 | 1 = 5 before updateChangedFlags adjusts it.
     */
    public final int changedBits;

    public final int defaultBits;

    public ProposalCardLambda(final CardKind kind, final ButtonState proposal,
                              final long minWidth, final long maxWidth, final Function0 onClick,
                              final Function0 onLongClick,
                              final Modifier modifier, final int changedBits, final int defaultBits) {
        this.kind = kind;
        this.proposal = proposal;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // The argument order must match IntercityBidAcceptButton. changedBits gets bit 0 via
        // updateChangedFlags; defaultBits passes through unchanged.
        IntercityBidAcceptButtonKt.IntercityBidAcceptButton(kind, proposal, minWidth, maxWidth, onClick, onLongClick, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), defaultBits);
        // Any result of the button call is not used; this lambda always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
