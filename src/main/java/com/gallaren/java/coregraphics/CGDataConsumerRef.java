/*
 * Reference-type name for CGDataConsumer, adding no state or behaviour.
 */
package com.gallaren.java.coregraphics;

public class CGDataConsumerRef extends CGDataConsumer {

    public CGDataConsumerRef() {
        super();
    }
}
