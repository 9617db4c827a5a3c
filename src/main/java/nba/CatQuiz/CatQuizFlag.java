/*
 * Runs an image quiz in one Android activity: each round shows one picture from a local database
 * table and four name buttons, one of them right. onCreate opens the database, fills the picture
 * table, wires the buttons and loads the first round through loadQuiz_flag. A tap goes to
 * checkAnswer, which either starts a new round or blanks the wrong button and takes away one of
 * three hearts. At zero hearts the score is sent to a leaderboard and a game-over dialog offers a
 * new game or exit. The score, hearts, current answer and distractor indices are fields shared by
 * all of these methods.
 */
package nba.CatQuiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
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

import java.util.ArrayList;
import java.util.Random;

import net.daum.adam.publisher.AdView;
import net.daum.adam.publisher.impl.AdError;

public class CatQuizFlag extends Activity
{
    /**
     * Log tag used by every Log.d call in this activity.
     */
    private static String TAG = "Quiz";
    private AdView ADam_adView = null;
    private com.google.ads.AdView AdMob_adView = null;
    SQLiteDatabase db;	// DB
    QuizDB mDB;			// DB
    Activity mParent;
    String country_en = "";
    String country_ko = "";
    /**
     * Index of the current round's picture, read from the database; it indexes ArrDrawable and is
     * added to the first name string ID, so it must stay within 0..TOTAL_COUNTRY-1.
     */
    int flag = 0;
    int type = 0;
    /**
     * Button position (1 to 4) that holds the right name this round, chosen at random in
     * loadQuiz_flag.
     */
    int answer = 0;
    /**
     * Distractor indices in 0..TOTAL_COUNTRY-1, all different from flag and from each other; only
     * the three that fall on positions other than answer are shown.
     */
    int ex1,ex2,ex3,ex4;
    /**
     * One entry per button (index = button number - 1); reset each round so a wrong button costs a
     * heart only the first time it is tapped.
     */
    boolean ex_pressed[] = new boolean[4];
    /**
     * 0 means sounds play and 1 means muted; it starts at 1, so the quiz begins silent until the
     * sound button is pressed.
     */
    int soundflag = 1;
    Button heart1,heart2,heart3;
    BitmapDrawable bgheart_yes,bgheart_no;
    /**
     * Only indices 0..45 of ArrDrawable are filled, by initFlag; the rest of the 200 slots stay 0.
     */
    Drawable[] mArrDrawable = new Drawable[200];
    int ArrDrawable[] = new int[200];	// 비트맵 리소스 ID 배열
    BitmapDrawable sound_on,sound_off;
    Button n1, n2, n3, n4;
    /**
     * One pool per sound, each limited to one stream at a time; both are released in onDestroy.
     */
    SoundPool pool1, pool2;
    int O_Sound, X_Sound;
    TextView scoretxt;
    
    /** @brief 현재 점수 **/
    int score = -100;
    /** @brief 현재 하트 수 **/
    int level = 3;
    /** @brief 도전 횟수 **/
    int trial = 0;
    /**
     * Request codes passed to showDialog and switched on in onCreateDialog and onPrepareDialog.
     */
    static final int InfoDialog = 0, ExitDialog = 1, HelpDialog = 2, BuyDialog = 3;
    /**
     * Upper bound for the random distractor indices; it matches the 46 entries set in initFlag.
     */
    static final int TOTAL_COUNTRY = 46;
    
	/**
	 * Holds one row's two name columns; instances are collected in arCountry by initCountry.
	 */
	class Country
	{
		String country_en, country_ko;
	}
	ArrayList<Country> arCountry = new ArrayList<Country>();
	
