/*
 * Builds the alert API from the core service's authenticated Retrofit adapter, so every alert
 * request goes through that adapter.
 */
package app.alerts

import app.service.BaseAlertService
import networking.OhioStateCoreService

class OhioStateAlertService(ohioStateCoreService: OhioStateCoreService) :
    BaseAlertService(ohioStateCoreService) {

    override val api = ohioStateCoreService.authenticatedRestAdapter.create(OhioStateAlertApi::class.java)
}
