/*
 * Renders a rounded promotion card with an icon, text and a button, framed by a thin border that a
 * translucent highlight sweeps across. An infinite transition moves a progress value from -1 to 1,
 * and the Row's drawBehind hands that state to drawBorderSweep. drawBorderSweep turns progress
 * into a band one third of the card's width and fills only that band. The inner background, inset
 * by a small padding, hides the band everywhere except the border ring.
 */
package payment.promotion2

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.dp
import app.designsystem.extension.UrlImage
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

/**
 * Each run of progress waits 1000ms and then animates for 3000ms. RepeatMode.Restart jumps back to
 * -1 so the sweep always travels in one direction.
 */
@Composable
fun PaymentPromotionCard(
    icon: String,
    text: String,
    buttonLabel: String,
    backgroundColor: Color,
    borderColor: Color,
    buttonState: ButtonState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // 1. 한 방향으로 반복되는 무한 애니메이션 (Infinite Transition)
    val infiniteTransition = rememberInfiniteTransition(label = "paymentPromotionBorder")

    // 3000ms 동안 진행, delayMillis로 매 반복 전에 1초 대기
    val progress = infiniteTransition.animateFloat(
        initialValue = -1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 3000, delayMillis = 1000),
            repeatMode = RepeatMode.Restart,
        ),
        label = "paymentPromotionBorderProgress"
    )

    // Modifier order matters here. The first clip rounds the sweep, and padding2 leaves a ring of
    // the sweep visible. The second clip and background then cover everything inside that ring.
    Row(
        modifier = modifier
            .clip(GalrotixTheme.shapes.round24)

            // 2. 테두리 영역 뒤에 흐르는 Gradient 그리기
            .drawBehind {
                // The State itself is passed and read inside the draw lambda, so each animation
                // frame only redraws and does not recompose the card.
                drawBorderSweep(progress, borderColor)
            }
            // 테두리 두께만큼 안쪽 여백
            .padding(GalrotixTheme.paddings.padding2)

            // 안쪽 영역을 배경색으로 채움
            .clip(GalrotixTheme.shapes.round24)
            .background(backgroundColor)
            .padding(GalrotixTheme.paddings.padding8),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 아이콘
        UrlImage(
            icon,
            modifier = Modifier.size(32.dp)
        )
        // 텍스트와 버튼
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This Spacer has only padding, so its size comes entirely from that padding on each
            // side, which spaces the icon from the text.
            Spacer(
                modifier = Modifier
                    .padding(GalrotixTheme.paddings.padding8)
            )
            // 텍스트 (남은 공간을 채움)
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = GalrotixTheme.typography.body.medium,
                color = GalrotixTheme.colors.content.secondary,
            )

            // Text takes weight(1f), so this gap and the button stay pinned to the end of the row.
            Spacer(
                modifier = Modifier
                    .padding(GalrotixTheme.paddings.padding8)
            )
            GalrotixButton(
                type = ButtonType.Elevated,
                size = ImageSize.Small,
                state = buttonState,
                content = ButtonContent.Pill(buttonLabel),
                onClick = onClick,
            )
        }
    }
}

/**
 * Progress maps linearly to the band's position. For a width of 300 the band is 100 wide. At -1 it
 * spans 300..400, just off the right edge. At 0 it spans 100..200, in the center. At 1 it spans
 * -100..0, just off the left edge. So the highlight sweeps from right to left.
 */
private fun DrawScope.drawBorderSweep(
    progress: State<Float>,
    borderColor: Color,
) {
    val canvasWidth = size.width
    val canvasHeight = size.height

    // 너비의 1/3 크기인 Gradient가 progress에 따라 가로로 이동
    val gradientWidth = canvasWidth / 3
    val startX = gradientWidth - (canvasWidth - gradientWidth) * progress.value
    val endX = startX + gradientWidth

    // The gradient runs over the same startX..endX range as the band, so it is transparent at both
    // ends and peaks at half-alpha borderColor in the middle.
    val gradientBrush = Brush.horizontalGradient(
        colors = listOf(
            Color.Transparent,
            borderColor.copy(alpha = 0.5f),
            Color.Transparent
        ),
        startX = startX,
        endX = endX
    )

    // Without this clip, drawRect would cover the whole canvas. The horizontal gradient clamps
    // beyond its range, so the area outside the band would show its edge colour.
    clipRect(
        left = startX,
        top = 0f,
        right = endX,
        bottom = canvasHeight
    ) {
        drawRect(
            brush = gradientBrush,
            style = androidx.compose.ui.graphics.drawscope.Fill
        )
    }
}
