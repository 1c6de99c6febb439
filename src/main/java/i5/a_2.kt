/*
 * Declares a suspending bitmap-to-bitmap contract that takes Coil's bitmap pool and a target size,
 * plus a string-returning member.
 */
package i5

import android.graphics.Bitmap

import coil.size.Size

interface a_2 {

    fun b(): String

    suspend fun a(
        pool: coil.bitmap.BitmapPool,

        input: Bitmap,

        size: Size,
    ): Bitmap
}
