/*
 * Runs a five-column, three-row slot machine on a SurfaceView. Each pass, a8Thread locks the
 * canvas and, while holding the surface holder's lock, calls doDraw. On the first frame doDraw
 * scales the bitmaps and then shows the title until the first tap; after that, every frame it
 * reads the last tap, advances two clock-based timers, animates and settles the grid, may start a
 * spin, scores 25 paylines, and draws the panels, text and highlights. All positions are percents
 * of the surface size that surfaceChanged stores in mWidth and mHeight, so drawing and hit tests
 * follow the screen size. onTouchEvent passes taps to the render thread through touch, markx and
 * marky under the same lock, and a spin deducts its stake, fixes its symbols at once, reveals them
 * over about four seconds and is paid once when it ends. Mode changes reach the status text and ad
 * view through a Handler on the thread that built the view.
 */
package butterfly.a8.kv;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.admob.android.ads.AdView;

import java.util.Random;

// View that draws control to play the wheel and a score.

class A8View extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Surface size in pixels, set only in surfaceChanged and static, so it is shared by every
     * instance; every percent-to-pixel conversion multiplies by these divided by 100, and before
     * the first surfaceChanged both are zero.
     */
    public static float mWidth;
    public static float mHeight;
    private double version = 1.91;

    /**
     * Replaced by a fresh a8Thread in surfaceCreated once the previous one has terminated, because
     * a Thread object can be started only once.
     */
    private a8Thread thread;
    /** Handle to the application context, used to e.g. fetch Drawables. */
    private Context mContext;
    /** Pointer to the text view to display "Paused.." etc. */
    private TextView mStatusText;
    private AdView mAd;
    private boolean end_of_spin;
    /**
     * Armed when a spin starts and cleared by CHECK_NUMBER after its single scoring pass, so each
     * spin is paid exactly once.
     */
    private boolean go_check_number;
    private boolean show_start=false;
    /**
     * Percent of surface width and height that LOAD_IMAGES_SCALE scales symbol and highlight
     * bitmaps to; 20 on an 800x480 surface gives 160x96 px.
     */
    private float icon_size=20;
    private boolean has_winner;

    
    
    /**
     * Set to half-transparent cyan (alpha 128) in the constructor and used for checkmarks, symbol
     * highlights and circles, so the image underneath still shows through.
     */
    private Paint high_light = new Paint(); // 電腦畫筆
	
    public static float vWidth;
    public static float vHeight;
    /**
     * MY_TIMER state: endTime is the spin deadline written by RESET_TIMER, and addTime ends every
     * MY_TIMER call equal to the current time.
     */
    private long startTime;
    private long endTime;
    private long passedTime;
    private long addTime;
    /**
     * COUNT_TIMER state, the same scheme as MY_TIMER but with a one-second window counted in 100
     * ms steps.
     */
    private long a_add;
    private long a_time_end;
    private long a_time;
    private long a_pass;
    private long a_end;
    private long a_show_time;

    private int new_number;
    /**
     * Output slot of TEN_TO_ONE; RND and RND_WHEEL read it right after each call.
     */
    private int new_number_select;
    private boolean once;
    /**
     * Payout of the line currently being scored; DO_CHECK_NUMBER sets it back to 0 after every
     * line.
     */
    private int paid;
    private int total_wild;
    private int wild_1;
    private int wild_2;
    private int wild_3;
    private int wild_4;
    private int wild_5;
    
    /**
     * Position of the last released touch in percent of the surface width and height, the same
     * units as button_x and button_y, so A2B can compare them directly.
     */
    public float markx;
    public float marky;
    /**
     * Sound IDs returned by SoundPool.load. The _a group is played by PLAY_TRACK and
     * PLAY_RND_TRACK, and the _w group by PLAY_RND_WINS.
     */
    private int _booms=0;
    private int _click=0;
    private int _wa1=0;
    private int _firecracker1=0;
    private int _a1=0;
    private int _a2=0;
    private int _a3=0;
    private int _a4=0;
    private int _a5=0;
    private int _a6=0;
    private int _a7=0;
    private int _a8=0;
    private int _a9=0;
    private int _a10=0;
    private int _kenli=0;
    private int _v1=0;
    private int _v2=0;
    private int _v3=0;
    private int _v4=0;
    private int _v5=0;
    private int _r1=0;
    private int _r2=0;
    private int _r3=0;
    private int _r4=0;
    private int _r5=0;
    private int _sound1=0;
    private int _sound2=0;
    private int _sound3=0;
    private int _sound4=0;
    private int _w1=0;
    private int _w2=0;
    private int _w3=0;
    private int _w4=0;
    private int _w5=0;
    private int _w6=0;
    private int _w7=0;
    private int _w8=0;
    
    private Bitmap kvt1;
    private Bitmap kvt2;
    private Bitmap kvt3;
    private Bitmap kvt4;
    private Bitmap kvt5;
    private Bitmap kvt6;
    private Bitmap kvt7;
    private Bitmap kvt8;
    private Bitmap kvt9;
    private Bitmap kvt10;
    private Bitmap kvt11;
    private Bitmap kvt12;
    private Bitmap kvt13;
    private Bitmap kvt14;
    private Bitmap kvt15;
    
    private Bitmap kv01;
    private Bitmap kv02;
    private Bitmap kv03;
    private Bitmap kv04;
    private Bitmap kv05;
    private Bitmap kv06;
    private Bitmap kv07;
    private Bitmap kv08;
    private Bitmap kv09;
    private Bitmap kv10;
    private Bitmap kv11;
    private Bitmap kv12;
    private Bitmap kv13;
    private Bitmap kv14;
    private Bitmap kv15;
    
    private Bitmap kv0x01;
    private Bitmap kv0x02;
    private Bitmap kv0x03;
    private Bitmap kv0x04;
    private Bitmap kv0x05;
    private Bitmap kv0x06;
    private Bitmap kv0x07;
    private Bitmap kv0x08;
    private Bitmap kv0x09;
    private Bitmap kv0x10;
    
    private Bitmap kv1x01;
    private Bitmap kv1x02;
    private Bitmap kv1x03;
    private Bitmap kv1x04;
    private Bitmap kv1x05;
    private Bitmap kv1x06;
    private Bitmap kv1x07;
    private Bitmap kv1x08;
    private Bitmap kv1x09;
    private Bitmap kv1x10;
    
    private Bitmap kvbb01;
    private Bitmap kvbb02;
    private Bitmap kvbb03;
    private Bitmap kvbb04;
    private Bitmap kvbb05;
    private Bitmap kvbb06;
    private Bitmap kvbb07;
    private Bitmap kvbb08;
    private Bitmap kvbb09;
    private Bitmap kvbb10;
    private Bitmap high1;
    private Bitmap bonus;
    private Bitmap hold_image;
    private Bitmap flash;
    private Bitmap circle;
    private Bitmap toolbox;
    private Bitmap checkmark;
    private Bitmap backg;
    private Bitmap title;
    
    /**
     * Symbol bitmaps indexed by symbol number 1 to 9, with slot 0 left empty: wheel_s is drawn for
     * settled cells, wheel_m for cells still spinning.
     */
    private Bitmap[] wheel_s=new Bitmap[50];
    private Bitmap[] wheel_m=new Bitmap[50];
    
    /**
     * Percent centre of each grid cell 1 to 15: cells 1-5 form the top row (y 10), 6-10 the middle
     * (y 30) and 11-15 the bottom (y 50), with columns at x 10, 30, 50, 70 and 90.
     */
    private int[] wheel_x=new int[50];
    private int[] wheel_y=new int[50];
    /**
     * Symbol number per cell: wheelm is re-rolled every frame for the spinning look, while wheels
     * holds the result that is drawn once a cell settles and that CHECK_NUMBER scores.
     */
    private int[] wheelm=new int[50];
    private int[] wheels=new int[50];
    private int add_number;
    /**
     * Set by panel buttons 1 to 5 and used to multiply every line payout; it does not limit which
     * of the 25 lines are scored.
     */
    private int line_play;
    
    /**
     * Button centres in percent; button_on holds each button's state: 1-5 the chosen line count, 6
     * sound on, 7 sound off, 9 the settings panel open, 10 the spin button under the last tap.
     */
    public  int [] button_x=new int[50];
    public  int [] button_y=new int[50];
    public  int [] button_dist=new int[50];
    public  boolean [] button_on=new boolean[50];
    /**
     * Starts at 5000; a spin start lowers it by bets, and line payouts raise it up to a cap of
     * 100000.
     */
    public  int total_credit=5000;
    public  int score;
    /**
     * Stake per spin, 25 times the chosen line count; while it is 0 the spin button is hidden and
     * BUTTON_ACTIONS refuses to spin.
     */
    public  int bets=0;
    
    private int [] save_check_number=new int[50];
    private int [] win_lines=new int[50];

    /**
     * The title stays up until the first tap, which clears show_title and sets game_start so
     * doDraw runs the game from then on.
     */
    private boolean show_title;
    private boolean game_start;
    
    private float db_x1;
    private float db_y1;
    private float db_x2;
    private float db_y2;
    private int win_number;
    /**
     * Paytable indexed [symbol][matched count], filled in the constructor for symbols 1 to 9;
     * counts 1 and 2 pay 0.
     */
    private int[][] winTable ;
    private int wild;
   
    /**
     * Sum of this spin's line payouts, shown on screen as Win and reset at each spin start.
     */
    private int sub_total; 
    private int total_add;
    private int[] hold_a=new int[50];
    private int[] hold_b=new int[50];
    private int[] hold_c=new int[50];
    private int[] hold_d=new int[50];
    private int[] hold_e=new int[50];
    private int[] hold_f=new int[50];
    /**
     * Remaining spin time in 200 ms steps from MY_TIMER: 20 right after RESET_TIMER, 0 once less
     * than 200 ms remain, negative afterwards.
     */
    private long show_time;
	private long Timer_End;
	/**
	 * True from spin start until show_time reaches 0; while set, it blocks a new spin, blocks
	 * opening the panel and holds back scoring.
	 */
	private boolean spinning;
	public float spin_timer;
	/**
	 * Set just before PLAY_RND_TRACK and cleared by it, so each one-second tick of COUNT_TIMER
	 * plays at most one sound.
	 */
	private boolean play_sound_once;
    private long Time_counter;
    private float count_frame;
    private boolean wild_check;
	private float any_size;
	private float even;
    /**
     * Output slots of the conversion helpers (P2SQ, P2SCREEN, SCREEN and others); callers read
     * them right after the call, before another helper overwrites them.
     */
    public float pixel_x;
    public float pixel_y;
    public float look_x;
    public float look_y;
    public float look_up_x1;
    public float look_up_x2;
    public float look_up_y1;
    public float look_up_y2;
    public float put_x;
    public float put_y;
    public float percent_x;
    public float percent_y;
    /**
     * Last move and release positions in pixels; only markx and marky, set on release, feed the
     * hit tests.
     */
    public float downx;
    public float downy;
    public float upx;
    public float upy;
    /**
     * Result of A2B in percent units, truncated to a whole number.
     */
    public float dist;
    private int line_x1;
    private int line_y1;
    private int line_x2;
    private int line_y2;
    public boolean touch;
    
    /**
     * Shared by TEXT, NUMBER, BOX and SET_UP_LINES; each sets style, width and colour before
     * drawing, because the previous caller leaves its own settings behind.
     */
    Paint paint = new Paint();
    private SoundPool _soundPool;

    
	/**
	 * Render thread: each pass locks the canvas, holds the holder lock while it runs the game
	 * logic and draws, then posts the frame.
	 */
	class a8Thread extends Thread {

		public static final int STATE_LOSE = 1;
		public static final int STATE_PAUSE = 2;
		public static final int STATE_READY = 3;
		public static final int STATE_RUNNING = 4;
		public static final int STATE_WIN = 5;

		/**
		 * One of the STATE_ constants, changed only through setState.
		 */
		private int mMode;
		private SurfaceHolder mSurfaceHolder;

		private Handler mHandler;
		/**
		 * Loop flag for run; surfaceDestroyed clears it through setRunning before joining the
		 * thread.
		 */
		private boolean mRun = false;

		Paint paint = new Paint();

		//-----------------------------------------------------------------------------
		// Constructor
		//-----------------------------------------------------------------------------
		// Initialize the Thread.
		
		public a8Thread(SurfaceHolder surfaceHolder, Context context,
				Handler handler) {

			mSurfaceHolder = surfaceHolder;
			mHandler = handler;

			mContext = context;
		}

		//----------------------------------------------------------
		// doStart
		//----------------------------------------------------------
		// Start
		
		public void doStart() {
			synchronized (mSurfaceHolder) {
				setState(STATE_RUNNING);
			}
		}

		//----------------------------------------------------------
		// pause
		//----------------------------------------------------------
		// Pause the game loop if it's running.
		
		public void pause() {
			synchronized (mSurfaceHolder) {
				// Only a running game moves to paused; any other mode is left as it is.
				if (mMode == STATE_RUNNING)
					setState(STATE_PAUSE);
			}
		}

		//----------------------------------------------------------
		// restoreState
		//----------------------------------------------------------
		// Puts the game in the paused state and reads back what saveState wrote.

		public synchronized void restoreState(Bundle savedState) {
			synchronized (mSurfaceHolder) {
				// Each getInt passes the current value as its default, so a Bundle without a key
				// leaves that field unchanged; the button array is replaced only when its key is
				// present.
				setState(STATE_PAUSE);
				total_credit = savedState.getInt("total_credit", total_credit);
				bets = savedState.getInt("bets", bets);
				line_play = savedState.getInt("line_play", line_play);
				if (savedState.containsKey("button_on")) button_on = savedState.getBooleanArray("button_on");
			}
		}

		//----------------------------------------------------------
		// run
		//----------------------------------------------------------
		// Refresh the screen
		
		@Override
		public void run() {

			// doDraw runs in every mode and the mode only gates updatePhysics, so timers, taps and
			// spins inside doDraw keep working while paused.
			while (mRun) {
				Canvas c = null;
				try {

					// lockCanvas can return null when no surface is ready; the finally block posts
					// only a canvas the loop actually obtained.
					c = mSurfaceHolder.lockCanvas(null);
					synchronized (mSurfaceHolder) {
						if (mMode == STATE_RUNNING)
							updatePhysics();
						doDraw(c);
					}
				} finally {
					if (c != null) {
						mSurfaceHolder.unlockCanvasAndPost(c);
					}
				}

			}
		}

		//----------------------------------------------------------
		// saveState
		//----------------------------------------------------------
		// Saves the credit, the bet and the buttons' states into the given Bundle.
		 
		public Bundle saveState(Bundle map) {
			// Keys must match the ones restoreState reads; changing one side needs the same change
			// on the other.
			synchronized (mSurfaceHolder) {
				map.putInt("total_credit", total_credit);
				map.putInt("bets", bets);
				map.putInt("line_play", line_play);
				map.putBooleanArray("button_on", button_on);
			}
			return map;
		}

		public void setDifficulty(int difficulty) {
			synchronized (mSurfaceHolder) {

			}
		}

		public void setFiring(boolean firing) {
			synchronized (mSurfaceHolder) {

			}
		}

		/**
		 * Only sets the loop flag; run finishes the frame in progress before it leaves the loop.
		 */
		public void setRunning(boolean b) {
			mRun = b;
		}

		//----------------------------------------------------------
		// setState
		//----------------------------------------------------------
		// Sets the game mode.
		 
		public void setState(int mode) {
			synchronized (mSurfaceHolder) {
				setState(mode, null);
			}
		}

		
		/**
		 * Called with mSurfaceHolder held. Every mode change, or a message, posts a message that
		 * makes the status text and the ad visible. The running thread sets its mode again every
		 * frame, and that posts nothing.
		 */
		public void setState(int mode, CharSequence message) {
			/*
			 * This method optionally can cause a text message to be displayed
			 * to the user when the mode changes. Since the View that actually
			 * renders that text is part of the main View hierarchy and not
			 * owned by this thread, we can't touch the state of that View.
			 * Instead we use a Message + Handler to relay commands to the main
			 * thread, which updates the user-text View.
			 */
			synchronized (mSurfaceHolder) {
				if (mode == mMode && message == null) return;
				mMode = mode;

				// Without a message the status text is empty; with one it becomes the message
				// followed by a newline.
				CharSequence str = "";

				if (message != null) {
					str = message + "\n" + str;
				}

				// obtainMessage takes a pooled Message bound to mHandler; the data travels in a
				// Bundle under the keys text and viz, which handleMessage reads.
				Message msg = mHandler.obtainMessage();

				Bundle b = new Bundle();
				b.putString("text", str.toString());
				b.putInt("viz", View.VISIBLE);
				msg.setData(b);

				mHandler.sendMessage(msg);
			}
		}

		//----------------------------------------------------------
		// unpause
		//----------------------------------------------------------
		// Resumes from a pause.
		 
		public void unpause() {
			synchronized (mSurfaceHolder) {

			}
			// Called outside the empty block, but setState takes the holder lock itself.
			setState(STATE_RUNNING);
		}

		
		private void doDraw(Canvas canvas) {
			synchronized (mSurfaceHolder) {
				setFocusable(true);
				canvas.drawColor(Color.BLACK);
				// Both scaling passes run only while once is true, and LOAD_IMAGES_ONE_2_ONE
				// clears it, so the order matters: if swapped, LOAD_IMAGES_SCALE would never run.
				// They run here rather than in the constructor because the surface size exists
				// only after surfaceChanged.
				LOAD_IMAGES_SCALE();
				LOAD_IMAGES_ONE_2_ONE();
				// On the tap that leaves the title, game_start turns true and the same tap is
				// checked against the game buttons below within this frame.
				TITLE(canvas);
				if (game_start){
					
					// While open, the panel of line, sound and close buttons takes the grid's
					// place, and each selected option gets the translucent checkmark.
					if (button_on[9]){
					   SCREEN(canvas,kvbb01,button_x[1],button_y[1]);
					   SCREEN(canvas,kvbb02,button_x[2],button_y[2]);
					   SCREEN(canvas,kvbb03,button_x[3],button_y[3]);
					   SCREEN(canvas,kvbb04,button_x[4],button_y[4]);
					   SCREEN(canvas,kvbb05,button_x[5],button_y[5]);
					   SCREEN(canvas,kvbb06,button_x[6],button_y[6]);
					   SCREEN(canvas,kvbb07,button_x[7],button_y[7]);
					   if (button_on[1]) SCREEN_HIGH_LIGHT(canvas,checkmark,button_x[1],button_y[1]);
					   if (button_on[2]) SCREEN_HIGH_LIGHT(canvas,checkmark,button_x[2],button_y[2]);
					   if (button_on[3]) SCREEN_HIGH_LIGHT(canvas,checkmark,button_x[3],button_y[3]);
					   if (button_on[4]) SCREEN_HIGH_LIGHT(canvas,checkmark,button_x[4],button_y[4]);
					   if (button_on[5]) SCREEN_HIGH_LIGHT(canvas,checkmark,button_x[5],button_y[5]);
					   if (button_on[6]) SCREEN_HIGH_LIGHT(canvas,checkmark,button_x[6],button_y[6]);
					   if (button_on[7]) SCREEN_HIGH_LIGHT(canvas,checkmark,button_x[7],button_y[7]);
					   SCREEN(canvas,kvbb08,button_x[8],button_y[8]);
					}
					
					// The open-panel button shows only while the panel is closed; the spin button
					// shows only with a stake and no spin in progress.
					if (!button_on[9])SCREEN(canvas,kvbb09,button_x[9],button_y[9]);
					if (bets>0&&!spinning)SCREEN(canvas,kvbb10,button_x[10],button_y[10]);
					
						   
					// Order matters here: taps update button states, the timers advance,
					// SPINNING_WHEEL ends a finished spin, BUTTON_ACTIONS may start a new one, and
					// CHECK_NUMBER scores only once spinning is false, so a spin started in this
					// frame is not scored in it.
					TOUCH_BUTTONS();
					
					MY_TIMER();
					COUNT_TIMER();
					
					SPINNING_WHEEL(canvas);
						
					BUTTON_ACTIONS();
					
					CHECK_NUMBER(canvas);
					
					DRAW_BOX(canvas);
					
					DRAW_TEXT(canvas);
					
					HIGH_LIGHT_WINNER(canvas);
				}
				// Cleared after every handler in this frame has read it, so each tap acts for
				// exactly one frame.
				touch=false;

			}
		}
		
        //----------------------------------------------------------
	    // updatePhysics
	    //----------------------------------------------------------
		// Called each frame while running; only re-enters the running state.
		
		private void updatePhysics() {
			doStart();
		}

		 
	}

	//-----------------------------------------------------------------------------
	// Constructor
	//-----------------------------------------------------------------------------
	public A8View(Context context, AttributeSet attrs) {
		// Loads every bitmap and sound, lays out the grid and buttons in percent, fills the
		// paytable, rolls both grids and starts the timers; the draw thread is built here but
		// started in surfaceCreated.
		super(context, attrs);
		mContext = context;
		Resources res = context.getResources();

		kvbb01=BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kvbb01);
		kvbb02=BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kvbb02);
		kvbb03=BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kvbb03);
		kvbb04=BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kvbb04);
		kvbb05=BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kvbb05);
		// kvbb06 and kvbb07 are drawn for buttons 6 and 7, which switch sound on and off.
		kvbb06=BitmapFactory.decodeResource(mContext.getResources(), R.drawable.speakeron60);
		kvbb07=BitmapFactory.decodeResource(mContext.getResources(), R.drawable.speakeroff60);
		kvbb08=BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kvbb20);
		kvbb09=BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kvbb09);
		kvbb10=BitmapFactory.decodeResource(mContext.getResources(), R.drawable.spin_button);
		high1=BitmapFactory.decodeResource(mContext.getResources(), R.drawable.high2);
		bonus=BitmapFactory.decodeResource(context.getResources(), R.drawable.bonus);
		hold_image=BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
		flash=BitmapFactory.decodeResource(context.getResources(), R.drawable.flash);
		circle=BitmapFactory.decodeResource(context.getResources(), R.drawable.circle);
		high1=BitmapFactory.decodeResource(context.getResources(), R.drawable.high2);
		toolbox=BitmapFactory.decodeResource(context.getResources(), R.drawable.toolbox);
		checkmark=BitmapFactory.decodeResource(context.getResources(), R.drawable.highlightbox);
		
		
		 // These fresh arrays replace the ones from the field initialisers before any slot is
		 // filled.
		 wheel_s=new Bitmap[50];
		 wheel_m=new Bitmap[50];
		 wheel_x=new int[50];
		 wheel_y=new int[50];
		 wheelm=new int[50];
		 wheels=new int[50];
		 
		 button_x=new int[50];
		 button_y=new int[50];
		 button_dist=new int[50];
		 button_on=new boolean[50];
		 
		 save_check_number=new int[50];
		 win_lines=new int[50];
				
		
		// Slot 0 of both symbol arrays stays null; the rolls made by RND and RND_WHEEL go through
		// TEN_TO_ONE and land only on 1 to 9.
		wheel_m[1]=BitmapFactory.decodeResource(res, R.drawable.kvg1m);
		wheel_m[2]=BitmapFactory.decodeResource(res, R.drawable.kvg2m);
		wheel_m[3]=BitmapFactory.decodeResource(res, R.drawable.kvg3m);
		wheel_m[4]=BitmapFactory.decodeResource(res, R.drawable.kvg4m);
		wheel_m[5]=BitmapFactory.decodeResource(res, R.drawable.kvg5m);
		wheel_m[6]=BitmapFactory.decodeResource(res, R.drawable.kvg6m);
		wheel_m[7]=BitmapFactory.decodeResource(res, R.drawable.kvg7m);
		wheel_m[8]=BitmapFactory.decodeResource(res, R.drawable.kvg8m);
	    wheel_m[9]=BitmapFactory.decodeResource(res, R.drawable.kvg9m);
		
	    wheel_s[1]=BitmapFactory.decodeResource(res, R.drawable.kvg1);
		wheel_s[2]=BitmapFactory.decodeResource(res, R.drawable.kvg2);
		wheel_s[3]=BitmapFactory.decodeResource(res, R.drawable.kvg3);
		wheel_s[4]=BitmapFactory.decodeResource(res, R.drawable.kvg4);
		wheel_s[5]=BitmapFactory.decodeResource(res, R.drawable.kvg5);
		wheel_s[6]=BitmapFactory.decodeResource(res, R.drawable.kvg6);
		wheel_s[7]=BitmapFactory.decodeResource(res, R.drawable.kvg7);
		wheel_s[8]=BitmapFactory.decodeResource(res, R.drawable.kvg8);
	    wheel_s[9]=BitmapFactory.decodeResource(res, R.drawable.kvg9);
	    
	    wheel_x[1]=10;
	    wheel_y[1]=10;
	    wheel_x[2]=30;
	    wheel_y[2]=10;
	    wheel_x[3]=50;
	    wheel_y[3]=10;
	    wheel_x[4]=70;
	    wheel_y[4]=10;
	    wheel_x[5]=90;
	    wheel_y[5]=10;
	    
	    wheel_x[6]=10;
	    wheel_y[6]=30;
	    wheel_x[7]=30;
	    wheel_y[7]=30;
	    wheel_x[8]=50;
	    wheel_y[8]=30;
	    wheel_x[9]=70;
	    wheel_y[9]=30;
	    wheel_x[10]=90;
	    wheel_y[10]=30;
	    
	    wheel_x[11]=10;
	    wheel_y[11]=50;
	    wheel_x[12]=30;
	    wheel_y[12]=50;
	    wheel_x[13]=50;
	    wheel_y[13]=50;
	    wheel_x[14]=70;
	    wheel_y[14]=50;
	    wheel_x[15]=90;
	    wheel_y[15]=50;
	    
	    show_title=true;
	    game_start=false;
			    
	    // Button 7 (sound off) starts selected and button 6 unselected, so the game starts muted;
	    // every PLAY_ method checks button_on[6].
	    button_on[6]=false;
	    button_x[1]=10;
	    button_y[1]=30;
	    button_on[1]=false;
	    button_x[2]=30;
	    button_y[2]=30;
	    button_on[2]=false;
	    button_x[3]=50;
	    button_y[3]=30;
	    button_on[3]=false;
	    button_x[4]=70;
	    button_y[4]=30;
	    button_on[4]=false;
	    button_x[5]=90;
	    button_y[5]=30;
	    button_on[5]=false;
	    button_x[6]=10;
	    button_y[6]=10;
	    button_on[6]=false;
	    button_x[7]=30;
	    button_y[7]=10;
	    button_on[7]=true;
	    
	    button_x[8]=50;
	    button_y[8]=50;
	    button_on[8]=false;
	    
	    button_x[9]=50;
	    button_y[9]=75;
	    button_on[9]=false;
	    
	    button_x[10]=88;
	    button_y[10]=80;
	    button_on[10]=false;
	    
	    
	    high_light.setARGB(128, 0, 255, 255);

	    
	    // Rows are symbols 1 to 9 and columns the count of matching symbols from the left; for
	    // example, four of symbol 3 pays 300 per line, multiplied by line_play.
	    winTable =new int[20][20];
	    winTable[1][1]=0;
	    winTable[1][2]=0;
	    winTable[1][3]=30;
	    winTable[1][4]=100;
	    winTable[1][5]=500;
	   
	    winTable[2][1]=0;
	    winTable[2][2]=0;
	    winTable[2][3]=40;
	    winTable[2][4]=200;
	    winTable[2][5]=600;
	    
	    winTable[3][1]=0;
	    winTable[3][2]=0;
	    winTable[3][3]=50;
	    winTable[3][4]=300;
	    winTable[3][5]=700;
	    
	    winTable[4][1]=0;
	    winTable[4][2]=0;
	    winTable[4][3]=60;
	    winTable[4][4]=400;
	    winTable[4][5]=800;
	    
	    winTable[5][1]=0;
	    winTable[5][2]=0;
	    winTable[5][3]=70;
	    winTable[5][4]=500;
	    winTable[5][5]=900;
	    
	    winTable[6][1]=0;
	    winTable[6][2]=0;
	    winTable[6][3]=80;
	    winTable[6][4]=600;
	    winTable[6][5]=1000;
	    
	    winTable[7][1]=0;
	    winTable[7][2]=0;
	    winTable[7][3]=90;
	    winTable[7][4]=700;
	    winTable[7][5]=2000;
	    
	    winTable[8][1]=0;
	    winTable[8][2]=0;
	    winTable[8][3]=100;
	    winTable[8][4]=800;
	    winTable[8][5]=3000;
	    
	    winTable[9][1]=0;
	    winTable[9][2]=0;
	    winTable[9][3]=200;
	    winTable[9][4]=1000;
	    winTable[9][5]=6000;
	    
	    wild=8;
	    
	    hold_a=new int[50];
	    hold_b=new int[50];
	    hold_c=new int[50];
	    hold_d=new int[50];
	    hold_e=new int[50];
	    hold_f=new int[50];
        
	    // Allows up to 16 sounds at once on the music stream.
	    _soundPool = new SoundPool (16,AudioManager.STREAM_MUSIC, 100);
        _click=_soundPool.load(getContext(), R.raw.click, 0);
        _wa1=_soundPool.load(getContext(), R.raw.wa1, 0);
        _firecracker1=_soundPool.load(getContext(), R.raw.firecracker1, 0);
        _booms=_soundPool.load(getContext(), R.raw.booms, 0);
        _a1=_soundPool.load(getContext(), R.raw.o1, 0);
        _a2=_soundPool.load(getContext(), R.raw.o2, 0);
        _a3=_soundPool.load(getContext(), R.raw.o3, 0);
        _a4=_soundPool.load(getContext(), R.raw.o4, 0);
        _a5=_soundPool.load(getContext(), R.raw.o5, 0);
        _a6=_soundPool.load(getContext(), R.raw.o6, 0);
        _a7=_soundPool.load(getContext(), R.raw.o7, 0);
        _a8=_soundPool.load(getContext(), R.raw.o8, 0);
        // _a9 and _a10 load the click sound; PLAY_TRACK(9) is the feedback every button tap plays.
        _a9=_soundPool.load(getContext(), R.raw.click, 0);
        _a10=_soundPool.load(getContext(), R.raw.click, 0);

        _sound1=_soundPool.load(getContext(), R.raw.b1, 0);
        _sound2=_soundPool.load(getContext(), R.raw.b2, 0);
        _sound3=_soundPool.load(getContext(), R.raw.b3, 0);
        _sound4=_soundPool.load(getContext(), R.raw.b4, 0);
        
        _r1=_soundPool.load(getContext(), R.raw.a1, 0);
        _r4=_soundPool.load(getContext(), R.raw.a2, 0);
        _r3=_soundPool.load(getContext(), R.raw.a3, 0);
        _r4=_soundPool.load(getContext(), R.raw.a4, 0);
        _r5=_soundPool.load(getContext(), R.raw.a5, 0);
        
        _w1=_soundPool.load(getContext(), R.raw.i1, 0);
        _w2=_soundPool.load(getContext(), R.raw.i2, 0);
        _w3=_soundPool.load(getContext(), R.raw.i3, 0);
        _w4=_soundPool.load(getContext(), R.raw.i4, 0);
        _w5=_soundPool.load(getContext(), R.raw.i5, 0);
        _w6=_soundPool.load(getContext(), R.raw.i6, 0);
        _w7=_soundPool.load(getContext(), R.raw.i7, 0);
        _w8=_soundPool.load(getContext(), R.raw.i8, 0);
		
		once=true;
		
		// Fills both grids so the first frames have symbols to draw. RESET_TIMER plus MY_TIMER put
		// show_time at 20, so if the title is left within about four seconds the grid still
		// animates briefly.
		RND();
		RND_WHEEL();
		RESET_TIMER();
		MY_TIMER();
	
		// register our interest in hearing about changes to our surface
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);

		// create thread only; it's started in surfaceCreated()
		thread = new a8Thread(holder, context, new Handler() {

			@Override
			public void handleMessage(Message m) {
				int vis = m.getData().getInt("viz");
				mStatusText.setVisibility(vis);
				mStatusText.setText(m.getData().getString("text"));
				mAd.setVisibility(vis);
				// Fades the ad in over 400 ms with an accelerating curve; fillAfter keeps it fully
				// opaque afterwards.
				AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
				animation.setDuration(400);
				animation.setFillAfter(true);
				animation.setInterpolator(new AccelerateInterpolator());
				mAd.startAnimation(animation);
			}

		});

		setFocusable(true); // make sure we get key events
	}
	
	/**
	 * Pixels to percent of surface size, stored in pixel_x and pixel_y; for example, 400 on an 800
	 * px wide surface gives 50.
	 */
	public void P2SQ(float any_x,float any_y){ //轉換像素對應百分比
		pixel_x=any_x/mWidth*100;
		pixel_y=any_y/mHeight*100;
	}
	
	/**
	 * Draws at raw pixel coordinates with the top-left corner at the point, unlike SCREEN.
	 */
	public void TOUCH_SCREEN(Canvas canvas,Bitmap any_bitmap,float any_x,float any_y){
		canvas.drawBitmap(any_bitmap,any_x,any_y,new Paint());
	}
	
	/**
	 * Inverse of P2SQ: 25 percent of a 480 px height gives 120.
	 */
	public void P2SCREEN(float any_x,float any_y){ //轉換百分比到像素
		look_x=(mWidth/100)*any_x;
		look_y=(mHeight/100)*any_y;
	}
	
	/**
	 * Same placement as SCREEN, but drawn with the translucent high_light paint.
	 */
	public void SCREEN_HIGH_LIGHT(Canvas canvas,Bitmap any_bitmap,float any_x,float any_y){
		put_x=(mWidth/100)*any_x-(any_bitmap.getWidth()-any_bitmap.getWidth()/2);
		put_y=(mHeight/100)*any_y-(any_bitmap.getHeight()-any_bitmap.getHeight()/2);
		  canvas.drawBitmap(any_bitmap,put_x,put_y,high_light);
	}
	
