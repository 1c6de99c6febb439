package crypto.xchacha20;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.proto.XChaCha20Poly1305KeyFormat;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import crypto.Aead;
import crypto.KeyTypeManager;
import ciphers.SecureRandomUtil;
import ciphers.Validators;
import ciphers.XChaCha20Poly1305;

/**
 * Key manager for XChaCha20Poly1305 keys that yields Aead primitives. Keys hold version 0 and
 * exactly 32 key bytes.
 */
public class XChaCha20Poly1305KeyManager extends KeyTypeManager {
   public XChaCha20Poly1305KeyManager() {
      super(XChaCha20Poly1305Key.class, new KeyTypeManager.PrimitiveFactory(Aead.class) {
         @Override
         public Object getPrimitive(Object keyProto) throws InvalidKeyException {
            XChaCha20Poly1305Key key = (XChaCha20Poly1305Key) keyProto;
            // The raw key bytes are passed through unchecked. The 32-byte length rule is enforced
            // in validateKey, not here.
            return new XChaCha20Poly1305(key.getKeyValue().toByteArray());
         }
      });
   }

   @Override
   public KeyTypeManager.KeyFactory<XChaCha20Poly1305KeyFormat, XChaCha20Poly1305Key> keyFormatFactory() {
      return new KeyTypeManager.KeyFactory(XChaCha20Poly1305KeyFormat.class) {
         @Override
         public Object createKey(MessageLite format) {
            GeneratedMessageLite.Builder builder = XChaCha20Poly1305Key.newBuilder();
            XChaCha20Poly1305KeyManager.this.getClass();
            builder.f();
            ((XChaCha20Poly1305Key)builder.w).setVersion(0);
            // New keys are 32 random bytes, the only length validateKey accepts.
            byte[] keyBytes = SecureRandomUtil.randBytes(32);
            ByteString empty = ByteString.EMPTY;
            builder.f();
            ((XChaCha20Poly1305Key)builder.w).setKeyValue(ByteString.copyFrom(keyBytes, 0, keyBytes.length));
            return (XChaCha20Poly1305Key)builder.b();
         }

         @Override
         public MessageLite parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
            return XChaCha20Poly1305KeyFormat.parseFrom(byteString, ExtensionRegistryLite.a());
         }

         @Override
         public void validateKeyFormat(MessageLite format) {
            // The key format has no fields to check.
         }
      };
   }

   @Override
   public KeyData.KeyMaterialType keyMaterialType() {
      // The key is symmetric: the same 32 bytes both encrypt and decrypt.
      return KeyData.KeyMaterialType.SYMMETRIC;
   }

   @Override
   public MessageLite parseKey(ByteString byteString) throws InvalidProtocolBufferException {
      return XChaCha20Poly1305Key.parseFrom(byteString, ExtensionRegistryLite.a());
   }

   @Override
   public void validateKey(MessageLite keyProto) throws GeneralSecurityException {
      XChaCha20Poly1305Key key = (XChaCha20Poly1305Key) keyProto;
      // Version is checked against 0, the only version createKey writes.
      Validators.validateVersion(key.getVersion(), 0);
      // Any length other than 32 is rejected, including an empty key value.
      if (key.getKeyValue().size() != 32) {
         throw new GeneralSecurityException("invalid XChaCha20Poly1305Key: incorrect key length");
      }
   }

   @Override
   public String getTypeUrl() {
      // The type URL identifies which key type this manager handles, so it has to match the URL
      // carried with existing keys.
      return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
   }
}
