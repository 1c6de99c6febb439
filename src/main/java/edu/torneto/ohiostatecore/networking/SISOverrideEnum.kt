package edu.torneto.ohiostatecore.networking

/**
 * Each title matches its constant name exactly.
 */
enum class SISOverrideEnum(val title: String) {
	/**
	 * QA environment
	 */
	QA("QA"),
	/**
	 * QAP environment
	 */
	QAP("QAP");
}
