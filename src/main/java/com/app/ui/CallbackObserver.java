/*
 * Routes LiveData updates to many different UI targets through one Observer class. Each
 * constructor stores its target and a type code. onChanged switches on that code, casts the target
 * and the new value, and applies the value. Most codes send a list to an adapter's submitList. The
 * others set an article title and toolbar, toggle a menu item, fill account-picker texts, set a
 * loading state, or show a message dialog.
 */
package com.app.ui;

import developer.DeveloperSettingsAdapter;
import android.view.MenuItem;

import androidx.lifecycle.Observer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import activity.OhioStateCoreActivity;
import app.osu.ui.ItemListAdapter;
import app.alerts.AlertsAdapter;
import campus.CampusSelectionAdapter;
import app.wellness.condensed.WellnessRowAdapter;
import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment;
import edu.torneto.ohiostatecore.authentication.AlumniAuthData;
import edu.torneto.wellnessmodule.condensed.WellnessCondensedFragment;
import edu.torneto.wellnessmodule.goals.add.WellnessAddGoalFragment;
import forms.FormAdapter;
import fragments.FeatureFlagsAdapter;
import goals.home.WellnessGoalsAdapter;
import lanvalia.GoalSettingsAdapter;
import lanvalia.ManageGoalsAdapter;
import locationoverride.LocationOverrideAdapter;
import app.plan.ui.ChoicesAdapter;
import app.plan.ui.FormItemAdapter;
import app.wellness2.SupportListAdapter;
import tips.TipsAdapter;
import viewbinding.ScrollDetailBinding;

import java.util.List;

public final class CallbackObserver implements Observer {
    /**
     * Its runtime class must match the type code, because onChanged casts it blindly.
     */
    public final Object target;
    // Selects which observer body onChanged runs for the target.
    public final int type;

    /**
     * Each constructor pairs one target class with one fixed code. For example, a TipsAdapter gets
     * code 10, so onChanged casts it back to TipsAdapter and submits the value as its list.
     */
    public CallbackObserver(MenuItem object) {
        this.type = 5;
        this.target = object;
    }

    public CallbackObserver(TipsAdapter object) {
        this.type = 10;
        this.target = object;
    }

    public CallbackObserver(RallaVikArticleDetailFragment object) {
        this.type = 4;
        this.target = object;
    }

    public CallbackObserver(WellnessCondensedFragment object) {
        this.type = 12;
        this.target = object;
    }

    public CallbackObserver(WellnessAddGoalFragment object) {
        this.type = 13;
        this.target = object;
    }

    public CallbackObserver(FormAdapter formAdapter) {
        this.type = 3;
        this.target = formAdapter;
    }

    public CallbackObserver(WellnessGoalsAdapter object) {
        this.type = 14;
        this.target = object;
    }

    public CallbackObserver(ItemListAdapter object) {
        this.type = 6;
        this.target = object;
    }

    public CallbackObserver(ManageGoalsAdapter object) {
        this.type = 15;
        this.target = object;
    }

    public CallbackObserver(GoalSettingsAdapter object) {
        this.type = 16;
        this.target = object;
    }

    public CallbackObserver(FormItemAdapter formAdapter) {
        this.type = 18;
        this.target = formAdapter;
    }

    public CallbackObserver(ChoicesAdapter object) {
        this.type = 17;
        this.target = object;
    }

    public CallbackObserver(SupportListAdapter object) {
        this.type = 19;
        this.target = object;
    }

    public CallbackObserver(AlertsAdapter object) {
        this.type = 9;
        this.target = object;
    }

    public CallbackObserver(CampusSelectionAdapter object) {
        this.type = 8;
        this.target = object;
    }

    public CallbackObserver(DeveloperSettingsAdapter object) {
        this.type = 0;
        this.target = object;
    }

    public CallbackObserver(FeatureFlagsAdapter object) {
        this.type = 1;
        this.target = object;
    }

    public CallbackObserver(ScrollDetailBinding object) {
        this.type = 7;
        this.target = object;
    }

    public CallbackObserver(LocationOverrideAdapter object) {
        this.type = 2;
        this.target = object;
    }

    public CallbackObserver(WellnessRowAdapter object) {
        this.type = 11;
        this.target = object;
    }

