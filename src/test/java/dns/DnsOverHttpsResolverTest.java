package dns;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import dns2.DnsName;
import dns2.DnsRecord;

// A name looked up over DNS over HTTPS, against the backend stand-in's DoH listener on 127.0.0.1.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DnsOverHttpsResolverTest {

    private String server;
    private DnsOverHttpsResolver resolver;

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        server = TestHost.dnsOverHttps();
        resolver = new DnsOverHttpsResolver(new String[]{server},
                new ThreadPoolExecutor(1, 2, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>()));
    }

    @Test
    public void resolvesTheAppHostFromTheStandIn() throws Exception {
        DnsRecord[] records = resolver.resolve(new DnsName("api.service.example"));

        assertEquals(1, records.length);
        assertEquals("127.0.0.1", records[0].value);
        assertEquals(DnsResolver.TYPE_A, records[0].type);
        assertEquals(600, records[0].ttl);
        assertEquals(server, records[0].server);
    }

    @Test
    public void unknownNameGivesNoRecords() throws Exception {
        assertEquals(0, resolver.resolve(new DnsName("nowhere.service.example")).length);
    }
}
