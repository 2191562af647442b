/*
 * Creates one shared instance on first use, with its own OkHttpClient and a main-thread Handler.
 * download enqueues a GET, streams the body to saveFile in 8 KB chunks, and posts progress,
 * success or failure to the listener through that handler. A transport failure reports failure. A
 * non-2xx status, missing body or read or write error also deletes the file before reporting
 * failure.
 */
package uni.UNI8AB9E0E.kit;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (the new app package) to a given path; the listener hears of it on the main
 * thread.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url      the file's address
     * @param saveFile the absolute path the file is written to
     */
    public void download(String url, String saveFile, OnDownloadListener listener) {
        // OkHttp's url() throws IllegalArgumentException for a malformed address, and it does so
        // here on the caller's thread, before anything is enqueued.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // OkHttp runs onResponse on its own background thread, so the file writing stays
                // off the main thread.
                File file = new File(saveFile);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the size is unknown. In that case no progress is
                    // posted, only the final success or failure.
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // The multiplication is done in long before dividing, so large
                                // files do not overflow. For example, 4096 of 8192 bytes gives 50.
                                // A value is posted after every chunk, so the same percentage can
                                // arrive several times.
                                int progress = (int) (sum * 100 / total);
                                mainHandler.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    // Success is posted only after try-with-resources has closed both streams, so
                    // the file is fully written by then.
                    mainHandler.post(listener::onDownloadSuccess);
                } catch (IOException e) {
                    // When the HTTP check fails, the file was never opened, and delete simply
                    // finds nothing to remove.
                    file.delete();
                    mainHandler.post(listener::onDownloadFailed);
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
