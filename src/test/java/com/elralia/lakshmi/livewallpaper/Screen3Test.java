/*
 * Robolectric tests of the wallpaper service Screen3 and its FrameEngine, drawn under native
 * graphics into a 45 by 80 Bitmap that a proxy SurfaceHolder hands out as its canvas. The engine
 * is an anonymous subclass, so that getSurfaceHolder returns that proxy. Draw timing is driven by
 * advancing the paused main looper's clock, while the loader's background work needs real sleeps.
 * When a test needs draws before the frames are loaded, holdLoader keeps the loader queued on the
 * serial executor.
 */
package com.elralia.lakshmi.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen3Test {
	/** The colours of the placeholders bg1 to bg10. */
	static final int[] FRAME_COLOURS = { 0xFFC62828, 0xFFEF6C00, 0xFFF9A825, 0xFF2E7D32, 0xFF00838F,
			0xFF1565C0, 0xFF4527A0, 0xFFAD1457, 0xFF6D4C41, 0xFF37474F };

	Screen3 service;
	Screen3.FrameEngine engine;
	/** The host's surface: a Bitmap, or no canvas at all while surfaceReady is false. */
	final Bitmap surface = Bitmap.createBitmap(45, 80, Bitmap.Config.ARGB_8888);
	/**
	 * Set to false, lockCanvas returns null, as for a surface that is not ready.
	 */
	boolean surfaceReady = true;

	@Before
	public void setUp() {
		// Every other SurfaceHolder method returns null, so only methods that return void or an
		// object may be called on this proxy.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> method.getName().equals("lockCanvas") && surfaceReady
						? new Canvas(surface) : null);
		service = Robolectric.setupService(Screen3.class);
		// Overriding getSurfaceHolder points the engine at the proxy rather than a framework
		// holder.
		engine = service.new FrameEngine() {
			@Override
			public SurfaceHolder getSurfaceHolder() {
				return holder;
			}
		};
		engine.onCreate(holder);
	}

	void setDelay(String delay) {
		// commit() writes synchronously, so the next read by the engine sees the new delay.
		PreferenceManager.getDefaultSharedPreferences(service).edit().putString("listPref", delay).commit();
	}

	void idleFor(long millis) {
		// Advances the paused looper's clock by millis, running every task that falls due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Keeps the loader waiting behind another task until the returned latch is counted down. */
	CountDownLatch holdLoader() {
		CountDownLatch busy = new CountDownLatch(1);
		// The serial executor runs one task at a time, so a loader queued after this cannot start
		// until the latch is counted down.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				busy.await();
			} catch (InterruptedException e) {
			}
		});
		return busy;
	}

	/** Waits until the loader has scaled the frames and its onPostExecute has run. */
	void awaitFrames() throws InterruptedException {
		// Polls every 10 ms for up to 5000 ms. Idling lets the posted onPostExecute run, after
		// which the status becomes FINISHED.
		for (int waited = 0; engine.loadTask.getStatus() != AsyncTask.Status.FINISHED && waited < 5000; waited += 10) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void loadingForTenDrawsThenFramesOneToTenInTurnAtTheChosenDelay() throws Exception {
		setDelay("1000");
		// the first draw comes before the loader has begun
		CountDownLatch busy = holdLoader();
		// Draw 1. Its 45 by 80 size is the size that frame10 must be scaled to.
		engine.onSurfaceChanged(null, 0, 45, 80);
		busy.countDown();
		awaitFrames();
		assertEquals(45, engine.frame10.getWidth());
		assertEquals(80, engine.frame10.getHeight());

		List<Integer> shown = new ArrayList<>();
		List<Integer> expected = new ArrayList<>();
		// Draw 1 came from onSurfaceChanged, draw 2 comes from becoming visible, and each later
		// draw comes from the timer.
		for (int draw = 1; draw <= 21; draw++) {
			if (draw == 2) {
				engine.onVisibilityChanged(true);
			} else if (draw > 2) {
				// the next draw comes listPref milliseconds after the last one, not before
				idleFor(999);
				// After 999 ms there is still no new draw; the last 1 ms brings it, which pins the
				// delay at exactly 1000.
				assertEquals(draw - 1, engine.drawCount);
				idleFor(1);
			}
			shown.add(surface.getPixel(44, 79));
			// Draws 1 to 10 expect colour 0. Draw 15 expects (15 - 11) % 10 = 4, the fifth frame.
			// Draw 21 wraps back to 0, which leaves frameIndex at 1.
			expected.add(FRAME_COLOURS[draw <= 10 ? 0 : (draw - 11) % 10]);
		}
		assertEquals(expected, shown);
		assertEquals(1, engine.frameIndex);
	}

	@Test
	public void drawLoopRules() {
		// a listPref that is not a number gives 2000 ms
		setDelay("soon");
		engine.onVisibilityChanged(true);
		// The fallback delay is held on the service.
		assertEquals(2000, service.frameDelay);
		idleFor(2000);
		// One draw on becoming visible and one 2000 ms later.
		assertEquals(2, engine.drawCount);

		// hidden, a draw schedules no next one; visible again, the loop starts again
		engine.onVisibilityChanged(false);
		// While hidden, this offset change draws once (count 3) but schedules nothing, so the
		// 10000 ms that follow add no draws.
		engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		idleFor(10000);
		assertEquals(3, engine.drawCount);
		engine.onVisibilityChanged(true);
		// Becoming visible again draws at once and restarts the timer.
		assertEquals(4, engine.drawCount);
		idleFor(2000);
		assertEquals(5, engine.drawCount);

		// with no canvas nothing is drawn, and the loop goes on
		surfaceReady = false;
		idleFor(2000);
		assertEquals(5, engine.drawCount);
		// frameIndex stays at 5, so a missing canvas does not advance the frames.
		assertEquals(5, engine.frameIndex);
		surfaceReady = true;
		idleFor(2000);
		assertEquals(6, engine.drawCount);
	}

	@Test
	public void swipesBeforeTheFramesAreLoadedKeepTheLoadingScreen() throws Exception {
		// the loader waits behind another task while the user swipes
		CountDownLatch busy = holdLoader();
		engine.onSurfaceChanged(null, 0, 45, 80);
		// Eleven swipes while the loader is held. Each swipe still shows the loading colour.
		for (int swipe = 1; swipe <= 11; swipe++) {
			// Erasing the surface first proves that each swipe draws anew.
			surface.eraseColor(0);
			engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
			assertEquals(FRAME_COLOURS[0], surface.getPixel(44, 79));
		}
		busy.countDown();
		awaitFrames();
		engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		// This is the thirteenth draw (onSurfaceChanged, eleven swipes, then this one), and it
		// shows index 2, just as draw 13 did in the timed test.
		assertEquals(FRAME_COLOURS[2], surface.getPixel(44, 79));
	}
}
