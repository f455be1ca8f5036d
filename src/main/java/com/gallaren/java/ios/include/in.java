package com.gallaren.java.ios.include;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class in {
    /** struct sockaddr_in
     {
     __uint8_t       sin_len;
     sa_family_t     sin_family;
     in_port_t       sin_port;
     struct  in_addr sin_addr;
     char            sin_zero[8];
     };
     **/
    public static class sockaddr_in extends socket.sockaddr {
        public int sin_len;
        public int sin_family;
        public int sin_port;
        public in_addr sin_addr;
        public char[] sin_zero;

        /**
         * Only sin_port and sin_addr are set. sin_len and sin_family stay 0 and sin_zero stays
         * null.
         */
        public sockaddr_in(InetSocketAddress addr) {
            sin_port = addr.getPort();
            InetAddress ia = addr.getAddress();
            // An unresolved address makes getAddress return null, which also fails this check, so
            // IPv6 and unresolved input both throw.
            if (!(ia instanceof Inet4Address))
                throw new IllegalArgumentException("address must be a valid IPv4 address!");
            sin_addr = new in_addr();
            sin_addr.s_addr = ia.getAddress();
        }

    }
    /**
     *
     * typedef __uint32_t      in_addr_t;      /* base type for internet address *
     * typedef __uint16_t      in_port_t;
     * struct in_addr
     * {
     * in_addr_t       s_addr;
     * }
     **/

    public static class in_addr {
        /**
         * Holds the four address bytes most significant first, in the order
         * Inet4Address.getAddress returns them.
         */
        public byte[] s_addr;
    }
}
