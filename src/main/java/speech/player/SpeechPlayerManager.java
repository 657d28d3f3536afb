/*
 * Wraps one TextToSpeech engine behind a three-state machine. Texts sent through play before
 * onInit are queued in pending, and onInit either speaks them or drops them. After that, play
 * speaks directly or, once the engine has failed, ignores the call. Every method that touches
 * state or pending is synchronized, because onInit arrives from the engine apart from the callers
 * of play.
 */
package speech.player;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads money amounts aloud (the voice of a paid-order push) with the system text-to-speech
 * engine. There is one instance per process; its engine starts with the first getInstance call.
 */
public class SpeechPlayerManager implements TextToSpeech.OnInitListener {

    /**
     * The state is STARTING until onInit runs, then READY or FAILED for the rest of the process;
     * nothing resets it.
     */
    private static final int STARTING = 0;
    private static final int READY = 1;
    private static final int FAILED = 2;

    private static SpeechPlayerManager instance;

    private final TextToSpeech tts;
    // Texts asked for while the engine starts. They are spoken once it is ready, or dropped if it
    // fails.
    private final List<String> pending = new ArrayList<>();
    private int state = STARTING;

    private SpeechPlayerManager(Context context) {
        // The application context keeps the singleton from holding the first caller's activity.
        // The context passed to later getInstance calls is ignored.
        tts = new TextToSpeech(context.getApplicationContext(), this);
    }

    public static synchronized SpeechPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new SpeechPlayerManager(context);
        }
        return instance;
    }

    @Override
    public synchronized void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.CHINA);
            state = READY;
            // Queued texts are spoken in the order play received them.
            for (String text : pending) {
                speak(text);
            }
        } else {
            state = FAILED;
        }
        // Cleared in both cases, so a failed start does not leave isPlaying true.
        pending.clear();
    }

    /**
     * True while an amount is being read or waits for the engine to start.
     */
    public synchronized boolean isPlaying() {
        return !pending.isEmpty() || (state == READY && tts.isSpeaking());
    }

    /**
     * Reads money followed by 元, after anything still being read. asNumber true reads it as a
     * number ("12.5" as 十二点五), false digit by digit (一二点五). Does nothing if the engine
     * failed to start.
     */
    public synchronized void play(String money, boolean asNumber) {
        if (money == null || money.isEmpty() || state == FAILED) {
            return;
        }
        String text = (asNumber ? money : digitByDigit(money)) + "元";
        if (state == READY) {
            speak(text);
        } else {
            pending.add(text);
        }
    }

    private void speak(String text) {
        // QUEUE_ADD places the text after anything already being read instead of cutting it off.
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
    }

    private static String digitByDigit(String money) {
        StringBuilder text = new StringBuilder();
        for (char c : money.toCharArray()) {
            // Each character is followed by a space, and the dot becomes 点. For example, 12.5
            // gives 1 2 点 5 after trim, and play then adds 元.
            text.append(c == '.' ? "点" : String.valueOf(c)).append(' ');
        }
        return text.toString().trim();
    }
}
