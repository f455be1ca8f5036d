/*
 * Both counters start at zero and only the package-private recordExecution raises them, so
 * failureCount can never exceed executionCount.
 */
package com.gallaren.java.xctest;

import com.gallaren.java.foundations.NSObject;

/**
 * The result of running an XCTest: how many test methods ran and how many of them failed.
 */
public class XCTestRun extends NSObject {
    private int executionCount;
    private int failureCount;

    public int executionCount() {
        return executionCount;
    }

    public int failureCount() {
        return failureCount;
    }

    /**
     * Counts one executed test method; failure is what it threw, null when it passed.
     */
    void recordExecution(Throwable failure) {
        executionCount++;
        if (failure != null) {
            failureCount++;
        }
    }
}
