package app.proto;

import com.google.crypto.tink.shaded.protobuf.n0_2;

/**
 * Adds no members; it only carries n0_2 under a deprecated name.
 */
@Deprecated
public interface DeprecatedMessageLite extends n0_2 {
}
