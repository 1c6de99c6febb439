package app.osu.ui

/**
 * Marks a type that a service response carries as its data, the bound of OhioStateResponse.
 */
interface ResponseData
