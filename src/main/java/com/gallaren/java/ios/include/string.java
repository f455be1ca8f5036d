/*
 * Supplies C string-style search and compare functions over Java Strings and char arrays. strstr
 * and strchr return the tail that starts at the first match, or null when there is no match.
 * strcmp and strncmp return the value of compareTo, which is a difference and not only its sign.
 */
package com.gallaren.java.ios.include;

public class string {
    public static String strstr(String a, String b) {
        String bs;
        int needleLength = b.length();
        int haystackLength = a.length();
        // An empty needle matches at index 0, so the whole haystack is returned, or "" when both
        // strings are empty.
        if ((needleLength == haystackLength) && needleLength == 0)
            return "";
        if (needleLength == 0)
            return a;
        for (int i = 0; i < haystackLength; i++) {
            // Scanning stops once too few characters remain. For example, with a haystack of
            // length 5, a needle of length 3 and i = 4, the check 5-4+1 = 2 < 3 returns null.
            if (haystackLength - i + 1 < needleLength)
                return null;
            int p = i;
            int n = 0;
            // p < haystackLength stops the match at the end of a, so "lo" in "hel" runs out and returns
            // null.
            while ((n < needleLength) && (p < haystackLength) && (b.charAt(n) == a.charAt(p))) {
                n++;
                p++;
                if (n == needleLength) {
                    bs = a.substring(i);
                    return bs;
                }
            }

        }
        return null;
    }

    public static String strchr(String a, int character) {
        char array[] = new char[a.length()];
        // This copies from the first match to the end into a buffer of the same length and then
        // returns that slice, so strchr("hello", 'l') gives "llo".
        for (int i = a.indexOf(character); i >= 0 && i < a.length(); i++) {
            array[i] = a.charAt(i);
        }
        return a.indexOf(character) < 0 ? null : String.valueOf(array, a.indexOf(character), a.length() - a.indexOf(character));
    }

    public static char[] strchr(char a[], int character) {
        char array[] = new char[String.valueOf(a).length()];
        for (int i = String.valueOf(a).indexOf(character); i >= 0 && i < String.valueOf(a).length(); i++) {
            array[i] = String.valueOf(a).charAt(i);
        }
        return String.valueOf(a).indexOf(character) < 0 ? null : java.util.Arrays.copyOfRange(array, String.valueOf(a).indexOf(character), array.length);
    }

    public static int strcmp(String a, String b) {
        return a.compareTo(b);
    }

    public static int strncmp(String a, String b, int n) {
        // Each side is cut to n characters before comparing, so strncmp("abcd", "abxy", 2) gives
        // 0.
        if (n < a.length())
            a = a.substring(0, n);
        if (n < b.length())
            b = b.substring(0, n);
        return a.compareTo(b);

    }
}
