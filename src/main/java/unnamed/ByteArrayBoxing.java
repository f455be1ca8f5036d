/*
 * Each method copies element by element into a new array of the same length, so the result never
 * shares storage with its input.
 */
package unnamed;

/**
 * Converts between the byte[] the I/O calls use and the Byte[] a CFDataRef holds. Null stays null.
 */
public class ByteArrayBoxing {

    public static Byte[] box(byte[] bytes) {
        if (bytes == null)
            return null;
        Byte[] boxed = new Byte[bytes.length];
        for (int i = 0; i < bytes.length; i++)
            boxed[i] = bytes[i];
        return boxed;
    }

    public static byte[] unbox(Byte[] boxed) {
        if (boxed == null)
            return null;
        byte[] bytes = new byte[boxed.length];
        // Auto-unboxing a null element in boxed throws a NullPointerException.
        for (int i = 0; i < boxed.length; i++)
            bytes[i] = boxed[i];
        return bytes;
    }
}
