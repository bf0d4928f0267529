package com.zendalor;

/**
 * The answer of NativeManager.HttpPost, delivered on the game thread.
 */
public interface OnHttpCallback<T> {
    void onFailure(String message);

    void onResponse(String message, T result);
}
