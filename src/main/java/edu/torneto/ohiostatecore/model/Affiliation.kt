/*
 * Maps each affiliation to its Shibboleth attribute value and a display label.
 */
package edu.torneto.ohiostatecore.model

enum class Affiliation(val shibbolethAffiliationName: String, val affiliationDisplayName: String) {
    ALUMNI("alum", "Alumni"),
    FACULTY("faculty", "Faculty"),
    STAFF("staff", "Staff"),
    STUDENT("student", "Student"),
}
