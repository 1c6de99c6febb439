package app.di2;

import edu.torneto.ohiostatecore.campus.CampusSelectionDialogFragment;

/**
 * The fragment component's inject method for the campus selection dialog.
 */
public interface CampusSelectionInjector {
    void injectCampusSelectionDialogFragment(CampusSelectionDialogFragment fragment);
}
