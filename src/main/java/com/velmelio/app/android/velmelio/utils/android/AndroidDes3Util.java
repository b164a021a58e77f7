package com.velmelio.app.android.velmelio.utils.android;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Triple DES (DESede/CBC/PKCS5Padding, Base64 text) of what the app and the server exchange in
 * this encoding: passwords sent to the server, and the sign-in codes of the QR codes it shows.
 */
public class AndroidDes3Util {

    private static final String KEY = "YOUR_3DES_KEY_24_BYTES!!";
    private static final String IV = "01234567";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String plainText) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(UTF8)), Base64.NO_WRAP);
    }

    public static String decode(String encryptText) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encryptText, Base64.DEFAULT)), UTF8);
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(KEY.getBytes(UTF8))),
                new IvParameterSpec(IV.getBytes(UTF8)));
        return cipher;
    }
}