    @Override
    public final void onChanged(Object value) {
        // Codes 0 to 18 have explicit cases, and any other code falls to the default case. The
        // observed value must have the type the chosen case casts to, or a ClassCastException
        // follows.
        switch (this.type) {
            case 0: {
                DeveloperSettingsAdapter adapter = (DeveloperSettingsAdapter) this.target;
                List list = (List) value;
                // A null list is ignored here, as it is in case 2; most other list cases pass null
                // straight to submitList.
                if (list != null) {
                    adapter.submitList(list);
                }
                return;
            }
            case 1: {
                FeatureFlagsAdapter adapter = (FeatureFlagsAdapter) this.target;
                List list = (List) value;
                adapter.submitList(list);
                return;
            }
            case 2: {
                LocationOverrideAdapter adapter = (LocationOverrideAdapter) this.target;
                List list = (List) value;
                if (list != null) {
                    adapter.submitList(list);
                }
                return;
            }
            case 3: {
                FormAdapter formAdapter = (FormAdapter) this.target;
                List list = (List) value;
                formAdapter.submitList(list);
                return;
            }
            case 4: {
                RallaVikArticleDetailFragment fragment = (RallaVikArticleDetailFragment) this.target;
                String title = (String) value;
                fragment.setArticleTitle(title);
                // The toolbar is updated only while the fragment is attached, because getActivity
                // returns null otherwise; the title is stored on the fragment either way.
                OhioStateCoreActivity activity = (OhioStateCoreActivity) fragment.getActivity();
                if (activity != null) {
                    activity.setupToolbar(title);
                }
                return;
            }
            case 5: {
                MenuItem menuItem = (MenuItem) this.target;
                Boolean visible = (Boolean) value;
                // The value is unboxed to a primitive, so the observed Boolean must be non-null.
                menuItem.setVisible(visible);
                return;
            }
            case 6: {
                ItemListAdapter adapter = (ItemListAdapter) this.target;
                List list = (List) value;
                adapter.submitList(list);
                return;
            }
            case 7: {
                ScrollDetailBinding binding = (ScrollDetailBinding) this.target;
                List alumniDataList = (List) value;
                // firstOrNull returns null for an empty list, and then no text changes. Only the
                // first entry's account-picker strings are shown, so a list of three entries fills
                // the views from index 0.
                AlumniAuthData data = (AlumniAuthData) kotlin.collections.CollectionsKt.firstOrNull(alumniDataList);
                if (data != null) {
                    // Each binding view gets one AlumniAuthData string. The binding's field names
                    // do not match the data they show, for example bodyView shows the alumni
                    // heading.
                    binding.headingView.setText(data.getAccountPickerViewTitle());
                    binding.bodyCard.setText(data.getAccountPickerViewDescription());
                    binding.bodyView.setText(data.getAccountPickerViewAlumniHeading());
                    binding.footerView.setText(data.getAccountPickerViewAlumniBody());
                    binding.labelView.setText(data.getAccountPickerViewOhioStateHeading());
                    binding.noteCard.setText(data.getAccountPickerViewOhioStateBody());
                    binding.valueView.setText(data.getHelpText());
                }
                return;
            }
            case 8: {
                CampusSelectionAdapter adapter = (CampusSelectionAdapter) this.target;
                List list = (List) value;
                adapter.submitList(list);
                return;
            }
            case 9: {
                AlertsAdapter adapter = (AlertsAdapter) this.target;
                List list = (List) value;
                adapter.submitList(list);
                return;
            }
            case 10: {
                TipsAdapter adapter = (TipsAdapter) this.target;
                List rows = (List) value;
                adapter.submitList(rows);
                return;
            }
            case 11: {
                WellnessRowAdapter adapter = (WellnessRowAdapter) this.target;
                List list = (List) value;
                adapter.submitList(list);
                return;
            }
            case 12: {
                WellnessCondensedFragment fragment = (WellnessCondensedFragment) this.target;
                Boolean isLoading = (Boolean) value;
                // The fragment decides how the flag is shown; the observer only forwards it.
                fragment.setLoading(isLoading);
                return;
            }
            case 13: {
                WellnessAddGoalFragment fragment = (WellnessAddGoalFragment) this.target;
                String message = (String) value;
                // A null message means nothing to report, so no dialog appears. Any non-null
                // message, even an empty one, opens a dialog.
                if (message != null) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                    builder.setMessage(message);
                    // Because the dialog cannot be cancelled, it is dismissed only through the Ok
                    // button, whose listener holds the fragment.
                    builder.setCancelable(false);
                    DialogButtonListener listener = new DialogButtonListener(fragment);
                    builder.setPositiveButton("Ok", listener);
                    builder.create().show();
                }
                return;
            }
            case 14: {
                WellnessGoalsAdapter adapter = (WellnessGoalsAdapter) this.target;
                List list = (List) value;
                adapter.submitList(list);
                return;
            }
            case 15: {
                ManageGoalsAdapter adapter = (ManageGoalsAdapter) this.target;
                List list = (List) value;
                adapter.submitList(list);
                return;
            }
            case 16: {
                GoalSettingsAdapter adapter = (GoalSettingsAdapter) this.target;
                List rows = (List) value;
                adapter.submitList(rows);
                return;
            }
            case 17: {
                ChoicesAdapter adapter = (ChoicesAdapter) this.target;
                List list = (List) value;
                adapter.submitList(list);
                return;
            }
            case 18: {
                FormItemAdapter formAdapter = (FormItemAdapter) this.target;
                List list = (List) value;
                formAdapter.submitList(list);
                return;
            }
            // Code 19, the SupportListAdapter constructor, lands here, as would any code without
            // its own case.
            default: {
                SupportListAdapter adapter = (SupportListAdapter) this.target;
                List list = (List) value;
                adapter.submitList(list);
                return;
            }
        }
    }
}
