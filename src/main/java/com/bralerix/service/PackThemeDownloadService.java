/*
 * Downloads a theme pack zip and installs it, reporting only through local broadcasts.
 * startDownload() passes the url and package name to onStartCommand. There, a url that
 * DownloadManager already knows just gets its progress announced again. Otherwise a Downloader
 * task is created, and its listener broadcasts progress and, at the end, a status. The running
 * counter covers every download this service instance started, and the service stops itself only
 * when that counter reaches zero.
 */
package com.bralerix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.IOException;

import download.DownloadManager;
import download.DownloadTask;
import download.Downloader;
import theme.ThemeManager;

public class PackThemeDownloadService extends Service {
    public static final String ACTION_PROGRESS = "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED";
    public static final String ACTION_STATUS = "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED";
    public static final int STATUS_INSTALLED = 1;
    public static final int STATUS_FAILED = 2;

    /**
     * Downloads enqueued but not yet finished: raised once per enqueue, lowered once per
     * finishDownload.
     */
    private int running;

    public static void startDownload(Context context, String url, String packageName) {
        Intent intent = new Intent(context, PackThemeDownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("package_name", packageName);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        String pkg = intent == null ? null : intent.getStringExtra("package_name");
        // A restart with no intent, or a start missing either extra, starts nothing; it only stops
        // the service if no download is in flight.
        if (url == null || pkg == null) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        DownloadTask current = DownloadManager.Holder.INSTANCE.getTask(url);
        // The same url is never downloaded twice: the caller gets the task's current progress and
        // the counter is left unchanged.
        if (current != null) {
            broadcast(new Intent(ACTION_PROGRESS).putExtra("url", url).putExtra("progress", current.progress));
            return START_NOT_STICKY;
        }
        // The cache file is named after the package, e.g. package "a.b" gives
        // <cacheDir>/packs/a.b.zip.
        File zip = new File(getCacheDir(), "packs/" + pkg + ".zip");
        DownloadTask task = Downloader.Holder.INSTANCE.createTask(url, zip.getPath());
        task.setListener(new DownloadTask.DownloadListener() {
            @Override
            public void onProgress(DownloadTask task, int percent) {
                broadcast(new Intent(ACTION_PROGRESS).putExtra("url", url).putExtra("progress", percent));
            }

            @Override
            public void onSuccess(DownloadTask task) {
                int status = STATUS_INSTALLED;
                try {
                    ThemeManager.Holder.INSTANCE.installPack(pkg, zip);
                } catch (IOException e) {
                    e.printStackTrace();
                    status = STATUS_FAILED;
                }
                // The zip is removed whether or not the install succeeded.
                zip.delete();
                finishDownload(url, pkg, status);
            }

            @Override
            public void onFailure(DownloadTask task, Exception error) {
                error.printStackTrace();
                finishDownload(url, pkg, STATUS_FAILED);
            }
        });
        // Counted before enqueue, so a download that ends straight away still finds its own count
        // to remove.
        running++;
        Downloader.Holder.INSTANCE.enqueue(task);
        broadcast(new Intent(ACTION_PROGRESS).putExtra("url", url).putExtra("progress", 0));
        return START_NOT_STICKY;
    }

    /**
     * Sends the final status, then drops the count. With two downloads running, the first finish
     * leaves 1 and the service keeps going; the second leaves 0 and stops it.
     */
    private void finishDownload(String url, String pkg, int status) {
        broadcast(new Intent(ACTION_STATUS).putExtra("url", url).putExtra("package_name", pkg).putExtra("status", status));
        running--;
        stopIfIdle();
    }

    private void stopIfIdle() {
        if (running <= 0) {
            stopSelf();
        }
    }

    private void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
