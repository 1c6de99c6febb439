package welnelio

import app.service.AlumniAuthApi
import app.service.BaseAlertService
import app.wellness.db.WellnessDaoHolder
import networking.OhioStateCoreService

/**
 * Service layer for wellness calls. Exposes only wellness-specific endpoints
 * through a Wellness Retrofit API.
 */
class WelneLio(
    ohioStateCoreService: OhioStateCoreService,
    val wellnessRepository: WellnessDaoHolder
) : BaseAlertService(ohioStateCoreService) {
    /**
     * Created once from the authenticated adapter, and getApi returns this same instance.
     */
    val wellnessApi: WellnessApi =
        ohioStateCoreService.authenticatedRestAdapter.create(WellnessApi::class.java)

    override val api: AlumniAuthApi
        get() = wellnessApi
}
