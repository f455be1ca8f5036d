package com.gallaren.java.xctest;

import com.gallaren.java.foundations.NSObject;

/**
 * The result of running an XCTest: how many test methods ran and how many of them failed.
 */
public class XCTestRun extends NSObject {
    private final XCTest test;
    private int executionCount;
    private int failureCount;

    public XCTestRun(XCTest test) {
        this.test = test;
    }

    public XCTest test() {
        return test;
    }

    public int executionCount() {
        return executionCount;
    }

    public int failureCount() {
        return failureCount;
    }

    public boolean hasSucceeded() {
        return failureCount == 0;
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
