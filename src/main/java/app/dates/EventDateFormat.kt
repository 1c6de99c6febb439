package app.dates

/** The app's date format under the name the article renderers use. */
typealias EventDateFormat = app.contact.OSUDateFormat
