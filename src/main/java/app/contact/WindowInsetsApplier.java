/*
 * Forwards each window-insets dispatch to a stored three-argument function, together with the
 * margins captured at construction.
 */
package app.contact;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.functions.Function3;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
    public final Function3 fragment;
    public final InitialMargin initialMargins;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Function3 f = this.fragment;
        InitialMargin initialMargins = this.initialMargins;
        f.invoke(view, insets, initialMargins);
        // The same insets object is returned, so nothing is consumed here; the function acts only
        // through side effects.
        return insets;
    }
    public WindowInsetsApplier(Function3<View, WindowInsets, InitialMargin, ?> function3, InitialMargin initialMargin) {
        this.fragment = function3;
        this.initialMargins = initialMargin;
    }
}
