package com.zendalor;

/**
 * A plugin for logging. NativeManager.init keeps the one it is given apart from the ads plugins.
 */
public class LogPlugin extends AndroidPlugin {
}
