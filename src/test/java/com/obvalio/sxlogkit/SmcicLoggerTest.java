/*
 * Checks the sxlogkit reporter end to end against a local HTTP server. It points a `SmcicLogger`
 * at that server and reports one collect event. It then checks the request's query and the
 * protobuf body's common and data fields. The reporter's address, app id and modules are held in
 * static fields, so they are saved before the test and put back after it.
 */
package com.obvalio.sxlogkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obvalio.sxlogkit.pb.CollectProto;
import com.obvalio.sxlogkit.reporter.Content;
import com.obvalio.sxlogkit.reporter.SmcicLogger;
import com.obvalio.sxlogkit.reporter.Systematic;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Running with a plain `Application` keeps the app's own application class from starting during
 * this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmcicLoggerTest {
    /** What the statistics endpoint received: the query, then the body. */
    private final BlockingQueue<Object[]> posts = new LinkedBlockingQueue<>();
    /**
     * Stays null if the test fails before creating the server; `stopServer` checks for that.
     */
    private HttpServer server;

    /**
     * The reporter is one per process: its address, app id and the loggers' modules are put back
     * after this test, so that the app's statistics in later tests still reach the stand-in server.
     */
    private final Object[] kept = new Object[4];

    @Before
    public void keepReporter() throws Exception {
        // `fullUrl` and `appId` are static fields on `LoggerManager`, so `get(null)` reads them
        // without an instance.
        kept[0] = field("fullUrl").get(null);
        kept[1] = field("appId").get(null);
        kept[2] = SmcicLogger.mSystematic;
        kept[3] = SmcicLogger.mContent;
    }

    @After
    public void stopServer() throws Exception {
        // `stop(0)` closes the server without waiting for exchanges still running.
        if (server != null) {
            server.stop(0);
        }
        // Restoring happens even when the test failed, because `@After` always runs.
        field("fullUrl").set(null, kept[0]);
        field("appId").set(null, kept[1]);
        SmcicLogger.mSystematic = (Systematic) kept[2];
        SmcicLogger.mContent = (Content) kept[3];
    }

    private static Field field(String name) throws Exception {
        Field f = LoggerManager.class.getDeclaredField(name);
        // `setAccessible` is needed because the fields are read by name rather than through public
        // accessors.
        f.setAccessible(true);
        return f;
    }

    @Test
    public void reportedEventIsPostedAsProtobuf() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through `getAddress()` when
        // the URL is built.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/logger", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                // `read` returns -1 at the end of the body, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The first element records the method and raw query as, for example, "POST
            // log_type=file&…", and the second records the body bytes.
            posts.add(new Object[]{exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery(), body.toByteArray()});
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();

        Application app = RuntimeEnvironment.getApplication();
        // The name "news" is expected back as `log_group=news` in the query.
        SmcicLogger logger = new SmcicLogger(app, "news");
        logger.setUrl("http://localhost:" + server.getAddress().getPort() + "/logger");
        // Systematic sets LoggerManager up with the logger's address.
        logger.Systematic();
        // The app id goes on `LoggerManager`'s static field after `Systematic()` has run, and
        // `@After` puts the earlier value back.
        LoggerManager.setAppId("app-1");
        logger.Content().Collect("c-9", "Title", "ch-1", "Channel", true);

        // The post may arrive on another thread, so the test waits up to 20 s for it instead of
        // reading at once.
        Object[] post = posts.poll(20, TimeUnit.SECONDS);
        assertNotNull("nothing posted", post);
        String request = (String) post[0];
        assertTrue(request, request.startsWith("POST log_type=file&log_group=news&log_encrypt=protobuf&log_func="));
        CollectProto.Collect collect = CollectProto.Collect.parseFrom((byte[]) post[1]);
        // 9 is the length of "log_func=". For a query ending in "log_func=Collect", the substring
        // is "Collect", and it must equal the event name inside the body.
        assertEquals(request.substring(request.indexOf("log_func=") + 9), collect.getCommon().getEvent());
        assertEquals("app-1", collect.getCommon().getAppid());
        assertEquals(SmcicLogger.LIB_VERSION, collect.getCommon().getLibVersion());
        assertEquals("c-9", collect.getData().getCommodityId());
        assertEquals("Title", collect.getData().getCommodityName());
        assertEquals("ch-1", collect.getData().getChannelId());
        assertEquals("Channel", collect.getData().getChannelName());
        assertTrue(collect.getData().getStatus());
    }
}
