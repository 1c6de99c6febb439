package app.startup

/**
 * Every field has a default, so LoadResult() means no value, no error and not loading.
 * isUpToDateData marks a result for which no call was needed, the stored data being still fresh.
 */
class LoadResult<T>(val data: T? = null, val error: Throwable? = null, val loading: Boolean = false,
                    val isUpToDateData: Boolean = false) {
    val value: T? get() = data
}
