package nba.CatQuiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.shadows.ShadowAlertDialog;

import com.openfeint.api.OpenFeint;

/** What the tests do and see on a screen, as a player would. */
class Play {
	static final int[] ANSWERS = { R.id.n1, R.id.n2, R.id.n3, R.id.n4 };

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle(0);
	}

	/** Presses Back and lets it go, on a screen or on a dialog. */
	static void back(Window.Callback window) {
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The drawable resource a view shows as its background. */
	static int picture(Activity screen, int id) {
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/** The cat number NNN of a breed name, as in cats_code_NNN. */
	static int breed(Activity screen, String name) {
		for (int i = 0; i < 46; i++)
			if (screen.getString(R.string.cats_code_000 + i).equals(name))
				return i;
		throw new AssertionError("no breed " + name);
	}

	static void assertHearts(Activity screen, int... faces) {
		int[] hearts = { R.id.heart1, R.id.heart2, R.id.heart3, R.id.heart4, R.id.heart5 };
		for (int i = 0; i < faces.length; i++)
			assertEquals("heart" + (i + 1), faces[i], picture(screen, hearts[i]));
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The Game Over dialog, showing the final score that went to the leaderboard. */
	static AlertDialog assertGameOver(Activity screen, long score) {
		AlertDialog over = dialog();
		assertTrue(over.isShowing());
		assertEquals("Final Score : " + score, message(over));
		assertTrue(OpenFeint.getLeaderboards().get(screen.getString(R.string.of_leaderboard_id)).contains(score));
		return over;
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle(0);
	}

	static boolean visible(View view) {
		return view.getVisibility() == View.VISIBLE;
	}
}
