/*
 * Plays the memory puzzle. ArrPuzzle holds the cat number under each of the 24 tiles, and the
 * helpers read it to find matching or differing tiles still in play. A matched pair scores 50 and
 * stays face up. A miss costs one life at once, and the two tiles turn back a second later. Ten
 * misses cost a heart, and losing every heart ends the game. Clearing a board shows the score, and
 * the next board is bigger and, from a point on, brings a heart.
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

@RunWith(RobolectricTestRunner.class)
public class QuizPuzzleTest {
	/**
	 * TILES[i] is the view for ArrPuzzle[i], and the first eight, n1 to n14, form the first board.
	 */
	static final int[] TILES = { R.id.n1, R.id.n2, R.id.n3, R.id.n4, R.id.n11, R.id.n12, R.id.n13, R.id.n14,
			R.id.n21, R.id.n22, R.id.n23, R.id.n24, R.id.n31, R.id.n32, R.id.n33, R.id.n34,
			R.id.n41, R.id.n42, R.id.n43, R.id.n44, R.id.n51, R.id.n52, R.id.n53, R.id.n54 };
	static final int FACE_DOWN = R.drawable.question_gray;
	QuizPuzzle quiz;

	@Before
	public void open() {
		quiz = Robolectric.buildActivity(QuizPuzzle.class).setup().get();
	}

	/** How many tiles the board shows: visible and taking taps. */
	int tilesShown() {
		int shown = 0;
		for (int id : TILES)
			if (visible(quiz.findViewById(id)) && quiz.findViewById(id).isEnabled())
				shown++;
		return shown;
	}

	/** The first two tiles in play that hold the same cat, or different cats. */
	int[] twoTiles(boolean same) {
		for (int i = 0; i < 24; i++)
			for (int j = i + 1; j < 24; j++)
				if (quiz.ArrPuzzle[i] >= 0 && quiz.ArrPuzzle[j] >= 0 && (quiz.ArrPuzzle[i] == quiz.ArrPuzzle[j]) == same)
					return new int[] { i, j };
		throw new AssertionError("no such tiles");
	}

	void matchPair() {
		int[] pair = twoTiles(true);
		click(quiz, TILES[pair[0]]);
		click(quiz, TILES[pair[1]]);
	}

	/** Taps two different tiles, then waits the second they stay face up. */
	void miss() {
		int[] two = twoTiles(false);
		click(quiz, TILES[two[0]]);
		click(quiz, TILES[two[1]]);
		// Waiting the full second lets both tiles turn face down before the next taps. Otherwise
		// those taps would fall within the face-up second.
		idle(1000);
	}

	void clearBoard() {
		// The number of pairs is fixed from the tiles shown at the start, and each matchPair takes
		// the first pair left. Eight tiles give four matches.
		for (int pairs = tilesShown() / 2; pairs > 0; pairs--)
			matchPair();
	}

	/** n hearts kept of five. */
	static int[] hearts(int n) {
		// With n = 2 the faces are smile, smile, cross, cross, cross.
		int[] faces = new int[5];
		for (int i = 0; i < 5; i++)
			faces[i] = i < n ? R.drawable.smile_face : R.drawable.cross_lines;
		return faces;
	}

	@Test
	public void firstBoardDealsFourPairsFaceDownAndHidesTheOtherTiles() {
		// The score text joins the score and the lives left, "score, Life : lives".
		assertEquals("0, Life : 10", text(quiz, R.id.score));
		assertEquals(8, tilesShown());
		for (int i = 0; i < 8; i++) {
			assertEquals(FACE_DOWN, picture(quiz, TILES[i]));
			int copies = 0;
			// Copies are counted among the first eight tiles only, and every value must appear
			// exactly twice, which makes four pairs.
			for (int j = 0; j < 8; j++)
				if (quiz.ArrPuzzle[j] == quiz.ArrPuzzle[i])
					copies++;
			assertEquals("tile " + i + " has one twin", 2, copies);
		}
		for (int i = 8; i < 24; i++)
			assertFalse(visible(quiz.findViewById(TILES[i])));
	}

	@Test
	public void pairScoresFiftyAndClearsWhileAMissCostsLifeAndTurnsBackAfterASecond() {
		int[] pair = twoTiles(true);
		// The cat is read before matchPair, since a matched tile no longer counts as in play.
		int cat = R.drawable.cat_000 + quiz.ArrPuzzle[pair[0]];
		matchPair();
		assertEquals("50, Life : 10", text(quiz, R.id.score));
		assertEquals(cat, picture(quiz, TILES[pair[0]]));
		assertEquals(cat, picture(quiz, TILES[pair[1]]));
		// Sound is still off, so the match plays nothing.
		assertFalse(shadowOf(quiz.pool1).wasResourcePlayed(R.raw.yes));
		// Tapping an already matched pair again scores nothing.
		click(quiz, TILES[pair[0]]);
		click(quiz, TILES[pair[1]]);
		assertEquals("50, Life : 10", text(quiz, R.id.score));

		click(quiz, R.id.sound);
		int[] two = twoTiles(false);
		int[] cats = { R.drawable.cat_000 + quiz.ArrPuzzle[two[0]], R.drawable.cat_000 + quiz.ArrPuzzle[two[1]] };
		click(quiz, TILES[two[0]]);
		click(quiz, TILES[two[1]]);
		// The miss costs its life as soon as the second tile is tapped.
		assertEquals("50, Life : 9", text(quiz, R.id.score));
		int third = 0;
		// Finds the first tile still in play that is neither of the two face up.
		while (quiz.ArrPuzzle[third] < 0 || third == two[0] || third == two[1])
			third++;
		// A third tap inside that second leaves its tile face down. The two stay face up through
		// 999 ms, and the gun plays only when they turn back at 1000 ms.
		click(quiz, TILES[third]);
		idle(999);
		assertEquals(cats[0], picture(quiz, TILES[two[0]]));
		assertEquals(cats[1], picture(quiz, TILES[two[1]]));
		assertEquals(FACE_DOWN, picture(quiz, TILES[third]));
		assertFalse(shadowOf(quiz.pool2).wasResourcePlayed(R.raw.gun));
		idle(1);
		assertEquals(FACE_DOWN, picture(quiz, TILES[two[0]]));
		assertEquals(FACE_DOWN, picture(quiz, TILES[two[1]]));
		assertTrue(shadowOf(quiz.pool2).wasResourcePlayed(R.raw.gun));
		matchPair();
		assertTrue(shadowOf(quiz.pool1).wasResourcePlayed(R.raw.yes));
	}

	@Test
	public void tenMissesCostAHeartAndNoHeartsLeftEndsTheGame() {
		matchPair();
		for (int i = 0; i < 10; i++)
			miss();
		assertHearts(quiz, hearts(2));
		assertEquals("50, Life : 10", text(quiz, R.id.score));
		for (int i = 0; i < 20; i++)
			miss();
		assertHearts(quiz, hearts(0));
		AlertDialog over = assertGameOver(quiz, 50);

		press(over, AlertDialog.BUTTON_POSITIVE);
		assertEquals("0, Life : 10", text(quiz, R.id.score));
		// Restarting gives three hearts and the eight-tile first board again.
		assertHearts(quiz, hearts(3));
		assertEquals(8, tilesShown());
	}

	@Test
	public void clearedBoardShowsTheScoreAndNextDealsABiggerBoardWithAHeartFromTheFourthOn() {
		clearBoard();
		AlertDialog next = dialog();
		assertTrue(next.isShowing());
		// The first board's four pairs make 4 × 50 = 200.
		assertEquals("Current Score : 200", message(next));
		// Back leaves the dialog showing: only its button moves on.
		back(next);
		assertTrue(next.isShowing());
		// After each cleared board, the next one grows by four tiles, up to 24. Boards dealt after
		// the 20-tile board has been cleared add a heart, capped at five: 3, 3, 3, then 4, 5, 5.
		int[] sizes = { 12, 16, 20, 24, 24, 24 };
		int[] kept = { 3, 3, 3, 4, 5, 5 };
		for (int board = 0; board < sizes.length; board++) {
			if (board > 0)
				clearBoard();
			// The positive button deals the next board.
			press(dialog(), AlertDialog.BUTTON_POSITIVE);
			assertEquals(sizes[board], tilesShown());
			assertHearts(quiz, hearts(kept[board]));
		}
	}
}
