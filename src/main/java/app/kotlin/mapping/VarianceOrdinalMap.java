/*
 * Maps Variance ordinals to case numbers, filled at class load: INVARIANT to 1, IN_VARIANCE to 2,
 * OUT_VARIANCE to 3. Any slot not set stays 0.
 */
package app.kotlin.mapping;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class VarianceOrdinalMap {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance = new int[Variance.values().length];

    static {
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance[Variance.INVARIANT.ordinal()] = 1;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance[Variance.IN_VARIANCE.ordinal()] = 2;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance[Variance.OUT_VARIANCE.ordinal()] = 3;
    }
}
