/*
 * Speaks cashier messages through Android's TextToSpeech engine, which getInstance creates once
 * per process. onInit marks the engine ready and sets the China locale. Until then, speak only
 * records lastText and stays silent. The fixed phrases interrupt whatever is playing, while
 * speakMoney lets the caller choose to queue.
 */
package voice;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 语音播报 (系统 TTS)
 */
public class VoiceBroadcaster implements TextToSpeech.OnInitListener {
    private static VoiceBroadcaster instance;
    private final TextToSpeech tts;
    private boolean ready;
    /** The last text asked for; tests and the log read it back. */
    public String lastText = "";

    private VoiceBroadcaster(Context context) {
        // The application context keeps the engine from holding on to an activity.
        tts = new TextToSpeech(context.getApplicationContext(), this);
    }

    public static synchronized VoiceBroadcaster getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceBroadcaster(context);
        }
        return instance;
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            tts.setLanguage(Locale.CHINA);
        }
    }

    /** 播报文字; queue 为 true 时排在正在播报的后面 */
    public void speak(String text, boolean queue) {
        lastText = text;
        if (ready) {
            // The text also serves as the utterance id.
            tts.speak(text, queue ? TextToSpeech.QUEUE_ADD : TextToSpeech.QUEUE_FLUSH, null, text);
        }
    }

    /** 收款金额播报 */
    public void speakMoney(String money, boolean queue) {
        speak("收款" + money + "元", queue);
    }

    public void playPayFailed() {
        speak("支付失败", false);
    }

    public void playPayWaiting() {
        speak("等待顾客支付", false);
    }

    public void playNetworkError() {
        speak("网络异常", false);
    }
}
