/*
 * Immutable value object of nine public final fields (title, subtitle, author, publisher, format,
 * language, region, url and a count), each set once by the constructor.
 */
package crypto.keyholder;

import publication.PublicationFormat;

public class PlatformConfig {
    public final String title;
    public final String subtitle;
    public final String author;
    public final String publisher;
    public final PublicationFormat format;
    public final String language;
    public final String region;
    public final String url;
    public final int count;
    /**
     * Assigns each argument to the field of the same name without checks, so nulls and any count
     * value are kept as given.
     */
    public PlatformConfig(String title, String subtitle, String author, String publisher,
                          PublicationFormat format, String language, String region, String url, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.publisher = publisher;
        this.format = format;
        this.language= language;
        this.region = region;
        this.url = url;
        this.count = count;
    }
}
