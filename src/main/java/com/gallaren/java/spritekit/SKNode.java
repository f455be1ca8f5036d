package com.gallaren.java.spritekit;

import com.gallaren.java.foundations.NSObject;

/**
 * A node of the SpriteKit scene. The native engine calls its public no-argument methods by name
 * through utils.SKSell.funcCall.
 */
public class SKNode extends NSObject {
}
