/*
 * Draws green text onto a canvas through one shared Paint, which is reset on every draw call.
 */
package butterfly.a8.kv.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Display_text 
{ 
    Paint paint = new Paint();

   
    public Display_text()
    {
          
    }


    public void update()
    {
           
    }

    public void draw(Canvas canvas, String anything, int sizes, int newx, int newy)
    {        
        paint.setStrokeWidth(2f);  
        paint.setTextSize(sizes);
        paint.setColor(Color.GREEN);
        // newy is the text baseline, not its top, and a null string is drawn as the word null.
        canvas.drawText(String.valueOf(anything), newx, newy, paint);  
    }
}
