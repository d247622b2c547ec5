package fentatra;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a password into the MD5 key that is kept in con/user.txt.
 */
public class Hashing {

    private static Hashing instance;

    public static Hashing getInstance() {
        if (instance == null) {
            instance = new Hashing();
        }
        return instance;
    }

    //32 lowercase hex digits of the MD5 of txt
    public String hashToMD5(String txt) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(txt.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
