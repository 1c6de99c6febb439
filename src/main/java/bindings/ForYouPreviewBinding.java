package bindings;

/**
 * The forgot-password screen's input as MultiClickListener reads it: the username (e-mail) field.
 */
public class ForYouPreviewBinding {
    public final Object usernameInput;

    public ForYouPreviewBinding(Object usernameInput) {
        this.usernameInput = usernameInput;
    }
}
