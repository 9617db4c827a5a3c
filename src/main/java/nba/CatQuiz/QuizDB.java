/*
 * Creates the local SQLite database Quiz.db, which holds a single flag table, and fills it with
 * starting rows. When the helper first creates the database, onCreate builds the table and then
 * calls inputData. inputData counts the existing rows. If the count is below TOTAL_COUNTRY, it
 * deletes every row and inserts a fixed set of rows with flag values 0 through 45 and type 1.
 * inputData is package-visible, so code in the same package can also call it on an open database.
 */
package nba.CatQuiz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class QuizDB extends SQLiteOpenHelper {
	private static String TAG = "Quiz";
	/**
	 * Row-count threshold: inputData clears and refills the table whenever it holds fewer rows
	 * than this.
	 */
	final static int TOTAL_COUNTRY = 133;

	public QuizDB(Context context) {
		// The helper is created at schema version 1, and onUpgrade has an empty body, so raising
		// this number alone changes no tables.
		super(context, "Quiz.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(TAG, "DB onCreate 01");
		// _id is AUTOINCREMENT, so the inserts pass null for it and SQLite assigns each new key.
		db.execSQL("CREATE TABLE flag( _id INTEGER PRIMARY KEY AUTOINCREMENT, country_en TEXT, country_ko TEXT, flag INTEGER, type INTEGER);");
		Log.d(TAG, "DB onCreate 02");
		// At this point the table was just created, so the count check below sees 0 and the fill
		// always runs on a fresh database.
		inputData(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// Refills the flag table when it holds fewer rows than expected
	void inputData(SQLiteDatabase db) {
		try {
			Log.d(TAG, "inputData 01");
			Cursor cursor;
			// count(*) returns exactly one row, so moveToNext lands on it and column 0 holds the
			// total, for example 0 for an empty table, which is below 133.
			cursor = db.rawQuery("SELECT count(*) FROM flag", null);
			cursor.moveToNext();
			int nCount = cursor.getInt(0);
			cursor.close();
			Log.d(TAG, "inputData Count : " + nCount + "/" + TOTAL_COUNTRY);
			if (nCount < TOTAL_COUNTRY) {
				// Clearing first replaces a partial table instead of topping it up, so flag values
				// are not duplicated; AUTOINCREMENT keeps issuing new _id values instead of
				// reusing old ones.
				db.execSQL("DELETE from flag;");
				Log.d(TAG, "inputData 02");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 0, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 1, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 2, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 3, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 4, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 5, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 6, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 7, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 8, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 9, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 10, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 11, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 12, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 13, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 14, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 15, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 16, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 17, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 18, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 19, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 20, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 21, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 22, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 23, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 24, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 25, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 26, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 27, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 28, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 29, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 30, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 31, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 32, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 33, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 34, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 35, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 36, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 37, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 38, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 39, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 40, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 41, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 42, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 43, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 44, 1);");
				db.execSQL("INSERT INTO flag VALUES (null, '0','0', 45, 1);");
			}
		} catch (Exception e) {
			Log.d(TAG, "DB Insert FAIL");
		}
	}

}
