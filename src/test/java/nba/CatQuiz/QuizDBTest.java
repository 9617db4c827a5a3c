/*
 * Opens the quiz database through QuizDB and checks that table flag holds exactly the values 0 to
 * 45. inputData is then run again on the same open database, and the same 46 rows must remain, so
 * a refill adds no duplicates.
 */
package nba.CatQuiz;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizDBTest {

	static void assertFortySixCats(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("SELECT flag FROM flag ORDER BY flag", null);
		assertEquals(46, cursor.getCount());
		// flag counts up with each row, so row k must hold k. A gap or a repeat fails the
		// comparison, and the count check catches extra rows.
		for (int flag = 0; cursor.moveToNext(); flag++)
			assertEquals(flag, cursor.getInt(0));
		cursor.close();
	}

	@Test
	public void holdsTheFortySixCatsOnceCreatedAndAgainAfterARefill() {
		QuizDB quizDB = new QuizDB(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = quizDB.getWritableDatabase();
		assertFortySixCats(db);
		quizDB.inputData(db);
		assertFortySixCats(db);
	}
}
