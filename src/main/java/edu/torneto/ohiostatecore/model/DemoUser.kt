/*
 * Defines fixed demo accounts, each with a username, first name, ID string, password, four role
 * flags and a list of campus affiliations. The flags combine freely, so one account can be a
 * student and an alumnus at once, and every entry has the same password value. Only the student
 * and faculty entries list a campus, and the others have empty lists. The empty companion object
 * lets extension functions be declared on DemoUser itself.
 */
package edu.torneto.ohiostatecore.model

/**
 * Enum Class containing values for demo users and their relevant data.
 */
enum class DemoUser(
    val username: String,
    val firstName: String,
    val osuId: String,
    val password: String,
    val isAlum: Boolean,
    val isStaff: Boolean,
    val isStudent: Boolean,
    val isFaculty: Boolean,
    val campuses: List<CampusAffiliation>
) {
    DEMO_STUDENT(
        username = "student", firstName = "Eddie", osuId = "999999999999",
        password = "DEMO_PASSWORD",
        isAlum = false, isStaff = false, isStudent = true, isFaculty = false,
        campuses = listOf(CampusAffiliation.COLUMBUS)
    ),
    DEMO_ALUMNI(
        username = "alumni", firstName = "Troy", osuId = "888888888888",
        password = "DEMO_PASSWORD",
        isAlum = true, isStaff = false, isStudent = false, isFaculty = false,
        campuses = emptyList()
    ),
    DEMO_STAFF(
        username = "staff", firstName = "Vic", osuId = "7777777777",
        password = "DEMO_PASSWORD",
        isAlum = false, isStaff = true, isStudent = false, isFaculty = false,
        campuses = emptyList()
    ),
    /**
     * This is the only entry with isFaculty true, and it is tied to the Wooster campus.
     */
    DEMO_FACULTY(
        username = "faculty", firstName = "Paolo", osuId = "3333333333",
        password = "DEMO_PASSWORD",
        isAlum = false, isStaff = false, isStudent = false, isFaculty = true,
        campuses = listOf(CampusAffiliation.WOOSTER)
    ),
    DEMO_STAFF_AND_ALUMNI(
        username = "staffAndAlumni", firstName = "Archie", osuId = "5555555555",
        password = "DEMO_PASSWORD",
        isAlum = true, isStaff = true, isStudent = false, isFaculty = false,
        campuses = emptyList()
    ),
    DEMO_STUDENT_AND_ALUMNI(
        username = "studentAndAlumni", firstName = "Les", osuId = "4444444444",
        password = "DEMO_PASSWORD",
        isAlum = true, isStaff = false, isStudent = true, isFaculty = false,
        campuses = emptyList()
    ),
    /**
     * Combines the student and staff flags, with no alumni flag and no campus.
     */
    DEMO_STUDENT_AND_STAFF(
        username = "studentAndStaff", firstName = "Jim", osuId = "6666666666",
        password = "DEMO_PASSWORD",
        isAlum = false, isStaff = true, isStudent = true, isFaculty = false,
        campuses = emptyList()
    );

    companion object
}
