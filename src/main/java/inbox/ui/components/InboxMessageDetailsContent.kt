/*
 * Shows one inbox message inside a parent column: an optional image, then the subject, the
 * creation date formatted by toJalaliDateExpression, the body, and finally every attachment. The
 * whole stack scrolls as one column that fills the parent's remaining height. Attachments are
 * drawn under the older theme and split by type: copyable values get the discount widget, and
 * every other type gets the general widget, which opens a URL when clicked.
 */
package inbox.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import app.theme2.LocalNavigation
import app.theme2.PassengerPreviewTheme
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.PassengerOldTheme
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.RemoteImage
import app.view.util.openUrl
import app.android.ext.toJalaliDateExpression
import inbox.attachment.DiscountAttachment
import inbox.attachment.GeneralAttachment
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

@Composable
fun ColumnScope.InboxMessageDetailsContent(message: InboxMessageDetail) {
	val scrollState = rememberScrollState()
	// The context is captured during composition because the click lambda passed to
	// GeneralAttachment runs later, outside composition, where LocalContext cannot be read.
	val context = LocalContext.current
	// weight(1f) comes from the ColumnScope receiver and gives this column a bounded height, which
	// verticalScroll needs.
	Column(
		Modifier
			.weight(1f)
			.verticalScroll(scrollState)
			.padding(horizontal = AppTheme2.paddings.padding16)
	) {
		// When imageUrl is null, no image slot is reserved and the subject sits at the top.
		message.imageUrl?.let { imageUrl ->
			RemoteImage(
				imageModel = { imageUrl },
				modifier = Modifier
					.fillMaxWidth()
					.padding(AppTheme2.paddings.padding4)
					.height(212.dp),
				options = ImageOptions(contentScale = ContentScale2.FillWidth)
			)
		}
		Text(
			text = message.subject,
			style = AppTheme2.typography.label.medium,
			modifier = Modifier
				.padding(top = AppTheme2.paddings.padding16)
				.fillMaxWidth()
		)
		Text(
			text = toJalaliDateExpression(message.createdAt.value),
			style = AppTheme2.typography.body.small,
			modifier = Modifier
				.padding(top = AppTheme2.paddings.padding8)
				.fillMaxWidth()
		)
		Text(
			text = message.body,
			style = AppTheme2.typography.body.small,
			modifier = Modifier
				.padding(top = AppTheme2.paddings.padding8)
				.fillMaxWidth()
		)
		PassengerOldTheme {
			Column(modifier = Modifier.padding(top = 16.dp)) {
				message.attachments.forEach { attachment ->
					when (attachment.type) {
						InboxMessageDetail.MessageType.COPYABLE_VALUE ->
							DiscountAttachment(attachment)

						else -> GeneralAttachment(attachment, { openUrl(context, it) })
					}
					// The spacer follows every attachment, including the last, so the list always
					// ends with 16dp of space.
					Spacer(Modifier.size(16.dp))
				}
			}
		}
	}
}

@Composable
fun InboxMessageDetailsContentPreview(
	@PreviewParameter(InboxMessageDetailProvider::class) message: InboxMessageDetail
) {
	// Both preview themes wrap the content because it reads AppTheme2 values and also opens
	// PassengerOldTheme itself.
	PassengerOldPreviewTheme(LocalNavigation) {
		PassengerPreviewTheme {
			InboxMessageDetailsContent(message = message)
		}
	}
}
