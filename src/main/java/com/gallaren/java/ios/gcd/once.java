package com.gallaren.java.ios.gcd;

import java.util.HashSet;
import java.util.Set;

public class once {
    /**
     * A Java long predicate is passed by value (always the zero it was initialised with), so a
     * block counts as done per predicate value and call site (the block's class).
     */
    private static final Set<String> done = new HashSet<>();

    /**
     * Block type for _dispatch_once. It has the same shape as queue.queueBlock.dispatch_block_t
     * but is a separate, non-interchangeable type.
     */
    public interface onceBlock {
        void perform();   // (with no argument and no return value)
    }

    public static void _dispatch_once(long
                                              /*pointer to a variable initialized to zero*/ predicate, final onceBlock block) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                block.perform();
            }
        });
        // run(), not start(): the block runs on this thread before returning; other callers wait
        synchronized (done) { if (done.add(predicate + "/" + block.getClass().getName())) t.run(); }
    }

    public static void dispatch_once(long
                                             /*pointer to a variable initialized to zero*/predicate, final queue.queueBlock.dispatch_block_t block) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                block.perform();
            }
        });
        // run(), not start(): the block runs on this thread before returning; other callers wait
        synchronized (done) { if (done.add(predicate + "/" + block.getClass().getName())) t.run(); }
    }
}
