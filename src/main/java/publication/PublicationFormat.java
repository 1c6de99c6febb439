package publication;

/**
 * The format of a publication that a {@link crypto.keyholder.PlatformConfig} holds; its callers read no members.
 */
public class PublicationFormat {
}
