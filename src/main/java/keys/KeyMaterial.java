package keys;

/**
 * A key's material, as a {@link crypto.keyholder.KeyHolder} gives it out; its callers read no members.
 */
public class KeyMaterial {
}
