package dns;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import dns2.DnsName;
import dns2.DnsRecord;

/**
 * Resolves a name by asking each of its servers through query(); with an executor the servers are
 * asked at once and the first answer with records wins, the other requests being torn down.
 */
public abstract class DnsResolver {
    public static final int TYPE_A = 1;

    public final String[] servers;
    public final ThreadPoolExecutor executor;
    public int timeoutSeconds = 5;

    /** One lookup: the tear-down steps of its open requests. */
    public static final class Session {
        public final List<Runnable> cleanups = new CopyOnWriteArrayList<>();

        public void cancel() {
            for (Runnable cleanup : cleanups) {
                cleanup.run();
            }
            cleanups.clear();
        }
    }

    public DnsResolver(String[] servers, ThreadPoolExecutor threadPoolExecutor) {
        this.servers = servers;
        this.executor = threadPoolExecutor;
    }

    public abstract DnsResponse query(Session session, String serverUrl, String domain, int type) throws IOException;

    /** The A records of the name; an empty array when no server answers with any. */
    public DnsRecord[] resolve(DnsName name) throws IOException {
        Session session = new Session();
        try {
            DnsResponse response = executor == null ? askInTurn(session, name.name) : askAtOnce(session, name.name);
            List<DnsRecord> records = response == null ? new ArrayList<>() : response.records;
            return records.toArray(new DnsRecord[0]);
        } finally {
            session.cancel();
        }
    }

    private DnsResponse askInTurn(Session session, String domain) throws IOException {
        IOException failure = null;
        for (String server : servers) {
            try {
                DnsResponse response = query(session, server, domain, TYPE_A);
                if (response != null && !response.records.isEmpty()) {
                    return response;
                }
            } catch (IOException e) {
                failure = e;
            }
        }
        if (failure != null) {
            throw failure;
        }
        return null;
    }

    private DnsResponse askAtOnce(Session session, String domain) throws IOException {
        ExecutorCompletionService<DnsResponse> answers = new ExecutorCompletionService<>(executor);
        List<Future<DnsResponse>> pending = new ArrayList<>();
        for (String server : servers) {
            pending.add(answers.submit(() -> query(session, server, domain, TYPE_A)));
        }
        IOException failure = null;
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeoutSeconds);
        try {
            for (int i = 0; i < pending.size(); i++) {
                Future<DnsResponse> done = answers.poll(deadline - System.nanoTime(), TimeUnit.NANOSECONDS);
                if (done == null) {
                    break;
                }
                try {
                    DnsResponse response = done.get();
                    if (response != null && !response.records.isEmpty()) {
                        return response;
                    }
                } catch (ExecutionException e) {
                    if (e.getCause() instanceof IOException) {
                        failure = (IOException) e.getCause();
                    }
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            for (Future<DnsResponse> future : pending) {
                future.cancel(true);
            }
        }
        if (failure != null) {
            throw failure;
        }
        return null;
    }
}
