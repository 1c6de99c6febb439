/*
 * Reads and writes RallaVikArticleResponseWrapper as a JSON object with two optional fields.
 * fromJson records in a bitmask which of article and message appeared. It builds the wrapper
 * directly when both appeared, and otherwise through a cached reflective defaults constructor.
 * toJson always writes both names.
 */
package edu.torneto.ohiostatecore.rallavik

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RallaVikArticleResponseWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RallaVikArticleResponseWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "article", "message")

  /**
   * Nested article objects are parsed by whatever adapter Moshi supplies for RallaVikArticle.
   */
  private val articleAdapter: JsonAdapter<RallaVikArticle?> =
      moshi.adapter(RallaVikArticle::class.java, emptySet(),
          "article")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<RallaVikArticleResponseWrapper>? = null

  override fun fromJson(reader: JsonReader): RallaVikArticleResponseWrapper {
    var article: RallaVikArticle? = null
    var message: String? = null

    reader.beginObject()
    // Bit 0 tracks article and bit 1 tracks message; a cleared bit means the name was seen.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          article = articleAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared. If the input holds only "message", mask0 is
    // 0xfffffffd, so bit 0 stays set and the defaults constructor leaves article at its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RallaVikArticleResponseWrapper(
          article = article,
          message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RallaVikArticleResponseWrapper> =
          this.constructorRef ?:
          RallaVikArticleResponseWrapper::class.java.getDeclaredConstructor(
              RallaVikArticle::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that identifies the defaults constructor.
      return localConstructor.newInstance(
          article,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RallaVikArticleResponseWrapper?) {
    // Null values must be handled by wrapping this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    articleAdapter.toJson(writer, value.article)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RallaVikArticleResponseWrapper)"
}
