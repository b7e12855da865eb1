package demo;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import eldetia.game.Market.GameEngine;

/**
 * 原生与游戏之间的消息桥
 */
public class JSBridge {
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static MainActivity mMainActivity = null;

    /**
     * Hands a message to the game as one script call naming it and carrying its JSON.
     */
    public static void send_msg(String name, JSONObject data) {
        GameEngine.runJS("send_msg(" + JSONObject.quote(name) + "," + data + ")");
    }
}