/**
 * Centres the bitmap on a percent point; the offset w - w/2 rounds half the width up. On an 800 px
 * wide surface with x 10, a 160 px bitmap lands at 80 - 80 = 0 and a 161 px one at 80 - 81 = -1.
 */
public void SCREEN(Canvas canvas,Bitmap any_bitmap,float any_x,float any_y){
	put_x=(mWidth/100)*any_x-(any_bitmap.getWidth()-any_bitmap.getWidth()/2);
	put_y=(mHeight/100)*any_y-(any_bitmap.getHeight()-any_bitmap.getHeight()/2);
	  canvas.drawBitmap(any_bitmap,put_x,put_y,new Paint());
}
	
/**
 * Places the bitmap as SCREEN does and also stores a width-based value in even; the draw position
 * does not include it.
 */
public void SCREEN2(Canvas canvas,Bitmap any_bitmap,float any_x,float any_y,float extra_percent){
	put_x=(mWidth/100)*any_x-(any_bitmap.getWidth()-any_bitmap.getWidth()/2);
	put_y=(mHeight/100)*any_y-(any_bitmap.getHeight()-any_bitmap.getHeight()/2);
	even=(mWidth-mHeight)/mWidth*(mWidth/100)*extra_percent;
	  canvas.drawBitmap(any_bitmap,put_x,put_y,new Paint());
}

