/*
 * Holds a table from KotlinClassHeader.Kind ordinals to small case numbers, filled once when the
 * class loads. A switch can then branch on the table value rather than on the ordinal itself.
 */
package app.kotlin.mapping;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

public final class KotlinHeaderKindOrdinalMap {
    /**
     * Sized by the enum's constant count, and any constant not set below keeps 0. For example, the
     * slot at CLASS's ordinal holds 6, and FILE_FACADE's holds 1.
     */
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$load$kotlin$header$KotlinClassHeader$Kind = new int[KotlinClassHeader.Kind.values().length];

    static {
        $SwitchMap$kotlin$reflect$jvm$internal$impl$load$kotlin$header$KotlinClassHeader$Kind[KotlinClassHeader.Kind.FILE_FACADE.ordinal()] = 1;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$load$kotlin$header$KotlinClassHeader$Kind[KotlinClassHeader.Kind.MULTIFILE_CLASS.ordinal()] = 2;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$load$kotlin$header$KotlinClassHeader$Kind[KotlinClassHeader.Kind.MULTIFILE_CLASS_PART.ordinal()] = 3;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$load$kotlin$header$KotlinClassHeader$Kind[KotlinClassHeader.Kind.SYNTHETIC_CLASS.ordinal()] = 4;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$load$kotlin$header$KotlinClassHeader$Kind[KotlinClassHeader.Kind.UNKNOWN.ordinal()] = 5;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$load$kotlin$header$KotlinClassHeader$Kind[KotlinClassHeader.Kind.CLASS.ordinal()] = 6;
    }
}
