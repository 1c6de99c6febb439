package roles

/**
 * The one holder of the signed-in user's roles: the features the server allows that user
 * (v3/features users entry). FeatureFlagManager reads them as groups.
 */
class UserRoleSingleton {
    var roles: List<String> = emptyList()

    val groups: List<String> get() = roles
}
