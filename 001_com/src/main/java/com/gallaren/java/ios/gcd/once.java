package com.gallaren.java.ios.gcd;

public class once {
    /**
     * Block type for _dispatch_once. It has the same shape as queue.queueBlock.dispatch_block_t
     * but is a separate, non-interchangeable type.
     */
    public interface onceBlock {
        void perform();   // (with no argument and no return value)
    }

    public static void _dispatch_once(long
                                              /*pointer to a variable initialized to zero*/ predicate, final onceBlock block) {
        //TODO: find a way to add the block to the current queue !!
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                block.perform();
            }
        });
        t.start();
    }

    public static void dispatch_once(long
                                             /*pointer to a variable initialized to zero*/predicate, final queue.queueBlock.dispatch_block_t block) {
        //TODO: find a way to add the block to the current queue !!
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                block.perform();
            }
        });
        t.start();
    }
}
