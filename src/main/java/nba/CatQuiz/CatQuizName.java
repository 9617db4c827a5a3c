/*
 * Runs a four-choice picture quiz: a name taken from a block of consecutive string resources is
 * shown, and the player taps the one of four image buttons that matches it. onCreate sets up
 * views, sounds, text-to-speech and ads, then calls loadQuiz_name to draw the first question. Each
 * tap goes to checkAnswer, which either loads the next question or costs one of three lives.
 * score, trial and level are shared by these methods: loadQuiz_name banks points reduced by the
 * mistakes on the question just finished, and when level reaches zero the score is submitted to a
 * leaderboard and a game-over dialog offers a restart. When sound is on, a delayed handler message
 * speaks the shown name.
 */
package nba.CatQuiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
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

import java.util.Locale;
import java.util.Random;

import net.daum.adam.publisher.AdView;
import net.daum.adam.publisher.impl.AdError;

/**
 * Implements OnInitListener so that the TextToSpeech engine created in onCreate reports back to
 * onInit.
 */
public class CatQuizName extends Activity implements TextToSpeech.OnInitListener {
	private static String TAG = "Quiz";
	private AdView ADam_adView = null;
	private com.google.ads.AdView AdMob_adView = null;

	QuizDB mDB;
	SQLiteDatabase db;
	private TextToSpeech mTts;
	Activity mParent;
	Button heart1, heart2, heart3;
	BitmapDrawable bgheart_yes, bgheart_no;
	BitmapDrawable bgblue, bgblack, bggreen, bgorange;
	BitmapDrawable sound_on, sound_off;
	String country_en = "", country_ko = "";

	/**
	 * Upper bound for every random draw in loadQuiz_name. It has to match the 46 entries (0 to 45)
	 * that initFlag fills and the size of the name string block. It also has to be at least 5, or
	 * the loops that pick distinct choices never end.
	 */
	static final int TOTAL_COUNTRY = 46;
	/**
	 * flag is the 0-based index of the correct item, while answer is its 1-based button position
	 * (1 to 4), matching the index that checkAnswer receives.
	 */
	int flag = 0;
	int type = 0;
	int answer = 0;
	/**
	 * One entry per button, indexed by button number minus one, and cleared for each new question.
	 * A second wrong press on the same tile therefore costs nothing.
	 */
	boolean ex_pressed[] = new boolean[4];
	TextView scoretxt;

	Button n1, n2, n3, n4;
	Drawable mArrDrawable[] = new Drawable[200];
	/**
	 * Maps an item index to its drawable id. Only indices 0 to 45 are filled, by initFlag.
	 */
	int ArrDrawable[] = new int[200];
	/**
	 * soundflag 0 means sound on and 1 means off, so a game starts silent. score starts at -100 so
	 * that the first loadQuiz_name, which adds 100 when trial is 0, shows 0. level counts the
	 * remaining lives from 3 down to 0, and trial counts the distinct wrong presses on the current
	 * question.
	 */
	int soundflag = 1, score = -100, level = 3, trial = 0;
	SoundPool pool1, pool2;
	int O_Sound, X_Sound;

