package helpers;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Helper shared by the generated schema checks: records the last column and starts the
 * foreign-key set.
 */
public final class ColumnSetBuilder {
    public static HashSet<TableInfo.ForeignKey> columnsWith(HashMap<String, TableInfo.Column> columns, String name, TableInfo.Column column, int foreignKeyCount) {
        columns.put(name, column);
        return new HashSet<>(foreignKeyCount);
    }
}