/**
 * Scales to any_percent of surface width and height separately, so the result follows the screen's
 * aspect ratio: 20 on 800x480 gives 160x96 px whatever the source size. The copy goes to
 * hold_image, which the caller must read before the next call overwrites it.
 */
public void COPY_IMAGE(Bitmap any_bitmap,float any_percent){

		  int width = any_bitmap.getWidth();
	      int height = any_bitmap.getHeight();
	      float newWidth = any_percent*(mWidth/100);
	      float newHeight = any_percent*(mHeight/100);
	      
	      // 計算縮放比例
	      float scaleWidth = newWidth / width;
	      float scaleHeight = newHeight / height;
	      // 取得想要縮放的matrix參數
	      Matrix matrix = new Matrix();
	      matrix.postScale(scaleWidth, scaleHeight);
	      hold_image=Bitmap.createBitmap(any_bitmap, 0, 0, width, height,
	      matrix, true);
}

/**
 * Both target sides use the height, so the result is square: 20 on 800x480 gives 96x96 px.
 */
public void COPY_IMAGE_ONE_2_ONE(Bitmap any_bitmap,float any_percent){

	  int width = any_bitmap.getWidth();
   int height = any_bitmap.getHeight();
   float newWidth = any_percent*(mHeight/100);
   float newHeight = any_percent*(mHeight/100);
   
   // 計算縮放比例
   float scaleWidth = newWidth / width;
   float scaleHeight = newHeight / height;
   // 取得想要縮放的matrix參數
   Matrix matrix = new Matrix();
   matrix.postScale(scaleWidth, scaleHeight);
   hold_image=Bitmap.createBitmap(any_bitmap, 0, 0, width, height,
   matrix, true);
}

