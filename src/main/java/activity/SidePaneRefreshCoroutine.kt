/*
 * Syncs the user state with the core service's configuration.
 */
package activity

internal fun OhioStateCoreActivity.refreshSidePane() {
    user.sync(coreService.config)
}
