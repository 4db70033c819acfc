/*
 * Passes events text to FileManagerRepository for saving and forwards its path-or-error callback
 * unchanged.
 */
package analysis.file

class SaveEventsTextUseCase(private val fileManagerRepository: FileManagerRepository) {
    fun execute(text: String, onFileSaved: (Result<String>) -> Unit) {
        fileManagerRepository.saveEventsTextOnFile(text, onFileSaved)
    }

}
