/*
 * Callback through which a download reports progress, an error message, or completion.
 */
package com.braberia.hdplus.pda.pda.service;

public interface DownloadCallBack {
    void onProgress(int progress);

    void onError(String e);

    void onCompleted();
}
