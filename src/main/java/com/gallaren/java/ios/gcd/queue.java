package com.gallaren.java.ios.gcd;

import android.os.Handler;
import android.os.Looper;

public class queue {

    void dispatch_after(long time, dispatch_queue_t dispatchQueueT, final queueBlock.dispatch_block_t block) {
        // time is a dispatch_time_t, in nanoseconds after DISPATCH_TIME_NOW (0); the block is
        // posted to run once that much time has passed.
        dispatchQueueT.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                block.perform();
            }
        }, time / 1000000);

        //TODO : Add waiting and mainqueue handling
    }

    /**
     * Each call builds a new queue object, but all of them wrap the main looper, so posted blocks
     * run on the main thread.
     */
    public static dispatch_queue_t dispatch_get_main_queue() {
        return new dispatch_queue_t(Looper.getMainLooper());
    }

    /**
     * priority is only stored here. The no-argument constructor still binds the handler to the
     * main looper, so blocks run on the main thread.
     */
    public static dispatch_queue_t dispatch_get_global_queue(long priority, long flags) {
        dispatch_queue_t dispatchQueueT = new dispatch_queue_t();
        dispatchQueueT.priority = priority;
        //TODO: Add a waiting Queue handler for each of them in dispatch_queue_t
        return dispatchQueueT;
    }

    public static void dispatch_async(dispatch_queue_t queue, final queueBlock.dispatch_block_t block) {
        // post returns at once. The block runs later on the queue's looper thread, after blocks
        // posted to it earlier.
        queue.mHandler.post(new Runnable() {
            @Override
            public void run() {
                block.perform();
            }
        });
        //TODO : Add waiting handling
    }

    public static class dispatch_queue_t {
        Looper mLooper;
        Handler mHandler;
        //for all the queues with ***Priority*** 
        public static long DISPATCH_QUEUE_PRIORITY_HIGH = 10;
        public static long DISPATCH_QUEUE_PRIORITY_DEFAULT = 5;
        public static long DISPATCH_QUEUE_PRIORITY_LOW = 1;
        public static long DISPATCH_QUEUE_PRIORITY_BACKGROUND = 5;
        public long priority;

        public dispatch_queue_t(Looper lo) {
            mLooper = lo;
            mHandler = new Handler(mLooper);
        }

        /**
         * mLooper stays null in this form, while mHandler still posts to the main looper.
         */
        public dispatch_queue_t() {
            mHandler = new Handler(Looper.getMainLooper());
        }

    }


    public interface queueBlock {
        public interface dispatch_block_t {
            void perform();   // (with no argument and no return value)
        }
    }
}
