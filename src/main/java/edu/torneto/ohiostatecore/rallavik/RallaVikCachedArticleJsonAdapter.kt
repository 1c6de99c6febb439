/*
 * Converts RallaVikCachedArticle to and from a JSON object with the keys value and expiryDate,
 * handing each field to an adapter taken from the supplied Moshi instance. fromJson fills two
 * nullable locals while reading keys in any order, and builds the object only after both have been
 * seen. toJson always writes value first, then expiryDate.
 */
package edu.torneto.ohiostatecore.rallavik

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class RallaVikCachedArticleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RallaVikCachedArticle>() {
    /**
     * The key order here sets the indexes matched below: 0 is value and 1 is expiryDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "expiryDate")

    private val valueAdapter: JsonAdapter<RallaVikArticle> =
            moshi.adapter(RallaVikArticle::class.java, emptySet(), "value")

    private val expiryDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
            emptySet(), "expiryDate")

    override fun fromJson(reader: JsonReader): RallaVikCachedArticle {
        var value_: RallaVikArticle? = null
        var expiryDate: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, unlike an absent key, which only fails after
                // the object is fully read.
                0 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                1 -> expiryDate = expiryDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expiryDate", "expiryDate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value lets extra keys in stored JSON pass without
                    // error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins; a key never seen throws missingProperty.
        return RallaVikCachedArticle(
                value_ ?: throw Util.missingProperty("value__", "value", reader),
                expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RallaVikCachedArticle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.name("expiryDate")
        expiryDateAdapter.toJson(writer, value_.expiryDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RallaVikCachedArticle)"
    }
}
