/*
 * Runs the same checks on each of the three game screens in SCREENS. The sound button must switch
 * between its off and on icons. The volume keys must move the music stream by one step, report the
 * key as handled and leave the screen open. The flag button and Back must each finish the screen.
 * After destroy, the tile, sound and heart views must have no background, and both sound pools
 * must be released.
 */
package nba.CatQuiz;

import static nba.CatQuiz.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** What every game screen does alike. */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {
	static final List<Class<? extends Activity>> SCREENS = Arrays.asList(CatQuizFlag.class, CatQuizName.class, QuizPuzzle.class);

	/**
	 * Calls onKeyDown directly and returns whether the screen consumed the key.
	 */
	static boolean key(Activity screen, int keyCode) {
		return screen.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void soundButtonSwitchesItsIconAndVolumeKeysChangeTheMusicVolume() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		for (Class<? extends Activity> screen : SCREENS) {
			Activity game = Robolectric.buildActivity(screen).setup().get();
			// Every screen starts with sound off.
			assertEquals(R.drawable.sound_off, picture(game, R.id.sound));
			click(game, R.id.sound);
			assertEquals(R.drawable.sound_on, picture(game, R.id.sound));
			click(game, R.id.sound);
			assertEquals(R.drawable.sound_off, picture(game, R.id.sound));

			// Robolectric's audio raises no stream that stands at 0
			int volume = 5;
			// A volume of 5 leaves room for one step up to 6 and back down to 5.
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
			assertTrue(key(game, KeyEvent.KEYCODE_VOLUME_UP));
			assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
			assertTrue(key(game, KeyEvent.KEYCODE_VOLUME_DOWN));
			assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
			assertFalse(game.isFinishing());
		}
	}

	@Test
	public void flagButtonAndBackKeyCloseTheScreen() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity game = Robolectric.buildActivity(screen).setup().get();
			// On a game screen the flag id closes the screen, whereas on the menu the same id
			// opens the flag quiz.
			click(game, R.id.flag);
			assertTrue(game.isFinishing());

			game = Robolectric.buildActivity(screen).setup().get();
			// Back goes straight to onKeyDown here, not through Play.back's down and up dispatch.
			key(game, KeyEvent.KEYCODE_BACK);
			assertTrue(game.isFinishing());
		}
	}

	@Test
	public void aDestroyedScreenHoldsNoDrawableAndNoSound() {
		for (Class<? extends Activity> screen : SCREENS) {
			// The controller is kept so the test can drive the lifecycle through to destroy.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			Activity game = controller.get();
			// One tile, the sound button and a heart cover the three kinds of views. Each must
			// have a background first, so a null one afterwards shows that teardown cleared it.
			View[] buttons = { game.findViewById(R.id.n1), game.findViewById(R.id.sound), game.findViewById(R.id.heart1) };
			for (View button : buttons)
				assertNotNull(button.getBackground());
			// The views are held from before destroy, because teardown can empty the view tree and
			// findViewById would then miss them.
			controller.pause().stop().destroy();
			for (View button : buttons)
				assertNull(screen.getSimpleName(), button.getBackground());
			// a released SoundPool stands in state 0, AudioPlaybackConfiguration.PLAYER_STATE_RELEASED
			for (String pool : new String[] { "pool1", "pool2" })
				assertEquals(screen.getSimpleName() + "." + pool, 0,
						(int) ReflectionHelpers.getField(ReflectionHelpers.getField(game, pool), "mState"));
		}
	}
}
