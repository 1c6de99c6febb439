package app.contact

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Receiver form of [navigateWithDirections], as the screens call it.
 */
fun NavController.navigateWithDirections(navDirections: NavDirections) = navigateWithDirections(this, navDirections)