	/**
     * 초기화
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.flag_en);
        mParent = this;

        // The database must be opened and filled by inputData before initCountry and loadQuiz_flag
        // query the flag table.
        mDB = new QuizDB(mParent);
		db = mDB.getWritableDatabase();     
		mDB.inputData(db);
		
		initCountry();
		Resources r = getResources();
        bgheart_yes = (BitmapDrawable) r.getDrawable(R.drawable.smile_face);
        bgheart_no = (BitmapDrawable) r.getDrawable(R.drawable.cross_lines);
        
        n1 = (Button) findViewById(R.id.n1);
        n2 = (Button) findViewById(R.id.n2);
        n3 = (Button) findViewById(R.id.n3);
        n4 = (Button) findViewById(R.id.n4);

        // initFlag has to run before loadQuiz_flag, because loadQuiz_flag looks the picture up in
        // ArrDrawable[flag].
        initFlag();
        initAD();
        
        // Loading is asynchronous, so a sound played right after start may not be ready yet.
        pool1 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        O_Sound = pool1.load(this, R.raw.yes, 1);
        pool2 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        X_Sound=pool2.load(this, R.raw.gun, 1);
        
        sound_on = (BitmapDrawable) r.getDrawable(R.drawable.sound_on);
        sound_off = (BitmapDrawable) r.getDrawable(R.drawable.sound_off);

        scoretxt = (TextView) findViewById(R.id.score);

    	heart1 = (Button) findViewById(R.id.heart1);
    	heart2 = (Button) findViewById(R.id.heart2);
    	heart3 = (Button) findViewById(R.id.heart3);

    	// Pressing this button flips soundflag and swaps the icon: muting shows sound_off,
    	// unmuting shows sound_on.
    	Button btnSound = (Button) findViewById(R.id.sound);
        btnSound.setOnClickListener(new View.OnClickListener()
		{
        	public void onClick(View v)
			{
        		if(soundflag==0)
				{
        			soundflag=1;
        			Button btnSound = (Button) findViewById(R.id.sound);
        			btnSound.setBackgroundDrawable(sound_off);
    			}
    			else
    			{
    				soundflag=0;
        			Button btnSound = (Button) findViewById(R.id.sound);
        			btnSound.setBackgroundDrawable(sound_on);
    			}
			}
		});

    	Button btnList = (Button) findViewById(R.id.flag);
    	btnList.setOnClickListener(new View.OnClickListener()
		{
        	public void onClick(View v)
			{
        		finish();
			}
		});
    	
        // The four answer buttons pass their position to checkAnswer, which compares it with
        // answer.
        Button btnn1 = (Button) findViewById(R.id.n1);
        btnn1.setOnClickListener(new View.OnClickListener()
		{
        	public void onClick(View v)
			{
        		Log.d(TAG, "n1 selected");
        		checkAnswer(1);
			}
		});
        
        Button btnn2 = (Button) findViewById(R.id.n2);
        btnn2.setOnClickListener(new View.OnClickListener()
		{
        	public void onClick(View v)
			{
        		Log.d(TAG, "n2 selected");
				checkAnswer(2);
			}
		});
        
        Button btnn3 = (Button) findViewById(R.id.n3);
        btnn3.setOnClickListener(new View.OnClickListener()
		{
        	public void onClick(View v)
			{
        		Log.d(TAG, "n3 selected");
				checkAnswer(3);
			}
		});
        
        Button btnn4 = (Button) findViewById(R.id.n4);
        btnn4.setOnClickListener(new View.OnClickListener()
		{
        	public void onClick(View v)
			{
        		Log.d(TAG, "n4 selected");
				checkAnswer(4);
			}
		});
        
        // Starts the first round; score begins at -100 and trial at 0, so this call adds 100 and
        // the score shown is 0.
        loadQuiz_flag();

    	Animation anim_expand = AnimationUtils.loadAnimation(mParent, R.anim.expand);
    	btnSound.setAnimation(anim_expand);

    	Log.d(TAG, "mParent After2");
   }

    /**
     * 볼륨 조절 관련
     */
    @SuppressWarnings("deprecation")
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Volume keys go to the music stream, which is the stream both SoundPools were created on,
		// and the flag shows the system volume bar.
		super.onKeyDown(keyCode, event);
		AudioManager mAudioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);	
		
		switch (keyCode) 
    	{
    		// 볼륨 UP
    		case KeyEvent.KEYCODE_VOLUME_UP:	
    			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);			
    			return true;
    		// 볼륨 down
    		case KeyEvent.KEYCODE_VOLUME_DOWN:		
    			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    			return true;
    		// 취소 키
    		case KeyEvent.KEYCODE_BACK:		
    			finish();
    		// 메뉴 키
    		case KeyEvent.KEYCODE_MENU:		
    			return super.onKeyDown(keyCode, event);
    	}
    	// Any other key is reported as handled.
    	return true;
	}    
      
    /**
     * 정보, 게임 종료, 도움말, 구매 다이얼로그 생성
     */
    @Override
	protected Dialog onCreateDialog(int id)
	{
    	// Unknown ids fall to default and return null.
    	Dialog dialog = null;

    	switch(id)
    	{
    	// 정보 표시용 다이얼로그 생성
    	case InfoDialog:
    		String infostring = getString(R.string.app_name) + " " + getString(R.string.app_ver) + "\n" +
    		"(c) Copyright 2010 Quiz Maker. \nAll Rights Reserved. \n\n"+
    		"www.quizmaker.example";
    		dialog = new AlertDialog.Builder(this)
    		.setTitle("Information")
    		.setMessage(infostring)
    		.setIcon(R.drawable.icon)
    		.setPositiveButton(getString(R.string.close), null)
    		.create();
    		break;
    	// 게임 종료용 다이얼로그 생성 (종료 or 재게임)
    	case ExitDialog:
    		Log.d(TAG, "ExitDialog start");
    		Log.d(TAG, "ExitDialog start 001");
    		// Not cancelable, so after game over the player has to pick a new game or quit; the
    		// message is refreshed in onPrepareDialog because the dialog is built only once.
    		dialog = new AlertDialog.Builder(this)
            .setTitle(getString(R.string.game_over))
            .setMessage("Final Score : " + score)
            .setIcon(R.drawable.icon)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.new01), new DialogInterface.OnClickListener()
            {
            	public void onClick(DialogInterface dialog, int whichButton)
                {
            		Log.d(TAG, "ExitDialog start 010");
            		// 점수 및 레벨 초기화
            		score = -100;
            		level = 3;
            		trial = 0;
            		Log.d(TAG, "ExitDialog start 030");
            		setLevel();
            		loadQuiz_flag();
                }
    		})
            .setNegativeButton(getString(R.string.quit), new DialogInterface.OnClickListener()
            {
            	public void onClick(DialogInterface dialog, int whichButton)
                {
       		        finish();
           		}
            })
            .create();
    		break;
    	// 도움말용 다이얼로그 생성
    	case HelpDialog:
    		String helpstring = getString(R.string.help01) + "\n" + getString(R.string.help02) + "\n";    		
    		dialog = new AlertDialog.Builder(this)
    		.setTitle("Help")
    		.setMessage(helpstring)
    		.setIcon(R.drawable.icon)
    		.setPositiveButton("Close", null)
    		.create();
    		break;
    	case BuyDialog:
		    Log.d(TAG, "BuyDialog start");
    		dialog = new AlertDialog.Builder(this)
            .setTitle(getString(R.string.game_over))
            .setMessage(getString(R.string.buy_string))
            .setIcon(R.drawable.icon)
            .setPositiveButton(getString(R.string.buy_button), new DialogInterface.OnClickListener()
            {
            	public void onClick(DialogInterface dialog, int whichButton)
                {
            		Log.d(TAG, "BuyDialog start 010");
            		
            		// Android Market 연동
            		Intent i = new Intent(Intent.ACTION_VIEW);
            		// Opens the store listing for another package through the market URI and then
            		// closes this quiz.
            		Uri u = Uri.parse("market://details?id=nba.KizQuiz");
            		i.setData(u);

            		startActivity(i);
            		finish();
                }
    		})
    		.setNegativeButton(getString(R.string.quit), new DialogInterface.OnClickListener()
            {
            	public void onClick(DialogInterface dialog, int whichButton)
                {
       		        finish();
           		}
            })
            .create();
    		break;
    	default:
    		break;
    	}
    	return dialog;
	}
    
    /**
     * 게임 종료 다이얼로그 표시 전 최종 점수 갱신
     */
    @Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{		
		super.onPrepareDialog(id, dialog);    	
		// Android reuses the dialog built the first time, so without this the exit dialog would
		// show the score of the first game over.
		switch(id)
    	{
    	case ExitDialog:
    		AlertDialog exit_dialog = (AlertDialog)dialog;  		
    		String exitstring = "Final Score : " + score;
    		exit_dialog.setMessage(exitstring);
    		break;
    	default:
    		break;
    	}
	}
    
    @Override
	public void onDestroy()
    {
    	// Logs native heap total, free and allocated sizes in thousands of bytes before releasing
    	// resources.
    	Log.d(TAG, "Total : " + Debug.getNativeHeapSize()/1000 + ", Free : " + Debug.getNativeHeapFreeSize()/1000 +", Alloc : " + Debug.getNativeHeapAllocatedSize()/1000);
    	pool1.release();
    	pool2.release();
    	mDB.close();
    	// Recursively releases resources of the whole view tree; the database and sound pools are
    	// closed before this.
    	RecycleUtils.recursiveRecycle(getWindow().getDecorView());
    	System.gc();
    	super.onDestroy();
    }	    

    public void initAD()
    {    
        Log.d(TAG, "initAD 100");
    	ADam_adView = (AdView)findViewById(R.id.daum_adview);
        Log.d(TAG, "initAD 120");

		// The listeners below use AdMob_adView, which is assigned further down in this method
		// before any ad callback can fire.
		ADam_adView.setOnAdClickedListener(new AdView.OnAdClickedListener() 
		{
			public void OnAdClicked() 
			{
				Log.d(TAG, "광고를 클릭했습니다.");
			}
		});

		// If the first ad view fails, it is hidden and destroyed and the second view is asked to
		// load instead.
		ADam_adView.setOnAdFailedListener(new AdView.OnAdFailedListener() 
		{
			public void OnAdFailed(AdError error, String message) 
			{
				Log.d(TAG, "AD@m Error : " + message);
				
				ADam_adView.setVisibility(View.INVISIBLE);
				ADam_adView.destroy();

				AdMob_adView.loadAd(new AdRequest());
			}
		});
		// When the first view loads, it is shown and the second view stops loading, so only one ad
		// is shown.
		ADam_adView.setOnAdLoadedListener(new AdView.OnAdLoadedListener() 
		{
			public void OnAdLoaded() 
			{
				Log.d(TAG, "광고가 정상적으로 로딩되었습니다.");
				ADam_adView.setVisibility(View.VISIBLE);
				AdMob_adView.stopLoading();
			}
		});
		ADam_adView.setOnAdWillLoadListener(new AdView.OnAdWillLoadListener() 
		{
			public void OnAdWillLoad(String url) 
			{
				Log.d(TAG, "광고를 불러옵니다. : " + url);
			}
		});
		ADam_adView.setOnAdClosedListener(new AdView.OnAdClosedListener() 
		{
			public void OnAdClosed() 
			{
				Log.d(TAG, "광고를 닫았습니다.");
			}
		});

    	Log.d(TAG, "initAD 200");
		AdMob_adView = (com.google.ads.AdView)findViewById(R.id.admob_adView);

        String lang = getResources().getConfiguration().locale.getLanguage();
        Log.d(TAG, "loadQuiz (lang) : " + lang);
		
		// Korean locales use the first ad view; every other locale loads the second view and
		// destroys the first.
		if(lang.equalsIgnoreCase("ko"))			// 한국어
		{
			AdMob_adView.stopLoading();
			ADam_adView.setVisibility(View.VISIBLE);
		}
		else
		{
			AdMob_adView.loadAd(new AdRequest()); 
			ADam_adView.destroy();
		}
    }
    
    void initCountry()
    {
        Log.d(TAG, "initCountry Start");
        
        // Builds arCountry from every row of the table, sorted by the flag column.
        Cursor cursor = db.rawQuery("SELECT country_en, country_ko, flag FROM flag ORDER BY flag;", null);
        while(cursor.moveToNext())
        {
        	Country country = new Country();
        	country.country_en = cursor.getString(0);
        	country.country_ko = cursor.getString(1);
        	cursor.getInt(2);
        	arCountry.add(country);
        }
        cursor.close();
        Log.d(TAG, "initCountry End - Size " + arCountry.size());
    }

    // 보기 이름 문자열 리소스는 R.string.cats_code_000 부터 순서대로 배치되어 있음
    void loadQuiz_flag()
    {
    	Random Rnd = new Random();
    	// Points go down 20 for each wrong tap in the round just finished: 0 misses add 100 and 2
    	// misses add 60. Every call counts as a finished round, including the call after a reset.
    	score += 100-trial*20;
    	scoretxt.setText(score+"");
    	trial = 0;
    	
    	// Clear the per-button wrong flags for the new round.
    	for(int i=0 ; i<4 ; i++)
    		ex_pressed[i] = false;

    	// Picks one random row and reads columns 1 to 4 by position, so the table's column order
    	// has to match. If no row comes back, the previous round's values are kept.
    	Cursor cursor = db.rawQuery("SELECT * FROM flag ORDER BY RANDOM() LIMIT 1;", null);
       	if(cursor.moveToNext())
       	{
       		country_en = cursor.getString(1);
       		country_ko = cursor.getString(2);
       		flag = cursor.getInt(3);
       		type = cursor.getInt(4);
       	}
       	cursor.close();

       	// nextInt(4)+1 gives a position from 1 to 4; for example answer 3 puts flag on n3, ex1 on
       	// n1, ex2 on n2 and ex4 on n4, and ex3 is left unused.
       	answer = Rnd.nextInt(4)+1;
       	// Each loop draws again until the index differs from flag and from the earlier
       	// distractors, which gives four distinct wrong names.
       	ex1 = Rnd.nextInt(TOTAL_COUNTRY);
       	while (ex1 == flag)
       		ex1 = Rnd.nextInt(TOTAL_COUNTRY);

    	ex2 = Rnd.nextInt(TOTAL_COUNTRY);
    	while (ex2 == flag || ex2 == ex1)
    		ex2 = Rnd.nextInt(TOTAL_COUNTRY);
    	
    	ex3 = Rnd.nextInt(TOTAL_COUNTRY);
    	while (ex3 == flag || ex3 == ex1 || ex3 == ex2)
    		ex3 = Rnd.nextInt(TOTAL_COUNTRY);
    	
    	ex4 = Rnd.nextInt(TOTAL_COUNTRY);
		while (ex4 == flag || ex4 == ex1 || ex4 == ex2 || ex4 == ex3)
    		ex4 = Rnd.nextInt(TOTAL_COUNTRY);
		
        Log.d(TAG, "loadQuiz : " + country_en + " " + country_ko + " " + flag + " " + type + " - " + answer);
        Log.d(TAG, "loadQuiz (ex) : " + ex1 + " " + ex2 + " " + ex3 + " " + ex4);

        String lang = getResources().getConfiguration().locale.getLanguage();
        Button country_name = (Button) findViewById(R.id.country_name);
        // The picture is set as the background of a button, taken from ArrDrawable at the flag
        // index.
        country_name.setBackgroundDrawable(getResources().getDrawable(ArrDrawable[flag]));
        Log.d(TAG, "loadQuiz (lang) : " + lang);

        Log.d(TAG, "loadQuiz 100");
        switch(answer)
        { 
	        case 1:
	        	// The name text is taken by adding an index to the first name resource ID. Flag 5
	        	// reads cats_code_005, so the name resources must stay consecutive and in the same
	        	// order as the flag numbers and ArrDrawable.
	        	n1.setText(getString(R.string.cats_code_000+flag));
	        	n2.setText(getString(R.string.cats_code_000+ex2));
	        	n3.setText(getString(R.string.cats_code_000+ex3));
	        	n4.setText(getString(R.string.cats_code_000+ex4));
	        	break;
	        case 2:
	        	n1.setText(getString(R.string.cats_code_000+ex1));
	        	n2.setText(getString(R.string.cats_code_000+flag));
	        	n3.setText(getString(R.string.cats_code_000+ex3));
				n4.setText(getString(R.string.cats_code_000+ex4));
	        	break;
	        case 3:
	        	n1.setText(getString(R.string.cats_code_000+ex1));
	        	n2.setText(getString(R.string.cats_code_000+ex2));
	        	n3.setText(getString(R.string.cats_code_000+flag));
	        	n4.setText(getString(R.string.cats_code_000+ex4));
	        	break;
	        case 4:
	        	n1.setText(getString(R.string.cats_code_000+ex1));
	        	n2.setText(getString(R.string.cats_code_000+ex2));
	        	n3.setText(getString(R.string.cats_code_000+ex3));
	        	n4.setText(getString(R.string.cats_code_000+flag));
	        	break;
	        default:
	        	break;
        }
        Log.d(TAG, "loadQuiz 200");
    }

    void setLevel()
    {
    	// Shows one filled heart per remaining life; level 2, for example, fills heart1 and heart2
    	// and crosses out heart3. Values outside 0 to 3 leave the hearts as they are.
    	switch(level)
    	{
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
			default:
				break;
    	}
    }
    
    void checkAnswer(int index)
    {
    	// A right tap plays the correct sound only when soundflag is 0 and moves straight to the
    	// next round, which adds points based on trial.
    	if(answer==index)
    	{
    		if(soundflag==0)
			{
            	pool1.play(O_Sound, 2, 2, 0, 0, 1);				
			}
    		Log.d(TAG, "Correct");
    		loadQuiz_flag();
    	}
    	else
    	{
    		if(soundflag==0)
			{
            	pool2.play(X_Sound, 1, 1, 0, 0, 1);				
			}

    		// A button that was already wrong this round does nothing more, so tapping it again
    		// costs no extra heart or points.
    		if(ex_pressed[index-1] == false)
    		{
        		ex_pressed[index-1] = true;
        		switch(index)
        		{
        			case 1:
        				n1.setText(" ");
        				break;
        			case 2:
        				n2.setText(" ");
        				break;
        			case 3:
        				n3.setText(" ");
        				break;
        			case 4:
        				n4.setText(" ");
        				break;
        			default:
        				break;
        		}
        		
        		// Each new wrong button adds 1 to trial, which costs 20 points at the next round,
        		// and takes away one heart.
        		trial++;
        		level--;
        		setLevel();
        		
        		// The third distinct miss in a game takes level from 3 to 0 and ends it.
        		if(level==0)
        		{
        			// The score is sent with no display text; a failure only shows a toast, and
        			// the game-over dialog appears either way.
        			Score s = new Score(score, null);
        			Leaderboard l = new Leaderboard(getString(R.string.of_leaderboard_id));
        			
        			s.submitTo(l, new Score.SubmitToCB()
        			{
        				public void onSuccess(boolean newHighScore)
        				{
        					// Leaderboard 작업 성공 : 추가작업없음.
        				}
        				public void onFailure(String exceptionMessage)
        				{
        					Toast.makeText(mParent, "Error (" + exceptionMessage + ") posting score.", Toast.LENGTH_SHORT).show();
        				}
        			});        			
        			
        			Log.d(TAG, "Final Sccore : " + score + ", " + score/100);
           			showDialog(ExitDialog);
        		}
    		}
    	}
    }
    
    void checkAnswer_voice(String voice)
    {
    	// Compares the spoken text, ignoring case, with the four names on screen for this round. A
    	// match is passed on as a tap on that button, so hearts and scoring follow checkAnswer.
    	switch(answer)
    	{
    		case 1:
    			if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+flag)))
    			{
					Toast.makeText(mParent, getString(R.string.correct)+voice, Toast.LENGTH_SHORT).show();
					checkAnswer(answer);
				}
		        else if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+ex2)))
		        {
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
		        	checkAnswer(2);
		        }
    			else if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+ex3)))
    			{
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
    				checkAnswer(3);
    			}
		        else if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+ex4)))
		        {
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
		        	checkAnswer(4);
		        }
		        else
		        {
		        	// Speech that matches none of the names only shows the incorrect toast, with
		        	// no heart lost.
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
		        }
				break;
    		case 2:
		        if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+flag)))
		        {
		        	Toast.makeText(mParent, getString(R.string.correct)+voice, Toast.LENGTH_SHORT).show();
					checkAnswer(answer);
		        }
		        else if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+ex1)))
		        {
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
		        	checkAnswer(1);
		        }
		        else if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+ex3)))
		        {
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
		        	checkAnswer(3);
		        }
		        else if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+ex4)))
		        {
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
		        	checkAnswer(4);
		        }
		        else
		        {
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
		        }
		        break;
    		case 3:
    			if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+flag)))
		        {
		        	Toast.makeText(mParent, getString(R.string.correct)+voice, Toast.LENGTH_SHORT).show();
					checkAnswer(answer);
		        }
		        else if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+ex1)))
		        {
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
		        	checkAnswer(1);
		        }
		        else if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+ex2)))
		        {
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
		        	checkAnswer(2);
		        }
		        else if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+ex4)))
		        {
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
		        	checkAnswer(4);
		        }
		        else
		        {
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
		        }
    			break;
    		case 4:
    			if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+flag)))
		        {
		        	Toast.makeText(mParent, getString(R.string.correct)+voice, Toast.LENGTH_SHORT).show();
					checkAnswer(answer);
		        }
		        else if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+ex1)))
		        {
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
		        	checkAnswer(1);
		        }
		        else if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+ex2)))
		        {
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
		        	checkAnswer(2);
		        }
		        else if(voice.equalsIgnoreCase(getString(R.string.cats_code_000+ex3)))
		        {
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
		        	checkAnswer(3);
		        }
		        else
		        {
		        	Toast.makeText(mParent, getString(R.string.incorrect)+voice, Toast.LENGTH_SHORT).show();
		        }
    			break;
    		default:
    			break;
    	}
    }
       
    /**
     * 지정된 achievement를 업데이트 (서버로 보냄)
     * @param achievementID
     */
	void saveAchievement(String achievementID)
	{
		// Unlocks the achievement with the given ID on the leaderboard service; the outcome only
		// becomes known in the callback.
		Achievement achievement = new Achievement(achievementID);
		achievement.unlock(new Achievement.UnlockCB()
		{
			public void onSuccess(boolean newUnlock)
			{
				// The activity's result is set to OK on success and to CANCELED on failure, so
				// whatever started this activity can tell the two apart.
				mParent.setResult(RESULT_OK);
			}
			public void onFailure(String exceptionMessage)
			{
				Toast.makeText(mParent, "Error (" + exceptionMessage + ") unlocking achievement.", Toast.LENGTH_SHORT).show();
    			mParent.setResult(RESULT_CANCELED);
			}
		});
	}

	/**
     * 퀴즈 그림 초기화
     */
    void initFlag()
    {
        // Maps each index 0 to 45 to its picture resource. The index has to match the flag column
        // value and the order of the name strings.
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
