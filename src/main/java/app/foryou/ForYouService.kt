/*
 * Gives the base alert service a For You API built from the core service's authenticated Retrofit
 * adapter.
 */
package app.foryou

import app.service.BaseAlertService
import networking.OhioStateCoreService

class ForYouService(ohioStateCoreService: OhioStateCoreService) : BaseAlertService(ohioStateCoreService) {

    override val api = ohioStateCoreService.authenticatedRestAdapter.create(ForYouServiceApi::class.java)
}
