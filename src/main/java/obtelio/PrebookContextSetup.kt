package obtelio

import android.content.Context
import torvavex.viewmodel.TorvaVexViewModel

class PrebookContextSetup(
    private val viewModel: TorvaVexViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        // Refreshes the request button title from the view model and context.
        TorvaVexNavGraphContent.updateRequestButtonTitle(viewModel, context)
    }
}
