/*
 * Encodes numbers in a 64-character alphabet and builds time-based ids from it, keeping the last
 * time string and a counter in static fields shared by every caller.
 */
package app.encoding;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class YeastEncoder {
    public static int base;
    public static char[] alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();
    public static int sequence = 0;
    public static String previousEncoded;
    public static Map<Character, Integer> digitIndex;

    static {
        base = alphabet.length;
        digitIndex = new HashMap<>(base);
        for (int i = 0; i < base; i++)  {
            digitIndex.put(alphabet[i], i);
        }
    }

    public static long decode(String str) {
        char[] chars = str.toCharArray();
        long decoded = 0;
        for (char c : chars) {
            // Every character must be in the alphabet, or unboxing the missing index throws; e.g.
            // "10" gives 1*64+0 = 64.
            decoded = decoded * base + digitIndex.get(c);
        }
        return decoded;
    }


    public static String encode(long num) {
        StringBuilder encoded = new StringBuilder();
        long currentNum = num;
        // The do-while yields "0" for zero; e.g. 64 gives '0' then '1', so "10"; input must be
        // non-negative.
        do {
            encoded.insert(0, alphabet[(int) (currentNum % base)]);
            currentNum /= base;
        } while (currentNum > 0);
        return encoded.toString();
    }

    public static String yeast() {
        String now = encode(new Date().getTime());
        if (!now.equals(previousEncoded)) {
            sequence = 0;
            previousEncoded = now;
            return now;
        } else {
            // The second call within one millisecond gets ".0", the next ".1", until the time
            // string changes.
            return now + "." + encode(sequence++);
        }
    }
}
