package app.startup

/**
 * Every field has a default, so LoadResult() means no value, no error and not loading.
 */
class LoadResult(val value: Any? = null, val error: Throwable? = null, val loading: Boolean = false)
