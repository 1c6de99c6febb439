package app.osu.core

/**
 * The module instances the reboot receiver hands its hand-built component; no binding reads them.
 */
class CoreModule

typealias AppModule = core.AppModule
