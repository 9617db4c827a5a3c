/*
 * Plays the flag quiz, where country_name shows a cat picture and the four answer buttons show
 * names. rightButton finds the answer by mapping the picture back to its name string. Thirty right
 * presses must add 100 each. A wrong press blanks its button and costs one heart, and pressing it
 * again costs nothing more. Each wrong press also takes 20 off the next right answer. Sounds play
 * only with sound on, and a third lost heart ends the game, with restart and quit both checked.
 */
package nba.CatQuiz;

import static nba.CatQuiz.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CatQuizFlagTest {
	CatQuizFlag quiz;

	@Before
	public void open() {
		quiz = Robolectric.buildActivity(CatQuizFlag.class).setup().get();
	}

	/** The one button named after the cat in the picture; the names left differ from each other. */
	int rightButton() {
		// This relies on the cat_NNN drawable ids and cats_code_NNN string ids running in the same
		// order. A picture of cat_000 + 7 therefore names the string cats_code_000 + 7.
		String name = quiz.getString(R.string.cats_code_000 + picture(quiz, R.id.country_name) - R.drawable.cat_000);
		Set<String> names = new HashSet<String>();
		int blanks = 0, found = 0;
		for (int id : ANSWERS) {
			// A blanked button shows a single space, so blanks are counted apart and kept out of
			// the name set.
			if (text(quiz, id).equals(" "))
				blanks++;
			else
				names.add(text(quiz, id));
			if (text(quiz, id).equals(name))
				found = id;
		}
		// The names still shown must all differ: with one blank, the set must hold three names.
		assertEquals("different names", 4 - blanks, names.size());
		assertNotEquals("the right name is shown", 0, found);
		return found;
	}

	/**
	 * Returns the nth button, counting from 0, in ANSWERS order, skipping the right one. The &&
	 * stops nth from counting down on the right button. Any nth above 2 finds nothing and throws.
	 */
	int wrongButton(int nth) {
		int right = rightButton();
		for (int id : ANSWERS)
			if (id != right && nth-- == 0)
				return id;
		throw new AssertionError();
	}

	void pressAllWrong() {
		// Each call recomputes the right button. A blanked button still counts, so nth 0, 1 and 2
		// press three different wrong buttons.
		for (int nth = 0; nth < 3; nth++)
			click(quiz, wrongButton(nth));
	}

	@Test
	public void eachRightPressScoresHundredAndDealsAQuestionWhosePictureNamesTheRightButton() {
		for (int question = 1; question <= 30; question++) {
			click(quiz, rightButton());
			// After question q the score reads q × 100, e.g. "3000" after thirty.
			assertEquals(question * 100 + "", text(quiz, R.id.score));
		}
	}

	@Test
	public void wrongPressBlanksItsButtonAndCostsOneHeartOnceAndRightPressScoresLess() {
		int wrong = wrongButton(0);
		click(quiz, wrong);
		assertEquals(" ", text(quiz, wrong));
		assertHearts(quiz, R.drawable.smile_face, R.drawable.smile_face, R.drawable.cross_lines);
		// Sound starts off, so this first wrong press plays nothing.
		assertFalse(shadowOf(quiz.pool2).wasResourcePlayed(R.raw.gun));

		click(quiz, R.id.sound);
		// The same blanked button pressed again with sound on plays the gun yet leaves the hearts
		// unchanged, so a button costs a heart once only.
		click(quiz, wrong);
		assertTrue(shadowOf(quiz.pool2).wasResourcePlayed(R.raw.gun));
		assertHearts(quiz, R.drawable.smile_face, R.drawable.smile_face, R.drawable.cross_lines);

		click(quiz, wrongButton(1));
		click(quiz, rightButton());
		assertTrue(shadowOf(quiz.pool1).wasResourcePlayed(R.raw.yes));
		// Two different wrong presses take 20 each off the 100: 100 − 40 = 60. The new question
		// then shows no blank button, and the two lost hearts stay lost.
		assertEquals("60", text(quiz, R.id.score));
		for (int id : ANSWERS)
			assertNotEquals(" ", text(quiz, id));
		assertHearts(quiz, R.drawable.smile_face, R.drawable.cross_lines, R.drawable.cross_lines);
	}

	@Test
	public void thirdLostHeartEndsTheGameWithTheScoreOnTheLeaderboard() {
		// One right answer first makes the final score 100. The three wrong presses that follow on
		// one question cost the third heart.
		click(quiz, rightButton());
		pressAllWrong();
		assertHearts(quiz, R.drawable.cross_lines, R.drawable.cross_lines, R.drawable.cross_lines);
		AlertDialog over = assertGameOver(quiz, 100);

		// Restarting resets the score to 0 and all three hearts. rightButton then checks that the
		// new question is well formed.
		press(over, AlertDialog.BUTTON_POSITIVE);
		assertEquals("0", text(quiz, R.id.score));
		assertHearts(quiz, R.drawable.smile_face, R.drawable.smile_face, R.drawable.smile_face);
		rightButton();

		pressAllWrong();
		// The second game over shows the same dialog object again.
		assertTrue(over.isShowing());
		press(over, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(quiz.isFinishing());
	}
}
