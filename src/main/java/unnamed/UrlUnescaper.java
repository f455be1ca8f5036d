/*
 * Decodes percent escapes as bytes rather than characters, so escapes that form one multi-byte
 * UTF-8 sequence join into a single character.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Percent-unescaping of URL text: each "%XX" becomes the byte XX, and the bytes are read as UTF-8.
 * '+' and malformed escapes are kept as they are.
 */
public class UrlUnescaper {

    public static String unescape(String token) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int i = 0;
        while (i < token.length()) {
            char c = token.charAt(i);
            // Two hex digits must follow '%': in "%4G", or in a trailing "%4", the '%' is copied
            // literally and scanning goes on at the next character.
            if (c == '%' && i + 2 < token.length() && Character.digit(token.charAt(i + 1), 16) >= 0
                    && Character.digit(token.charAt(i + 2), 16) >= 0) {
                bytes.write(Integer.parseInt(token.substring(i + 1, i + 3), 16));
                i += 3;
            } else {
                int end = Character.charCount(token.codePointAt(i));
                byte[] b = token.substring(i, i + end).getBytes(StandardCharsets.UTF_8);
                bytes.write(b, 0, b.length);
                i += end;
            }
        }
        // Byte runs that are not valid UTF-8 are replaced with U+FFFD rather than throwing.
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
