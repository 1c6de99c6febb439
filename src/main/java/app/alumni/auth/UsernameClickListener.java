/*
 * On a username submit, it trims surrounding whitespace from the entered text. A blank result sets
 * an error on the field. Otherwise it starts a coroutine on an IO-dispatched scope that routes the
 * username to the alumni password destination inside the alumni auth graph.
 */
package app.alumni.auth;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import edu.torneto.ohiostatecore.authentication.AlumniAuthUsernameFragment;
import edu.torneto.wellness.R;

import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class UsernameClickListener implements View.OnClickListener {

    public final TextInputEditText usernameText;

    public final AlumniAuthUsernameFragment fragment;

    /**
     * destinationId and graphId are not stored. onClick always uses the fixed resource ids.
     */
    public UsernameClickListener(
            TextInputEditText usernameText,
            AlumniAuthUsernameFragment fragment,
            int destinationId,
            int graphId
    ) {
        this.usernameText = usernameText;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        String text = String.valueOf(usernameText.getText());
        // Trim characters up to and including the space from both ends.
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        // For example, "  bob " has length 6, so end starts at 5. The start index moves to 2 at
        // 'b', then end drops to 4, and the trim keeps "bob". An all-space input ends with start
        // past end, giving "".
        while (start <= end) {
            boolean isSpace = text.charAt(startFound ? end : start) <= ' ';
            if (!startFound) {
                if (!isSpace) {
                    startFound = true;
                    continue;
                }
                start++;
                continue;
            }
            if (!isSpace) {
                break;
            }
            end--;
        }
        // end + 1 is exclusive. When start passed end, the result is an empty string.
        String trimmedUsername = text.subSequence(start, end + 1).toString();
        // isBlank is true both for the empty string and for text made only of whitespace, so both
        // show the error and nothing is launched.
        if (StringsKt.isBlank(trimmedUsername)) {
            usernameText.setError("Please enter a username.");
        } else {
            // The scope is new and backed by the IO dispatcher. It is not tied to the fragment's
            // lifecycle.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new AlumniUsernameRouteCoroutine(
                            trimmedUsername,
                            fragment,
                            R.id.navigation_alumni_auth_PasswordFragment,
                            R.id.navigation_alumni_auth, null
                    )
            );
        }
    }
}
