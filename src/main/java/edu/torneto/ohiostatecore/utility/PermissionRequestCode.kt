package edu.torneto.ohiostatecore.utility

/**
 * Request codes passed to requestPermissions and matched in onRequestPermissionsResult.
 */
enum class PermissionRequestCode(val requestCode: Int) {
    ACCESS_FINE_LOCATION_REQUEST(1001)
}
