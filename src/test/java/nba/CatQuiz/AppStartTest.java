/*
 * Drives the app from its launcher intent. The launcher activity must be the splash, and after two
 * seconds of main-looper time it must have started the menu and be finishing. The menu is then
 * built from that recorded intent, and each of its buttons is clicked through open, which builds
 * the screen that button starts. Confirming the exit dialog finishes the menu. A second test
 * presses Back during the splash and checks that no menu is started, even two seconds after the
 * splash is destroyed.
 */
package nba.CatQuiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: the app as the launcher opens it, and each screen the menu opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherShowsSplashThenMenuWhoseButtonsOpenEachScreen() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("nba.CatQuiz");
		// The launcher class is read from the launch intent's component, not named in the test, so
		// the test follows whatever activity the manifest makes the launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		assertEquals(SplashActivity.class, splash.getClass());

		// The splash gets two seconds of looper time to move on. If it waits longer, no intent is
		// recorded, next is null and the following line fails.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(CatQuizMain.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		CatQuizMain menu = Robolectric.buildActivity(CatQuizMain.class, next).setup().get();
		open(menu, R.id.name, CatQuizName.class);
		open(menu, R.id.flag, CatQuizFlag.class);
		// The achievement button opens the puzzle screen, QuizPuzzle.
		open(menu, R.id.achievement, QuizPuzzle.class);

		menu.findViewById(R.id.quit).performClick();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The click may only post its work, so the looper is drained before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void backDuringTheSplashOpensNoMenu() {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		Play.back(controller.get());
		assertTrue(controller.get().isFinishing());
		// The splash is taken through destroy before time passes, so any start it had left queued
		// would run in those two seconds and be recorded. A null intent shows Back cancelled it.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	/**
	 * Clicks one menu button and checks that the recorded intent names the expected screen. It
	 * then builds that screen from the same intent, and a found n1 shows its layout was inflated.
	 */
	private static void open(Activity menu, int button, Class<? extends Activity> screen) {
		menu.findViewById(button).performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		Activity shown = Robolectric.buildActivity(screen, started).setup().get();
		assertNotNull(shown.findViewById(R.id.n1));
	}
}