/**
 * Each source bitmap is replaced in place by its scaled copy, and the target size depends only on
 * the surface, not on the source; the once flag limits the pass to the first frame.
 */
public void LOAD_IMAGES_SCALE(){
	if (once){
		COPY_IMAGE(wheel_s[1],icon_size);
		wheel_s[1]=hold_image;
		COPY_IMAGE(wheel_s[2],icon_size);
		wheel_s[2]=hold_image;
		COPY_IMAGE(wheel_s[3],icon_size);
		wheel_s[3]=hold_image;
		COPY_IMAGE(wheel_s[4],icon_size);
		wheel_s[4]=hold_image;
		COPY_IMAGE(wheel_s[5],icon_size);
		wheel_s[5]=hold_image;
		COPY_IMAGE(wheel_s[6],icon_size);
		wheel_s[6]=hold_image;
		COPY_IMAGE(wheel_s[7],icon_size);
		wheel_s[7]=hold_image;
		COPY_IMAGE(wheel_s[8],icon_size);
		wheel_s[8]=hold_image;
		COPY_IMAGE(wheel_s[9],icon_size);
		wheel_s[9]=hold_image;
		
		COPY_IMAGE(wheel_m[1],icon_size);
		wheel_m[1]=hold_image;
		COPY_IMAGE(wheel_m[2],icon_size);
		wheel_m[2]=hold_image;
		COPY_IMAGE(wheel_m[3],icon_size);
		wheel_m[3]=hold_image;
		COPY_IMAGE(wheel_m[4],icon_size);
		wheel_m[4]=hold_image;
		COPY_IMAGE(wheel_m[5],icon_size);
		wheel_m[5]=hold_image;
		COPY_IMAGE(wheel_m[6],icon_size);
		wheel_m[6]=hold_image;
		COPY_IMAGE(wheel_m[7],icon_size);
		wheel_m[7]=hold_image;
		COPY_IMAGE(wheel_m[8],icon_size);
		wheel_m[8]=hold_image;
		COPY_IMAGE(wheel_m[9],icon_size);
		wheel_m[9]=hold_image;
		
		COPY_IMAGE(kvbb08,icon_size);
		kvbb08=hold_image;
		
		COPY_IMAGE(high1,icon_size);
		high1=hold_image;
		
		COPY_IMAGE(kvbb08,icon_size);
		kvbb08=hold_image;
		
		COPY_IMAGE(high1,icon_size);
		high1=hold_image;
		
		COPY_IMAGE_ONE_2_ONE(checkmark,icon_size);
		checkmark=hold_image;
		
		COPY_IMAGE(flash,icon_size);
		flash=hold_image;
		
		COPY_IMAGE(circle,icon_size);
		circle=hold_image;
		
		COPY_IMAGE(bonus,icon_size);
		bonus=hold_image;
	}
}


/**
 * Squares the button images to 20 percent of the height and the spin button to 35; once is cleared
 * at the end whether or not the block ran.
 */
public void LOAD_IMAGES_ONE_2_ONE(){
	if (once){
        
		COPY_IMAGE_ONE_2_ONE(kvbb01,20);
		kvbb01=hold_image;
		COPY_IMAGE_ONE_2_ONE(kvbb02,20);
		kvbb02=hold_image;
		COPY_IMAGE_ONE_2_ONE(kvbb03,20);
		kvbb03=hold_image;
		COPY_IMAGE_ONE_2_ONE(kvbb04,20);
		kvbb04=hold_image;
		COPY_IMAGE_ONE_2_ONE(kvbb05,20);
		kvbb05=hold_image;
		COPY_IMAGE_ONE_2_ONE(kvbb06,20);
		kvbb06=hold_image;
		COPY_IMAGE_ONE_2_ONE(kvbb07,20);
		kvbb07=hold_image;
		COPY_IMAGE_ONE_2_ONE(kvbb09,20);
		kvbb09=hold_image;
		COPY_IMAGE_ONE_2_ONE(kvbb10,35);
		kvbb10=hold_image;
	}
	
	    once=false;
}


	
/**
 * Maps a roll to a symbol with uneven weights: for rolls 1 to 78, symbols 1 to 7 get ten values
 * each, symbol 8 gets five (71-75) and symbol 9 gets three (76-78). A roll of 73 gives 8. The
 * ranges from 91 up are not reached by the rolls RND and RND_WHEEL make.
 */
public void TEN_TO_ONE(int dice_number){
	    
	    if (dice_number>0&&dice_number<=10) new_number_select=1;
	    if (dice_number>=11&&dice_number<=20) new_number_select=2;
	    if (dice_number>=21&&dice_number<=30) new_number_select=3;
	    if (dice_number>=31&&dice_number<=40) new_number_select=4;
	    if (dice_number>=41&&dice_number<=50) new_number_select=5;
	    if (dice_number>=51&&dice_number<=60) new_number_select=6;
	    if (dice_number>=61&&dice_number<=70) new_number_select=7;
	    if (dice_number>=71&&dice_number<=75) new_number_select=8;
	    if (dice_number>=76&&dice_number<=78) new_number_select=9;
	    
	    
	    if (dice_number>=91&&dice_number<=100) new_number_select=10;
	    if (dice_number>=101&&dice_number<=110) new_number_select=11;
	    if (dice_number>=111&&dice_number<=120) new_number_select=12;
	    if (dice_number>=121&&dice_number<=130) new_number_select=13;
	    if (dice_number>=131&&dice_number<=140) new_number_select=14;
	         
}


/**
 * Draws all 15 settled symbols at their cell centres while the panel is closed.
 */
public void SHOW_WHEEL(Canvas canvas){
	
	if (!button_on[9]){
		SCREEN(canvas,wheel_s[wheels[1]],wheel_x[1],wheel_y[1]);
    	SCREEN(canvas,wheel_s[wheels[2]],wheel_x[2],wheel_y[2]);
    	SCREEN(canvas,wheel_s[wheels[3]],wheel_x[3],wheel_y[3]);
    	SCREEN(canvas,wheel_s[wheels[4]],wheel_x[4],wheel_y[4]);
    	SCREEN(canvas,wheel_s[wheels[5]],wheel_x[5],wheel_y[5]);
    	
    	SCREEN(canvas,wheel_s[wheels[6]],wheel_x[6],wheel_y[6]);
    	SCREEN(canvas,wheel_s[wheels[7]],wheel_x[7],wheel_y[7]);
    	SCREEN(canvas,wheel_s[wheels[8]],wheel_x[8],wheel_y[8]);
    	SCREEN(canvas,wheel_s[wheels[9]],wheel_x[9],wheel_y[9]);
    	SCREEN(canvas,wheel_s[wheels[10]],wheel_x[10],wheel_y[10]);
    	
    	SCREEN(canvas,wheel_s[wheels[11]],wheel_x[11],wheel_y[11]);
    	SCREEN(canvas,wheel_s[wheels[12]],wheel_x[12],wheel_y[12]);
    	SCREEN(canvas,wheel_s[wheels[13]],wheel_x[13],wheel_y[13]);
    	SCREEN(canvas,wheel_s[wheels[14]],wheel_x[14],wheel_y[14]);
    	SCREEN(canvas,wheel_s[wheels[15]],wheel_x[15],wheel_y[15]);
	}
}

