/*
 * JUnit run listener that installs one default uncaught-exception handler when the run starts,
 * before any test's threads exist.
 */
package com.belledor.xyboke;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Gives the test JVM a default handler for uncaught exceptions before any test starts (surefire's
 * listener), which prints them as the JVM would. Bugly's crash handler, which MyApplication starts,
 * hands a crash to the handler it found; with none it ends the process, and so the test run.
 */
public class PrintUncaughtExceptions extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        // The handler prints the thread name and stack trace to stderr and returns, so only the
        // failing thread ends and the JVM goes on running tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            e.printStackTrace();
        });
    }
}
