/*
 * Encrypts text to Base64 and decrypts it back with AES/ECB/PKCS5Padding, using a fixed key made
 * of the UTF-8 bytes of a constant string. encode passes security errors to the caller. decode
 * turns bad Base64, a wrong key or bad padding into an IOException, so a corrupt record surfaces
 * as one checked failure.
 */
package org.cocos2dx.javascript;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the login record: the cipher bytes travel as Base64 text.
 */
public class AESUtils {
    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final byte[] KEY = "klkwx.fy.login.k".getBytes(StandardCharsets.UTF_8);

    public static String encode(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        // NO_WRAP keeps the Base64 on one line, and decode has to use the same flag.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decode(String text) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("bad login record", e);
        }
    }
}
