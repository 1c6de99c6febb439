package crypto.keyholder;

/**
 * The key set a {@link KeyHolderImpl} was made from; its callers read no members.
 */
public class PrimitiveSet {
}
