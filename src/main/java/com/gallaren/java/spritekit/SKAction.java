/*
 * Declares only the block type for run-block actions; perform takes and returns nothing.
 */
package com.gallaren.java.spritekit;

import com.gallaren.java.foundations.NSObject;

/**
 * A SpriteKit action. The native engine runs an action's block through utils.SKSell.funcCallRunBlock.
 */
public class SKAction extends NSObject {

    /**
     * The code block of a run-block action.
     */
    public interface SKActionBlock {
        void perform();
    }
}
