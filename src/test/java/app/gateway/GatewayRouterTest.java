package app.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.milaren.asp.TestHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.download.DownloadCallbacks;
import app.download.DownloadTask;
import app.download.HttpRequest;
import app.download.RequestHandler;
import app.location5.SharedUtil;
import app.state.HttpResponse;
import config.ServiceLocator;
import gateway.limit.LimitResult;
import location.SdkServices;

// The stack's downloads (DownloadTask through SdkServices.networkClient) go through the gateway's
// rate limiter over the app's client: with the cloud config's gateway limit on, the server's
// announced interval (LIMIT-I, one request a minute) lets a request through and refuses the next
// one inside the minute without sending it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GatewayRouterTest {

    private static final String URL = "http://fence.example.com/fence/fence.blds";

    private final List<HttpRequest> sent = new ArrayList<>();

    // The app's client under the router: each request is answered with the file and the limit
    // the server announces.
    private final RequestHandler client = new RequestHandler() {
        @Override
        public HttpResponse getResponse(HttpRequest request) {
            sent.add(request);
            HttpResponse response = new HttpResponse(0);
            response.statusCode = 200;
            response.bodyLog = new ByteArrayInputStream("fence".getBytes());
            response.headers.put("LIMIT-I", Collections.singletonList("60"));
            response.headers.put("LIMIT-E", Collections.singletonList("1"));
            return response;
        }

        @Override
        public HttpResponse getCachedResponse(HttpRequest request) {
            return getResponse(request);
        }

        @Override
        public void execute(HttpRequest request, ResponseCallback callback) {
            callback.onResponse(getResponse(request), request);
        }

        @Override
        public void enqueue(HttpRequest request, ResponseCallback callback) {
            execute(request, callback);
        }

        @Override
        public void cancel(HttpRequest request) {
        }
    };

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.startLocationStack();
        SharedUtil.gatewaySettings = null;
    }

    @After
    public void tearDown() {
        SdkServices.networkClient = null;
        ServiceLocator.ConfigAccessor.config.set(null);
    }

    private static int download() {
        HttpRequest request = new HttpRequest();
        request.url = URL;
        final int[] status = {0};
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "fence.blds");
        new DownloadTask(new DownloadCallbacks(), new DownloadCallbacks.ErrorCallback() {
            @Override
            public void onError(int result, int statusCode, Throwable error) {
                status[0] = result;
            }
        }, request, file.getPath()).run();
        return status[0];
    }

    @Test
    public void aRepeatedDownloadInsideTheIntervalIsRefused() throws Exception {
        ServiceLocator.ConfigAccessor.config.set(new JSONObject("{\"gateway\":{\"enable\":true,\"limit\":true}}"));
        SdkServices.networkClient = new GatewayRouter(client);

        assertEquals(1, download());
        assertEquals(1, download());
        assertEquals(5, download());
        assertEquals(2, sent.size());
        assertEquals("TI", sent.get(0).headers.get("LIMIT-S"));
        HttpRequest again = new HttpRequest();
        again.url = URL;
        LimitResult refused = (LimitResult) SdkServices.networkClient.getResponse(again);
        assertEquals(2, refused.limitType);
        assertTrue(refused.waitMillis > 50_000 && refused.waitMillis <= 60_000);
    }

    @Test
    public void withoutTheGatewayBlockEveryDownloadIsSent() {
        SdkServices.networkClient = new GatewayRouter(client);

        assertEquals(1, download());
        assertEquals(1, download());
        assertEquals(1, download());
        assertEquals(3, sent.size());
    }
}
