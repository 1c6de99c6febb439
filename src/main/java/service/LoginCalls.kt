package service

import networking.OhioStateCoreService

/** Signs in with the given credentials through this service (app.service.loginWithCredentials). */
suspend fun OhioStateCoreService.loginWithCredentials(username: String?, password: String?) =
    app.service.loginWithCredentials(this, username, password)
