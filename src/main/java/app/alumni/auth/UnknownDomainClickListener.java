package app.alumni.auth;

import android.view.View;

import edu.torneto.ohiostatecore.authentication.AlumniAuthUnknownDomainFragment;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class UnknownDomainClickListener implements View.OnClickListener {

    // Selects which coroutine the click starts.
    public final int type;

    public final AlumniAuthUnknownDomainFragment fragment;

    public final int attempt;

    /**
     * A shared holder, so the coroutine reads whatever username it holds when the coroutine runs,
     * not when the listener was built.
     */
    public final Ref.ObjectRef<String> username;

    public UnknownDomainClickListener(
            AlumniAuthUnknownDomainFragment fragment,
            int attempt,
            Ref.ObjectRef<String> username,
            int type
    ) {
        this.type = type;
        this.fragment = fragment;
        this.attempt = attempt;
        this.username = username;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 sets the alumni login domain; any other value sets the Ohio State one. Each click
        // builds a new scope, so repeated clicks start independent coroutines.
        switch (type) {
            case 0:
                BuildersKt.E(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.c),
                        null,
                        null,
                        new SetAlumniLoginDomainCoroutine(fragment, attempt, username, null),
                        3,
                        null
                );
                return;
            default:
                BuildersKt.E(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.c),
                        null,
                        null,
                        new SetOhioStateLoginDomainCoroutine(fragment, attempt, username, null),
                        3,
                        null
                );
                return;
        }
    }
}
