package networking

/**
 * Content server URL
 *
 * A coroutine to get the content server's base URL.
 *
 * @param client The OhioStateCoreOkHttpClient.
 */
suspend fun contentServerUrl(client: OhioStateCoreOkHttpClient): String = OhioStateCoreService.getContentServerBaseUrl(client.dataStore)
