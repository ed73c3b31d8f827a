/*
 * Tests SoundService's speech and streaming playback under Robolectric. setUp initialises the
 * image cache, builds the service and takes the shadow of the newest TextToSpeech, expected to be
 * the one the service created. Speech is expected to wait for a successful onInit with English
 * available. Playback is expected to replace mMediaPlayer with a new player, and with no network
 * it shows a toast instead.
 */
package com.pririnex.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import cn.trinea.android.common.service.impl.ImageCache;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundServiceTest {

	Application app;
	SoundService service;
	ShadowTextToSpeech tts;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		ImageCache.IMAGE_CACHE.init(app);
		service = new SoundService(app);
		tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	@Test
	public void speakWaitsForAReadyEngineWithEnglish() {
		// There are three stages: nothing is spoken before onInit, nothing after a success without
		// Locale.US, and the text is spoken after US is made available and onInit runs again.
		service.speak("early");
		assertNull(tts.getLastSpokenText());
		service.onInit(TextToSpeech.SUCCESS);
		service.speak("no english");
		assertNull(tts.getLastSpokenText());
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		service.onInit(TextToSpeech.SUCCESS);
		service.speak("ready");
		assertEquals("ready", tts.getLastSpokenText());
	}

	@Test
	public void speakNowSpeaksAtOnce() {
		// Unlike speak, speakNow is expected to speak without any prior onInit.
		service.speakNow("hello");
		assertEquals("hello", tts.getLastSpokenText());
	}

	@Test
	public void playIdStreamsTheWordOnANewPlayer() throws Exception {
		MediaPlayer first = service.mMediaPlayer;
		DataSource word = DataSource.toDataSource("http://res.dictionary.example/english/dict/apple");
		// The shadow player can only prepare a source with registered media info; here the
		// duration is 1000 ms and the preparation delay 0.
		ShadowMediaPlayer.addMediaInfo(word, new ShadowMediaPlayer.MediaInfo(1000, 0));
		service.playId("apple");
		// Polls wall-clock time for up to 5 s until a different player reaches STARTED. The old
		// player must then be in END, so it was released.
		long end = System.currentTimeMillis() + 5000;
		while ((service.mMediaPlayer == first
				|| shadowOf(service.mMediaPlayer).getState() != ShadowMediaPlayer.State.STARTED)
				&& System.currentTimeMillis() < end)
			Thread.sleep(10);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(service.mMediaPlayer).getState());
		assertEquals(word, shadowOf(service.mMediaPlayer).getDataSource());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
	}

	@Test
	public void playWithoutNetworkToasts() throws Exception {
		// With no active network, play must show the toast once the main looper runs and keep the
		// same player.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		MediaPlayer first = service.mMediaPlayer;
		service.play("http://res.dictionary.example/english/dict/apple");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("不能播放，因为没有网络连接", ShadowToast.getTextOfLatestToast());
		assertSame(first, service.mMediaPlayer);
	}
}
