/*
 * Gives password hashing helpers: sha256 hashes text to lower-case hex, and getRandomString builds
 * a random string from a 62-character alphabet with SecureRandom.
 */
package com.org.nic.ts.rythubandhu.custom;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Password hashing helpers of ChangePassword: SHA-256 as lower-case hex, and the random salt.
 */
public class MakeHashUtils {

    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    public static String sha256(String text) throws NoSuchAlgorithmException {
        // getBytes() with no argument encodes the text in the platform's default charset.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes());
        StringBuilder hexString = new StringBuilder();
        for (byte b : hash) {
            // The & 0xFF turns each signed byte into 0 to 255, and %02x pads it to two digits, so
            // byte -1 gives "ff" and the output is always 64 characters.
            hexString.append(String.format("%02x", b & 0xFF));
        }
        return hexString.toString();
    }

    /**
     * length letters and digits, chosen at random.
     */
    public static String getRandomString(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // nextInt(62) picks each index with equal chance.
            builder.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }
        return builder.toString();
    }
}
