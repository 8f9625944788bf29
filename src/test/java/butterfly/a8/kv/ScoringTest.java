/*
 * Scores hand-set symbol rows by calling the view's scoring methods directly while the test holds
 * the holder's monitor. paid reports the credit one row gains. The second test fills all fifteen
 * cells, checks the spin total, checks that a second CHECK_NUMBER adds nothing, and checks the
 * runs stored in hold_f.
 */
package butterfly.a8.kv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.util.ReflectionHelpers.setField;

import android.graphics.Canvas;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scoring through the view's own DO_CHECK_NUMBER and CHECK_NUMBER, called between two frames. */
@RunWith(RobolectricTestRunner.class)
public class ScoringTest {
    private final Canvas canvas = new Canvas();

    /**
     * Sets line_play, scores five cells and returns the credit change. For example, 1,1,1,2,1 on 2
     * lines is a run of three 1s at 30 per line, so 60.
     */
    private int paid(A8View view, int lines, int... cells) {
        setField(view, "line_play", lines);
        int before = view.total_credit;
        view.DO_CHECK_NUMBER(canvas, cells[0], cells[1], cells[2], cells[3], cells[4], 1);
        return view.total_credit - before;
    }

    @Test
    public void linesPayTheirRunFromTheLeftTimesTheLinesChosen() {
        Game game = new Game();
        A8View view = game.view;
        synchronized (view.getHolder()) {
            assertEquals(30 * 2, paid(view, 2, 1, 1, 1, 2, 1));
            assertEquals(400 * 2, paid(view, 2, 4, 4, 4, 4, 1));
            assertEquals(6000 * 2, paid(view, 2, 9, 9, 9, 9, 9));
            assertEquals(0, paid(view, 2, 1, 1, 2, 2, 2));
            // A run counts only from the leftmost cell, so 3,2,2,2,2 pays nothing, and zero lines
            // pay nothing either.
            assertEquals(0, paid(view, 2, 3, 2, 2, 2, 2));
            assertEquals(0, paid(view, 0, 9, 9, 9, 9, 9));
            view.total_credit = 99000;
            // With 99000 credit, five 9s on 5 lines would be 30000, but the gain here is 1000,
            // leaving 100000.
            assertEquals(1000, paid(view, 5, 9, 9, 9, 9, 9));
        }
        game.close();
    }

    @Test
    public void aSpinIsScoredOnceOnAllTwentyFiveLines() {
        Game game = new Game();
        A8View view = game.view;
        synchronized (view.getHolder()) {
            view.RESET_TO_ZERO();
            setField(view, "line_play", 1);
            int[] wheels = game.field("wheels");
            Arrays.fill(wheels, 1, 16, 7);
            // One odd cell, in the fourth column of the top row: the 8 lines through it stop at 3.
            wheels[4] = 2;
            setField(view, "go_check_number", true);
            setField(view, "spinning", false);
            view.CHECK_NUMBER(canvas);
            // 8 × 90 + 17 × 2000 = 720 + 34000 = 34720, on top of the starting 5000.
            int won = 8 * 90 + 17 * 2000;
            assertEquals(won, (int) game.<Integer>field("sub_total"));
            assertEquals(5000 + won, view.total_credit);
            view.CHECK_NUMBER(canvas);
            assertEquals(5000 + won, view.total_credit);
            // the runs that the highlights mark
            int[] runs = game.field("hold_f");
            assertEquals(3, runs[1]);
            assertEquals(5, runs[2]);
            assertEquals(3, runs[25]);
        }
        game.close();
    }
}
