// Stand-in for the app's servers: starts it before the first test of a test run (surefire's
// listener), so its certificate and trust store exist before the app's first TLS call, and gives
// each test the shipped data, whatever ran before it.
package appserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StartListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        try {
            AppServer.start();
        } catch (RuntimeException e) {
            // The tests that need it fail on their own call to start(); the others still run.
            e.printStackTrace();
        }
    }

    @Override
    public void testStarted(Description description) throws Exception {
        if (AppServer.store != null) AppServer.reset();
    }
}
