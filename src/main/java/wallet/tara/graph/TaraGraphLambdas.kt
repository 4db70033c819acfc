/*
 * Holds two composable image lambdas that load a URL through GlideImage, ready to pass as content
 * slots. Both must be invoked inside composition.
 */
package wallet.tara.graph

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.imageload.GlideImage
import app.imageload.PainterOptions
import taxi.tap30.wallet.external.R

object TaraGraphLambdas {
    /**
     * Draws a full-width image scaled to fill that width. Its accessibility text is read from a
     * string resource.
     */
    val urlImage:@Composable ( url:String) ->Unit = { url->
        GlideImage(
            imageModel = { url },
            modifier = Modifier.fillMaxWidth(),
            options = PainterOptions(
                contentDescription = stringResource(R.string.tara_ipg_edcation),
                contentScale = ContentScale.FillWidth,
            ),
        )
    }

    /**
     * Draws a fixed 24dp square image. The content argument serves only as its accessibility
     * description.
     */
    val contentImage:@Composable ( url: String, content: String)->Unit = { url,content ->
        GlideImage(
            imageModel = { url },
            modifier = Modifier.size(24.dp),
            options = PainterOptions(
                contentDescription = content,
            ),
        )
    }
}
