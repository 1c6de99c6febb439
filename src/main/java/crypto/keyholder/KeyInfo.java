package crypto.keyholder;

/**
 * Descriptive info of a key that a {@link KeyHolder} gives out; its callers read no members.
 */
public class KeyInfo {
}
