package org.cocos2dx.lib;

/**
 * Stand-in for the engine's bridge to the game's script engine, which is not rebuilt here. Each
 * script the game is given is printed on a line of its own, so that a run shows what the game
 * received.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        System.out.println(value);
    }
}
