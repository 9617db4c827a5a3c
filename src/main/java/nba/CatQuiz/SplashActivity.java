package nba.CatQuiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;

public class SplashActivity extends Activity
{
    private static String TAG = "Quiz";
    private Handler hd;

    public void onCreate(Bundle istanceState)
    {
        super.onCreate(istanceState);
        
        // 타이틀바 없애기...
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        Log.d(TAG, "Splash/setContentView before");
        // The no-title request above must come before setContentView, or Android throws when the
        // feature is requested.
        setContentView(R.layout.splash);
        
        Log.d(TAG, "Splash/initialize before");
        initialize();
        
    }

    private void initialize()
    {
        // Splash 이미지 2초간 보여주고 뒤 엑티비티 띄우기...
        hd = new Handler(){
            public void handleMessage(Message msg)
            {
                Log.d(TAG, "Splash/startActivity before");
                startActivity(new Intent(SplashActivity.this, CatQuizMain.class));
                
                Log.d(TAG, "Splash/finish before");
                // Finishing removes the splash from the back stack, so Back in CatQuizMain does
                // not return here.
                finish();
            }
        };
        
        // The delay is 2000 ms, i.e. two seconds; onDestroy removes the message code 0 if it is
        // still pending, so a splash left early opens no menu.
        hd.sendEmptyMessageDelayed(0, 2000);
    }
    
    @Override
    public void onDestroy()
    {
        // Dividing by 1000 logs thousands of bytes, e.g. 2,500,000 bytes prints 2500.
        Log.d(TAG, "Total : " + (Debug.getNativeHeapSize()/1000)
                + ", Free : " + (Debug.getNativeHeapFreeSize()/1000)
                + ", Alloc : " + (Debug.getNativeHeapAllocatedSize()/1000)
        );
        
        hd.removeMessages(0);
        RecycleUtils.recursiveRecycle(getWindow().getDecorView());
        System.gc();
        
        super.onDestroy();
    }
    
}
