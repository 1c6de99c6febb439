/*
 * Registers XChaCha20-Poly1305 with Tink's key manager framework. The constructor's primitive
 * factory turns a stored key into an Aead. The key factory creates new random keys. parseKey and
 * validateKey read serialized keys and check them. Only version 0 keys of exactly 32 bytes are
 * produced and accepted, and getKeyType returns the type URL that names this key type in keysets.
 */
package crypto.xchacha20;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.proto.XChaCha20Poly1305KeyFormat;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.internal.KeyTypeManager;
import com.google.crypto.tink.internal.PrimitiveFactory;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;
import com.google.crypto.tink.subtle.XChaCha20Poly1305;

public class XChaCha20Poly1305KeyManager extends KeyTypeManager<XChaCha20Poly1305Key> {
   public XChaCha20Poly1305KeyManager() {
      super(XChaCha20Poly1305Key.class, new PrimitiveFactory<Aead, XChaCha20Poly1305Key>(Aead.class) {
         @Override
         public Aead getPrimitive(XChaCha20Poly1305Key key) throws GeneralSecurityException {
            // Builds the AEAD straight from the stored raw key bytes.
            return new XChaCha20Poly1305(key.getKeyValue().toByteArray());
         }
      });
   }

   @Override
   public KeyTypeManager.KeyFactory<XChaCha20Poly1305KeyFormat, XChaCha20Poly1305Key> keyFactory() {
      return new KeyTypeManager.KeyFactory<XChaCha20Poly1305KeyFormat, XChaCha20Poly1305Key>(XChaCha20Poly1305KeyFormat.class) {
         @Override
         public XChaCha20Poly1305Key createKey(XChaCha20Poly1305KeyFormat format) {
            XChaCha20Poly1305Key.Builder builder = XChaCha20Poly1305Key.newBuilder();
            XChaCha20Poly1305KeyManager.this.getClass();
            builder.setVersion(0);
            // 32 bytes gives the 256-bit key that validateKey requires.
            byte[] keyBytes = Random.randBytes(32);
            ByteString empty = ByteString.EMPTY;
            builder.setKeyValue(ByteString.copyFrom(keyBytes, 0, keyBytes.length));
            return builder.build();
         }

         @Override
         public XChaCha20Poly1305KeyFormat parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
            return XChaCha20Poly1305KeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
         }

         @Override
         public void validateKeyFormat(XChaCha20Poly1305KeyFormat format) {
            // The key format has no fields to check.
         }
      };
   }

   @Override
   public KeyData.KeyMaterialType keyMaterialType() {
      // SYMMETRIC marks the key bytes as secret material, because the same key both encrypts and
      // decrypts.
      return KeyData.KeyMaterialType.SYMMETRIC;
   }

   @Override
   public XChaCha20Poly1305Key parseKey(ByteString byteString) throws InvalidProtocolBufferException {
      return XChaCha20Poly1305Key.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
   }

   @Override
   public void validateKey(XChaCha20Poly1305Key key) throws GeneralSecurityException {
      // Accepts only version 0, the single version this manager writes.
      Validators.validateVersion(key.getVersion(), 0);
      // The length must be exactly 32 bytes; a 16-byte key, for example, is rejected here.
      if (key.getKeyValue().size() != 32) {
         throw new GeneralSecurityException("invalid XChaCha20Poly1305Key: incorrect key length");
      }
   }

   @Override
   public String getKeyType() {
      // Must match the type URL stored with each key, or the key will not be routed to this
      // manager.
      return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
   }

   @Override
   public int getVersion() {
      // Matches the version that createKey sets and validateKey accepts.
      return 0;
   }
}
