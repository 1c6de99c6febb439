/*
 * Handles the clicks on the unknown-domain screen. Each click starts a coroutine on a new scope
 * backed by the IO dispatcher: type 0 sets the alumni login domain and any other type sets the
 * Ohio State domain. The fragment, the attempt and the username holder are passed to the coroutine
 * unchanged.
 */
package app.alumni.auth;

import android.view.View;

import edu.torneto.ohiostatecore.authentication.AlumniAuthUnknownDomainFragment;

import kotlin.jvm.internal.Ref;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class UnknownDomainClickListener implements View.OnClickListener {

    // Selects which coroutine the click starts.
    public final int type;

    public final AlumniAuthUnknownDomainFragment fragment;

    /**
     * Passed to the coroutine unchanged. Nothing in this class reads or changes it.
     */
    public final int attempt;

    /**
     * The coroutine receives this same holder object rather than a copy of the string inside it.
     */
    public final Ref.ObjectRef<String> username;

    public UnknownDomainClickListener(
            AlumniAuthUnknownDomainFragment fragment,
            int attempt,
            Ref.ObjectRef<String> username,
            int type
    ) {
        // type decides the branch in onClick. Only 0 is special: every other value starts the Ohio
        // State coroutine.
        this.type = type;
        this.fragment = fragment;
        this.attempt = attempt;
        this.username = username;
    }

    /** The screen's form: a plain username, held for the coroutine as the shared holder above. */
    public UnknownDomainClickListener(
            AlumniAuthUnknownDomainFragment fragment,
            int attempt,
            String username,
            int type
    ) {
        this(fragment, attempt, new Ref.ObjectRef<>(), type);
        this.username.element = username;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // The scope is new for each click and is not tied to the fragment's lifecycle, so
                // the coroutine is not cancelled when the fragment goes away.
                BuildersKt.launch(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new SetAlumniLoginDomainCoroutine(fragment, attempt, username, null)
                );
                return;
            // Any type other than 0 ends up here.
            default:
                BuildersKt.launch(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new SetOhioStateLoginDomainCoroutine(fragment, attempt, username, null)
                );
                return;
        }
    }
}
