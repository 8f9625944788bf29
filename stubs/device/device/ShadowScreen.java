// Stand-in for the device's screen surface. Under Robolectric a SurfaceView has no surface behind it
// and nothing calls its holder's callbacks; on a device the window makes the surface. This shadow
// does that part: once the view is laid out in a window it calls surfaceCreated, then surfaceChanged
// with the view's size; lockCanvas gives a Canvas over a Bitmap of that size and, like a device's
// surface lock, waits while those callbacks run; unlockCanvasAndPost posts the frame, at most about
// 60 a second like a display; when the view leaves its window, surfaceDestroyed. It keeps the texts
// drawn on the last posted frame, for the start and the tests to read.
package device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowScreen extends ShadowSurfaceView {
    private static final long FRAME_MILLIS = 16;

    private final Screen screen = new Screen();

    @Implementation
    protected SurfaceHolder getHolder() {
        return screen;
    }

    @Implementation
    protected void onAttachedToWindow() {
        realView.getViewTreeObserver().addOnGlobalLayoutListener(screen);
        realView.removeOnAttachStateChangeListener(screen);
        realView.addOnAttachStateChangeListener(screen);
    }

    /** The number of frames posted so far. */
    public int frames() {
        return screen.frames;
    }

    /** The texts drawn on the last posted frame, in order. */
    public List<String> texts() {
        return screen.texts;
    }

    /** A copy of the last posted frame, or null while there is no surface. */
    public Bitmap lastFrame() {
        screen.lock.lock();
        try {
            return screen.bitmap == null ? null : screen.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        } finally {
            screen.lock.unlock();
        }
    }

    private class Screen implements SurfaceHolder, ViewTreeObserver.OnGlobalLayoutListener,
            View.OnAttachStateChangeListener {
        private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
        private final ReentrantLock lock = new ReentrantLock(true);
        private volatile Bitmap bitmap;
        private volatile int frames;
        private volatile List<String> texts = Collections.emptyList();
        private long lastPost;

        @Override
        public void onGlobalLayout() {
            int width = realView.getWidth();
            int height = realView.getHeight();
            Bitmap old = bitmap;
            if (width == 0 || height == 0
                    || (old != null && old.getWidth() == width && old.getHeight() == height)) {
                return;
            }
            lock.lock();
            try {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                if (old == null) {
                    for (Callback callback : callbacks) {
                        callback.surfaceCreated(this);
                    }
                }
                for (Callback callback : callbacks) {
                    callback.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
                }
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (bitmap == null) {
                return;
            }
            // Not under the lock: a callback may wait for a thread that is still drawing.
            for (Callback callback : callbacks) {
                callback.surfaceDestroyed(this);
            }
            lock.lock();
            bitmap = null;
            lock.unlock();
        }

        @Override
        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        @Override
        public Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            lock.lock();
            if (bitmap == null) {
                lock.unlock();
                return null;
            }
            return new Frame(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            texts = Collections.unmodifiableList(((Frame) canvas).texts);
            frames++;
            lock.unlock();
            long wait = lastPost + FRAME_MILLIS - System.currentTimeMillis();
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            lastPost = System.currentTimeMillis();
        }

        @Override
        public Rect getSurfaceFrame() {
            Bitmap current = bitmap;
            return current == null ? new Rect() : new Rect(0, 0, current.getWidth(), current.getHeight());
        }

        @Override
        public boolean isCreating() {
            // This is true whenever the calling thread holds the lock, including between
            // lockCanvas and unlockCanvasAndPost. On Android it is true only while the created and
            // changed callbacks run.
            return lock.isHeldByCurrentThread();
        }

        @Override
        public Surface getSurface() {
            // Null here, unlike Android, whose holder returns the view's Surface.
            return null;
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }
    }

    private static class Frame extends Canvas {
        private final List<String> texts = new ArrayList<>();

        Frame(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }
    }
}
