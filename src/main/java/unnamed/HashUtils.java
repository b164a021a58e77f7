package unnamed;

import java.security.MessageDigest;

/** MD5 as 32 lower-case hex digits (passwords are sent this way, and cached files are named so). */
public class HashUtils {

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
