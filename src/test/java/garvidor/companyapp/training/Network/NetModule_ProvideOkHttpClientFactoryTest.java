/*
 * Checks the OkHttpClient that the Dagger factory builds from NetModule, given providers for the
 * application, an HTTP cache and the app's preferences. Each test starts a local MockWebServer and
 * sends GET /quiz through that client. The first test fixes the client's shape: 30-second
 * timeouts, then the interceptors a.d and a.e, then a LoggingInterceptor that writes one request
 * line and one response line under the tag Interceptorsss. The second test shows that the provided
 * cache is actually used.
 */
package garvidor.companyapp.training.Network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.microsoft.clarity.l2.a;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class NetModule_ProvideOkHttpClientFactoryTest {
    private final MockWebServer server = new MockWebServer();
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // 1024 * 1024 bytes, 1 MiB, in the app's cache dir. The repeat test needs a real cache
        // here to serve its second call locally.
        Cache cache = new Cache(new File(app.getCacheDir(), "http"), 1024 * 1024);
        // create takes the module and three Providers written as lambdas; get builds the client
        // once, and both tests share it.
        client = NetModule_ProvideOkHttpClientFactory.create(new NetModule(), () -> app, () -> cache,
                () -> app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)).get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Response get() throws Exception {
        return client.newCall(new Request.Builder().url(server.url("/quiz")).build()).execute();
    }

    @Test
    public void buildsTheClientThatFetchesAndLogs() throws Exception {
        server.enqueue(new MockResponse().setBody("quiz"));
        assertEquals("quiz", get().body().string());
        assertEquals(1, server.getRequestCount());

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Interceptorsss");
        // Exactly two entries, one before the call and one after it; a second logger or a retried
        // call would raise the count.
        assertEquals(2, logs.size());
        assertTrue(logs.get(0).msg.startsWith("Request: ") && logs.get(0).msg.contains("/quiz"));
        assertTrue(logs.get(1).msg.startsWith("Response: ") && logs.get(1).msg.contains("code=200"));

        assertEquals(30000, client.connectTimeoutMillis());
        assertEquals(30000, client.readTimeoutMillis());
        assertEquals(30000, client.writeTimeoutMillis());
        // Interceptors run in list order, so a.d and a.e pass the request on before the logger
        // sees it.
        assertEquals(Arrays.asList(a.d, a.e), client.interceptors().subList(0, 2));
        assertTrue(client.interceptors().get(2) instanceof LoggingInterceptor);
        assertEquals(3, client.interceptors().size());
    }

    @Test
    public void answersARepeatFromTheCache() throws Exception {
        server.enqueue(new MockResponse().setHeader("Cache-Control", "max-age=60").setBody("quiz"));
        assertEquals("quiz", get().body().string());

        Response repeat = get();
        assertEquals("quiz", repeat.body().string());
        assertNotNull(repeat.cacheResponse());
        // The server still counts one request: with max-age=60, the repeat was answered from the
        // cache without touching the network.
        assertEquals(1, server.getRequestCount());
    }
}
