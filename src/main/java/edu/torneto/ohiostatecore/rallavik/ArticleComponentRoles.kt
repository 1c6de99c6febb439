package edu.torneto.ohiostatecore.rallavik

import ha.f_2

/**
 * Each name given to f_2 is kept exactly as written, not derived from the constant. The names mix
 * camelCase, lowercase and snake_case, so renaming a constant leaves its name unchanged.
 */
enum class ArticleComponentRoles {
    @f_2(name = "articleHeader")
    ARTICLE_HEADER,

    @f_2(name = "map")
    MAP,

    @f_2(name = "heading")
    HEADING,

    @f_2(name = "body")
    BODY,

    @f_2(name = "photo")
    PHOTO,

    @f_2(name = "video")
    VIDEO,

    @f_2(name = "datatable")
    DATATABLE,

    @f_2(name = "category")
    CATEGORY,

    @f_2(name = "table")
    TABLE,

    @f_2(name = "cell")
    CELL,

    @f_2(name = "event")
    EVENT,

    @f_2(name = "app")
    APP,

    @f_2(name = "cellEventList")
    CELL_EVENTLIST,

    @f_2(name = "cellHeader")
    CELL_HEADER,

    @f_2(name = "cellChecklist")
    CELL_CHECKLIST,

    @f_2(name = "divider")
    DIVIDER,

    @f_2(name = "embedwebvideo")
    EMBED_WEB_VIDEO,

    @f_2(name = "gallery")
    GALLERY,

    @f_2(name = "caption")
    CAPTION,

    @f_2(name = "byline")
    BYLINE,

    @f_2(name = "action")
    ACTION,

    @f_2(name = "fixedphoto")
    FIXED_PHOTO,

    @f_2(name = "button")
    BUTTON,
    
    @f_2(name = "section")
    SECTION,

    @f_2(name = "container")
    CONTAINER,

    @f_2(name = "article_link")
    ARTICLE_LINK,

    @f_2(name = "article_title")
    ARTICLE_TITLE,

    @f_2(name = "article_thumbnail")
    ARTICLE_THUMBNAIL,

    @f_2(name = "unknown")
    UNKNOWN
}