/**
 * Each cell settles when show_time drops below its threshold, column by column from the left and
 * top to bottom within a column: cell 1 at 15, cell 6 at 14, cell 11 at 13, cell 2 at 12, and so
 * on to cell 15 at 1. Since show_time counts 200 ms steps from 20, the first cell settles one
 * second into the spin and the rest follow one every 200 ms.
 */
public void SPINNING_WHEEL(Canvas canvas){
	if (!button_on[9]){
			// Re-rolls the moving symbols every frame while time remains, so they flicker; the
			// result in wheels is not touched.
			if (show_time>=0)RND();
    	    if (show_time>=15)SCREEN(canvas,wheel_m[wheelm[1]],wheel_x[1],wheel_y[1]);
    	    if (show_time>=14)SCREEN(canvas,wheel_m[wheelm[6]],wheel_x[6],wheel_y[6]);
    	    if (show_time>=13)SCREEN(canvas,wheel_m[wheelm[11]],wheel_x[11],wheel_y[11]);
    	    
    	    if (show_time>=12)SCREEN(canvas,wheel_m[wheelm[2]],wheel_x[2],wheel_y[2]);
    	    if (show_time>=11)SCREEN(canvas,wheel_m[wheelm[7]],wheel_x[7],wheel_y[7]);
    	    if (show_time>=10)SCREEN(canvas,wheel_m[wheelm[12]],wheel_x[12],wheel_y[12]);
    	   
    	    if (show_time>=9)SCREEN(canvas,wheel_m[wheelm[3]],wheel_x[3],wheel_y[3]);
    	    if (show_time>=8)SCREEN(canvas,wheel_m[wheelm[8]],wheel_x[8],wheel_y[8]);
    	    if (show_time>=7)SCREEN(canvas,wheel_m[wheelm[13]],wheel_x[13],wheel_y[13]);
    	   
    	    if (show_time>=6)SCREEN(canvas,wheel_m[wheelm[4]],wheel_x[4],wheel_y[4]);
    	    if (show_time>=5)SCREEN(canvas,wheel_m[wheelm[9]],wheel_x[9],wheel_y[9]);
    	    if (show_time>=4)SCREEN(canvas,wheel_m[wheelm[14]],wheel_x[14],wheel_y[14]);
    	    
    	    if (show_time>=3)SCREEN(canvas,wheel_m[wheelm[5]],wheel_x[5],wheel_y[5]);
    	    if (show_time>=2)SCREEN(canvas,wheel_m[wheelm[10]],wheel_x[10],wheel_y[10]);
    	    if (show_time>=1)SCREEN(canvas,wheel_m[wheelm[15]],wheel_x[15],wheel_y[15]);
    	    
	    	 // These thresholds mirror the ones above, so each cell draws exactly one of the two
	    	 // images per frame.
	    	 if (show_time<15)SCREEN(canvas,wheel_s[wheels[1]],wheel_x[1],wheel_y[1]); 
	    	 if (show_time<14)SCREEN(canvas,wheel_s[wheels[6]],wheel_x[6],wheel_y[6]); 
	    	 if (show_time<13)SCREEN(canvas,wheel_s[wheels[11]],wheel_x[11],wheel_y[11]); 
	    	 
	    	 if (show_time<12)SCREEN(canvas,wheel_s[wheels[2]],wheel_x[2],wheel_y[2]);
	    	 if (show_time<11)SCREEN(canvas,wheel_s[wheels[7]],wheel_x[7],wheel_y[7]);
	    	 if (show_time<10)SCREEN(canvas,wheel_s[wheels[12]],wheel_x[12],wheel_y[12]);
	    	 
	    	 if (show_time<9)SCREEN(canvas,wheel_s[wheels[3]],wheel_x[3],wheel_y[3]);
	    	 if (show_time<8)SCREEN(canvas,wheel_s[wheels[8]],wheel_x[8],wheel_y[8]);
	    	 if (show_time<7)SCREEN(canvas,wheel_s[wheels[13]],wheel_x[13],wheel_y[13]);
	    	 
	    	 if (show_time<6)SCREEN(canvas,wheel_s[wheels[4]],wheel_x[4],wheel_y[4]);
	    	 if (show_time<5)SCREEN(canvas,wheel_s[wheels[9]],wheel_x[9],wheel_y[9]);
	    	 if (show_time<4)SCREEN(canvas,wheel_s[wheels[14]],wheel_x[14],wheel_y[14]);
	    	 
	    	 if (show_time<3)SCREEN(canvas,wheel_s[wheels[5]],wheel_x[5],wheel_y[5]);
	    	 if (show_time<2)SCREEN(canvas,wheel_s[wheels[10]],wheel_x[10],wheel_y[10]);
	    	 if (show_time<1)SCREEN(canvas,wheel_s[wheels[15]],wheel_x[15],wheel_y[15]);
	   
        // Integer division makes show_time 0 once less than 200 ms remain, so spinning ends about
        // 3.8 s after RESET_TIMER, in time for CHECK_NUMBER later in the same frame.
        if (show_time<=0)spinning=false;
        
        // COUNT_TIMER reaches 0 once a second; at each such tick during a spin a random sound
        // plays and the one-second window restarts.
        if (a_show_time<=0&&spinning){
        	play_sound_once=true;
        	PLAY_RND_TRACK();
        	COUNT_TIMER_RESET();
        }
	}
}

/**
 * Plays only while sound is on (button 6); numbers outside 1 to 10 play nothing. The play
 * arguments are left and right volume 1, priority 0, no loop and normal rate.
 */
public void PLAY_TRACK(int track_number){
	if (button_on[6]){
	 switch(track_number){
  	         case 1:
  	        	_soundPool.play(_a1,1, 1, 0, 0, 1);
  	        break;
  	        case 2:
  	        	_soundPool.play(_a2,1, 1, 0, 0, 1);
  	        break;
  	        case 3:
  	        	_soundPool.play(_a3,1, 1, 0, 0, 1);
  	        break;
  	        case 4:
  	        	_soundPool.play(_a4,1, 1, 0, 0, 1);
  	        break;
  	        case 5:
  	        	_soundPool.play(_a5,1, 1, 0, 0, 1);
  	        break;
  	        case 6:
  	        	_soundPool.play(_a6,1, 1, 0, 0, 1);
  	        break;
  	        case 7:
  	        	_soundPool.play(_a7,1, 1, 0, 0, 1);
  	        break;
  	        case 8:
  	        	_soundPool.play(_a8,1, 1, 0, 0, 1);
  	        break;
  	        
  	        case 9:
  	        	_soundPool.play(_a9,1, 1, 0, 0, 1);
  	        break;
  	        
  	        case 10:
  	        	_soundPool.play(_a10,1, 1, 0, 0, 1);
  	        break;
  	     }
	}
}

/**
 * Picks one of the eight _a sounds with nextInt(8)+1, which gives 1 to 8, and only while
 * play_sound_once is set.
 */
public void PLAY_RND_TRACK(){
	if (button_on[6]){
		if (play_sound_once){
			Random random = new Random(System.currentTimeMillis());
			int track_number=random.nextInt(8)+1;
			  
			 switch(track_number){
		  	         case 1:
		  	        	_soundPool.play(_a1,1, 1, 0, 0, 1);
		  	        break;
		  	        case 2:
		  	        	_soundPool.play(_a2,1, 1, 0, 0, 1);
		  	        break;
		  	        case 3:
		  	        	_soundPool.play(_a3,1, 1, 0, 0, 1);
		  	        break;
		  	        case 4:
		  	        	_soundPool.play(_a4,1, 1, 0, 0, 1);
		  	        break;
		  	        case 5:
		  	        	_soundPool.play(_a5,1, 1, 0, 0, 1);
		  	        break;
		  	        case 6:
		  	        	_soundPool.play(_a6,1, 1, 0, 0, 1);
		  	        break;
		  	        case 7:
		  	        	_soundPool.play(_a7,1, 1, 0, 0, 1);
		  	        break;
		  	        case 8:
		  	        	_soundPool.play(_a8,1, 1, 0, 0, 1);
		  	        break;
		                }
			
		}
         // Cleared inside the sound-on branch, so the caller must set the flag again before the
         // next play.
         play_sound_once=false;
		}
	}

/**
 * Plays one of the eight _w sounds; DO_CHECK_NUMBER calls it once for each winning line.
 */
public void PLAY_RND_WINS(){
	if (button_on[6]){
		
		Random random = new Random(System.currentTimeMillis());
		int track_number=random.nextInt(8)+1;
		switch(track_number){
	         case 1:
	        	_soundPool.play(_w1,1, 1, 0, 0, 1);	  	        	
	        break;
	        case 2:
	        	_soundPool.play(_w2,1, 1, 0, 0, 1);
	        break;
	        case 3:
	        	_soundPool.play(_w3,1, 1, 0, 0, 1);
	        break;
	        case 4:
	        	_soundPool.play(_w4,1, 1, 0, 0, 1);
	        break;
	        case 5:
	        	_soundPool.play(_w5,1, 1, 0, 0, 1);
	        break;
	        case 6:
	        	_soundPool.play(_w6,1, 1, 0, 0, 1);
	        break;
	        case 7:
	        	_soundPool.play(_w7,1, 1, 0, 0, 1);
	        break;
	        case 8:
	        	_soundPool.play(_w8,1, 1, 0, 0, 1);
	        break;
	   	    }
		 }
     
	}

/**
 * Rolls 1 to 78 for each cell 1 to 15 and converts the roll through TEN_TO_ONE, giving weighted
 * symbols 1 to 9 in wheelm.
 */
public void RND(){
		Random random = new Random(System.currentTimeMillis());
			for (int rr=1;rr<=15;rr++){
					wheelm[rr]=random.nextInt(78)+1;
					TEN_TO_ONE(wheelm[rr]);
					wheelm[rr]=new_number_select;
	        }
}

/**
 * Same draw as RND but into wheels, the result that is scored; BUTTON_ACTIONS calls it at spin
 * start, before any cell is revealed.
 */
public void RND_WHEEL(){
	Random random = new Random(System.currentTimeMillis());
		for (int rr=1;rr<=15;rr++){
				wheels[rr]=random.nextInt(78)+1;
				TEN_TO_ONE(wheels[rr]);
				wheels[rr]=new_number_select;
        }
}
		
/**
 * Only stores a height-based value in even when any_condition holds; nothing is drawn.
 */
public void MOVE(Canvas canvas,Bitmap any_bitmap,double any_x,double any_y,float extra_percent,boolean any_condition){
	if (any_condition) even=(mHeight-mWidth)/mHeight*(mHeight/100)*extra_percent;
}

