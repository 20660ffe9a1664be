/*
 * Downloads a remote file once into the app's private files directory and reports completion
 * through a DownloadCallback. The constructor derives the local file name and parses the address.
 * doInBackground runs download on a worker thread, and onPostExecute then calls onComplete on the
 * main thread whether or not the download worked. Inside that callback, callers read isDownloaded
 * and getFile to learn the outcome and find the file.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.NoSuchAlgorithmException;

import org.apache.http.util.ByteArrayBuffer;

public final class FileDownloadTask extends AsyncTask {

    private String fileName, filePath;
    private Activity activity;
    private DownloadCallback callback;
    private URL url;
    private File file;
    private boolean downloaded;

    public FileDownloadTask(Activity activity, String remoteFileUrl, String fileName, DownloadCallback callback){
        this.activity = activity;
        this.callback = callback;
        try {
            // The local name is DisplayUtils.hash of the address, so the same address maps to the
            // same file on every run; the given fileName is used only when hashing throws.
            this.fileName = DisplayUtils.hash(remoteFileUrl);
        } catch (NoSuchAlgorithmException e) {
            this.fileName = fileName;
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            this.fileName = fileName;
            e.printStackTrace();
        }
        try {
            this.url = new URL(remoteFileUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    private String download() {
        try {
            this.filePath = this.activity.getApplicationContext().getFilesDir().getPath();
            File file = new File(this.filePath, this.fileName);
            this.file = file;
            this.filePath = this.file.getAbsolutePath();
            // An existing file counts as already downloaded, so no connection is opened and
            // downloaded becomes true.
            if (!this.file.exists()) {
                // A malformed address left url null in the constructor: that is a failed download.
                if (this.url == null) {
                    throw new MalformedURLException("no valid url");
                }
                URLConnection connection = this.url.openConnection();
                InputStream inputStream = connection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                // The whole body is gathered in memory before anything is written, so a read
                // failure never creates the file; 50 is only the starting capacity, and the buffer
                // grows as bytes are appended.
                ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(50);
                try {
                    while (true) {
                        int current = bufferedInputStream.read();
                        if (current == -1) {
                            break;
                        }
                        byteArrayBuffer.append((byte) current);
                    }
                } finally {
                    bufferedInputStream.close();
                }
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    outputStream.write(byteArrayBuffer.toByteArray());
                } finally {
                    outputStream.close();
                }
                // On API levels 9 through 14 the file is made readable by every user, not only the
                // owner; other levels keep the default permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    file.setReadable(true, false);
                }
            }
            this.downloaded = true;
            return null;
        } catch (IOException e) {
            // Any I/O failure leaves downloaded false, and the callback still runs. A partly
            // written file is removed, so the next run does not take it for a download.
            this.downloaded = false;
            this.file.delete();
            e.printStackTrace();
            return null;
        }
    }

    public File getFile() {
        return file;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return download();
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // The callback is optional; when it is null, the result is only available through the
        // getters.
        if (this.callback != null) {
            callback.onComplete();
        }
    }
}
