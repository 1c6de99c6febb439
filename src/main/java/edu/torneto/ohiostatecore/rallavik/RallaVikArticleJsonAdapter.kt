/*
 * Converts RallaVikArticle to and from a JSON object with Moshi. fromJson matches each name
 * against the options table, reads the value with a per-type delegate adapter and clears that
 * field's bit in a mask. Once the object closes, it calls the primary constructor if every field
 * appeared, and otherwise a reflective defaults constructor that fills in the absent fields.
 * toJson writes all fourteen fields in a fixed order through the same delegates. The reflective
 * constructor is looked up once and then kept in constructorRef.
 */
package edu.torneto.ohiostatecore.rallavik

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RallaVikArticleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RallaVikArticle>() {
  /**
   * A name's position in this list is the index selectName returns, so the list must keep the same
   * order as the when branches and the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemHash",
      "identifier", "title", "components", "subtitle", "layout", "metadata", "authorEmail",
      "admitType", "appsForDisplay", "campus", "studentRank",
      "term", "symbolDrawable")

  /**
   * This String adapter is non-null; fromJson turns a JSON null for itemHash into an error instead
   * of accepting it.
   */
  private val itemHashAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemHash")

  /**
   * One nullable String adapter is shared by identifier, title, subtitle, layout and authorEmail,
   * and stringListAdapter is likewise shared by the five list fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  private val componentsAdapter: JsonAdapter<List<ArticleComponent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleComponent::class.java),
      emptySet(), "components")

  private val metadataAdapter: JsonAdapter<ArticleMetaData?> = moshi.adapter(ArticleMetaData::class.java, emptySet(),
      "metadata")

  private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "admitType")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "symbolDrawable")

  @Volatile
  private var constructorRef: Constructor<RallaVikArticle>? = null

  override fun fromJson(reader: JsonReader): RallaVikArticle {
    var itemHash: String? = null
    var identifier: String? = null
    var title: String? = null
    var components: List<ArticleComponent>? = null
    var subtitle: String? = null
    var layout: String? = null
    var metadata: ArticleMetaData? = null
    var authorEmail: String? = null
    var admitType: List<String>? = null
    var appsForDisplay: List<String>? = null
    var campus: List<String>? = null
    var studentRank: List<String>? = null
    var term: List<String>? = null
    var symbolDrawable: Int? = null

    reader.beginObject()
    // Starts with all bits set. Reading field n clears bit n, from itemHash at bit 0 to
    // symbolDrawable at bit 13, so a bit still set afterwards means that field never appeared. A
    // repeated name overwrites the variable and clears the same bit again.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader stays positioned at the
          // next name.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected even though the property has a default; only an
          // absent itemHash falls back to the declared default.
          itemHash = itemHashAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemHash",
              "itemHash", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          identifier = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          components = componentsAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          subtitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          layout = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          metadata = metadataAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          authorEmail = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          admitType = stringListAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          appsForDisplay = stringListAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          campus = stringListAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          studentRank = stringListAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          term = stringListAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          symbolDrawable = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffc000 has exactly the low fourteen bits clear, so this branch runs only when all
    // fourteen names were read. For example, JSON holding only itemHash and title leaves mask0 at
    // 0xfffffffa, which takes the reflective path. The cast of itemHash is sound here because bit
    // 0 is cleared only after a non-null value has been assigned.
    if (mask0 == 0xffffc000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RallaVikArticle(
          itemHash = itemHash as String,
          identifier = identifier,
          title = title,
          components = components,
          subtitle = subtitle,
          layout = layout,
          metadata = metadata,
          authorEmail = authorEmail,
          admitType = admitType,
          appsForDisplay = appsForDisplay,
          campus = campus,
          studentRank = studentRank,
          term = term,
          symbolDrawable = symbolDrawable
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RallaVikArticle> = this.constructorRef ?:
          RallaVikArticle::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java, ArticleMetaData::class.java, String::class.java,
           List::class.java, List::class.java,
         List::class.java, List::class.java, List::class.java
        , Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 is passed as the defaults bitmask. For each set bit, the Kotlin defaults constructor
      // substitutes that parameter's declared default, and the final null fills the marker
      // parameter.
      return localConstructor.newInstance(
          itemHash,
          identifier,
          title,
          components,
          subtitle,
          layout,
          metadata,
          authorEmail,
          admitType,
          appsForDisplay,
          campus,
          studentRank,
          term,
          symbolDrawable,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: RallaVikArticle?) {
    if (value == null) {
      // Callers that need to write a null article must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field name is written on each call, including those whose value is null; how a null
    // value is emitted is left to the delegate adapter and the writer.
    writer.beginObject()
    writer.name("itemHash")
    itemHashAdapter.toJson(writer, value.itemHash)
    writer.name("identifier")
    stringAdapter.toJson(writer, value.identifier)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("components")
    componentsAdapter.toJson(writer, value.components)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("layout")
    stringAdapter.toJson(writer, value.layout)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value.metadata)
    writer.name("authorEmail")
    stringAdapter.toJson(writer, value.authorEmail)
    writer.name("admitType")
    stringListAdapter.toJson(writer, value.admitType)
    writer.name("appsForDisplay")
    stringListAdapter.toJson(writer, value.appsForDisplay)
    writer.name("campus")
    stringListAdapter.toJson(writer, value.campus)
    writer.name("studentRank")
    stringListAdapter.toJson(writer, value.studentRank)
    writer.name("term")
    stringListAdapter.toJson(writer, value.term)
    writer.name("symbolDrawable")
    nullableIntAdapter.toJson(writer, value.symbolDrawable)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RallaVikArticle)"
}
