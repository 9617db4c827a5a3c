/*
 * Plays the name quiz, where country_name shows a breed name and the four answer buttons show cat
 * pictures. rightButton turns the name into a breed number through Play.breed, then finds the one
 * button whose background is cat_000 plus that number. A wrong pick turns its button a colour
 * fixed by its position. With sound on, the new name is spoken 500 ms after each question, and the
 * gun and yes sounds play. Scoring, hearts and game over follow the flag quiz.
 */
package nba.CatQuiz;

import static nba.CatQuiz.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class CatQuizNameTest {
	/**
	 * COLOURS[i] is the background a wrong pick on ANSWERS[i] takes: picking n3 wrongly turns it
	 * bg_green.
	 */
	static final int[] COLOURS = { R.drawable.bg_blue, R.drawable.bg_black, R.drawable.bg_green, R.drawable.bg_orange };
	CatQuizName quiz;

	@Before
	public void open() {
		quiz = Robolectric.buildActivity(CatQuizName.class).setup().get();
	}

	/** The one button whose picture is the cat named on country_name. */
	int rightButton() {
		int cat = R.drawable.cat_000 + breed(quiz, text(quiz, R.id.country_name));
		int found = 0;
		for (int id : ANSWERS)
			if (picture(quiz, id) == cat)
				found = found == 0 ? id : -1;
		assertTrue("exactly one right picture", found > 0);
		return found;
	}

	/** Picks every wrong picture of the question, checking the colour each takes. */
	void pickAllWrong() {
		// The right button is found once, before any click changes a picture.
		int right = rightButton();
		for (int i = 0; i < 4; i++)
			if (ANSWERS[i] != right) {
				click(quiz, ANSWERS[i]);
				assertEquals(COLOURS[i], picture(quiz, ANSWERS[i]));
			}
	}

	@Test
	public void withSoundOnEachQuestionsNameIsSpokenHalfASecondLater() {
		// Reads the text-to-speech instance created most recently, the one the screen made during
		// setup.
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		click(quiz, R.id.sound);
		click(quiz, rightButton());
		// With sound turned on before the right press, the name of the newly dealt question is
		// spoken after 500 ms.
		idle(500);
		assertEquals(text(quiz, R.id.country_name), tts.getLastSpokenText());

		click(quiz, rightButton());
		// At 499 ms only the first utterance exists. One more millisecond brings the second,
		// pinning the delay at exactly 500 ms after the press.
		idle(499);
		assertEquals(1, tts.getSpokenTextList().size());
		idle(1);
		assertEquals(text(quiz, R.id.country_name), tts.getLastSpokenText());
	}

	@Test
	public void withSoundOffNothingIsSpoken() {
		click(quiz, rightButton());
		idle(500);
		assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList().isEmpty());
	}

	@Test
	public void rightPictureScoresHundredLessTwentyPerWrongPickAndSoundsOnlyWhenOn() {
		assertEquals("0", text(quiz, R.id.score));
		int right = rightButton();
		// Picks any button other than the right one: n2 when n1 is right, otherwise n1.
		int wrong = right == R.id.n1 ? R.id.n2 : R.id.n1;
		click(quiz, wrong);
		assertFalse(shadowOf(quiz.pool2).wasResourcePlayed(R.raw.gun));
		assertHearts(quiz, R.drawable.smile_face, R.drawable.smile_face, R.drawable.cross_lines);

		click(quiz, R.id.sound);
		click(quiz, wrong);
		assertTrue(shadowOf(quiz.pool2).wasResourcePlayed(R.raw.gun));
		assertHearts(quiz, R.drawable.smile_face, R.drawable.smile_face, R.drawable.cross_lines);
		click(quiz, right);
		assertTrue(shadowOf(quiz.pool1).wasResourcePlayed(R.raw.yes));
		// One wrong pick, pressed twice, takes off 20 once: 100 − 20 = 80.
		assertEquals("80", text(quiz, R.id.score));
	}

	@Test
	public void wrongPicksTakeTheirColourAndTheThirdLostHeartEndsTheGame() {
		// A right pick first banks 100, the final score the game-over dialog must show.
		click(quiz, rightButton());
		pickAllWrong();
		assertHearts(quiz, R.drawable.cross_lines, R.drawable.cross_lines, R.drawable.cross_lines);
		AlertDialog over = assertGameOver(quiz, 100);

		press(over, AlertDialog.BUTTON_POSITIVE);
		assertEquals("0", text(quiz, R.id.score));
		assertHearts(quiz, R.drawable.smile_face, R.drawable.smile_face, R.drawable.smile_face);

		// Robolectric prepares a dialog only the first time it is shown, so the message is not
		// read again here.
		pickAllWrong();
		// The second game over shows the same dialog object again.
		assertTrue(over.isShowing());
		press(over, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(quiz.isFinishing());
	}
}
