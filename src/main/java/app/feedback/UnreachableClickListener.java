/*
 * Reports an empty-list failure through ExceptionReporter and then runs throw null, which raises a
 * NullPointerException, so onClick never returns normally.
 */
package app.feedback;

import android.view.View;

import app.contact.ExceptionReporter;

public final class UnreachableClickListener implements View.OnClickListener {

    public static final UnreachableClickListener INSTANCE = new UnreachableClickListener();

    @Override
    public final void onClick(View it) {
        ExceptionReporter reporter = ExceptionReporter.INSTANCE;
        reporter.failEmptyList();
        throw null;
    }
}
