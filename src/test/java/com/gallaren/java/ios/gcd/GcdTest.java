/*
 * Checks the dispatch wrappers: dispatch_async posts blocks to the main looper instead of running
 * them at once, dispatch_after waits out its delay on that looper, and dispatch_once runs a block
 * synchronously, at most once per predicate.
 */
package com.gallaren.java.ios.gcd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GcdTest {

    @Test
    public void dispatchAsyncRunsBlocksOnTheMainLooperInOrder() {
        List<String> ran = new ArrayList<>();
        queue.dispatch_async(queue.dispatch_get_main_queue(), () -> ran.add("main"));
        // A global-queue block also lands on the main looper, after the main-queue block posted
        // before it.
        queue.dispatch_async(queue.dispatch_get_global_queue(queue.dispatch_queue_t.DISPATCH_QUEUE_PRIORITY_DEFAULT, 0),
                () -> ran.add("global"));
        assertEquals(0, ran.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("main", "global"), ran);
    }

    @Test
    public void dispatchAfterRunsTheBlockOnceItsDelayHasPassed() {
        List<String> ran = new ArrayList<>();
        // The time is in nanoseconds, so 500,000,000 past now is 500 ms: idling 499 ms is not
        // enough, and one more millisecond runs the block.
        new queue().dispatch_after(time.DISPATCH_TIME_NOW + 500_000_000L, queue.dispatch_get_main_queue(), () -> ran.add("later"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(0, ran.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList("later"), ran);
    }

    @Test
    public void dispatchOnceRunsOncePerPredicateBeforeReturning() {
        int[] runs = {0, 0};
        // The block has already run by the time dispatch_once returns.
        once.dispatch_once(101, () -> runs[0]++);
        assertEquals(1, runs[0]);
        for (long predicate : new long[] {102, 102, 103, 103})
            once.dispatch_once(predicate, () -> runs[0]++);
        assertEquals(3, runs[0]);
        // _dispatch_once with 101, a predicate already used by dispatch_once above, still runs its
        // block once and then not again, so the two keep their predicates apart.
        for (int i = 0; i < 3; i++)
            once._dispatch_once(101, () -> runs[1]++);
        assertEquals(1, runs[1]);
    }
}
