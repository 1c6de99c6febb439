/*
 * Converts RallaVikCachedSection to and from a JSON object with the keys section and expiryDate,
 * handing each field to an adapter taken from the supplied Moshi instance. fromJson fills two
 * nullable locals while reading keys in any order, and builds the object only after both have been
 * seen. toJson always writes section first, then expiryDate.
 */
package edu.torneto.ohiostatecore.rallavik

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class RallaVikCachedSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RallaVikCachedSection>() {
    /**
     * The key order here sets the indexes matched below: 0 is section and 1 is expiryDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("section", "expiryDate")

    private val sectionAdapter: JsonAdapter<RallaVikSection> =
            moshi.adapter(RallaVikSection::class.java, emptySet(), "section")

    private val expiryDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
            emptySet(), "expiryDate")

    override fun fromJson(reader: JsonReader): RallaVikCachedSection {
        var section: RallaVikSection? = null
        var expiryDate: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, unlike an absent key, which only fails after
                // the object is fully read.
                0 -> section = sectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "section", "section", reader)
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
        return RallaVikCachedSection(
                section ?: throw Util.missingProperty("section", "section", reader),
                expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RallaVikCachedSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section")
        sectionAdapter.toJson(writer, value_.section)
        writer.name("expiryDate")
        expiryDateAdapter.toJson(writer, value_.expiryDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RallaVikCachedSection)"
    }
}