	/**
	 * Receives the message that loadQuiz_name posts 500 ms after showing a name. soundflag is
	 * checked when the message arrives, and QUEUE_ADD places the name behind any speech still
	 * playing.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (soundflag == 0)
				mTts.speak(country_en, TextToSpeech.QUEUE_ADD, null);
		}
	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "Name onCreate 100");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.name_en);

		mParent = this;

		Log.d(TAG, "Name onCreate 200");
		// The database is opened here and closed in onDestroy.
		mDB = new QuizDB(mParent);
		db = mDB.getWritableDatabase();
		mDB.inputData(db);

		Resources r = getResources();
		bgheart_yes = (BitmapDrawable) r.getDrawable(R.drawable.smile_face);
		bgheart_no = (BitmapDrawable) r.getDrawable(R.drawable.cross_lines);
		bgblue = (BitmapDrawable) r.getDrawable(R.drawable.bg_blue);
		bgblack = (BitmapDrawable) r.getDrawable(R.drawable.bg_black);
		bggreen = (BitmapDrawable) r.getDrawable(R.drawable.bg_green);
		bgorange = (BitmapDrawable) r.getDrawable(R.drawable.bg_orange);

		Log.d(TAG, "Name onCreate 300");
		n1 = (Button) findViewById(R.id.n1);
		n2 = (Button) findViewById(R.id.n2);
		n3 = (Button) findViewById(R.id.n3);
		n4 = (Button) findViewById(R.id.n4);

		Log.d(TAG, "Name onCreate 400");
		// Has to run before loadQuiz_name at the end of onCreate, because loadQuiz_name reads the
		// ArrDrawable entries that initFlag sets.
		initFlag();
		initAD();

		mTts = new TextToSpeech(this, this);

		pool1 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		O_Sound = pool1.load(this, R.raw.yes, 1);

		pool2 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		X_Sound = pool2.load(this, R.raw.gun, 1);

		sound_on = (BitmapDrawable) r.getDrawable(R.drawable.sound_on);
		sound_off = (BitmapDrawable) r.getDrawable(R.drawable.sound_off);

		// scoretxt and the heart buttons are looked up before loadQuiz_name and setLevel use them.
		scoretxt = (TextView) findViewById(R.id.score);

		heart1 = (Button) findViewById(R.id.heart1);
		heart2 = (Button) findViewById(R.id.heart2);
		heart3 = (Button) findViewById(R.id.heart3);

		Button btnSound = (Button) findViewById(R.id.sound);
		btnSound.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Flips soundflag and shows the new state: sound_on when the flag becomes 0 (sound
				// enabled), sound_off when it becomes 1.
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

		Button btnList = (Button) findViewById(R.id.flag);
		btnList.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		Button btnn1 = (Button) findViewById(R.id.n1);
		btnn1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.d(TAG, "n1 selected");
				checkAnswer(1);
			}
		});

		Button btnn2 = (Button) findViewById(R.id.n2);
		btnn2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.d(TAG, "n2 selected");
				checkAnswer(2);
			}
		});

		Button btnn3 = (Button) findViewById(R.id.n3);
		btnn3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.d(TAG, "n3 selected");
				checkAnswer(3);
			}
		});

		Button btnn4 = (Button) findViewById(R.id.n4);
		btnn4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.d(TAG, "n4 selected");
				checkAnswer(4);
			}
		});

		// First question. score is -100 and trial is 0, so the score display reads 0.
		loadQuiz_name();

		// Set Animation
		Animation anim_expand = AnimationUtils
				.loadAnimation(mParent, R.anim.expand);
		btnSound.setAnimation(anim_expand);

		Log.d(TAG, "mParent After2");

	}

	/**
	 * The volume keys change STREAM_MUSIC, the stream both sound pools play on, show the system
	 * volume UI and return true to consume the key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);

		boolean result = true;
		AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
		case KeyEvent.KEYCODE_MENU:
			result = super.onKeyDown(keyCode, event);
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			break;
		}
		return result;

	}

	public void onDestroy() {
		super.onDestroy();
		// Speech is stopped before shutdown. The sound pools and database opened in onCreate are
		// released after it.
		if (mTts != null) {
			mTts.stop();
			mTts.shutdown();
		}
		pool1.release();
		pool2.release();
		mDB.close();
		RecycleUtils.recursiveRecycle(getWindow().getDecorView());
		System.gc();
	}

	/**
	 * English is requested because the text spoken is country_en. A missing or unsupported
	 * language is only logged; nothing falls back.
	 */
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			int result = mTts.setLanguage(Locale.ENGLISH);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED)
				Log.d(TAG, "Language is not available.");
			else
				Log.d(TAG, "Language is available.");
		} else {
			Log.d(TAG, "Could not initialize TextToSpeech.");
		}
	}

	/**
	 * Ids passed to showDialog and switched on in onCreateDialog and onPrepareDialog.
	 */
	static final int InfoDialog = 0;
	static final int ExitDialog = 1;
	static final int HelpDialog = 2;
	static final int BuyDialog = 3;

	/**
	 * The Activity builds each dialog once per id and shows the same instance again later, which
	 * is why the game-over score is refreshed in onPrepareDialog.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case InfoDialog:
			dialog = new AlertDialog.Builder(this)
					.setTitle("Information")
					.setMessage(
							getString(R.string.app_name) + " "
									+ getString(R.string.app_ver) + "\n"
									+ "(c) Copyright 2010 Quiz Maker. \n"
									+ "All Rights Reserved. \n\n"
									+ "www.twitter.com/quiz_maker")
					.setIcon(R.drawable.icon)
					.setPositiveButton(getString(R.string.close), null).create();
			break;

		case ExitDialog:
			Log.d(TAG, "ExitDialog start");
			Log.d(TAG, "ExitDialog start 001");

			// Not cancelable, so the player has to choose between a new game and quitting.
			dialog = new AlertDialog.Builder(this)
					.setTitle(getString(R.string.game_over))
					.setMessage("Final Score : " + score)
					.setIcon(R.drawable.icon)
					.setCancelable(false)
					.setPositiveButton(getString(R.string.new01),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									Log.d(TAG, "ExitDialog start 010");
									// Restart: setLevel restores all three hearts, and
									// loadQuiz_name adds 100 to -100, so the new game shows 0.
									score = -100;
									level = 3;
									trial = 0;
									Log.d(TAG, "ExitDialog start 030");
									setLevel();
									loadQuiz_name();
								}
							})
					.setNegativeButton(getString(R.string.quit),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									finish();
								}
							}).create();
			break;

		case HelpDialog:
			dialog = new AlertDialog.Builder(this)
					.setTitle("Help")
					.setMessage(
							getString(R.string.help01)
									+ "\n"
									+ getString(R.string.help02)
									+ "\n")
					.setIcon(R.drawable.icon).setPositiveButton("Close", null)
					.create();
			break;
		case BuyDialog:
			Log.d(TAG, "BuyDialog start");

			dialog = new AlertDialog.Builder(this)
					.setTitle(getString(R.string.game_over))
					.setMessage(getString(R.string.buy_string))
					.setIcon(R.drawable.icon)
					.setPositiveButton(getString(R.string.buy_button),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									Log.d(TAG, "BuyDialog start 010");
									// Opens the store page through ACTION_VIEW, then closes this
									// activity.
									Intent i = new Intent(Intent.ACTION_VIEW);
									Uri u = Uri.parse("market://details?id=nba.KizQuiz");
									i.setData(u);
									startActivity(i);
									finish();
								}
							})
					.setNegativeButton(getString(R.string.quit),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									finish();
								}
							}).create();

			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		switch (id) {
		case ExitDialog:
			((AlertDialog) dialog).setMessage("Final Score : " + score);
			break;
		}
	}

	/**
	 * Picks one of two ad views by device language. Failures from the first view fall back to the
	 * second.
	 */
	public void initAD() {
		Log.d(TAG, "initAD 100");
		ADam_adView = (AdView) findViewById(R.id.daum_adview);
		Log.d(TAG, "initAD 120");

		// These callbacks read AdMob_adView when they fire, not now; they rely on the assignment
		// further down in this method.
		ADam_adView.setOnAdClickedListener(new AdView.OnAdClickedListener() {
			public void OnAdClicked() {
				Log.d(TAG, "광고를 클릭했습니다.");
			}
		});

		ADam_adView.setOnAdFailedListener(new AdView.OnAdFailedListener() {
			public void OnAdFailed(AdError error, String message) {
				Log.d(TAG, "AD@m Error : " + message);
				// Hides and destroys the failed view, then asks the other network for an ad.
				ADam_adView.setVisibility(View.INVISIBLE);
				ADam_adView.destroy();
				AdMob_adView.loadAd(new AdRequest());				
			}
		});

		ADam_adView.setOnAdLoadedListener(new AdView.OnAdLoadedListener() {
			public void OnAdLoaded() {
				Log.d(TAG, "광고가 정상적으로 로딩되었습니다.");
				// A successful load shows this view and stops the other one from loading.
				ADam_adView.setVisibility(View.VISIBLE);
				AdMob_adView.stopLoading();
			}
		});

		ADam_adView.setOnAdWillLoadListener(new AdView.OnAdWillLoadListener() {
			public void OnAdWillLoad(String url) {
				Log.d(TAG, "광고를 불러옵니다. : " + url);
			}
		});

		ADam_adView.setOnAdClosedListener(new AdView.OnAdClosedListener() {
			public void OnAdClosed() {
				Log.d(TAG, "광고를 닫았습니다.");
			}
		});

		Log.d(TAG, "initAD 200");
		AdMob_adView = (com.google.ads.AdView) findViewById(R.id.admob_adView);

		String lang = getResources().getConfiguration().locale.getLanguage();
		Log.d(TAG, "loadQuiz (lang) : " + lang);
		// For Korean, the AdMob view stops loading and the Daum view stays visible; any other
		// language loads an AdMob ad and destroys the Daum view.
		if (lang.equalsIgnoreCase("ko")) {
			AdMob_adView.stopLoading();
			ADam_adView.setVisibility(View.VISIBLE);
		} else {
			AdMob_adView.loadAd(new AdRequest());
			ADam_adView.destroy();
		}
	}

	/**
	 * Banks the points for the question just finished, resets the per-question state, then draws a
	 * new name and four image choices.
	 */
	void loadQuiz_name() {
		Random Rnd = new Random();
		int ex1, ex2, ex3, ex4;
		// Each wrong press costs 20 points. Two misses followed by a correct answer add 100 - 2*20
		// = 60.
		score += (100 - trial * 20);
		scoretxt.setText("" + score);
		trial = 0;
		for (int i = 0; i < 4; i++)
			ex_pressed[i] = false;

		// flag falls in 0 to 45 and answer in 1 to 4.
		flag = Rnd.nextInt(TOTAL_COUNTRY);
		answer = Rnd.nextInt(4) + 1;

		// Each loop redraws until its value differs from flag and from every earlier choice, so
		// all four distractors are distinct.
		ex1 = Rnd.nextInt(TOTAL_COUNTRY);
		while (ex1 == flag) {
			ex1 = Rnd.nextInt(TOTAL_COUNTRY);
		}

		ex2 = Rnd.nextInt(TOTAL_COUNTRY);
		while (ex2 == flag || ex2 == ex1) {
			ex2 = Rnd.nextInt(TOTAL_COUNTRY);
		}

		ex3 = Rnd.nextInt(TOTAL_COUNTRY);
		while (ex3 == flag || ex3 == ex1 || ex3 == ex2) {
			ex3 = Rnd.nextInt(TOTAL_COUNTRY);
		}

		ex4 = Rnd.nextInt(TOTAL_COUNTRY);
		while (ex4 == flag || ex4 == ex1 || ex4 == ex2 || ex4 == ex3) {
			ex4 = Rnd.nextInt(TOTAL_COUNTRY);
		}
		Log.d(TAG, "loadQuiz : " + country_en + " " + country_ko + " " + flag
				+ " " + type + " - " + answer);
		Log.d(TAG, "loadQuiz (ex) : " + ex1 + " " + ex2 + " " + ex3 + " " + ex4);

		String lang = getResources().getConfiguration().locale.getLanguage();
		Button country_name = (Button) findViewById(R.id.country_name);
		// the name strings are consecutive resources starting at this id
		country_en = getString(R.string.cats_code_000 + flag);
		country_name.setText(country_en);
		Log.d(TAG, "loadQuiz (lang) : " + lang);

		// The slot at the answer position is overwritten with flag. If answer is 3, ex3 becomes
		// flag, and ex1, ex2 and ex4 stay three distinct wrong items.
		switch (answer) {
		case 1:
			ex1 = flag;
			break;
		case 2:
			ex2 = flag;
			break;
		case 3:
			ex3 = flag;
			break;
		case 4:
			ex4 = flag;
			break;
		}

		// Each ex value is in 0 to 45, the range initFlag fills.
		n1.setBackgroundDrawable(getResources().getDrawable(ArrDrawable[ex1]));
		n2.setBackgroundDrawable(getResources().getDrawable(ArrDrawable[ex2]));
		n3.setBackgroundDrawable(getResources().getDrawable(ArrDrawable[ex3]));
		n4.setBackgroundDrawable(getResources().getDrawable(ArrDrawable[ex4]));

		// Delays the speech by 500 ms.
		mHandler.sendEmptyMessageDelayed(0, 500);
	}

	/**
	 * Shows level as filled or crossed hearts. A value outside 0 to 3 leaves the hearts unchanged.
	 */
	void setLevel() {
		switch (level) {
		case 0:
			heart1.setBackgroundDrawable(bgheart_no);
			heart2.setBackgroundDrawable(bgheart_no);
			heart3.setBackgroundDrawable(bgheart_no);
			break;
		case 1:
			heart1.setBackgroundDrawable(bgheart_yes);
			heart2.setBackgroundDrawable(bgheart_no);
			heart3.setBackgroundDrawable(bgheart_no);
			break;
		case 2:
			heart1.setBackgroundDrawable(bgheart_yes);
			heart2.setBackgroundDrawable(bgheart_yes);
			heart3.setBackgroundDrawable(bgheart_no);
			break;
		case 3:
			heart1.setBackgroundDrawable(bgheart_yes);
			heart2.setBackgroundDrawable(bgheart_yes);
			heart3.setBackgroundDrawable(bgheart_yes);
			break;
		}
	}

	/**
	 * index is the 1-based button number. A correct tap moves straight on, and loadQuiz_name adds
	 * the points.
	 */
	void checkAnswer(int index) {
		if (answer == index) {
			if (soundflag == 0)
				pool1.play(O_Sound, 1, 1, 0, 0, 1);
			Log.d(TAG, "Correct");
			loadQuiz_name();
		} else {
			if (soundflag == 0)
				pool2.play(X_Sound, 1, 1, 0, 0, 1);
			// Only the first wrong press on a button is penalised. Each button gets its own marker
			// colour so the player can see which tiles were already tried.
			if (ex_pressed[index - 1] == false) {
				ex_pressed[index - 1] = true;
				switch (index) {
				case 1:
					n1.setBackgroundDrawable(bgblue);
					break;
				case 2:
					n2.setBackgroundDrawable(bgblack);
					break;
				case 3:
					n3.setBackgroundDrawable(bggreen);
					break;
				case 4:
					n4.setBackgroundDrawable(bgorange);
					break;
				}
				// trial lowers this question's payout. level carries over between questions, so
				// three mistakes in total end the game.
				trial += 1;
				level -= 1;
				setLevel();
				if (level == 0) {
					// The score is submitted asynchronously. A failure only shows a toast, and the
					// game-over dialog opens whether or not the submission completes.
					Score s = new Score(score, null);
					Leaderboard l = new Leaderboard(
							getString(R.string.of_leaderboard_id));

					s.submitTo(l, new Score.SubmitToCB() {
						@Override
						public void onSuccess(boolean newHighScore) {
							// Score submitted.
						}

						@Override
						public void onFailure(String exceptionMessage) {
							Toast.makeText(mParent,
									"Error (" + exceptionMessage
											+ ") posting score.",
									Toast.LENGTH_SHORT).show();
						}
					});

					Log.d(TAG, "Final Sccore : " + score + ", " + score / 100);
					showDialog(ExitDialog);
				}
			}
		}
	}

	/**
	 * Unlocks an achievement asynchronously and sets this activity's result to RESULT_OK on
	 * success or RESULT_CANCELED on failure.
	 */
	void saveAchievement(String achievementID) {
		new Achievement(achievementID)
				.unlock(new Achievement.UnlockCB() {
					@Override
					public void onSuccess(boolean newUnlock) {
						mParent.setResult(Activity.RESULT_OK);
					}

					@Override
					public void onFailure(String exceptionMessage) {
						Toast.makeText(
								mParent,
								"Error (" + exceptionMessage
										+ ") unlocking achievement.",
								Toast.LENGTH_SHORT).show();
						mParent.setResult(Activity.RESULT_CANCELED);
					}
				});
	}
	/**
	 * Fills ArrDrawable with one drawable per item index from 0 to 45. The count has to match
	 * TOTAL_COUNTRY and the name string block, so that index n pairs image n with name n.
	 */
	void initFlag(){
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
