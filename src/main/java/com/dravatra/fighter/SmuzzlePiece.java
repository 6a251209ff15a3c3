/*
 * Draws its own bitmap at a movable offset: setImage stores the bitmap and point, moveImage
 * replaces the point and invalidates so onDraw repaints there.
 */
package com.dravatra.fighter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.widget.ImageView;

public class SmuzzlePiece extends ImageView{
	
	
	private Point mStartPosition = new Point();
	private Bitmap mImage;
     
    public SmuzzlePiece(Context context){
        super(context);
    }    
     
    public void setImage(Bitmap bitmap,Point startPosition){
    	mImage = bitmap;
    	// No invalidate here, so the new bitmap appears only at the next redraw.
    	mStartPosition = startPosition;
    }
    
    public void moveImage(Point position) {
    	mStartPosition = position;   	
    	invalidate();
    }
    
    @Override
	protected void onDraw(Canvas canvas) {
    	// super.onDraw isn't called, so a drawable set through ImageView methods is never painted.
    	if(mImage != null)
    		canvas.drawBitmap(mImage, mStartPosition.x, mStartPosition.y, null);

	}
       
}
