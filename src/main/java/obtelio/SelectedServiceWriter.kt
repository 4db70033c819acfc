package obtelio

import torvavex.SelectedServiceTorvaVex

/**
 * Writes the ride preview service that the user has selected.
 */
interface SelectedServiceWriter {
    fun execute(selectedService: SelectedServiceTorvaVex)
}
