/*
 * Checks what pushTokenService sends and logs. The first test runs against a local MockWebServer
 * that answers on server_url's port, and the second runs with no server listening. awaitLog polls
 * ShadowLog for the service's tag, because the Retrofit callback runs after onNewToken returns.
 */
package com.dravora.primaryenglish;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class pushTokenServiceTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    /** Waits for the answer or failure that the service logs from OkHttp's thread. */
    private ShadowLog.LogItem awaitLog() throws InterruptedException {
        // Polls up to 200 times with 50 ms pauses, about ten seconds in all, before failing.
        for (int i = 0; i < 200; i++) {
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("pushTokenService");
            if (!logs.isEmpty())
                return logs.get(0);
            Thread.sleep(50);
        }
        throw new AssertionError("nothing logged");
    }

    @Test
    public void newTokenIsSentToTheServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("stored"));
        // The server binds to localhost on the port taken from server_url, so the service's
        // request reaches it only when that URL points here.
        server.start(InetAddress.getByName("localhost"), Uri.parse(resources.getString(R.string.server_url)).getPort());
        try {
            Robolectric.buildService(pushTokenService.class).create().get().onNewToken("token-1");
            // takeRequest waits up to ten seconds for the one request the service sends.
            HttpUrl url = server.takeRequest(10, TimeUnit.SECONDS).getRequestUrl();
            assertEquals("/scripts/insertTokens.php", url.encodedPath());
            // The token and both ids travel as query parameters of that path.
            assertEquals("token-1", url.queryParameter("token"));
            assertEquals(String.valueOf(resources.getInteger(R.integer.id_app)), url.queryParameter("idApp"));
            assertEquals(String.valueOf(resources.getInteger(R.integer.id_server)), url.queryParameter("idServer"));
            assertEquals("insertToken: stored", awaitLog().msg);
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void failedConnectionIsOnlyLogged() throws Exception {
        // With no server on that port the connection fails, and the only effect expected is an
        // ERROR entry under the service's tag.
        Robolectric.buildService(pushTokenService.class).create().get().onNewToken("token-2");
        assertEquals(Log.ERROR, awaitLog().type);
    }
}
