/*
 * Lists the kinds of row the developer settings list can hold.
 */
package edu.torneto.developer

enum class DeveloperTypes {
    HEADER,
    DIVIDER,
    SERVER_SWITCH,
    SIS_SWITCH,
    LINK,
    REFRESH_INTERVAL,
    CLEAR_ALUMNI_LOGS,
    RESET_INFO_CELLS,
    CONTENT_URI_TEST,
    CLEAR_COOKIES
}
