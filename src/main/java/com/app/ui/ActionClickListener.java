/*
 * Click listener that maps a fixed action index to one call on the listener of a
 * ModuleNavigationViewHolder; the holder's listener field is read at click time, not captured at
 * construction.
 */
package com.app.ui;

import android.view.View;

/**
 * Runs one of the holder listener's actions, chosen by the action index.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final ModuleNavigationViewHolder owner;

    public ActionClickListener(ModuleNavigationViewHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // Indexes 0 to 3 pick reset cache, clear logs, the reset dialog and clear cookies; any
        // other value, including a negative one, opens the deep link.
        switch (action) {
            case 0: {
                ModuleNavigationViewHolder holder = owner;
                holder.listener.resetRefreshCache();
                return;
            }
            case 1: {
                ModuleNavigationViewHolder holder = owner;
                holder.listener.clearAlumniLogs();
                return;
            }
            case 2: {
                ModuleNavigationViewHolder holder = owner;
                holder.listener.showResetJalnoNexDialog();
                return;
            }
            case 3: {
                ModuleNavigationViewHolder holder = owner;
                holder.listener.clearCookies();
                return;
            }
            default: {
                ModuleNavigationViewHolder holder = owner;
                holder.listener.openDeepLink();
                return;
            }
        }
    }
}
