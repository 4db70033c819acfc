/*
 * Renders one full-width caption of tertiary-colored medium body text, aligned by a
 * CaptionPosition that an extension function maps to a TextAlign. The composable places the text
 * in a top-start Column padded with theme paddings. A preview function shows both positions one
 * above the other.
 */
package designsystem.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme

@Composable
fun GalrotixCaption(
    text: String,
    captionPosition: CaptionPosition,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    horizontal = GalrotixTheme.paddings.padding20,
                    vertical = GalrotixTheme.paddings.padding8,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            color = GalrotixTheme.colors.content.tertiary,
            textAlign = captionPosition.toTextAlign(),
            style = GalrotixTheme.typography.body.medium,
        )
    }
}

/**
 * This when is an expression with no else branch, so a new CaptionPosition value will not compile
 * until this mapping covers it.
 */
fun CaptionPosition.toTextAlign(): TextAlign =
    when (this) {
        CaptionPosition.Center -> TextAlign.Center
        CaptionPosition.Start -> TextAlign.Start
    }

@Composable
fun GalrotixCaptionPreview() {
    // Both captions use the same long text with a 30 dp spacer between them, so Start and Center
    // alignment can be compared side by side.
    PassengerPreviewTheme {
        GalrotixCaption(
            text = "مبلغی که شما جهت قدردانی به سفیر می پردازید، بدون کسر کارمزد برای سفیر واریز می شود.",
            captionPosition = CaptionPosition.Start,
        )
        Spacer(Modifier.size(30.dp))
        GalrotixCaption(
            text = "مبلغی که شما جهت قدردانی به سفیر می پردازید، بدون کسر کارمزد برای سفیر واریز می شود.",
            captionPosition = CaptionPosition.Center,
        )
    }
}
