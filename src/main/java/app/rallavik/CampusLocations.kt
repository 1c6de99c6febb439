/*
 * Holds one fixed, ordered list of latitude and longitude points as a read-only property of a
 * singleton. The points fall into three runs separated by blank lines, and the final run ends on a
 * point just south of the opening one on the same longitude, -83.1685638. The entry at index 0 and
 * the last entry are the same coordinate, so any change to the first point must be made in both
 * places.
 */
package app.rallavik

import app.osu.ui.Coordinates

/**
 * Being an object, the list is built once when first accessed and shared by every caller.
 */
object CampusLocations {
    // Closed boundary polygon: the last point repeats the first.
    val locations: List<Coordinates> = listOf(
        Coordinates(latitude = 40.1437146, longitude = -83.1685638),

        Coordinates(latitude = 40.1263910, longitude = -82.7627563),
        Coordinates(latitude = 39.9771201, longitude = -82.7723694),
        Coordinates(latitude = 39.9771201, longitude = -82.7785492),
        Coordinates(latitude = 39.9402778, longitude = -82.7826691),
        Coordinates(latitude = 39.9418571, longitude = -82.8101349),
        Coordinates(latitude = 39.9134230, longitude = -82.8121948),
        Coordinates(latitude = 39.9107896, longitude = -82.7936554),
        Coordinates(latitude = 39.8233037, longitude = -82.8018951),
        Coordinates(latitude = 39.8243584, longitude = -82.8218079),
        Coordinates(latitude = 39.7953480, longitude = -82.8245544),

        Coordinates(latitude = 39.8127557000, longitude = -83.2427216000),
        Coordinates(latitude = 39.9176362000, longitude = -83.2516479000),
        Coordinates(latitude = 39.9302743000, longitude = -83.2289886000),
        Coordinates(latitude = 39.9776463000, longitude = -83.2489014000),
        Coordinates(latitude = 40.0491683000, longitude = -83.2543945000),
        Coordinates(latitude = 40.0486427000, longitude = -83.2118225000),
        Coordinates(latitude = 40.1080126000, longitude = -83.2056427000),
        Coordinates(latitude = 40.1064371000, longitude = -83.1685638000),
        Coordinates(latitude = 40.1431897000, longitude = -83.1685638000),

        Coordinates(latitude = 40.1437146, longitude = -83.1685638),
    )
}
