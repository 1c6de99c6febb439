package edu.torneto.ohiostatecore.networking

/**
 * Each title is a capitalized label, not the upper-case constant name.
 */
enum class ServerEnvironmentEnum(val title: String) {
	/**
	 * production audience
	 */
	PRODUCTION("Production"),

	/**
	 * test audience
	 */
	TEST("Test");
}
