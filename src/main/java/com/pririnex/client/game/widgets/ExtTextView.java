/*
 * Paints a coloured four-sided shape behind a TextView's text, with one vertical edge replaced by
 * a 45-degree slant chosen by orientation. onLayout rebuilds the path from the current size, and
 * onDraw fills it before the text is drawn. The fill uses the colour kept by the overridden
 * setBackgroundColor.
 */
package com.pririnex.client.game.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExtTextView extends TextView
{
    private final RectF roundRect;
    Path path;
    Paint paint;

    /**
     * Orientation values 0 to 3 pick the path builder in onLayout; any other value leaves the path
     * empty, so no background is drawn.
     */
    public static int LEFT_TOP = 0;
    public static int LEFT_BOTTOM =1;

    public static int RIGHT_TOP = 2;
    public static int RIGHT_BOTTOM =3;

    int orientation =0;
    /**
     * ARGB black with alpha 0x66.
     */
    int backgroundColor = 0x66000000;

    public ExtTextView(Context context)
    {
        super(context);
        paint= new Paint();
        paint.setAntiAlias(true);
        roundRect = new RectF();
        path = new Path();
    }
    public ExtTextView(Context context,  AttributeSet attrs)
    {
        super(context, attrs);
        paint= new Paint();
        paint.setAntiAlias(true);
        roundRect = new RectF();
        path = new Path();
    }
    public ExtTextView(Context context,  AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        paint= new Paint();
        paint.setAntiAlias(true);
        roundRect = new RectF();
        path = new Path();
    }

	public int getBackgroundColor() {
		return backgroundColor;
	}
	@Override
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
		invalidate();
	}
	
	
	/**
	 * For w 100 and h 20 the points are (0,0), (100,0), (80,20), (0,20): the right edge slants in
	 * by h toward the bottom, and the fill closes the shape.
	 */
	private void buildSlashTopRightPath(int w,int h) {
		path.moveTo(0, 0);
		path.lineTo(w, 0);
		path.lineTo(w-h, h);
		path.lineTo(0, h);
	}
	private void buildBackslashTopRightPath(int w,int h) {
		path.moveTo(0, 0);
		path.lineTo(w-h, 0);
		path.lineTo(w, h);
		path.lineTo(0, h);
	}
	private void buildSlashTopLeftPath(int w,int h) {
		path.moveTo(0, 0);
		path.lineTo(w, 0);
		path.lineTo(w, h);
		path.lineTo(h, h);
	}
	private void buildBackslashTopLeftPath(int w,int h) {
		path.moveTo(h, 0);
		path.lineTo(w, 0);
		path.lineTo(w, h);
		path.lineTo(0, h);
	}
	
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
    	super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        roundRect.set(0, 0,w,h);
        // Cleared first because onLayout runs on every layout pass and the builders only append
        // segments.
        path.reset();
        // build the background shape for the chosen orientation
        if(orientation==LEFT_TOP) {
        	buildSlashTopRightPath(w, h);
        }else if(orientation == LEFT_BOTTOM) {
        	buildBackslashTopRightPath(w,h);
        }else if(orientation == RIGHT_TOP) {
        	buildSlashTopLeftPath(w,h);
        }else if(orientation == RIGHT_BOTTOM) {
        	buildBackslashTopLeftPath(w,h);
        }

    }

    @Override
    protected void onDraw(Canvas canvas)
    {
    	 paint.setColor(backgroundColor);
         canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
	public int getOrientation() {
		return orientation;
	}
	/**
	 * Takes effect at the next layout, since only onLayout rebuilds the path.
	 */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
}
