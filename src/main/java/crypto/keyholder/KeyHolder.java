/*
 * Gives read access to a key's material and its info.
 */
package crypto.keyholder;

import keys.KeyMaterial;

public interface KeyHolder {
    KeyMaterial getKeyMaterial();
    KeyInfo getKeyInfo();
}