/**
 * Draws centred text at a percent point, with any_y as the baseline. Size is in pixels and does
 * not scale with the surface. Colour codes 1 to 11 pick the listed colours; any other code keeps
 * the colour the shared paint already has.
 */
public void TEXT(Canvas canvas,String any_string,float any_x,float any_y,float any_size,int any_color){
	  put_x=(mWidth/100)*any_x;
	  put_y=(mHeight/100)*any_y;
     
      paint.setTextAlign(Paint.Align.CENTER);
	    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    	paint.setStrokeWidth(3);
    	paint.setTextSize(any_size);
    	
 	   if (any_color==1)paint.setColor(Color.BLACK);
 	   if (any_color==2) paint.setColor(Color.BLUE);
 	   if (any_color==3)paint.setColor(Color.CYAN);
       if (any_color==4)paint.setColor(Color.DKGRAY);
       if (any_color==5)paint.setColor(Color.GRAY);
       if (any_color==6)paint.setColor(Color.GREEN);
       if (any_color==7)paint.setColor(Color.LTGRAY);
       if (any_color==8)paint.setColor(Color.MAGENTA);
       if (any_color==9)paint.setColor(Color.RED);
       if (any_color==10)paint.setColor(Color.YELLOW);
       if (any_color==11)paint.setColor(Color.WHITE);
      canvas.drawText(String.valueOf(any_string),put_x,put_y,paint);
}

/**
 * Draws the number centred at a percent point in green at 40 px.
 */
public void NUMBER(Canvas canvas,int any_number,float any_x,float any_y){
	  put_x=(mWidth/100)*any_x;
	  put_y=(mHeight/100)*any_y;
     
      paint.setTextAlign(Paint.Align.CENTER);
	    paint.setStyle(Paint.Style.FILL_AND_STROKE);
   	paint.setStrokeWidth(3);
   	paint.setTextSize(40);
   paint.setColor(Color.GREEN);
    canvas.drawText(String.valueOf(any_number),put_x,put_y,paint);
}

/**
 * Outlines the rectangle between two percent corners with a 6 px dark grey stroke; for example,
 * (1,62)-(40,74) on 800x480 spans 8,297.6 to 320,355.2 px.
 */
public void BOX(Canvas canvas,float any_x1,float any_y1,float any_x2,float any_y2){
	  db_x1=(mWidth/100)*any_x1;
	  db_y1=(mHeight/100)*any_y1;
	  db_x2=(mWidth/100)*any_x2;
	  db_y2=(mHeight/100)*any_y2;
      
     paint.setStyle(Paint.Style.STROKE);
  	paint.setStrokeWidth(6);
  	paint.setTextSize(20);
  	paint.setColor(Color.DKGRAY);
    canvas.drawRect(db_x1,db_y1,db_x2,db_y2,paint);
}

/**
 * After the first tap show_title stays false and game_start stays true for the life of the view.
 */
public void TITLE(Canvas canvas){
	if (show_title)GAME_NAME(canvas);
     if (touch){
     	show_title=false;
     	game_start=true;
     	}
}

/**
 * A tap hits a button when A2B gives at most 10 percent units (15 for spin); panel buttons are
 * tested only while the panel is open. A tap at (12,33) against button 1 at (10,30) gives
 * sqrt(13), truncated to 3, so one line is chosen and bets becomes 25. A tap exactly 10 units from
 * two neighbours sets both in turn, and the later check wins.
 */
public void TOUCH_BUTTONS(){
	if (touch){
	   if (button_on[9]){
	    A2B(markx,marky,button_x[1],button_y[1]);
	    // Choosing a line count clears the other four, so exactly one stays checked; bets is 25
	    // per line.
	    if (dist<=10){
	    	button_on[1]=true;
	    	button_on[2]=false;
	    	button_on[3]=false;
	    	button_on[4]=false;
	    	button_on[5]=false;
	    	line_play=1;
	    	bets=25;
	    	PLAY_TRACK(9);
	    }
	    A2B(markx,marky,button_x[2],button_y[2]);
	    if (dist<=10){
	    	button_on[2]=true;
	    	button_on[1]=false;
	    	button_on[3]=false;
	    	button_on[4]=false;
	    	button_on[5]=false;
	    	line_play=2;
	    	bets=50;
	    	PLAY_TRACK(9);
	    }
	    A2B(markx,marky,button_x[3],button_y[3]);
	    if (dist<=10){
	    	button_on[3]=true; button_on[1]=false;
	    	button_on[2]=false;
	    	button_on[4]=false;
	    	button_on[5]=false;
	    	line_play=3;
	    	bets=75;
	    	PLAY_TRACK(9);
	    }
	    A2B(markx,marky,button_x[4],button_y[4]);
	    if (dist<=10){
	    	button_on[4]=true;
	    	button_on[1]=false;
	    	button_on[2]=false;
	    	button_on[3]=false;
	    	button_on[5]=false;
	    	line_play=4;
	    	bets=100;
	    	PLAY_TRACK(9);
	    }
	    A2B(markx,marky,button_x[5],button_y[5]);
	    if (dist<=10){
	    	button_on[5]=true;
	    	button_on[1]=false;
	    	button_on[2]=false;
	    	button_on[3]=false;
	    	button_on[4]=false;
	    	line_play=5;
	    	bets=125;
	    	PLAY_TRACK(9);
	    }
	    A2B(markx,marky,button_x[6],button_y[6]);
	    // Sound on and sound off clear each other, so exactly one of buttons 6 and 7 stays
	    // selected.
	    if (dist<=10){
	    	button_on[6]=true;
	    	button_on[7]=false;
	    	PLAY_TRACK(9);
	    }
	    A2B(markx,marky,button_x[7],button_y[7]);
	    if (dist<=10){
	    	button_on[7]=true;
	    	button_on[6]=false;
	    	PLAY_TRACK(9);
	    }
	    A2B(markx,marky,button_x[8],button_y[8]);
	    // Closing the panel brings the grid back into view.
	    if (dist<=10){
	    	button_on[8]=true;
	    	button_on[9]=false;
	    	PLAY_TRACK(9);
	    }
	    
	   }
	   
	    A2B(markx,marky,button_x[9],button_y[9]);
	    // The panel cannot be opened during a spin.
	    if (dist<=10 && !spinning){
	    	button_on[9]=true;
	    	PLAY_TRACK(9);
	    }
	    
	    A2B(markx,marky,button_x[10],button_y[10]);
	    // button_on[10] follows the last tap: within 15 it is set and beyond 16 it is cleared; at
	    // exactly 16 it keeps its previous value, since dist is a whole number.
	    if (dist<=15){
	    	button_on[10]=true;
	
	    }
	    if (dist>16){
	    	button_on[10]=false;
	    }
	}
}

/**
 * Pixels to percent of surface size, stored in percent_x and percent_y.
 */
public void PERCENT(float any_x,float any_y){
	percent_x=any_x/mWidth*100;
	percent_y=any_y/mHeight*100;
}

/**
 * Stores the bitmap's pixel width and height in look_up_x1 and look_up_y1.
 */
public void LOOK_UP_BITMAP(Bitmap any_bitmap){
	look_up_x1=any_bitmap.getWidth();
	look_up_y1=any_bitmap.getHeight();
}

public void ALL_2_PERCENT(){
}

/**
 * Euclidean distance in percent units. Because x and y percents stand for different pixel sizes on
 * a non-square surface, the hit area is an ellipse in pixels. The int cast drops the fraction: 3.6
 * becomes 3.
 */
public void A2B(float pass_x1,float pass_y1, float pass_x2,float pass_y2) {
	  dist = (int) Math.sqrt(((pass_x1-pass_x2)*(pass_x1-pass_x2))+((pass_y1-pass_y2)*(pass_y1-pass_y2)));
}

/**
 * spin_timer becomes show_time minus 20, so it is 0 right after RESET_TIMER and falls as the spin
 * runs; with no bet it keeps its old value.
 */
public void TIMER_10(){
	if (bets>0)spin_timer=show_time-20;
}

public void CHECK_NUMBER(Canvas canvas){
	if (go_check_number&&!spinning){
		    	DO_CHECK_NUMBER(canvas,wheels[1],wheels[2],wheels[3],wheels[4],wheels[5],1);
		    	DO_CHECK_NUMBER(canvas,wheels[6],wheels[7],wheels[8],wheels[9],wheels[10],2);
		    	DO_CHECK_NUMBER(canvas,wheels[11],wheels[12],wheels[13],wheels[14],wheels[15],3);	
		    
		    	DO_CHECK_NUMBER(canvas,wheels[1],wheels[7],wheels[13],wheels[9],wheels[5],4);
		    	DO_CHECK_NUMBER(canvas,wheels[11],wheels[7],wheels[3],wheels[9],wheels[15],5);
		    
		    	DO_CHECK_NUMBER(canvas,wheels[6],wheels[2],wheels[3],wheels[4],wheels[10],6);	
		    	DO_CHECK_NUMBER(canvas,wheels[6],wheels[12],wheels[13],wheels[14],wheels[10],7);	
		   
		    	DO_CHECK_NUMBER(canvas,wheels[1],wheels[2],wheels[8],wheels[14],wheels[15],8);
		    	DO_CHECK_NUMBER(canvas,wheels[11],wheels[12],wheels[8],wheels[4],wheels[5],9);
		    	
		    	DO_CHECK_NUMBER(canvas,wheels[6],wheels[2],wheels[8],wheels[4],wheels[10],10);
		    	DO_CHECK_NUMBER(canvas,wheels[6],wheels[12],wheels[8],wheels[14],wheels[10],11);
		    
		    	DO_CHECK_NUMBER(canvas,wheels[1],wheels[7],wheels[8],wheels[9],wheels[15],12);
		    	DO_CHECK_NUMBER(canvas,wheels[11],wheels[7],wheels[8],wheels[9],wheels[5],13);
		    	
		    	DO_CHECK_NUMBER(canvas,wheels[6],wheels[7],wheels[3],wheels[9],wheels[15],14);
		    	DO_CHECK_NUMBER(canvas,wheels[6],wheels[7],wheels[13],wheels[9],wheels[5],15);
		    	DO_CHECK_NUMBER(canvas,wheels[1],wheels[7],wheels[3],wheels[9],wheels[5],16);
		    	DO_CHECK_NUMBER(canvas,wheels[11],wheels[7],wheels[13],wheels[9],wheels[15],17);
		    	
		    	DO_CHECK_NUMBER(canvas,wheels[1],wheels[2],wheels[13],wheels[4],wheels[5],18);
		    	DO_CHECK_NUMBER(canvas,wheels[11],wheels[12],wheels[3],wheels[14],wheels[15],19);
		    
		    	DO_CHECK_NUMBER(canvas,wheels[6],wheels[2],wheels[13],wheels[4],wheels[10],20);
		    	DO_CHECK_NUMBER(canvas,wheels[6],wheels[12],wheels[3],wheels[14],wheels[10],21);
		    	
		    	DO_CHECK_NUMBER(canvas,wheels[1],wheels[12],wheels[3],wheels[14],wheels[5],22);
		    	DO_CHECK_NUMBER(canvas,wheels[11],wheels[2],wheels[13],wheels[4],wheels[15],23);
		    
		    	DO_CHECK_NUMBER(canvas,wheels[1],wheels[12],wheels[13],wheels[14],wheels[5],24);
		    	DO_CHECK_NUMBER(canvas,wheels[11],wheels[2],wheels[3],wheels[4],wheels[15],25);
	 // Cleared so the scoring pass runs once per spin, even though later frames also see spinning
	 // as false.
	 go_check_number=false;
	}
}

