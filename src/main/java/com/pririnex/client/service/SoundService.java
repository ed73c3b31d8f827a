/*
 * Plays audio from URLs with MediaPlayer and speaks text with TextToSpeech. The constructor
 * creates both. onInit then selects US English at pitch 1.5 and sets TTSEnable only when that
 * language is available. speak drops text until then, while speakNow queues it regardless, with
 * params for the music stream. play checks ImageCache's network rule and toasts through the
 * handler when that check fails; otherwise it swaps in a new player on a background thread.
 */
package com.pririnex.client.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import cn.trinea.android.common.service.impl.ImageCache;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;

public class SoundService implements MediaPlayer.OnCompletionListener,
		TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener {

	/**
	 * Replaced at the start of every background play run, so a reference taken earlier then points
	 * to a released player.
	 */
	public MediaPlayer mMediaPlayer = null;
	private int index = 0;
	Context context;

	public SoundService(Context context) {
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setOnCompletionListener(this);
		try {
			mTts = new TextToSpeech(context, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		mTts.setOnUtteranceCompletedListener(this);
		this.context = context;
		// These params send speakNow output to the music stream and tag the utterance so
		// onUtteranceCompleted is called.
		speakParams.put("streamType", String.valueOf(
				AudioManager.STREAM_MUSIC));
		speakParams.put("utteranceId", "end of wakeup message ID");

	}

	private static final int REQ_TTS_STATUS_CHECK = 0;
	boolean TTSEnable = false;

	HashMap speakParams = new HashMap();

	/**
	 * Created during construction, so it posts to the constructing thread's Looper. Construction
	 * therefore needs a thread with a Looper, and the toasts run on that thread.
	 */
	Handler handler = new Handler();

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			int result = mTts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.v("TingWordActivity", "Language is not available");
			} else {
				mTts.setPitch(1.5F);
				TTSEnable = true;
			}
		}
	}

	private TextToSpeech mTts;

	@Override
	public void onUtteranceCompleted(String utteranceId) {

		handler.post(new Runnable() {

			@Override
			public void run() {
			}

		});
	}

	public void speakNow(String sentence) {
		// QUEUE_ADD appends after any utterance in progress rather than interrupting it.
		mTts.speak(sentence, TextToSpeech.QUEUE_ADD, speakParams);
	}

	public void speak(String sentence) {
		if (TTSEnable) {
			mTts.speak(sentence, TextToSpeech.QUEUE_ADD, null);
		}
	}

	/**
	 * Chooses streamed audio when the network type is allowed and falls back to speaking the
	 * sentence otherwise.
	 */
	private void doURL(String url, String sentence) throws Exception,
			SecurityException, IllegalStateException, IOException {
		boolean playable = ImageCache.IMAGE_CACHE
				.checkIsNetworkTypeAllowed();
		if (playable) {
			play(url);
		} else {
			speakNow(sentence);
		}
	}

	public void play(final String url) throws IllegalArgumentException,
			SecurityException, IllegalStateException, IOException {
		if (!ImageCache.IMAGE_CACHE.checkIsNetworkTypeAllowed()) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(context, 
							"不能播放，因为没有网络连接", Toast.LENGTH_LONG).show();
				}
			});
		} else {
			new Thread(new Runnable() {

				@Override
				public void run() {
					// One play at a time: each call releases the previous player and puts a new
					// one in mMediaPlayer.
					synchronized (SoundService.this) {
						try {
							mMediaPlayer.release();
							mMediaPlayer = new MediaPlayer();
							mMediaPlayer.setOnCompletionListener(SoundService.this);
							mMediaPlayer.setDataSource(url);
							// prepare blocks until the stream is ready, which is why this runs off
							// the calling thread.
							mMediaPlayer.prepare();
							mMediaPlayer.start();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (SecurityException e) {
							e.printStackTrace();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
							handler.post(new Runnable() {

								@Override
								public void run() {
									Toast.makeText(context, "不能播放", Toast.LENGTH_LONG).show();
								}
							});
						}
					}
				}

			}).start();
		}
	}

	public void playId(String id) throws IllegalArgumentException,
			SecurityException, IllegalStateException, IOException {
		// The URL is the fixed base path followed by id exactly as given, with no encoding.
		play("http://res.dictionary.example/english/dict/" + id);
	}

	public void doWord() throws JSONException, IllegalArgumentException,
			SecurityException, IllegalStateException, IOException {
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}
	

}
