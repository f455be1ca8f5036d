/*
 * Checks the static C-library shims (Math, stdlib, string, stdio, in, socket) by comparing each
 * call with a value Java computes itself or with a result worked out by hand. The tests share no
 * state except the seeded random generators, and those are reseeded right before their results are
 * compared. The sscanf tests pass one-element arrays as output slots, one per stored conversion.
 * The exception is a width before %c, which fills a whole char array.
 */
package com.gallaren.java.ios.include;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.FloatBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibcShimsTest {

    @Test
    public void mathFunctionsFloatBufferAndClock() throws InterruptedException {
        // A delta of 0 demands bit-for-bit equality, so pow(2, 0.5) must land on exactly the same
        // double as sqrt(2).
        assertEquals(java.lang.Math.sqrt(2), Math.pow(2, 0.5), 0);
        FloatBuffer fb = Math.makeFloatBuffer(new float[] {1f, 2f, 3f});
        // The buffer is filled and left at position 0, so remaining() counts all three floats and
        // get(1) reads the second one.
        assertTrue(fb.isDirect());
        assertEquals(3, fb.remaining());
        assertEquals(2f, fb.get(1), 0);
        // The sleep is 20 ms but the bound is only 10,000,000 ns (10 ms), which leaves room for a
        // coarse sleep or clock.
        long t0 = Math.mach_absolute_time();
        Thread.sleep(20);
        assertTrue(Math.mach_absolute_time() - t0 >= 10_000_000L); // nanoseconds
    }

    @Test
    public void timeCountsSecondsAndRoundingGoesAwayFromZero() {
        // The two-second delta shows that time(0) counts whole seconds since the epoch, not
        // milliseconds.
        assertEquals(System.currentTimeMillis() / 1000.0, stdlib.time(0), 2);
        // Halves round away from zero as in C, so -2.5 gives -3, while java.lang.Math.round(-2.5)
        // would give -2.
        assertEquals(-3.0, Math.round(-2.5), 0);
        assertEquals(-3f, Math.roundf(-2.5f), 0);
    }

    @Test
    public void randomNumbersCoverTheirRangesAndSeedsRepeat() {
        // These flags gather facts over 200 draws: wide and wideUniform prove the results are not
        // limited to a byte, and neg proves the signed draw can set the sign bit.
        boolean wide = false, wideUniform = false, neg = false;
        for (int i = 0; i < 200; i++) {
            double r = stdlib.arc4random();
            // stdlib.arc4random returns a double over the whole unsigned 32-bit range, 0 to
            // 0xffffffff.
            assertTrue(r >= 0 && r <= 0xffffffffL);
            int u = stdlib.arc4random_uniform(100000);
            assertTrue(u >= 0 && u < 100000);
            int m = Math.arc4random(100000);
            assertTrue(m >= 0 && m < 100000);
            wide |= r > 255;
            // Both bounded draws must top 255 in the same iteration at least once; with a bound of
            // 100000 each one does so about 99.7% of the time.
            wideUniform |= u > 255 && m > 255;
            neg |= Math.arc4random() < 0; // all 32 bits: the sign bit too
            assertTrue(stdlib.rand() >= 0);
            // The first argument is the maximum and the second the minimum, and the result falls
            // in the half-open range [5, 10).
            int between = stdlib.rand(10, 5);
            assertTrue(between >= 5 && between < 10);
            int swapped = stdlib.rand(5, 10); // max and min the other way round
            assertTrue(swapped >= 5 && swapped < 10);
            // Math.random returns a long limited to 31 bits, 0 to Integer.MAX_VALUE.
            long r31 = Math.random();
            assertTrue(r31 >= 0 && r31 <= Integer.MAX_VALUE);
        }
        assertTrue(wide && wideUniform && neg);

        // Reseeding with the same value must repeat the first draw, for random/srandom and for
        // rand/srand alike.
        Math.srandom(42);
        long a = Math.random();
        Math.srandom(42);
        assertEquals(a, Math.random());
        stdlib.srand(7);
        int b = stdlib.rand();
        stdlib.srand(7);
        assertEquals(b, stdlib.rand());
    }

    @Test
    public void memoryAndStringFunctions() {
        // malloc takes the count first and the array class second; calloc takes the element class
        // first and the count second, yet both return an array of that length.
        int[] ints = (int[]) stdlib.malloc(4, int[].class);
        assertEquals(4, ints.length);
        assertEquals(3, ((String[]) stdlib.calloc(String.class, 3)).length);
        stdlib.free(ints);

        Integer[] dest = {0, 0, 0};
        // Only the first 2 elements are copied, so dest[2] keeps its 0 and the result is {1, 2,
        // 0}.
        stdlib.memcpy(dest, new Integer[] {1, 2, 3}, 2);
        assertArrayEquals(new Integer[] {1, 2, 0}, dest);

        // strstr and strchr return the tail of the string from the first match, or null when
        // nothing matches; the char[] overload returns the remaining characters as a new array.
        assertEquals("llo", string.strstr("hello", "ll"));
        assertNull(string.strstr("hello", "xyz"));
        assertEquals("llo", string.strchr("hello", 'l'));
        assertArrayEquals("o".toCharArray(), string.strchr("hello".toCharArray(), 'o'));
        assertNull(string.strchr("hello", 'z'));
        assertNull(string.strchr("hello".toCharArray(), 'z'));
        assertEquals(0, string.strcmp("abc", "abc"));
        assertTrue(string.strcmp("abc", "abd") < 0);
        // With n = 3 the differing X and Y lie past the limit, so the result is 0; with n = 4 'X'
        // < 'Y' makes it negative.
        assertEquals(0, string.strncmp("abcX", "abcY", 3));
        assertTrue(string.strncmp("abcX", "abcY", 4) < 0);
    }

    @Test
    public void sockaddrInFromAnInetSocketAddress() throws Exception {
        InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        // The port is kept as a plain number and the address as its four raw bytes.
        in.sockaddr_in sa = new in.sockaddr_in(new InetSocketAddress(loopback, 8080));
        assertTrue(sa instanceof socket.sockaddr);
        assertEquals(8080, sa.sin_port);
        assertArrayEquals(new byte[] {127, 0, 0, 1}, sa.sin_addr.s_addr);
    }

    @Test
    public void sscanfStoresEachConversionAndCountsThem() {
        int[] d = {0}, x = {0}, i = {0};
        long[] u = {0};
        float[] f = {0};
        double[] lf = {0};
        String[] s = {null};
        char[] c = {0};
        // Trace: "id=" matches literally; %d reads -42; ", " matches; %x reads 0x1F = 31; %i sees
        // the leading 0 in -012 and reads octal, 12 = 10, so -10; ':' matches; %f reads 1.5e2 =
        // 150; %lf reads 2.25; %s stops at the space; " %c" skips it and takes Z; %u reads the 7
        // right after Z. That is 8 stored conversions.
        assertEquals(8, stdio.sscanf("id=-42, 0x1F -012: 1.5e2 2.25 name Z7", "id=%d, %x %i:%f %lf %s %c%u", d, x, i, f, lf, s, c, u));
        assertEquals(-42, d[0]);
        assertEquals(31, x[0]);
        assertEquals(-10, i[0]); // octal
        assertEquals(150f, f[0], 0);
        assertEquals(2.25, lf[0], 0);
        assertEquals("name", s[0]);
        assertEquals('Z', c[0]);
        assertEquals(7, u[0]);
        // stops at text that doesn't match; -1 when the input ends before the first conversion
        assertEquals(1, stdio.sscanf("5 apples 6", "%d pears %d", d, x));
        // Here input remains but "abc" fails the first %d, so the count is 0; the -1 case needs
        // the input to run out first.
        assertEquals(0, stdio.sscanf("abc", "%d", d));
        assertEquals(-1, stdio.sscanf("  ", " %d", d));
    }

    @Test
    public void sscanfReadsFieldWidthsAndSkipsSuppressedConversions() {
        int[] a = {0}, b = {0}, c = {0};
        // Each width limits a conversion to two characters: "ff" = 255, "88" = 136, "00" = 0.
        assertEquals(3, stdio.sscanf("ff8800", "%2x%2x%2x", a, b, c));
        assertArrayEquals(new int[]{255, 136, 0}, new int[]{a[0], b[0], c[0]});
        // With no separators, the widths alone split the eight digits into groups of four, two and
        // two.
        assertEquals(3, stdio.sscanf("20261215", "%4d%2d%2d", a, b, c));
        assertArrayEquals(new int[]{2026, 12, 15}, new int[]{a[0], b[0], c[0]});
        // %*s consumes "count" but stores and counts nothing, so the only argument is used by %d
        // and the result is 1.
        assertEquals(1, stdio.sscanf("count 12", "%*s %d", a));
        assertEquals(12, a[0]);
    }

    @Test
    public void sscanfReadsNCharactersForAWidthBeforeC() {
        char[] tag = new char[4];
        int[] size = {0};
        // %4c copies exactly four characters into tag, with no whitespace skip and no terminator,
        // and %d then reads 1024 from what follows.
        assertEquals(2, stdio.sscanf("RIFF1024", "%4c%d", tag, size));
        assertArrayEquals("RIFF".toCharArray(), tag);
        assertEquals(1024, size[0]);
    }
}
