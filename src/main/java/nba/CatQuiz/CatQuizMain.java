/*
 * Runs the quiz's main menu. On creation it starts OpenFeint with credentials read from string
 * resources, then builds the menu layout and wires five buttons. Two buttons start quiz
 * activities, one opens the leaderboards dashboard, one starts QuizPuzzle, and Quit shows the exit
 * dialog. Dialogs are built by integer id in onCreateDialog, and Back also leads to the exit
 * dialog. On teardown it logs native heap figures and recycles the whole view tree.
 */
package nba.CatQuiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.ui.Dashboard;

public class CatQuizMain extends Activity {

	private static String TAG = "Quiz";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
        final OpenFeintSettings settings =
        		new OpenFeintSettings("KizQuiz", 
        				getString(R.string.of_product_key), 
        				getString(R.string.of_product_secret),
        				getString(R.string.of_clint_app_id));        
		// OpenFeint is initialized before any view exists; the empty anonymous delegate overrides
		// none of its callbacks.
		OpenFeint.initialize(this, settings, new OpenFeintDelegate() {});

		
   		// remove titlebar
    		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.tile_main);		
   		
   		// main buttons
   		
   		final Button btnName = (Button) findViewById(R.id.name);
   		btnName.setOnClickListener(new OnClickListener() {
   			public void onClick(View v) {
   				startActivity(new Intent(CatQuizMain.this, CatQuizName.class));   
   			}
       	});
   		
   		final Button btnFlag = (Button) findViewById(R.id.flag);
   		btnFlag.setOnClickListener(new OnClickListener() {
   			public void onClick(View v) {
   				startActivity(new Intent(CatQuizMain.this, CatQuizFlag.class));   
   			}
       	});
   		
   		final Button btnHighscore = (Button) findViewById(R.id.highscore);
   		btnHighscore.setOnClickListener(new OnClickListener() {
   			public void onClick(View v) {
   				Dashboard.openLeaderboards();
   			}
       	});
   		
   		// The button whose id is achievement starts the QuizPuzzle activity rather than an
   		// OpenFeint dashboard.
   		final Button btnAchievement = (Button) findViewById(R.id.achievement);
   		btnAchievement.setOnClickListener(new OnClickListener() {
   			public void onClick(View v) {
   				startActivity(new Intent(CatQuizMain.this, QuizPuzzle.class));
   			}
       	}); 
   		
   		final Button btnQuit = (Button) findViewById(R.id.quit);
   		btnQuit.setOnClickListener(new OnClickListener() {
   			public void onClick(View v) {
   				// showDialog calls onCreateDialog only the first time an id is used, then reuses
   				// the cached dialog for later taps.
   				showDialog(ExitDialog);
   			}
       	});
	}

	 // dialog stuff
	
	static final int InfoDialog = 0;
	/**
	 * These constants are the ids passed to showDialog and matched in onCreateDialog's switch, so
	 * each value has to stay distinct.
	 */
	static final int ExitDialog = 1;
	static final int HelpDialog = 2;

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog = null;
		
		switch (id) {
			case InfoDialog:
				dialog =
					new AlertDialog.Builder(this)
						.setTitle(getString(R.string.info_title))
						.setMessage(
							new StringBuilder(getString(R.string.app_name))
								.append(" ")
								.append(getString(R.string.app_ver))
								.append("\n")
								.append("(c) Copyright 2010 Example Studio. \nAll Rights Reserved. \n\n")
								.append("www.twitter.com/example_studio")
								.toString()
							)
						.setIcon(R.drawable.icon)
						.setPositiveButton(getString(R.string.close), null)
						.create();
				break;
			// The positive button's listener ends this activity, while the negative button has no
			// listener, so it only closes the dialog.
			case ExitDialog:
				dialog =
					new AlertDialog.Builder(this)
						.setTitle(getString(R.string.app_name))
						.setMessage(getString(R.string.finish))
						.setIcon(R.drawable.icon)
						.setPositiveButton(getString(R.string.yes),
							// exit
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									finish();
								}
							}
						)
						.setNegativeButton(getString(R.string.no), null)
						.show();
				break;
			case HelpDialog:
				dialog =
					new AlertDialog.Builder(this)
						.setTitle(getString(R.string.help_title))
						.setMessage(
							new StringBuilder(getString(R.string.help01))
								.append("\n").append(getString(R.string.help02))
								.append("\n").toString()
							)
						.setIcon(R.drawable.icon)
						.setPositiveButton(getString(R.string.close), null)
						.create();
				break;
			// Any unknown id leaves dialog null, and null is what gets returned to the framework.
			default:
				break;
		}
		return dialog;
	}

   @Override 
   public boolean onKeyDown(int keyCode, KeyEvent event) {
	   // Back shows the exit dialog and is consumed here, so the superclass never finishes the
	   // menu; every other key is left to the superclass and reported as it reports it.
	   boolean handled = true;
       switch (keyCode) {
       	case KeyEvent.KEYCODE_BACK:
       		showDialog(ExitDialog);
       		break;
       	case KeyEvent.KEYCODE_MENU:
       	default:
       		handled = super.onKeyDown(keyCode, event);
       		break;
       	}
       return handled;
   }

	@Override
   public void onDestroy() {
		// Each figure is integer-divided by 1000, so a native heap of 2,500,500 bytes is logged as
		// 2500 and the remainder is dropped.
		Log.d(TAG, "Total : "  + Debug.getNativeHeapSize()/1000 + ", " + "Free : " 
				+ Debug.getNativeHeapFreeSize()/1000 + ", " + "Alloc : " 
				+ Debug.getNativeHeapAllocatedSize()/1000);
		// The view tree is recycled while the window's decor view is still reachable, which is
		// before super.onDestroy runs; System.gc afterwards only asks for a collection.
		RecycleUtils.recursiveRecycle(getWindow().getDecorView());
		System.gc();
		super.onDestroy();		
	}
}
