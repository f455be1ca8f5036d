package com.gallaren.java.ios.include;

public class stdio {
    public static int sscanf(String data, String expression, Object... elements) {
        //TODO: Add sscanf manager & call it
        return 0;
    }
}
