package com.gallaren.java.ios.include;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class stdio {
    /**
     * Reads data as expression says: whitespace there skips any whitespace in data, other text must
     * match, and each %d, %i, %u, %x, %f (also %lf), %s and %c converts the next input and stores it
     * in the next one-element array of elements (int[], long[], float[], double[], String[], char[]).
     * A width after '%' ("%2x") reads at most that many characters, and "%*d" reads without storing.
     * "%4c" reads exactly 4 characters, whitespace included, into the char[].
     * Returns the number of conversions stored, or -1 (EOF) when data ends before the first one.
     */
    public static int sscanf(String data, String expression, Object... elements) {
        int at = 0, stored = 0;
        for (int i = 0; i < expression.length(); i++) {
            char f = expression.charAt(i);
            if (Character.isWhitespace(f)) {
                at = skipWhitespace(data, at);
                continue;
            }
            if (f != '%' || (f = expression.charAt(++i)) == '%') {
                if (at >= data.length())
                    return stored == 0 ? -1 : stored;
                if (data.charAt(at++) != f)
                    return stored;
                continue;
            }
            boolean skip = f == '*';
            if (skip)
                f = expression.charAt(++i);
            int width = 0;
            for (; Character.isDigit(f); f = expression.charAt(++i))
                width = width * 10 + f - '0';
            while (f == 'l' || f == 'h')
                f = expression.charAt(++i);
            String pattern = f == 'd' || f == 'u' ? "[+-]?\\d+" : f == 'i' ? "[+-]?(0[xX][0-9a-fA-F]+|0[0-7]*|[1-9]\\d*)"
                    : f == 'x' || f == 'X' ? "[+-]?(0[xX])?[0-9a-fA-F]+" : "feEgG".indexOf(f) >= 0 ? "[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?"
                    : f == 's' ? "\\S+" : f == 'c' ? "(?s).{" + java.lang.Math.max(width, 1) + "}" : null;
            if (pattern == null)
                return stored;
            if (f != 'c')
                at = skipWhitespace(data, at);
            if (at >= data.length())
                return stored == 0 ? -1 : stored;
            Matcher m = Pattern.compile(pattern).matcher(data).region(at, width > 0 && at + width < data.length() ? at + width : data.length());
            if (!m.lookingAt())
                return stored;
            at = m.end();
            String text = m.group();
            Number n = null;
            if (f == 'i')
                n = Long.decode(text);
            else if (f == 'x' || f == 'X')
                n = Long.parseLong(text.replaceFirst("0[xX]", ""), 16);
            else if (f == 'd' || f == 'u')
                n = Long.parseLong(text);
            else if (f != 's' && f != 'c')
                n = Double.parseDouble(text);
            if (skip)
                continue;
            Object element = elements[stored++];
            if (element instanceof int[])
                ((int[]) element)[0] = n.intValue();
            else if (element instanceof long[])
                ((long[]) element)[0] = n.longValue();
            else if (element instanceof float[])
                ((float[]) element)[0] = n.floatValue();
            else if (element instanceof double[])
                ((double[]) element)[0] = n.doubleValue();
            else if (element instanceof char[])
                text.getChars(0, text.length(), (char[]) element, 0);
            else
                ((String[]) element)[0] = text;
        }
        return stored;
    }

    private static int skipWhitespace(String data, int at) {
        while (at < data.length() && Character.isWhitespace(data.charAt(at)))
            at++;
        return at;
    }
}
