package com.zendalor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.GameStart;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as GameStart does, and reads what the game received from KolaGameMethod's
 * jswrapper log lines. What the stand-ins print is kept in printed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    private static final String CALL = "callGameMethod:";

    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;
    protected final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void startGame() {
        controller = GameStart.launch();
        activity = controller.get();
        out = System.out;
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restorePrinted() {
        System.setOut(out);
    }

    /** The scripts handed to the game so far, in order. */
    protected static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("jswrapper")) {
            if (item.msg.startsWith(CALL)) {
                scripts.add(item.msg.substring(CALL.length()));
            }
        }
        return scripts;
    }

    protected static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }
}
