/*
 * Creates InfoCellApi from the core service's authenticated Retrofit adapter as the base alert
 * service's api; provider returns that same instance.
 */
package app.syvevex

import networking.OhioStateCoreService
import app.service.BaseAlertService

class JalnoNexProvider(
	ohioStateCoreService: OhioStateCoreService,
) : BaseAlertService(ohioStateCoreService) {
	override val api: InfoCellApi = ohioStateCoreService.authenticatedRestAdapter.create(InfoCellApi::class.java)
	val provider: InfoCellApi get() = api
}
