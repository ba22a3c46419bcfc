/*
 * Points DataAgent at a local HTTP server by swapping the static statisticsUrl before each test
 * and restoring it afterward. The server queues each request as its method and body, and nextEvent
 * turns the next queued request into the posted JSON event. Tests check the event fields, that bad
 * input sends nothing, and that a stopped server produces the failure log.
 */
package com.zy.advert.polymers.polymer.statistics;

import static org.junit.Assert.*;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.zy.advert.polymers.polymer.utils.ConstantUtil;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class DataAgentTest {
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final DataAgent agent = DataAgent.getInstance();
    private final String url = ConstantUtil.statisticsUrl;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build the URL that DataAgent
        // posts to.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Each request is stored as method, a space and the UTF-8 body, the form nextEvent
            // splits apart.
            received.add(ex.getRequestMethod() + " " + new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        ConstantUtil.statisticsUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Restoring the saved static URL keeps later tests from posting to this stopped server.
        ConstantUtil.statisticsUrl = url;
    }

    private JSONObject nextEvent() throws Exception {
        String request = received.poll(10, TimeUnit.SECONDS);
        assertTrue(request, request.startsWith("POST "));
        // Dropping the five characters of "POST " leaves the JSON body.
        return new JSONObject(request.substring(5));
    }

    @Test
    public void trackFbBidPostsEventWithDeviceFacts() throws Exception {
        agent.trackFbBid(app);
        JSONObject e = nextEvent();
        assertEquals("facebook_bid", e.get("event_type"));
        assertEquals("com.zy.advert.polymers", e.get("package_name"));
        // The whole body must equal the device info built for the same event type, so no field may
        // be added or dropped.
        assertEquals(new JSONObject(new DeviceInfo(app, "facebook_bid").getPubInfo(null)).toString(), e.toString());
    }

    @Test
    public void appsMsgPushPostsNameAndAction() throws Exception {
        agent.appsMsgPush(app, "push_open", 3);
        JSONObject e = nextEvent();
        assertEquals("push_open", e.get("event_type"));
        assertEquals(3, e.get("etype"));
    }

    @Test
    public void nullContextOrEmptyEventSendsNothing() throws Exception {
        agent.trackFbBid(null);
        agent.appsMsgPush(app, "", 1);
        // Half a second with no request at all is taken as proof that neither call sent anything.
        assertNull(received.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void unreachableServerReachesOnFault() throws Exception {
        server.stop(0);
        agent.trackFbBid(app);
        // Polls up to 200 times at 50 ms, about ten seconds, for the failure message under the
        // zy_advert log tag.
        for (int i = 0; i < 200 && !failLogged(); i++) Thread.sleep(50);
        assertTrue(failLogged());
    }

    private static boolean failLogged() {
        return ShadowLog.getLogsForTag("zy_advert").stream().anyMatch(l -> l.msg.equals("zy_track event fail"));
    }
}
