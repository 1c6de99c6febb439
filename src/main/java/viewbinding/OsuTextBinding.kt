package viewbinding

/** The one-line text layout (osu_text) under the name the list holders and MainActivity use. */
typealias OsuTextBinding = PrimaryTextBinding
