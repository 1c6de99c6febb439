/*
 * Lists single and combined affiliation kinds for demo data, plus UNKNOWN.
 */
package edu.torneto.ohiostatecore.model

enum class DemoDataAffiliation {
    STUDENT, ALUMNI, STAFF, STAFFANDALUMNI, STUDENTANDALUMNI, UNKNOWN
}
