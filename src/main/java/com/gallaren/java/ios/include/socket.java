/*
 * Declares sockaddr as an empty static nested class with no fields.
 */
package com.gallaren.java.ios.include;

/**
 * sys/socket.h: struct sockaddr, the generic socket address that in.sockaddr_in specialises.
 */
public class socket {
    public static class sockaddr {
    }
}
