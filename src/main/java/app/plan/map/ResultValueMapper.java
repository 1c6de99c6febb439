package app.plan.map;

import kotlin.jvm.functions.Function1;

// Maps an entry to the result of its value.
public class ResultValueMapper implements Function1 {
    @Override
    public Object invoke(Object o) {
        // Each element must be a Results.Entry; anything else throws ClassCastException.
        return ((Results.Entry) o).value.result();
    }
}
