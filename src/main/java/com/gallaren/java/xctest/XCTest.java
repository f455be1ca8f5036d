/*
 * Base class for test cases. run builds a run object of the class that testRunClass returns, then
 * performTest finds the test methods by reflection, calls each one between setUp and tearDown, and
 * passes each outcome to the run. Subclasses supply the accessors, setUp and tearDown.
 */
package com.gallaren.java.xctest;

import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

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

    /**
     * Runs this test in a new run of testRunClass() (XCTestRun or a subclass) and returns that run.
     */
    public XCTestRun run() {
        XCTestRun testRun;
        try {
            testRun = (XCTestRun) testRunClass().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        performTest(testRun);
        return testRun;
    }

    /**
     * Runs each public no-argument void method whose name starts with "test", in name order, between
     * setUp and tearDown; the run records whether it threw.
     */
    public void performTest(XCTestRun testRun) {
        List<Method> methods = new ArrayList<Method>();
        // getMethods includes inherited public methods, so test methods declared in a superclass
        // run too.
        for (Method method : getClass().getMethods()) {
            if (method.getName().startsWith("test") && method.getParameterTypes().length == 0
                    && method.getReturnType() == void.class) {
                methods.add(method);
            }
        }
        // getMethods returns methods in no fixed order, so sorting by name makes runs repeatable;
        // testA runs before testB.
        Collections.sort(methods, new Comparator<Method>() {
            @Override
            public int compare(Method a, Method b) {
                return a.getName().compareTo(b.getName());
            }
        });
        for (Method method : methods) {
            setUp();
            try {
                method.invoke(this);
                // Null marks a pass. A test that throws is recorded with the exception it threw,
                // unwrapped from InvocationTargetException.
                testRun.recordExecution(null);
            } catch (InvocationTargetException e) {
                testRun.recordExecution(e.getCause());
            } catch (IllegalAccessException e) {
                testRun.recordExecution(e);
            } finally {
                // tearDown runs even when the test method throws.
                tearDown();
            }
        }
    }

    public abstract  void setUp();

    public abstract  void tearDown();


}