/**
 * Counts equal symbols from the leftmost cell only: A,A,A,B,A counts 3 and A,A,B,A,A counts
 * nothing. A count of 3 to 5 pays winTable[symbol][count] times line_play; three of symbol 2 with
 * four lines pays 40 x 4 = 160.
 */
public void DO_CHECK_NUMBER(Canvas canvas,int any_1,int any_2,int any_3,int any_4,int any_5,int any_line){
	  
	win_number=0;
	wild_1=0;
	wild_2=0;
	wild_3=0;
	wild_4=0;
	wild_5=0;
	total_wild=0;
	
	if (any_1==any_2&&any_2==any_3)win_number=3;
	if (any_1==any_2&&any_2==any_3&&any_3==any_4)win_number=4;
	if (any_1==any_2&&any_2==any_3&&any_3==any_4&&any_4==any_5)win_number=5;
    
	if (win_number>0){
    PLAY_RND_WINS();
    // Records the symbol and count for this line; hold_f is what HIGH_LIGHT_WINNER draws from.
    save_check_number[any_line]=any_1;
	win_lines[any_line]=win_number;
	
	    has_winner=true;
	    paid=winTable[any_1][win_number]*line_play;
	    sub_total=sub_total+paid;
	    hold_f[any_line]=win_number;
	    
	    total_credit=total_credit+paid;
	    // Credit is capped at 100000, and any payout above the cap is dropped.
	    if (total_credit>=100000)total_credit=100000;
	}
    paid=0;
    
}

public void DRAW_SPIN_BUTTONS(Canvas canvas){
	
}

