/*
 * Builds a string of size decimal digits, each drawn from 0-9 by SecureRandom; a size of zero or
 * less gives "".
 */
package app.crypto.util;

import java.security.SecureRandom;

public class RandomDigits {
    public static String randomDigits(int size) {
        SecureRandom rd = new SecureRandom();
        String digits = "";
        for (int i = 0; i < size; i++) {
            digits = digits + String.valueOf(rd.nextInt(10));
        }
        return digits;
    }
}
