/*
 * Runs a cat-picture memory matching game on a grid of up to 24 buttons, with lives shown as
 * hearts, a score line, optional sound effects and a banner ad. onCreate opens the database, fills
 * the picture table, wires every button to checkPuzzle and then deals the first board through
 * loadQuiz_puzzle. checkPuzzle reveals tiles two at a time; a matching pair stays revealed, while
 * a mismatch locks input and posts a delayed message whose handler flips both tiles back. Clearing
 * a board shows NewDialog, which deals a bigger board, and losing the last heart submits the
 * points to a leaderboard and shows ExitDialog. All game state lives in instance fields shared by
 * these methods and the dialog callbacks.
 */
package nba.CatQuiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.util.Random;

import net.daum.adam.publisher.AdView;
import net.daum.adam.publisher.impl.AdError;

/**
 * Every callback (button clicks, dialog buttons, the handler) runs on the UI thread, so the shared
 * fields below are read and written without locking.
 */
public class QuizPuzzle extends Activity {
	private static String TAG = "Quiz";

	/**
	 * Only one of these two ad views ends up in use; initAD picks it from the device language and
	 * falls back from the Daum view to AdMob on failure.
	 */
	private AdView ADam_adView = null;
	private com.google.ads.AdView AdMob_adView = null;

	/**
	 * Ids passed to showDialog; onCreateDialog builds each dialog once and onPrepareDialog
	 * refreshes the message every time it is shown.
	 */
	static final int InfoDialog = 0;
	static final int ExitDialog = 1;
	static final int HelpDialog = 2;
	static final int NewDialog = 3;

	QuizDB mDB;
	SQLiteDatabase db;

	String country_en = "";
	String country_ko = "";

	/**
	 * flag holds column 3 of the last row read in loadQuiz_puzzle and becomes a tile's picture
	 * number, so it must lie in 0..45 to index ArrDrawable.
	 */
	int flag = 0;
	int type = 0;
	int answer = 0;

	Activity mParent;
	Button heart1, heart2, heart3, heart4, heart5;
	/**
	 * Slot order follows the id groups n1..n4, n11..n14 up to n51..n54, so index 0..23 is also the
	 * order in which tiles are dealt.
	 */
	Button[] ArrButton = new Button[24];
	Drawable[] mArrDrawable = new Drawable[200];
	/**
	 * Maps a picture number to its drawable resource id; only entries 0..45 are filled, by
	 * initFlag.
	 */
	int[] ArrDrawable = new int[200];
	/**
	 * Picture number per tile, or -1 for a tile that is empty or already matched; checkPuzzle
	 * ignores taps on -1 tiles.
	 */
	int[] ArrPuzzle = new int[24];
	int O_Sound, X_Sound, CurrentLevel;
	TextView scoretxt;
	BitmapDrawable sound_on, sound_off, bgheart_yes, bgheart_no;
	SoundPool pool1, pool2;
	/**
	 * 0 means effects play and 1 means silent; the game starts silent until the sound button is
	 * pressed.
	 */
	int soundflag = 1;

	static final int TOTAL_PUZZLE = 24;

	/**
	 * Random picks in loadQuiz_puzzle fall in 0..45, the same range initFlag fills in ArrDrawable.
	 */
	static final int TOTAL_COUNTRY = 46;

