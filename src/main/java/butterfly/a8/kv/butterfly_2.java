package butterfly.a8.kv;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.admob.android.ads.AdListener;
import com.admob.android.ads.AdView;
import com.admob.android.ads.SimpleAdListener;

public class butterfly_2 extends Activity implements AdListener {
	private A8View ma8View;
	private A8View.a8Thread ma8Thread;
    public void setNoTitle() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
    
    public void setFullscreen() {
		// Requests the no-title feature again, so this method works on its own when setNoTitle is
		// not called first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
     // The title and fullscreen window features are requested before setContentView, since Android
     // rejects requestWindowFeature once content has been added.
     super.onCreate(savedInstanceState);
     setNoTitle();
     setFullscreen();
     setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
     setContentView(R.layout.a8_layout);
     // get handles to the A8View from XML, and its thread
     ma8View = findViewById(R.id.butterfly);
     // The A8View must be inflated from a8_layout before its thread is read. findViewById returns
     // null before setContentView.
     ma8Thread = ma8View.getThread();
     TextView text = findViewById(R.id.text);
     AdView ad = findViewById(R.id.ad);
     // Ad callbacks go to the inner a8Listener. The activity's own AdListener methods only log,
     // and this activity never registers itself as the listener.
     ad.setAdListener(new a8Listener());
     // give the A8View a handle to the TextView used for messages and to the ad view
     ma8View.setTextView(text,ad);
      
     // A null bundle means a fresh launch. A non-null bundle means the activity is being
     // recreated, and the thread reloads its state from that bundle.
     if (savedInstanceState == null) {
         // we were just launched: set up a new game
         ma8Thread.setState(A8View.a8Thread.STATE_READY);
         Log.w(this.getClass().getName(), "SIS is null");
     } else {   
         // we are being restored: resume a previous game
         ma8Thread.restoreState(savedInstanceState);
         Log.w(this.getClass().getName(), "SIS is nonnull");
     }
    
    }
  //Listener for all AdView callbacks that simply defers to SimpleAdListener.
    private class a8Listener extends SimpleAdListener {
    	public void onFailedToReceiveAd(AdView adView) {
    		super.onFailedToReceiveAd(adView);
    	}

    	public void onFailedToReceiveRefreshedAd(AdView adView) {
    		super.onFailedToReceiveRefreshedAd(adView);
    	}

    	public void onReceiveAd(AdView adView) {
    		super.onReceiveAd(adView);
    	}

    	public void onReceiveRefreshedAd(AdView adView) {
    		super.onReceiveRefreshedAd(adView);
    	}
    }
	@Override
	public void onFailedToReceiveAd(AdView adView) {
		Log.d("Lunar", "onFailedToReceiveAd");
		return;
	}
	@Override
	public void onFailedToReceiveRefreshedAd(AdView adView) {
		Log.d("Lunar", "onFailedToReceiveRefreshedAd");
		return;
	}
	@Override
	public void onReceiveAd(AdView adView) {
		Log.d("Lunar", "onReceiveAd");
		return;
	}
	@Override
	public void onReceiveRefreshedAd(AdView adView) {
		Log.d("bufferfly", "onReceiveRefreshedAd");
		return;
	}

	@Override
	protected void onPause() {
	    // The activity pauses the game thread. onResume does not restart it, so the game stays
	    // paused until the thread is resumed.
	    super.onPause();
	    // Pause the game along with the activity
	    ma8View.getThread().pause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	     // The thread's state goes into the bundle along with the superclass state, for onCreate to
	     // restore.
	     super.onSaveInstanceState(outState);
	     ma8Thread.saveState(outState);
	     Log.w(this.getClass().getName(), "SIS called");
	}

}
