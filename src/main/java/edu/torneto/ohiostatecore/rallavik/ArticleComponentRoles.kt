package edu.torneto.ohiostatecore.rallavik

import com.squareup.moshi.Json

/**
 * Each name given to Json is kept exactly as written, not derived from the constant. The names mix
 * camelCase, lowercase and snake_case, so renaming a constant leaves its name unchanged.
 */
enum class ArticleComponentRoles {
    @Json(name = "articleHeader")
    ARTICLE_HEADER,

    @Json(name = "map")
    MAP,

    @Json(name = "heading")
    HEADING,

    @Json(name = "body")
    BODY,

    @Json(name = "photo")
    PHOTO,

    @Json(name = "video")
    VIDEO,

    @Json(name = "datatable")
    DATATABLE,

    @Json(name = "category")
    CATEGORY,

    @Json(name = "table")
    TABLE,

    @Json(name = "cell")
    CELL,

    @Json(name = "event")
    EVENT,

    @Json(name = "app")
    APP,

    @Json(name = "cellEventList")
    CELL_EVENTLIST,

    @Json(name = "cellHeader")
    CELL_HEADER,

    @Json(name = "cellChecklist")
    CELL_CHECKLIST,

    @Json(name = "divider")
    DIVIDER,

    @Json(name = "embedwebvideo")
    EMBED_WEB_VIDEO,

    @Json(name = "gallery")
    GALLERY,

    @Json(name = "caption")
    CAPTION,

    @Json(name = "byline")
    BYLINE,

    @Json(name = "action")
    ACTION,

    @Json(name = "fixedphoto")
    FIXED_PHOTO,

    @Json(name = "button")
    BUTTON,
    
    @Json(name = "section")
    SECTION,

    @Json(name = "container")
    CONTAINER,

    @Json(name = "article_link")
    ARTICLE_LINK,

    @Json(name = "article_title")
    ARTICLE_TITLE,

    @Json(name = "article_thumbnail")
    ARTICLE_THUMBNAIL,

    @Json(name = "unknown")
    UNKNOWN
}
