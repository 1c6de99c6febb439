package app.proto;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

/**
 * Adds no members; it only carries MessageLiteOrBuilder under a deprecated name.
 */
@Deprecated
public interface DeprecatedMessageLite extends MessageLiteOrBuilder {
}
