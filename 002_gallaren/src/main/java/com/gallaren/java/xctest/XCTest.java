package com.gallaren.java.xctest;

import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;

/**
 * For each value, subclasses must implement both the property-style accessor and its get-prefixed
 * twin.
 */
public abstract class XCTest extends NSObject {

    public int testCaseCount;
    public NSString name;
    public Class<?> testRunClass;


    public abstract  int testCaseCount();

    public abstract  int getTestCaseCount();

    public abstract  NSString name();

    public abstract  NSString getName();

    public abstract  Class<?> testRunClass();

    public abstract  Class<?> getTestRunClass();

    public abstract  XCTestRun run();

    public abstract  void performTest(XCTestRun test);

    public abstract  void setUp();

    public abstract  void tearDown();


}