public void BUTTON_ACTIONS(){
	if (touch){
	if (button_on[9]){
		if (spinning==false){
		  button_on[9]=true;
	   }
	}
    // A spin needs a bet, enough credit and no running spin. The stake is deducted here, before the
    // result is known. The reset order matters: the timers restart, the final symbols are drawn,
    // and scoring is armed through go_check_number, which CHECK_NUMBER honours only once spinning
    // is false again.
    if (button_on[10]&&bets>0&&total_credit>=bets){
    	if (spinning==false){
    		PLAY_TRACK(9);
    		  total_credit=total_credit-bets;
              spinning=true;
	          RESET_TIMER();
	          COUNT_TIMER_RESET();
	          // The result is decided here, before any animation; SPINNING_WHEEL only reveals it
	          // cell by cell.
	          RND_WHEEL();
	          // Starting a spin also closes the panel, so the grid is visible while it turns.
	          button_on[9]=false;
	          end_of_spin=false;
	          total_add=0;
	          add_number=0;
	          has_winner=false;
	          go_check_number=true;
	          RESET_TO_ZERO();
	          
	    	}
    	}
    }
}
   public void TEST_TEXT(Canvas canvas){
    }
   
   /**
    * The top box spans 0 to 60 percent of the height; the inner boxes add column lines at 20, 40,
    * 60 and 80 and a row band at 20 to 40, outlining the 5x3 cells around the centres in wheel_x
    * and wheel_y. The boxes from 62 down frame the credit, win and bet readouts.
    */
   public void DRAW_BOX(Canvas canvas){
	   
	   BOX(canvas,1f,62f,40f,74f);
	   BOX(canvas,1f,62f,40f,88f);
	   BOX(canvas,1f,88f,23f,99f);
	   BOX(canvas,77f,62f,99f,99f);
	   BOX(canvas,60f,62f,77f,88f);
	   BOX(canvas,40f,62f,77f,88f);
	  
	   BOX(canvas,0f,0f,100f,60f);
	   BOX(canvas,20f,0f,40f,60f);
	   BOX(canvas,60f,0f,80f,60f);
	   
	   BOX(canvas,0f,20f,100f,40f);
   }
   
   /**
    * Shows the stake in cyan, the credit in green and this spin's win in yellow, using the colour
    * codes of TEXT.
    */
   public void DRAW_TEXT(Canvas canvas){
	   
	   TEXT(canvas,String.valueOf(bets),69,74,60,3);
	   TEXT(canvas,"Bets",69,84,40,3);
	   TEXT(canvas,"$ "+total_credit,20,71,40,6);
	   TEXT(canvas,"Win "+sub_total,20,82,40,10);
   }
   
   public void RESET_TO_ZERO(){
	   for (int z=1; z<=25; z++){
		    win_lines[z]=0;
		    save_check_number[z]=0;
		    hold_a[z]=0;
		    hold_b[z]=0;
		    hold_c[z]=0;
		    hold_d[z]=0;
		    hold_e[z]=0;
		    hold_f[z]=0;
		}
	   sub_total=0;
	   paid=0;
   }
   
   /**
    * Radius = any_diameter/2 percent of the height. For example, 20 on a 480 px tall surface gives
    * 48 px.
    */
   public void DRAW_HIGH_LIGHT_CIRCLE(Canvas canvas,float any_x,float any_y,float any_diameter){
	   put_x=(mWidth/100)*any_x;
	   put_y=(mHeight/100)*any_y;
	   any_size=mHeight/100*any_diameter/2;	
	    canvas.drawCircle(put_x, put_y, any_size, high_light);
   }
   
   /**
    * Circles all five cells of a line in the translucent paint, with diameter 20 percent of the
    * height, unless the panel covers the grid.
    */
   public void DRAW_WINNER_LINES(Canvas canvas,int any_1,int any_2,int any_3,int any_4,int any_5){
	   
	   if (!button_on[9]){
			   DRAW_HIGH_LIGHT_CIRCLE(canvas,wheel_x[any_1],wheel_y[any_1],20);
			   DRAW_HIGH_LIGHT_CIRCLE(canvas,wheel_x[any_2],wheel_y[any_2],20);
			   DRAW_HIGH_LIGHT_CIRCLE(canvas,wheel_x[any_3],wheel_y[any_3],20);
			   DRAW_HIGH_LIGHT_CIRCLE(canvas,wheel_x[any_4],wheel_y[any_4],20);
			   DRAW_HIGH_LIGHT_CIRCLE(canvas,wheel_x[any_5],wheel_y[any_5],20);
	   }
   }
   
  /**
   * Maps a line number to its five cells using the same table as CHECK_NUMBER, then circles them.
   */
  public void SET_UP_WINNING_LINES(Canvas canvas,int any_line){
      switch (any_line) {
         case 1: DRAW_WINNER_LINES(canvas,1,2,3,4,5); 
         break;
          
         case 2:  DRAW_WINNER_LINES(canvas,6,7,8,9,10); 
          break;          
           
         case 3: DRAW_WINNER_LINES(canvas,11,12,13,14,15); 
           break;       
          
         case 4: DRAW_WINNER_LINES(canvas,1,7,13,9,5); 
          break;         
          
         case 5: DRAW_WINNER_LINES(canvas,11,7,3,9,15); 
           break;       
         
         case 6: DRAW_WINNER_LINES(canvas,6,2,3,4,10); 
            break;        
            
         case 7: DRAW_WINNER_LINES(canvas,6,12,13,14,10); 
            break;        
           
         case 8: DRAW_WINNER_LINES(canvas,1,2,8,14,15); 
            break;        
           
         case 9: DRAW_WINNER_LINES(canvas,11,12,8,4,5); 
           break;        
           
         case 10: DRAW_WINNER_LINES(canvas,6,2,8,4,10); 
           break;        
            
         case 11: DRAW_WINNER_LINES(canvas,6,12,8,14,10); 
           break;        
            
         case 12: DRAW_WINNER_LINES(canvas,1,7,8,9,15); 
           break;        
           
         case 13: DRAW_WINNER_LINES(canvas,11,7,8,9,5); 
           break;        
           
         case 14: DRAW_WINNER_LINES(canvas,6,7,3,9,15); 
           break;        
           
         case 15: DRAW_WINNER_LINES(canvas,6,7,13,9,5); 
           break;        
           
         case 16: DRAW_WINNER_LINES(canvas,1,7,3,9,5); 
           break;        
            
         case 17: DRAW_WINNER_LINES(canvas,11,7,13,9,15); 
           break;        
           
         case 18: DRAW_WINNER_LINES(canvas,1,2,13,4,5); 
           break;        
          
         case 19: DRAW_WINNER_LINES(canvas,11,12,3,14,15); 
           break;        
            
         case 20: DRAW_WINNER_LINES(canvas,6,2,13,4,10); 
            break;        
            
         case 21: DRAW_WINNER_LINES(canvas,6,12,3,14,10); 
            break;        
           
         case 22: DRAW_WINNER_LINES(canvas,1,12,3,14,5); 
           break;        
            
         case 23: DRAW_WINNER_LINES(canvas,11,2,13,4,15); 
           break;        
           
         case 24: DRAW_WINNER_LINES(canvas,1,12,13,14,5); 
          break;         
            
         case 25: DRAW_WINNER_LINES(canvas,11,2,3,4,15); 
           break;        
      }
   }
  
  /**
   * Uses the same line table again and passes the match count through, so only the matched cells
   * get marked.
   */
  public void HIGH_LIGHT_ICONS(Canvas canvas,int any_line,int any_win){
      switch (any_line) {
         case 1: SET_UP_LINES(canvas,1,2,3,4,5,any_win);  
         break;
         
         case 2: SET_UP_LINES(canvas,6,7,8,9,10,any_win); 
          break;           
          
         case 3: SET_UP_LINES(canvas,11,12,13,14,15,any_win); 
          break;        
         
         case 4: SET_UP_LINES(canvas,1,7,13,9,5,any_win); 
          break;        
           
         case 5: SET_UP_LINES(canvas,11,7,3,9,15,any_win); 
          break;
        
         case 6: SET_UP_LINES(canvas,6,2,3,4,10,any_win); 
           break;         
           
         case 7: SET_UP_LINES(canvas,6,12,13,14,10,any_win); 
           break;         
          
         case 8: SET_UP_LINES(canvas,1,2,8,14,15,any_win); 
           break;          

         case 9: SET_UP_LINES(canvas,11,12,8,4,5,any_win); 
           break;         
          
         case 10: SET_UP_LINES(canvas,6,2,8,4,10,any_win); 
            break;         
          
         case 11: SET_UP_LINES(canvas,6,12,8,14,10,any_win); 
           break;         
           
         case 12: SET_UP_LINES(canvas,1,7,8,9,15,any_win); 
            break;         
            
         case 13: SET_UP_LINES(canvas,11,7,8,9,5,any_win); 
           break;         
           
         case 14: SET_UP_LINES(canvas,6,7,3,9,15,any_win); 
            break;         
            
         case 15: SET_UP_LINES(canvas,6,7,13,9,5,any_win); 
            break;         
            
         case 16: SET_UP_LINES(canvas,1,7,3,9,5,any_win); 
           break;         
           
         case 17: SET_UP_LINES(canvas,11,7,13,9,15,any_win); 
            break;         
            
         case 18: SET_UP_LINES(canvas,1,2,13,4,5,any_win); 
            break;         
            
         case 19: SET_UP_LINES(canvas,11,12,3,14,15,any_win); 
            break;         
            
         case 20: SET_UP_LINES(canvas,6,2,13,4,10,any_win); 
           break;         
           
         case 21: SET_UP_LINES(canvas,6,12,3,14,10,any_win); 
          break;          
          
         case 22: SET_UP_LINES(canvas,1,12,3,14,5,any_win); 
          break;          
          
         case 23: SET_UP_LINES(canvas,11,2,13,4,15,any_win); 
          break;         
            
         case 24: SET_UP_LINES(canvas,1,12,13,14,5,any_win); 
              break;         
           
         case 25: SET_UP_LINES(canvas,11,2,3,4,15,any_win); 
          break;          
      }
   }

  /**
   * has_winner is set only when at least one line won during scoring, and it is cleared when a new
   * spin starts.
   */
  public void HIGH_LIGHT_WINNER(Canvas canvas){
	  if (has_winner){
	   // Runs every frame from the scoring pass until the next spin clears has_winner, so the
	   // highlights stay on screen; lines with hold_f 0 did not win.
	   for (int zz=1; zz<=25;zz++){
		   if (hold_f[zz]>0){
			   HIGH_LIGHT_ICONS(canvas,zz,hold_f[zz]);
			   
		   }
	   }
	  }
  }
  
  /**
   * Marks the first any_win cells of the line with high1 and joins all five cells with a line,
   * even for a match of 3 or 4. The colour is drawn from a clock-seeded Random on each call, so
   * across frames the line changes among six colours.
   */
  public void SET_UP_LINES(Canvas canvas,int any_1,int any_2,int any_3,int any_4,int any_5,int any_win){
 	   
	   if (!button_on[9]){
		    	if (any_win==3){
	        SCREEN_HIGH_LIGHT(canvas,high1,wheel_x[any_1],wheel_y[any_1]);
	        SCREEN_HIGH_LIGHT(canvas,high1,wheel_x[any_2],wheel_y[any_2]);
	        SCREEN_HIGH_LIGHT(canvas,high1,wheel_x[any_3],wheel_y[any_3]);
		    	}
	        if (any_win==4){
		        SCREEN_HIGH_LIGHT(canvas,high1,wheel_x[any_1],wheel_y[any_1]);
		        SCREEN_HIGH_LIGHT(canvas,high1,wheel_x[any_2],wheel_y[any_2]);
		        SCREEN_HIGH_LIGHT(canvas,high1,wheel_x[any_3],wheel_y[any_3]);
		        SCREEN_HIGH_LIGHT(canvas,high1,wheel_x[any_4],wheel_y[any_4]);
	        }
	        if (any_win==5){
	        	SCREEN_HIGH_LIGHT(canvas,high1,wheel_x[any_1],wheel_y[any_1]);
	        	SCREEN_HIGH_LIGHT(canvas,high1,wheel_x[any_2],wheel_y[any_2]);
	        	SCREEN_HIGH_LIGHT(canvas,high1,wheel_x[any_3],wheel_y[any_3]);
	        	SCREEN_HIGH_LIGHT(canvas,high1,wheel_x[any_4],wheel_y[any_4]);
	        	SCREEN_HIGH_LIGHT(canvas,high1,wheel_x[any_5],wheel_y[any_5]);
	        }
		    Random random = new Random(System.currentTimeMillis());
		    int rnd_color=random.nextInt(6)+1;
		    
		    	if (rnd_color==1)paint.setColor(Color.GREEN);
					if (rnd_color==2)paint.setColor(Color.YELLOW);
				    if (rnd_color==3)paint.setColor(Color.BLUE);
				    if (rnd_color==4)paint.setColor(Color.CYAN);
				    if (rnd_color==5)paint.setColor(Color.MAGENTA);
				    if (rnd_color==6)paint.setColor(Color.RED);
				    // Leaves the shared paint in stroke style; TEXT and BOX set their own style
				    // before they draw.
				    paint.setStyle(Paint.Style.STROKE);
				    paint.setStrokeWidth(6);
				    
				    PERCENT2(canvas,wheel_x[any_1],wheel_y[any_1],wheel_x[any_2],wheel_y[any_2]);
				    PERCENT2(canvas,wheel_x[any_2],wheel_y[any_2],wheel_x[any_3],wheel_y[any_3]);
				    PERCENT2(canvas,wheel_x[any_3],wheel_y[any_3],wheel_x[any_4],wheel_y[any_4]);
				    PERCENT2(canvas,wheel_x[any_4],wheel_y[any_4],wheel_x[any_5],wheel_y[any_5]);
		    
	    }
 }
  
  /**
   * Draws a segment between two percent points with the current shared paint, truncating the pixel
   * coordinates to whole numbers.
   */
  public void PERCENT2(Canvas canvas,float any_x1,float any_y1, float any_x2,float any_y2){
	   line_x1=(int) (mWidth/100*any_x1);
	   line_y1=(int) (mHeight/100*any_y1);
	   line_x2=(int)(mWidth/100*any_x2);
	   line_y2=(int)(mHeight/100*any_y2);
	   
    canvas.drawLine(line_x1,line_y1,line_x2,line_y2,paint);
	   
  }
   
  /**
   * Title text centred at half the width, one line every 10 percent of the height from 20 to 80.
   */
  public void GAME_NAME(Canvas canvas){
  
  TEXT(canvas,"Demo Works",50,20,50,6);
   
   TEXT(canvas,"Slot Machine",50,30,40,10);
   TEXT(canvas,"Bufferfy Edition",50,40,50,9);
  
  TEXT(canvas,"Written By",50,50,40,6);
  TEXT(canvas,"Alex Doe & Sam Roe",50,60,40,6);
  TEXT(canvas,"©opy ®ight, 2011",50,70,40,6);
  TEXT(canvas,"Version "+version,50,80,40,5);
  
  }
   
   /**
    * Opens a one-second window; COUNT_TIMER then counts a_show_time down from 10 to 0.
    */
   public void COUNT_TIMER_RESET(){
	    a_time=System.currentTimeMillis();
	    a_end=System.currentTimeMillis() + 1000;
 }
   
   /**
    * a_add first jumps from 0 to the current time and then tracks it, so a_show_time is the
    * remaining milliseconds divided by 100: 450 ms left gives 4.
    */
   public void COUNT_TIMER(){
        
         a_pass = System.currentTimeMillis() - a_add;
		 a_add += a_pass;
         a_show_time= (a_end - a_add)/100;
 }
   
   /**
    * Sets a four-second spin deadline; the next MY_TIMER turns it into a show_time of 20.
    */
   public void RESET_TIMER(){
	    startTime = System.currentTimeMillis();
		endTime = System.currentTimeMillis() + 4000;
 }
 
 /**
  * Adding passedTime onto addTime leaves addTime equal to the current time after every call, so
  * show_time = (endTime - now)/200: 1000 ms after RESET_TIMER, 3000 ms remain and show_time is 15.
  * It must run each frame before SPINNING_WHEEL.
  */
 public void MY_TIMER(){
        passedTime = System.currentTimeMillis() - addTime;
        addTime += passedTime;
        show_time = (endTime - addTime)/200;
 }
 
   
   //eventListener
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		  
		     // Held under the surface holder's lock, which each frame holds, so a tap lands between
		     // two frames and the frame that reads it is the one that clears it.
		     synchronized (getHolder()) {
		     // Only a release registers a tap; move events record a pixel position and presses are
		     // ignored.
		     switch (event.getAction()) {
		         case MotionEvent.ACTION_MOVE:
		        	downx = (int) event.getX();
		        	downy = (int) event.getY();
		             break;
		         case MotionEvent.ACTION_UP:
		             upx = (int) event.getX();
		             upy = (int) event.getY();
		             // Converted to percent here so TOUCH_BUTTONS compares in the same units as
		             // button_x and button_y.
		             markx=event.getX()/mWidth*100;
		             marky=event.getY()/mHeight*100;
		        	 touch=true;
		             break;
		      }
		     }
		return true;
	}
 
   
	/**
	 * Fetches the animation thread corresponding to this view.
	 * 
	 * @return the animation thread
	 */
	public a8Thread getThread() {
		return thread;
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	//-----------------------------------------------------------------------------
	// onSensorChanged
	//-----------------------------------------------------------------------------
	// Reads the orientation sensor; the value is not used.
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
			float roll = event.values[2];
		}
	}

	//-----------------------------------------------------------------------------
	// onWindowFocusChanged
	//-----------------------------------------------------------------------------
	// Pause the game whenever window changes
	 
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// Losing focus changes only the mode; doDraw keeps running in the paused state.
		if (!hasWindowFocus)
			thread.pause();
	}

	
	//-----------------------------------------------------------------------------
	// setTextView
	//-----------------------------------------------------------------------------
	// Registers the TextViews in used by the application. This allows the
	// SurfaceView to relay messages back to the context's main activity.

	public void setTextView(TextView textView, AdView adView) {
		// Both views are used by the handler in the constructor, so this must run before the
		// thread's first mode change is handled.
		mStatusText = textView;
		mAd = adView;
	}

	//-----------------------------------------------------------------------------
	// surfaceChanged
	//-----------------------------------------------------------------------------
	// Standard window-changed event
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		//-----------------------------------------------------------------------------------
		// Image design based on a pixel dimension, take current window
		// dimension and use for magnification/scale.
		//-----------------------------------------------------------------------------------
		
		mWidth = width;
		// Read by every conversion. A size change after the first frame does not rescale the
		// bitmaps, because once is already false by then.
		mHeight = height;
	}

	//-----------------------------------------------------------------------------
	// surfaceCreated
	//-----------------------------------------------------------------------------
	// The Surface has been created, we can start the game now
	 
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A Thread can be started only once, so after surfaceDestroyed has joined the old thread a
		// new a8Thread is built; it reuses the old handler so messages still reach the status
		// view.
		if (thread.getState() == Thread.State.TERMINATED) {
			thread = new a8Thread(getHolder(), mContext, thread.mHandler);
			thread.setRunning(true);
			thread.start();
		} else {
			thread.setRunning(true);
			thread.start();
		}
	}


	//-----------------------------------------------------------------------------
    // surfaceDestroyed
	//-----------------------------------------------------------------------------
	// Standard window-destroyed event
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	
	
		// Stops the loop and waits for the thread to finish, so it no longer locks a canvas on a
		// surface being destroyed; an interrupt simply retries the join.
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				Thread.sleep(5);  // 延緩時間
				retry = false;
				
			} catch (InterruptedException e) {
			}
		}
		
	}
}
