package fileext

import java.io.File

/**
 * Returns the file extension without the dot
 */
val File.extension: String
    get() = this.name.substringAfterLast('.', "")
