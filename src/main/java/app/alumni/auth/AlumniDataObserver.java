/*
 * Fills a password screen's texts from observed auth data. Each change takes the first
 * AlumniAuthData in the list, sends its title to the fragment, and writes the caption, title and
 * hint views of the binding. The fragment, domain number and binding are fixed at construction and
 * read on every change.
 */
package app.alumni.auth;

import androidx.lifecycle.Observer;

import edu.torneto.ohiostatecore.authentication.AlumniAuthData;
import edu.torneto.ohiostatecore.authentication.LoginDomain;
import edu.torneto.ohiostatecore.authentication.PasswordFragment;
import viewbinding.ScrollFormBinding;

import java.util.List;

public final class AlumniDataObserver implements Observer {
    public final PasswordFragment fragment;
    public final int domain;
    public final ScrollFormBinding binding;

    @Override
    public final void onChanged(Object t) {
        PasswordFragment passwordFragment = this.fragment;
        int i = this.domain;
        ScrollFormBinding scrollFormBinding = this.binding;
        // The observed value must be a List; any other value fails here with a ClassCastException.
        List list = (List) t;
        int defaultIndex = PasswordFragment.DEFAULT_INDEX;
        // firstOrNull yields null for an empty list, so an empty update leaves every view
        // unchanged.
        AlumniAuthData alumniAuthData = (AlumniAuthData) kotlin.collections.CollectionsKt.firstOrNull(list);
        if (alumniAuthData != null) {
            passwordFragment.showMessage(alumniAuthData.getPasswordViewTitle());
            // Only a domain equal to the OHIO_STATE ordinal gets the Ohio State heading and body;
            // any other number gets the alumni texts.
            if (i == LoginDomain.OHIO_STATE.ordinal()) {
                scrollFormBinding.captionView.setText(alumniAuthData.getPasswordViewOhioStateHeading());
                scrollFormBinding.titleView.setText(alumniAuthData.getPasswordViewOhioStateBody());
            } else {
                scrollFormBinding.captionView.setText(alumniAuthData.getPasswordViewAlumniHeading());
                scrollFormBinding.titleView.setText(alumniAuthData.getPasswordViewAlumniBody());
            }
            scrollFormBinding.hintView.setText(alumniAuthData.getHelpText());
        }
    }

    public AlumniDataObserver(PasswordFragment passwordFragment, int i, ScrollFormBinding scrollFormBinding) {
        this.fragment = passwordFragment;
        this.domain = i;
        this.binding = scrollFormBinding;
    }
}
