/*
 * Moshi-serialized article model. A companion adapter maps each constructor property to a JSON
 * field of the same name. The two nested enums map lowercase JSON strings to constants through
 * their @Json names.
 */
package edu.torneto.ohiostatecore.rallavik

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class RallaVikArticle(

  // top level
  val itemHash: String = "",
  var identifier: String? = null,
  val title: String? = null,
  val components: List<ArticleComponent>? = null,
  val subtitle: String? = null,
  val layout: String? = null,
  val metadata: ArticleMetaData? = null,
  val authorEmail: String? = null,
  val admitType: List<String>? = null,
  val appsForDisplay: List<String>? = null,
  val campus: List<String>? = null,
  val studentRank: List<String>? = null,
  val term: List<String>? = null,
  var symbolDrawable: Int? = null


) {
  /**
   * Built fresh on each read from the title and then the subtitle, skipping either one if it is
   * null, so the list holds zero, one or two entries.
   */
  val keywords: List<String>
    get() {
      val tmpList = mutableListOf<String>()
      this.title?.let { tmpList.add(it) }
      this.subtitle?.let { tmpList.add(it) }
      return tmpList
    }

  enum class ComponentLayout(
    val layout: String) {
    @Json (name = "goal") GOAL("goal"),
    @Json (name = "icon") ICON("icon"),
    @Json (name = "app") APP("app"),
    @Json (name = "thumbnail") THUMBNAIL("thumbnail"),
    @Json (name = "unknown") UNKNOWN("unknown");

    companion object
  }

  enum class ArticleLayouts {
    @Json (name = "header") HEADER,
    @Json(name = "checklist") CHECKLIST,
    @Json(name = "eventList") EVENTLIST
  }

  companion object {
    const val DEFAULT_LAYOUT = "bottom"
    const val CONTENT_PUBLISHER_SHAREABLE_HOST = "https://news.example"
    const val CONTENT_PUBLISHER_SHAREABLE_PATH = "/news/article/"
  }
}
