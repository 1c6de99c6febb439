package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles
import com.squareup.moshi.Json

/**
 * A table component with display options and its descriptors and records
 */
data class DatatableComponent(

    override val identifier: String = "",
    override val layout: String = "",

    /**
     * Decides whether or not to show labels in column headers
     */
    @Json(name = "showDescriptorLabels")
    val shouldShowDescriptorLabels: Boolean? = null,

    /**
     * Decides whether or not to show background color in column headers.
     */
    @Json(name = "showDescriptorBackgroundColor")
    val shouldShowDescriptorBackgroundColor: Boolean? = null,

    /**
     * Decides whether or not to show table border
     */
    @Json(name = "showTableBorder")
    val shouldShowTableBorder: Boolean? = null,

    /**
     * Decides whether or not to show table cell borders
     */
    @Json(name = "showCellBorders")
    val shouldShowCellBorders: Boolean? = null,
    /**
     * Decides whether or not to show background color in even rows
     */
    @Json(name = "showEvenRowBackgroundColor")
    val shouldShowEvenRowBackgroundColor: Boolean? = null,
    /**
     * Decides whether or not to show background color in odd rows
     */
    @Json(name = "showOddRowBackgroundColor")
    val shouldShowOddRowBackgroundColor: Boolean? = null,

    /**
     * A map of descriptors and records in data object
     */
    @Json(name = "data")
    val dataRecordStore: DataRecordStore? = null,
) : ArticleComponent() {
    /**
     * The role is fixed by the class, and transient keeps it out of serialized output. Like every
     * property declared in the body, it is left out of equals, hashCode and copy. Two tables with
     * the same constructor values are equal.
     */
    @Transient
    override val role = ArticleComponentRoles.DATATABLE

    /**
     * Descriptor Record map
     */
    data class DataRecordStore(
        /**
         * Descriptor list with keys and labels for showing headers
         */
        val descriptors: List<DataDescriptor>? = null,
        /**
         * List of data items under interested headers
         */
        val records: List<DataRecord>? = null
    ) {
        /**
         * Descriptor components in data object
         */
        data class DataDescriptor(
            /**
             * A key to find the corresponding record values
             */
            val key: String? = null,
            /**
             * Label for header to be displayed in width of the column
             */
            val label: String? = null,
        )

        /**
         * Data item listed
         */
        data class DataRecord(

            /**
             * Field names vary depending on the number of columns in the table
             */
            val col1: String? = null,

            /**
             * Field names vary depending on the number of columns in the table
             */
            val col2: String? = null,

            /**
             * Field names vary depending on the number of columns in the table
             */
            val col3: String? = null,

            /**
             * Field names vary depending on the number of columns in the table
             */
            val col4: String? = null,
        )

    }
}
