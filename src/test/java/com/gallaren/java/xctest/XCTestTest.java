/*
 * Runs an XCTest subclass and checks the order and outcome of its test methods. run() is expected
 * to call the two methods whose names start with test, wrap each in setUp and tearDown, and go on
 * after one throws AssertionError. It must return an XCTestRun that counts both executions and the
 * one failure.
 */
package com.gallaren.java.xctest;

import static org.junit.Assert.assertEquals;

import com.gallaren.java.foundations.NSString;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XCTestTest {

    public static class SampleTests extends XCTest {
        final List<String> log = new ArrayList<String>();

        public void testAdds() { log.add("adds"); }
        public void testFails() { log.add("fails"); throw new AssertionError("1 + 1 != 3"); }
        public void setUp() { log.add("setUp"); }
        public void tearDown() { log.add("tearDown"); }
        /**
         * Counts, name and run class are given in both the bare and the get-prefixed form, so
         * either accessor style yields 2, the name and XCTestRun.
         */
        public int testCaseCount() { return 2; }
        public int getTestCaseCount() { return 2; }
        public NSString name() { return new NSString("SampleTests"); }
        public NSString getName() { return name(); }
        public Class<?> testRunClass() { return XCTestRun.class; }
        public Class<?> getTestRunClass() { return XCTestRun.class; }
    }

    @Test
    public void runWrapsEachTestInSetUpAndTearDownAndRecordsTheResult() {
        SampleTests tests = new SampleTests();
        XCTestRun run = tests.run();
        // tearDown must still follow testFails even though it threw, and the run goes on to
        // completion.
        assertEquals("[setUp, adds, tearDown, setUp, fails, tearDown]", tests.log.toString());
        assertEquals(2, run.executionCount());
        assertEquals(1, run.failureCount());
    }
}
