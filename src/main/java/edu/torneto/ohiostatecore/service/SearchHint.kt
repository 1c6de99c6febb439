/*
 * Fixed set of labels, each entry carrying its display text in title, kept in declared order.
 */
package edu.torneto.ohiostatecore.service

enum class SearchHint(val title: String) {
	OHIO_UNION("Ohio Union"), ACADEMIC_CALENDAR("Academic Calendar"), BUCKID("BuckID"),
	ACTIVITIES("Activities"), FOOTBALL("Football"), DRAKE("doe.123"),
	FEES("Fees"), KENNEDY_COMMONS("Kennedy Commons"), MATH("Math"),
	FINAL_EXAM("Final Exam"), LIBRARY("Library");
}
