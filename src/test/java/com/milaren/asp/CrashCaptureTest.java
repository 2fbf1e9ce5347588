package com.milaren.asp;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import media.CrashHandler;

// Crash capture as the program starts it: App (the manifest's application) makes media.CrashHandler
// the handler of uncaught exceptions. Its work ends the process (System.exit), which would end the
// test JVM too, so the test checks that the start installs it for the application.
@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {

    @Test
    public void appStartInstallsTheCrashHandler() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The work an earlier test left running ends now, under the tests' handler: one of its
        // threads throwing into the app's handler would end the test JVM.
        TestHost.attachCoreProvider();

        assertTrue(handler instanceof CrashHandler);
        assertSame(RuntimeEnvironment.getApplication(), ((CrashHandler) handler).context);
    }
}
