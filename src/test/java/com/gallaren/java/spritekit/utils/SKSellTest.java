package com.gallaren.java.spritekit.utils;

import static org.junit.Assert.assertEquals;

import com.gallaren.java.spritekit.SKAction;
import com.gallaren.java.spritekit.SKNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SKSellTest {
    static final List<String> calls = new ArrayList<String>();

    public static class Ship extends SKNode {
        public void explode() {
            calls.add("explode");
        }
    }

    @Test
    public void nativeCallbacksReachTheRegisteredNodeAndBlock() {
        SKSell.mapObject.put(42L, new Ship());
        SKSell.listSKActionBlock.add(new SKAction.SKActionBlock() {
            @Override
            public void perform() {
                calls.add("block");
            }
        });
        SKSell.funcCall("explode", 42L);
        // a pointer that was never registered is ignored
        SKSell.funcCall("explode", 7L);
        SKSell.funcCallRunBlock(SKSell.listSKActionBlock.size() - 1);
        assertEquals("[explode, block]", calls.toString());
    }
}
