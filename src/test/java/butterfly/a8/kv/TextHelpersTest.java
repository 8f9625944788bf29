/*
 * Records each drawText call on a Canvas subclass to check that Display_text and show draw the
 * given string at the given x,y and text size in green.
 */
package butterfly.a8.kv;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import butterfly.a8.kv.model.Display_text;
import butterfly.a8.kv.model.show;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextHelpersTest {
    /**
     * Appends the text, the position cut to ints, the size and whether the paint is green, one
     * entry per call.
     */
    private static class Recorder extends Canvas {
        String drawn = "";

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            drawn += text + "@" + (int) x + "," + (int) y + " size " + (int) paint.getTextSize()
                    + (paint.getColor() == Color.GREEN ? " green;" : " other;");
        }
    }

    @Test
    public void helpersDrawTheTextInGreenAtTheGivenSizeAndPlace() {
        Recorder canvas = new Recorder();
        new Display_text().draw(canvas, "Win", 30, 10, 40);
        // A null string still reaches drawText, and concatenation records it as null.
        new Display_text().draw(canvas, null, 12, 1, 2);
        new show().draw(canvas, "Bets", 20, 5, 6);
        new show().draw(canvas, null, 14, 3, 4);
        assertEquals("Win@10,40 size 30 green;null@1,2 size 12 green;"
                + "Bets@5,6 size 20 green;null@3,4 size 14 green;", canvas.drawn);
    }
}