	/**
	 * score is life points (10 per miss, shown as score/10), level is hearts 0..5, AnswerCount is
	 * points (50 per pair), TotalLevel counts cleared boards, OldIndex is the first tapped tile or
	 * -1, and Status is 0 only while a mismatch is on screen.
	 */
	int score = 100, level = 3, AnswerCount = 0, TotalLevel = 0,
			OldIndex = -1, CurrentIndex = -1, Status = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "Puzzle onCreate 100");
		super.onCreate(savedInstanceState);

		// no title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.puzzle_en);
		mParent = this;

		Log.d(TAG, "Puzzle onCreate 200");

		// The database must be open and filled before loadQuiz_puzzle runs its queries at the end
		// of onCreate.
		mDB = new QuizDB(mParent);
		db = mDB.getWritableDatabase();
		mDB.inputData(db);

		Resources r = getResources();
		bgheart_yes = (BitmapDrawable) r.getDrawable(R.drawable.smile_face);
		bgheart_no = (BitmapDrawable) r.getDrawable(R.drawable.cross_lines);

		Log.d(TAG, "Puzzle onCreate 300");

		// The picture table is filled here so that checkPuzzle can turn any dealt picture number
		// into a drawable.
		initFlag();
		initAD();

		// Each listener passes its fixed slot index to checkPuzzle, which uses it for both
		// ArrButton and ArrPuzzle.
		ArrButton[0] = (Button) findViewById(R.id.n1);
		ArrButton[0].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(0);
			}
		});
		ArrButton[1] = (Button) findViewById(R.id.n2);
		ArrButton[1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(1);
			}
		});
		ArrButton[2] = (Button) findViewById(R.id.n3);
		ArrButton[2].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(2);
			}
		});
		ArrButton[3] = (Button) findViewById(R.id.n4);
		ArrButton[3].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(3);
			}
		});
		ArrButton[4] = (Button) findViewById(R.id.n11);
		ArrButton[4].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(4);
			}
		});
		ArrButton[5] = (Button) findViewById(R.id.n12);
		ArrButton[5].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(5);
			}
		});
		ArrButton[6] = (Button) findViewById(R.id.n13);
		ArrButton[6].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(6);
			}
		});
		ArrButton[7] = (Button) findViewById(R.id.n14);
		ArrButton[7].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(7);
			}
		});
		ArrButton[8] = (Button) findViewById(R.id.n21);
		ArrButton[8].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(8);
			}
		});
		ArrButton[9] = (Button) findViewById(R.id.n22);
		ArrButton[9].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(9);
			}
		});
		ArrButton[10] = (Button) findViewById(R.id.n23);
		ArrButton[10].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(10);
			}
		});
		ArrButton[11] = (Button) findViewById(R.id.n24);
		ArrButton[11].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(11);
			}
		});
		ArrButton[12] = (Button) findViewById(R.id.n31);
		ArrButton[12].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(12);
			}
		});
		ArrButton[13] = (Button) findViewById(R.id.n32);
		ArrButton[13].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(13);
			}
		});
		ArrButton[14] = (Button) findViewById(R.id.n33);
		ArrButton[14].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(14);
			}
		});
		ArrButton[15] = (Button) findViewById(R.id.n34);
		ArrButton[15].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(15);
			}
		});
		ArrButton[16] = (Button) findViewById(R.id.n41);
		ArrButton[16].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(16);
			}
		});
		ArrButton[17] = (Button) findViewById(R.id.n42);
		ArrButton[17].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(17);
			}
		});
		ArrButton[18] = (Button) findViewById(R.id.n43);
		ArrButton[18].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(18);
			}
		});
		ArrButton[19] = (Button) findViewById(R.id.n44);
		ArrButton[19].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(19);
			}
		});
		ArrButton[20] = (Button) findViewById(R.id.n51);
		ArrButton[20].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(20);
			}
		});
		ArrButton[21] = (Button) findViewById(R.id.n52);
		ArrButton[21].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(21);
			}
		});
		ArrButton[22] = (Button) findViewById(R.id.n53);
		ArrButton[22].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(22);
			}
		});
		ArrButton[23] = (Button) findViewById(R.id.n54);
		ArrButton[23].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPuzzle(23);
			}
		});

		Log.d(TAG, "Puzzle onCreate 400");

		Log.d(TAG, "Puzzle onCreate 500");
		// Two pools with one stream each, so the match sound and the miss sound never cut each
		// other off.
		this.pool1 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		O_Sound = this.pool1.load(this, R.raw.yes, 1);
		this.pool2 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		X_Sound = this.pool2.load(this, R.raw.gun, 1);

		sound_on = (BitmapDrawable) r.getDrawable(R.drawable.sound_on);
		sound_off = (BitmapDrawable) r.getDrawable(R.drawable.sound_off);

		Log.d(TAG, "Puzzle onCreate 600");
		scoretxt = (TextView) findViewById(R.id.score);
		heart1 = (Button) findViewById(R.id.heart1);
		heart2 = (Button) findViewById(R.id.heart2);
		heart3 = (Button) findViewById(R.id.heart3);
		heart4 = (Button) findViewById(R.id.heart4);
		heart5 = (Button) findViewById(R.id.heart5);

		Log.d(TAG, "Puzzle onCreate 700");

		Button btnSound = (Button) findViewById(R.id.sound);
		btnSound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping flips soundflag; when it becomes 0 the sound_on icon is shown and
				// checkPuzzle and mHandler start playing effects.
				if (soundflag == 0) {
					soundflag = 1;
					Button btnSound = (Button) findViewById(R.id.sound);
					btnSound.setBackgroundDrawable(sound_off);
				} else {
					soundflag = 0;
					Button btnSound = (Button) findViewById(R.id.sound);
					btnSound.setBackgroundDrawable(sound_on);
				}
			}
		});

		// The flag button just closes this activity.
		Button btnList = (Button) findViewById(R.id.flag);
		btnList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Log.d(TAG, "Puzzle onCreate 900");
		// The first board is dealt last because loadQuiz_puzzle needs ArrButton and scoretxt,
		// which are only looked up above.
		loadQuiz_puzzle();

		// Animation효과 생성
		Animation anim_expand = AnimationUtils.loadAnimation(mParent,
				R.anim.expand);
		btnSound.setAnimation(anim_expand);
		Log.d(TAG, "mParent After2");
	}

	@Override
	public boolean onKeyDown(int nKeyCode, KeyEvent evt) {
		// super.onKeyDown runs for every key first; the switch then handles back, menu and the two
		// volume keys.
		super.onKeyDown(nKeyCode, evt);
		boolean bRet = true;
		AudioManager mAudioManager;
		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		switch (nKeyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The back case has no break, so after finish() it continues into the menu case and
			// returns the superclass result.
			finish();
		case KeyEvent.KEYCODE_MENU:
			bRet = super.onKeyDown(nKeyCode, evt);
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			// Volume keys change STREAM_MUSIC, the stream both SoundPools were created on, and
			// show the system volume bar.
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			break;
		}
		return bRet;
	}

	@Override
	protected Dialog onCreateDialog(int nId) {
		Dialog dlgRet = null;

		switch (nId) {
		case InfoDialog:
			dlgRet = new AlertDialog.Builder(this)
					.setTitle("Information")
					.setMessage(
							getString(R.string.app_name)
									+ " "
									+ getString(R.string.app_ver)
									+ "\n"
									+ "(c) Copyright 2010 Example Studio. \nAll Rights Reserved. \n\nwww.studio.example")
					.setIcon(R.drawable.icon)
					.setPositiveButton(getString(R.string.close), null).create();
			break;
		case ExitDialog:
			Log.d(TAG, "ExitDialog start");

			Log.d(TAG, "ExitDialog start 001");
			// Game-over dialog, shown from mHandler once the last heart is lost; it cannot be
			// cancelled, so the player must restart or quit.
			dlgRet = new AlertDialog.Builder(this)
					.setTitle(getString(R.string.game_over))
					.setMessage("Final Score : " + score)
					.setIcon(R.drawable.icon)
					.setCancelable(false)
					.setPositiveButton(getString(R.string.new01),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									Log.d(TAG, "ExitDialog start 010");
									// A full restart: three hearts, full life, zero points and the
									// smallest board, since TotalLevel 0 deals 8 tiles.
									level = 3;
									score = 100;
									AnswerCount = 0;
									TotalLevel = 0;
									Log.d(TAG, "ExitDialog start 030");
									setLevel();
									setScore();
									loadQuiz_puzzle();
								}
							})
					.setNegativeButton(getString(R.string.quit),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									finish();
								}
							}).create();
			break;
		case HelpDialog:
			dlgRet = new AlertDialog.Builder(this)
					.setTitle("Help")
					.setMessage(
							getString(R.string.help01) + "\n"
									+ getString(R.string.help02) + "\n")
					.setIcon(R.drawable.icon)
					.setPositiveButton("Close", null).create();
			break;
		case NewDialog:
			Log.d(TAG, "NewDialog start");
			// Board-cleared dialog, shown from checkPuzzle when CurrentLevel reaches 0.
			dlgRet = new AlertDialog.Builder(this)
					.setTitle(getString(R.string.new_game))
					.setMessage("Current Score : " + score)
					.setIcon(R.drawable.icon)
					.setCancelable(false)
					.setPositiveButton(getString(R.string.new02), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int whichButton) {
									Log.d(TAG, "ExitDialog start 010");
									Log.d(TAG, "ExitDialog start 030");
									// Life refills to 100 and TotalLevel grows, so the next
									// loadQuiz_puzzle deals 4 more tiles, up to 24.
									score = 100;
									TotalLevel++;
									setScore();
									// A heart is added only from the fifth board on and never past
									// five; e.g. after clearing four boards TotalLevel becomes 4
									// and level 3 becomes 4.
									if (TotalLevel > 3 && level < 5)
										level++;
									setLevel();
									loadQuiz_puzzle();
								}
							})
					.setNegativeButton(getString(R.string.quit),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									finish();
								}
							}).create();
			break;
		}

		return dlgRet;
	}

	@Override
	protected void onPrepareDialog(int nId, Dialog dlg) {
		// The cast to AlertDialog holds because every dialog onCreateDialog returns is built with
		// AlertDialog.Builder.
		super.onPrepareDialog(nId, dlg);

		AlertDialog Alert = (AlertDialog) dlg;

		switch (nId) {
		case InfoDialog:
			break;
		case ExitDialog:
			// Shows AnswerCount, the points, rather than the life value used when the dialog was
			// first built.
			Alert.setMessage("Final Score : " + AnswerCount);
			break;
		case HelpDialog:
			break;
		case NewDialog:
			Alert.setMessage("Current Score : " + AnswerCount);
			break;
		}
	}

	@Override
	public void onDestroy() {
		// Logs native heap figures in units of 1000 bytes before releasing resources.
		long nTotal = Debug.getNativeHeapSize() / 1000;
		long nFree = Debug.getNativeHeapFreeSize() / 1000;
		long nUsed = Debug.getNativeHeapAllocatedSize() / 1000;
		Log.d(TAG, "Total : " + nTotal + ", Free : " + nFree + ", Alloc : "
				+ nUsed);

		// Both sound pools and the database helper are released here, as they were created in
		// onCreate.
		this.pool1.release();
		this.pool2.release();
		mDB.close();

		RecycleUtils.recursiveRecycle(getWindow().getDecorView());

		System.gc();

		super.onDestroy();
	}

	/* For AD */
	public void initAD() {
		Log.d(TAG, "initAD 100");

		// Wires the Daum ad view's callbacks, then chooses which network to show from the device
		// language.
		ADam_adView = (AdView) findViewById(R.id.daum_adview);

		Log.d(TAG, "initAD 120");

		ADam_adView.setOnAdClickedListener(new AdView.OnAdClickedListener() {
			public void OnAdClicked() {
				Log.d(TAG, "광고를 클릭했습니다.");
			}
		});

		ADam_adView.setOnAdFailedListener(new AdView.OnAdFailedListener() {

			@Override
			public void OnAdFailed(AdError error, String message) {
				// On a Daum failure the view is hidden and destroyed and an AdMob request is made
				// instead, so a Daum failure still ends with an AdMob ad being requested.
				Log.d(TAG, "AD@m Error : " + message);
				// 광고가 정상적으로 로딩되지 않았을 때 수행할 작업을 구현합니다.
				ADam_adView.setVisibility(View.INVISIBLE);
				ADam_adView.destroy();

				// Admob
				AdMob_adView.loadAd(new AdRequest());
			}

		});

		ADam_adView.setOnAdLoadedListener(new AdView.OnAdLoadedListener() {
			// When the Daum ad loads, any AdMob loading is stopped so only one banner is active.
			public void OnAdLoaded() {
				Log.d(TAG, "광고가 정상적으로 로딩되었습니다.");
				ADam_adView.setVisibility(View.VISIBLE);
				AdMob_adView.stopLoading();
			}
		});

		ADam_adView.setOnAdWillLoadListener(new AdView.OnAdWillLoadListener() {
			public void OnAdWillLoad(String urlString) {
				Log.d(TAG, "광고를 불러옵니다. : " + urlString);
			}
		});

		ADam_adView.setOnAdClosedListener(new AdView.OnAdClosedListener() {
			public void OnAdClosed() {
				Log.d(TAG, "광고를 닫았습니다.");
			}
		});

		Log.d(TAG, "initAD 200");
		AdMob_adView = (com.google.ads.AdView) findViewById(R.id.admob_adView);

		// A Korean locale keeps the Daum view and stops AdMob; any other language loads AdMob and
		// destroys the Daum view.
		String lang = getResources().getConfiguration().locale.getLanguage();

		Log.d(TAG, "loadQuiz (lang) : " + lang);
		if (lang.equalsIgnoreCase("ko")) {
			AdMob_adView.stopLoading();
			ADam_adView.setVisibility(View.VISIBLE);
		} else {
			AdMob_adView.loadAd(new AdRequest());
			ADam_adView.destroy();
		}
	}

	/* Game Type1 Function */
	void loadQuiz_puzzle() {
		// Deals a new board: picks CurrentLevel/2 distinct pictures, puts each once in the first
		// half of the active slots and once in a random free slot of the second half, and hides
		// the unused slots.
		int idx, temp, idx2;
		Cursor cursor;
		Random Rnd = new Random();

		// Every slot is reset to -1 and shown first; the free-slot search below relies on -1
		// marking an empty slot.
		for (idx = 0; idx < TOTAL_PUZZLE; idx++) {
			ArrPuzzle[idx] = -1;
			ArrButton[idx].setEnabled(true);
			ArrButton[idx].setVisibility(View.VISIBLE);
		}

		setScore();

		// Board size by cleared boards: 0 gives 8 tiles, 1 gives 12, 2 gives 16, 3 gives 20, and 4
		// or more gives all 24.
		switch (TotalLevel) {
		case 0:
			CurrentLevel = 8;
			break;
		case 1:
			CurrentLevel = 12;
			break;
		case 2:
			CurrentLevel = 16;
			break;
		case 3:
			CurrentLevel = 20;
			break;
		default:
			CurrentLevel = 24;
			break;
		}

		Log.d(TAG,
				"Puzzle loadQuiz_puzzle START " + TotalLevel + " "
						+ CurrentLevel);

		for (idx = 0; idx < CurrentLevel / 2; idx++) {

			temp = -1;
			// Draws again until the number differs from every picture already dealt to slots
			// 0..idx-1, so no picture appears in two pairs.
			while (temp < 0) {
				temp = Rnd.nextInt(TOTAL_COUNTRY);
				Log.d(TAG, "Puzzle loadQuiz_puzzle 110 - " + temp);
				for (int i = 0; i < idx; ++i) {
					if (ArrPuzzle[i] == temp) {
						temp = -1;
						break;
					}
				}
			}

			// Columns are read by position from SELECT *, so the table's column order must put the
			// picture number in column 3.
			cursor = db.rawQuery("SELECT * FROM flag WHERE flag = " + temp
					+ ";", null);

			// If no row matches, slot idx stays -1 and no partner is placed, so that pair is
			// missing from the board.
			if (cursor.moveToNext()) {

				country_en = cursor.getString(1);
				country_ko = cursor.getString(2);
				flag = cursor.getInt(3);
				type = cursor.getInt(4);

				ArrPuzzle[idx] = flag;

				// For an 8-tile board this picks 0..3, so the partner lands in slots 4..7; redraws
				// skip slots already holding a partner.
				temp = Rnd.nextInt(CurrentLevel / 2); // 0 ~ CurrentLevel/2-1

				while (ArrPuzzle[CurrentLevel / 2 + temp] > -1) {
					temp = Rnd.nextInt(CurrentLevel / 2); // 0 ~ CurrentLevel/2-1
				}

				idx2 = CurrentLevel / 2 + temp;

				ArrPuzzle[idx2] = flag;

				Log.d(TAG, idx + " " + idx2 + " - " + flag);
				ArrButton[idx].setBackgroundDrawable(getResources().getDrawable(R.drawable.question_gray));
				ArrButton[idx2].setBackgroundDrawable(getResources().getDrawable(R.drawable.question_gray));
			}
			cursor.close();
		}

		// Slots from CurrentLevel to 23 are disabled and hidden; e.g. with 12 tiles, slots 12..23
		// disappear.
		for (idx = CurrentLevel; idx < TOTAL_PUZZLE; idx++) {
			ArrButton[idx].setEnabled(false);
			ArrButton[idx].setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Shows level as filled hearts from left to right; e.g. level 3 fills heart1..heart3 and
	 * crosses out heart4 and heart5.
	 */
	void setLevel() {
		switch (level) {
		case 0:
			heart1.setBackgroundDrawable(bgheart_no);
			heart2.setBackgroundDrawable(bgheart_no);
			heart3.setBackgroundDrawable(bgheart_no);
			heart4.setBackgroundDrawable(bgheart_no);
			heart5.setBackgroundDrawable(bgheart_no);
			break;
		case 1:
			heart1.setBackgroundDrawable(bgheart_yes);
			heart2.setBackgroundDrawable(bgheart_no);
			heart3.setBackgroundDrawable(bgheart_no);
			heart4.setBackgroundDrawable(bgheart_no);
			heart5.setBackgroundDrawable(bgheart_no);
			break;
		case 2:
			heart1.setBackgroundDrawable(bgheart_yes);
			heart2.setBackgroundDrawable(bgheart_yes);
			heart3.setBackgroundDrawable(bgheart_no);
			heart4.setBackgroundDrawable(bgheart_no);
			heart5.setBackgroundDrawable(bgheart_no);
			break;
		case 3:
			heart1.setBackgroundDrawable(bgheart_yes);
			heart2.setBackgroundDrawable(bgheart_yes);
			heart3.setBackgroundDrawable(bgheart_yes);
			heart4.setBackgroundDrawable(bgheart_no);
			heart5.setBackgroundDrawable(bgheart_no);
			break;
		case 4:
			heart1.setBackgroundDrawable(bgheart_yes);
			heart2.setBackgroundDrawable(bgheart_yes);
			heart3.setBackgroundDrawable(bgheart_yes);
			heart4.setBackgroundDrawable(bgheart_yes);
			heart5.setBackgroundDrawable(bgheart_no);
			break;
		case 5:
			heart1.setBackgroundDrawable(bgheart_yes);
			heart2.setBackgroundDrawable(bgheart_yes);
			heart3.setBackgroundDrawable(bgheart_yes);
			heart4.setBackgroundDrawable(bgheart_yes);
			heart5.setBackgroundDrawable(bgheart_yes);
			break;
		}
	}

	void setScore() {
		// Shows points and life in tens; e.g. AnswerCount 150 and score 70 give "150, Life : 7".
		scoretxt.setText(AnswerCount + ", Life : " + (score / 10));
	}

	/**
	 * Handles a tap on slot index; CurrentLevel doubles as the count of tiles still unmatched and
	 * drives the board-cleared check.
	 */
	void checkPuzzle(int index) {
		Log.d(TAG, "checkPuzzle - " + OldIndex + " " + index + ", Status "
				+ Status);
		// Taps are ignored while a mismatch is displayed, on the tile already chosen, and on
		// matched or empty slots.
		if (Status == 0 || index == OldIndex || ArrPuzzle[index] == -1)
			return;

		// Reveals the tapped tile by turning its picture number into a drawable through
		// ArrDrawable.
		ArrButton[index].setBackgroundDrawable(getResources().getDrawable(
				ArrDrawable[ArrPuzzle[index]]));

		if (OldIndex == -1) // 첫번째 버튼을 누른 상태
		{
			OldIndex = index;
		} else if (ArrPuzzle[OldIndex] == ArrPuzzle[index]) // 2번째 버튼을 눌렀는데
															// 서로 같은 버튼일 경우
		{
			if (soundflag == 0)
				this.pool1.play(O_Sound, 1,1, 0, 0, 1);

			// A match earns 50 points and removes two tiles from the count; e.g. an 8-tile board
			// is cleared after four matches.
			AnswerCount += 50;
			CurrentLevel -= 2;
			setScore();

			// Both tiles keep their picture but are set to -1 so later taps on them are ignored.
			ArrPuzzle[OldIndex] = -1;
			ArrPuzzle[index] = -1;
			OldIndex = -1;

			if (CurrentLevel == 0) {
				showDialog(NewDialog);
			}
		} else // 2번째 버튼을 눌렀는데 서로 다른 버튼일 경우
		{
			CurrentIndex = index;

			// A miss costs 10 life points; starting from 100, the tenth miss brings score to 0.
			score -= 10;
			setScore();

			// At 0 life one heart is lost; if hearts remain, life refills to 100, otherwise the
			// game-over check in mHandler takes over.
			if (score <= 0) {
				level--;
				setLevel();
				if (level > 0) {
					score = 100;
					setScore();
				}
			}
			// Input is locked and the message is posted 1000 ms later so the player can see both
			// tiles before they are flipped back.
			Status = 0;
			mHandler.sendEmptyMessageDelayed(0, 1000);
		}
	}

	/**
	 * Ends the mismatch display started in checkPuzzle; the message contents are not read.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

			if (soundflag == 0)
				pool2.play(X_Sound, 1,1, 0, 0, 1);

			// OldIndex and CurrentIndex still hold the two mismatched slots, since checkPuzzle
			// ignores taps while Status is 0.
			ArrButton[OldIndex].setBackgroundDrawable(getResources().getDrawable(R.drawable.question_gray));
			ArrButton[CurrentIndex].setBackgroundDrawable(getResources().getDrawable(R.drawable.question_gray));
			
			OldIndex = -1;
			Status = -1;

			// With no hearts left, the points become the final score, are submitted to the
			// leaderboard and the game-over dialog is shown.
			if (level == 0) {
				score = AnswerCount;
				Score s = new Score(score, null);
				Leaderboard l = new Leaderboard(getString(R.string.of_leaderboard_id));
				s.submitTo(l, new Score.SubmitToCB() {
					@Override
					public void onSuccess(boolean newHighScore) {
					}

					@Override
					public void onFailure(String exceptionMessage) {
						Toast.makeText(mParent,
								"Error (" + exceptionMessage + ") posting score.", Toast.LENGTH_SHORT)
								.show();
					}
				});

				int nRank = 0;

				// With 50 points per pair this is the number of pairs matched; e.g. 400 points
				// give 8.
				nRank = score / 50;

				Log.d(TAG, "Final Sccore : " + score + ", " + nRank);

				showDialog(ExitDialog);
			}
		}
	};

	// Save Achievement
	void saveAchievement(String achievementID) {
		// Unlocks the given achievement and sets the activity result to OK on success or CANCELED
		// with a toast on failure.
		Achievement achievement = new Achievement(achievementID);
		achievement.unlock(new Achievement.UnlockCB() {
			@Override
			public void onSuccess(boolean newUnlock) {
				mParent.setResult(RESULT_OK);
			}

			@Override
			public void onFailure(String exceptionMessage) {
				Toast.makeText(mParent, "Error (" + exceptionMessage + ") unlocking achievement.",
							Toast.LENGTH_SHORT).show();
				mParent.setResult(RESULT_CANCELED);
			}
		});
	}

	void initFlag() {
		// Entry n holds the drawable for picture number n, for n from 0 to 45.
		ArrDrawable[0] = R.drawable.cat_000;
		ArrDrawable[1] = R.drawable.cat_001;
		ArrDrawable[2] = R.drawable.cat_002;
		ArrDrawable[3] = R.drawable.cat_003;
		ArrDrawable[4] = R.drawable.cat_004;
		ArrDrawable[5] = R.drawable.cat_005;
		ArrDrawable[6] = R.drawable.cat_006;
		ArrDrawable[7] = R.drawable.cat_007;
		ArrDrawable[8] = R.drawable.cat_008;
		ArrDrawable[9] = R.drawable.cat_009;
		ArrDrawable[10] = R.drawable.cat_010;
		ArrDrawable[11] = R.drawable.cat_011;
		ArrDrawable[12] = R.drawable.cat_012;
		ArrDrawable[13] = R.drawable.cat_013;
		ArrDrawable[14] = R.drawable.cat_014;
		ArrDrawable[15] = R.drawable.cat_015;
		ArrDrawable[16] = R.drawable.cat_016;
		ArrDrawable[17] = R.drawable.cat_017;
		ArrDrawable[18] = R.drawable.cat_018;
		ArrDrawable[19] = R.drawable.cat_019;
		ArrDrawable[20] = R.drawable.cat_020;
		ArrDrawable[21] = R.drawable.cat_021;
		ArrDrawable[22] = R.drawable.cat_022;
		ArrDrawable[23] = R.drawable.cat_023;
		ArrDrawable[24] = R.drawable.cat_024;
		ArrDrawable[25] = R.drawable.cat_025;
		ArrDrawable[26] = R.drawable.cat_026;
		ArrDrawable[27] = R.drawable.cat_027;
		ArrDrawable[28] = R.drawable.cat_028;
		ArrDrawable[29] = R.drawable.cat_029;
		ArrDrawable[30] = R.drawable.cat_030;
		ArrDrawable[31] = R.drawable.cat_031;
		ArrDrawable[32] = R.drawable.cat_032;
		ArrDrawable[33] = R.drawable.cat_033;
		ArrDrawable[34] = R.drawable.cat_034;
		ArrDrawable[35] = R.drawable.cat_035;
		ArrDrawable[36] = R.drawable.cat_036;
		ArrDrawable[37] = R.drawable.cat_037;
		ArrDrawable[38] = R.drawable.cat_038;
		ArrDrawable[39] = R.drawable.cat_039;
		ArrDrawable[40] = R.drawable.cat_040;
		ArrDrawable[41] = R.drawable.cat_041;
		ArrDrawable[42] = R.drawable.cat_042;
		ArrDrawable[43] = R.drawable.cat_043;
		ArrDrawable[44] = R.drawable.cat_044;
		ArrDrawable[45] = R.drawable.cat_045;
	}

}
