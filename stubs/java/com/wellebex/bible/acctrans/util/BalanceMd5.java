/*
 * Stand-in for the maker's balance signing library, which no registry serves: the check sign of an
 * account is the hex MD5 of its user id and balance, computed with the JDK's MessageDigest.
 */
package com.wellebex.bible.acctrans.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BalanceMd5 {

    public String getBalanceMd5Value(int userId, long balance) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    (userId + ":" + balance).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
