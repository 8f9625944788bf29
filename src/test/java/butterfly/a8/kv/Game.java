package butterfly.a8.kv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import device.ShadowScreen;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * butterfly_2 run in its host as the start runs it: launched on the screen of robolectric.properties,
 * its surface made by the screen's stand-in, taps delivered as a user gives them, the main looper kept
 * running while it waits.
 */
final class Game {
    /** The buttons' centres in pixels on the 800x480 screen. */
    static final int[] BET = {400, 360};
    static final int[] CLOSE = {400, 240};
    static final int[] SOUND_ON = {80, 48};
    static final int[] SOUND_OFF = {240, 48};
    static final int[] SPIN = {704, 384};

    /**
     * The line buttons sit in a row 160 px apart at y 144: line(1) at x 80, line(5) at x 720.
     */
    static int[] line(int lines) {
        return new int[] {80 + 160 * (lines - 1), 144};
    }

    final ActivityController<butterfly_2> controller;
    final butterfly_2 activity;
    final A8View view;
    final ShadowScreen screen;

    Game(Bundle savedInstanceState) {
        controller = Robolectric.buildActivity(butterfly_2.class);
        // visible() puts the view in a window, and only then does the shadow lay it out and create
        // the surface.
        controller.create(savedInstanceState).start().postCreate(savedInstanceState).resume().visible();
        activity = controller.get();
        view = activity.findViewById(R.id.butterfly);
        // This cast holds only while ShadowScreen is configured as the SurfaceView's shadow.
        screen = Shadow.extract(view);
        // Tests start from a posted frame, not an empty screen.
        waitFor(() -> screen.frames() > 0);
    }

    Game() {
        this(null);
    }

    /**
     * Taps the pixel x,y and waits until the frame after the one that reads it is posted: a frame
     * may be drawn but not yet posted when the tap arrives.
     */
    void tap(int x, int y) {
        // Down and up share one time, so the tap has no length.
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        int frames = screen.frames();
        // The three frames are the one in progress, the one that reads the tap and the one after
        // it. With 10 frames posted, this waits for 13.
        waitFor(() -> screen.frames() >= frames + 3);
    }

    void tap(int[] xy) {
        tap(xy[0], xy[1]);
    }

    /** Opens the bet panel, chooses the given number of lines and closes the panel. */
    void chooseLines(int lines) {
        tap(BET);
        tap(line(lines));
        tap(CLOSE);
    }

    /** Waits until no spin runs. */
    void waitForSpin() {
        waitFor(() -> !this.<Boolean>field("spinning"));
    }

    /** Keeps the main looper running for the given time. */
    void run(long millis) {
        // This is wall-clock time, because the frames are paced by real sleeps on another thread.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    void waitFor(java.util.function.BooleanSupplier condition) {
        // Every wait fails after 10 seconds rather than hang.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs the tasks queued on the main looper, which would otherwise wait while this
            // thread sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Once more, so that tasks posted just before the condition became true have run too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T> T field(String name) {
        return ReflectionHelpers.getField(view, name);
    }

    int mode() {
        return ReflectionHelpers.<Integer>getField(view.getThread(), "mMode");
    }

    /** Pauses and destroys the activity, which destroys the surface and ends the game thread. */
    void close() {
        // Same order as the system's teardown. The destroy detaches the view, which destroys the
        // surface.
        controller.pause().stop().destroy();
    }
}
