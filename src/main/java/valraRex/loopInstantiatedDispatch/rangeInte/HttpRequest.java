/*
 * Gives one OkHttp client to a group of download tasks and caps how many of them run at once.
 * balance wraps a request in a FileDownloadTask, and submit either posts it to the UI thread or
 * queues it. completeRequest frees a slot, queues a ResponseCallback and lets drainPending start
 * waiting tasks. Progress goes back through modePrioCom.queueEvent.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class HttpRequest {
    static String TAG = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 123);
    static ConcurrentHashMap<String, Boolean> dmview = new ConcurrentHashMap();
    int id;
    /**
     * Active calls keyed by request index; completeRequest acts only when an entry exists, so a
     * second completion for the same index is ignored.
     */
    ConcurrentHashMap<Integer, Call> map = new ConcurrentHashMap();
    private int max;
    /**
     * Tasks started and not yet completed; submit and drainPending start a task only while this is
     * below max.
     */
    int running = 0;
    OkHttpClient client = null;
    private Queue<Runnable> tasks = new LinkedList();
    String url;

    native void paEvent(int i, int i2, int i3, String str, byte[] bArr);

    native void reprPseSeq(int i, int i2, long j, long j2, long j3);

    public static void postOnUiThread(HttpRequest httpReuest) {
        modePrioCom.getActivity().runOnUiThread(new ReleaseRequestTask(httpReuest));
    }

    public static HttpRequest create(int i, int i2, String str, int i3) {
        HttpRequest httpReuest = new HttpRequest();
        httpReuest.id = i;
        // A positive value caps the whole call in seconds, so 30 gives a 30-second callTimeout.
        // Zero or a negative value keeps OkHttp's default, which has no overall call timeout.
        if (i2 > 0) {
            httpReuest.client = new OkHttpClient().newBuilder().followRedirects(true).followSslRedirects(true).callTimeout((long) i2, TimeUnit.SECONDS).build();
        } else {
            httpReuest.client = new OkHttpClient().newBuilder().followRedirects(true).followSslRedirects(true).build();
        }
        httpReuest.url = str;
        // With max at zero or below, submit never starts a task and only queues it.
        httpReuest.max = i3;
        return httpReuest;
    }

    public static void balance(HttpRequest httpReuest, int i, String str, String str2, String[] strArr) {
        httpReuest.submit(new FileDownloadTask(str2, str, httpReuest, strArr, i));
    }

    // Runs the task now if fewer than max requests are running, otherwise queues it
    private void submit(Runnable runnable) {
        synchronized (this.tasks) {
            if (this.running < this.max) {
                modePrioCom.getActivity().runOnUiThread(runnable);
                this.running++;
            } else {
                this.tasks.add(runnable);
            }
        }
    }

    final void drainPending() {
        synchronized (this.tasks) {
            // Starts queued tasks in FIFO order until running reaches max. For example, max 2 with
            // running 1 and three tasks queued starts one task and leaves two queued.
            while (this.running < this.max && this.tasks.size() > 0) {
                Runnable runnable = (Runnable) this.tasks.poll();
                modePrioCom.getActivity().runOnUiThread(runnable);
                this.running++;
            }
        }
    }

    public static void postResult(HttpRequest httpReuest, int i) {
        modePrioCom.getActivity().runOnUiThread(new CancelRequestTask(httpReuest, i));
    }

    final void reportProgress(int i, long j, long j2, long j3) {
        modePrioCom.queueEvent(new ProgressCallback(this, i, j, j2, j3));
    }

    final void completeRequest(int i, int i2, String str, byte[] bArr) {
        if (((Call) this.map.get(Integer.valueOf(i))) != null) {
            this.map.remove(Integer.valueOf(i));
            this.running--;
            modePrioCom.queueEvent(new ResponseCallback(this, i, i2, str, bArr));
            drainPending();
        }
    }
}
