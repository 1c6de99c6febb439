/*
 * Immutable holder of a creation time, a primitive set, key material and key info, exposing the
 * material and info through KeyHolder.
 */
package crypto.keyholder;

import keys.KeyMaterial;

public class KeyHolderImpl implements KeyHolder {
    public final PrimitiveSet keySet;
    public final KeyMaterial keyMaterial;
    public final long createdAt;
    public final KeyInfo keyInfo;

    /**
     * The two trailing int arguments are accepted but not stored.
     */
    public KeyHolderImpl(long createdAt, PrimitiveSet keySet, KeyMaterial keyMaterial, KeyInfo keyInfo, int firstIgnored, int secondIgnored) {
        this.createdAt = createdAt;
        this.keySet = keySet;
        this.keyMaterial = keyMaterial;
        this.keyInfo = keyInfo;
    }

    @Override
    public KeyMaterial getKeyMaterial() {
        return this.keyMaterial;
    }

    @Override
    public KeyInfo getKeyInfo() {
        return this.keyInfo;
    }
}
