package app.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

/**
 * 지연 컴포즈
 * @param duration 지연 시간
 */
@Composable
fun Delayed(duration: Long, key: Any? = Unit, content: @Composable () -> Unit) {
    // A new key resets ready, hiding content until the restarted delay ends.
    var ready by remember(key) { mutableStateOf(false) }

    // A key change or leaving composition cancels the pending delay, so a stale timer never sets
    // ready.
    LaunchedEffect(key) {
        delay(duration)
        ready = true
    }

    if (ready) content()
}

/**
 * 지연 키 처리 <br/>
 * 지연 시간이 지나기 전에는 null을 반환합니다.
 *
 * @param key 컴포즈 키
 * @param duration 지연 시간
 */
@Composable
fun <T : Any> T.delayed(key: Any? = Unit, duration: Long): T? {
    var state by remember(key) { mutableStateOf(false) }

    LaunchedEffect(key) {
        delay(duration)
        state = true
    }
    return if (state) this else null
}
