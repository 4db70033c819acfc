/*
 * Supplies three inbox states to preview tooling, in a fixed order: a failure holding a test
 * exception, a success with an empty message list, and a success with a single mock message. The
 * count is not hard-coded here but comes from a shared helper given this provider.
 */
package inbox2;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import h40.m;
import h40.w_2;

import app.kotlin.collections.e0_2;
import app.kotlin.collections.f0_2;

import inbox.viewmodel.InboxViewModel;

import app.resource.Failure;
import app.resource.Success;

import taxi.tap30.passenger.feature.inbox.InboxMessage;

public final class InboxMessagePreviewProvider implements PreviewParameterProvider<InboxViewModel.State> {
	@Override
	public int getCount() {
		return p.a_2.a(this);
	}

	@Override
	public m<InboxViewModel.State> getValues() {
		return w_2.sequenceOf(new InboxViewModel.State[]{new InboxViewModel.State(new Failure(new Exception("Test message"), null)), new InboxViewModel.State(new Success(f0_2.emptyList())), new InboxViewModel.State(new Success(e0_2.listOf(InboxMessage.Companion.getMock())))});
	}
}
