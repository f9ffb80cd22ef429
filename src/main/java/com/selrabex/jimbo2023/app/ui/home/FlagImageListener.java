/*
 * Implements Coil's ImageRequest.Listener with empty start, cancel and success handlers, so only
 * errors have an effect: a log line with the request data and the throwable.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.util.Log;

import coil.request.ImageRequest;
import coil.request.ImageResult;

/**
 * Listener of a flag image request. A failed load is logged, and the view keeps whatever it showed
 * before. kind is only stored; LocationAdapter passes 4.
 */
public final class FlagImageListener implements ImageRequest.Listener {
    public final int kind;

    public FlagImageListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStart(ImageRequest request) {
    }

    /**
     * A cancelled request is not logged, so only real load failures appear.
     */
    @Override
    public final void onCancel(ImageRequest request) {
    }

    @Override
    public final void onError(ImageRequest request, Throwable throwable) {
        // getData is the value the request was built from, so the log line shows which flag
        // failed.
        Log.e("FlagImageListener", "Flag image failed to load: " + request.getData(), throwable);
    }

    @Override
    public final void onSuccess(ImageRequest request, ImageResult.Metadata metadata) {
    }
}
