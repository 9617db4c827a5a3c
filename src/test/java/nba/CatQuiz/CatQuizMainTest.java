/*
 * Checks the menu's exit dialog and its high-score button. Back must show the dialog with the
 * finish message, and No must close the dialog while the menu stays open. After a flag game ends
 * on 200, the high-score button must show a toast that includes 200.
 */
package nba.CatQuiz;

import static nba.CatQuiz.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.openfeint.api.OpenFeint;

@RunWith(RobolectricTestRunner.class)
public class CatQuizMainTest {

	@Test
	public void backShowsTheExitDialogAndNoKeepsTheMenu() {
		CatQuizMain menu = Robolectric.buildActivity(CatQuizMain.class).setup().get();
		back(menu);
		AlertDialog exit = dialog();
		assertTrue(exit.isShowing());
		assertFalse(menu.isFinishing());
		assertEquals(menu.getString(R.string.finish), message(exit));

		press(exit, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(exit.isShowing());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void highScoreShowsTheScoreOfAGameOver() {
		// OpenFeint keeps its leaderboards in a static map that outlives a single test, so it is
		// emptied first.
		OpenFeint.getLeaderboards().clear();
		CatQuizMain menu = Robolectric.buildActivity(CatQuizMain.class).setup().get();
		CatQuizFlag quiz = Robolectric.buildActivity(CatQuizFlag.class).setup().get();
		// quiz.answer is the 1-based position of the right button, so ANSWERS[answer − 1] presses
		// it. Two right answers make 200.
		click(quiz, ANSWERS[quiz.answer - 1]);
		click(quiz, ANSWERS[quiz.answer - 1]);
		int right = quiz.answer;
		// On the third question, every other position is pressed. Three wrong presses lose the
		// third heart and end the game.
		for (int i = 1; i <= 4; i++)
			if (i != right)
				click(quiz, ANSWERS[i - 1]);
		assertTrue(dialog().isShowing());

		click(menu, R.id.highscore);
		// The toast text is passed as the failure message, so a failing run shows what was
		// displayed.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("200"));
	}
}
