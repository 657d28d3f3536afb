/*
 * Plays an audio path through the shared SpeechPlayerManager without cutting off audio that is
 * already playing. If something is playing, it waits 100 ms on a new thread and then tries again,
 * repeating until the player is free.
 */
package app.util;

import android.content.Context;

import speech.player.SpeechPlayerManager;

public class VoicePlayer {

	/**
	 * 播放语音，正在播放时每100毫秒重试一次
	 * @param context 上下文
	 */
	public static synchronized void playVoice(final Context context, final String path) {

		// isPlaying is queried once for this log line and again for the branch, so the two reads
		// can differ.
		System.out.println("IsPlay=" + SpeechPlayerManager.getInstance(context).isPlaying());
        // Because the method is static synchronized, the class lock makes the check and the start
        // of playback atomic among callers of playVoice.
        if (SpeechPlayerManager.getInstance(context).isPlaying()) {
			System.out.println("正在播放语音 ");
			// The wait runs on a separate thread, so the calling thread returns at once and is not
			// blocked by the class lock.
			new Thread() {
				@Override
				public void run() {
					super.run();
					try {
						Thread.sleep(100);
						// Calling playVoice again takes the class lock afresh, and if audio is
						// still playing, the call spawns another thread. A track that stays busy
						// for 1 second therefore leads to about ten retry threads, started one
						// after another.
						playVoice(context, path);
					} catch (InterruptedException e) {
						// An interruption during the sleep ends the retry chain, and that path is
						// never played.
						e.printStackTrace();
					}
				}
			}.start();
		} else {
			System.out.println("不冲突");
			// Starts playback of path with the second argument fixed to true.
			SpeechPlayerManager.getInstance(context).play(path,true);
		}
	}
}
