/*
 * Holds one BribeTra item whose fields can be folded into a string hash kept in itemHash.
 */
package edu.torneto.ohiostatecore.bribetra

data class BribeTra(
    var itemHash: String = "",
    val guid: String? = null,
    val title: String? = null,
    val date: String? = null,
    val description: String? = null,
    val links: List<String>? = null
) {
    /**
     * Joins the non-null text fields plus the link count and stores that string's hashCode; with
     * everything null the string is "0", giving "48".
     */
    fun setGeneratedHash(): String {
        var hashString = ""
        guid?.let { hashString += it }
        title?.let { hashString += it }
        date?.let { hashString += it }
        description?.let { hashString += it }
        val linksCount = links?.size ?: 0
        hashString += linksCount
        itemHash = hashString.hashCode().toString()
        return itemHash
    }

    companion object
}
