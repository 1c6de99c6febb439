package helpers;

/**
 * Helper shared by the generated schema checks: builds the message of a failed table check.
 */
public final class FormViewModel {
    public static String buildMismatchMessage(String table, Object expected, String found, Object existing) {
        return table + expected + found + existing;
    }
}
