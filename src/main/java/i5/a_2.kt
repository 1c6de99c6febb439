package i5

import android.graphics.Bitmap

import g5.f_2

interface a_2 {

    fun b(): String

    suspend fun a(
        pool: v4.a_2,

        input: Bitmap,

        size: f_2,
    ): Bitmap
}
