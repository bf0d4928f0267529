package com.zendalor;

/**
 * The way back to the game: call runs method(params) in the game's script, on the game thread when
 * isRunOnGameThread is true.
 */
public interface IGameMethod {
    void call(String method, String params, boolean isRunOnGameThread);

    void runOnGameThread(Runnable r);
}
