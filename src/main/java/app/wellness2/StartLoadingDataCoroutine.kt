package app.wellness2

import app.contact.showError
import edu.torneto.wellnessmodule.support.WellnessSupportListViewModel

suspend fun WellnessSupportListViewModel.startLoadingData() {
    // Show cached rows first, then load fresh content and refresh the rows again
    fetchRows()
    // The second fetch runs even when loading failed, after the error shows.
    val result = loadContent()
    appContext.showError(result.error)

    fetchRows()
}
