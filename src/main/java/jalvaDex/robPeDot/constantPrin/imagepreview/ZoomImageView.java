package jalvaDex.robPeDot.constantPrin.imagepreview;

import crypto.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import jalvaDex.stackEfficient.filetype.AppLogger;

public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

	// Context field
	private Context context;
	// Initial scale factor
	float baseScale = 1;
	// Secondary scale factor derived from the initial one
	static float midScale = 2;
	// Maximum scale factor
	public static float maxScale = 4;
	// Padding field
	private int horizontalPadding;
	private int verticalPadding;
	// Distance a pointer must move before a drag starts
	private int touchSlop;

	// Is it dragging?
	private boolean isDragging;


	// Does the initial fit still have to run?
	private boolean needsInitialFit = true;

	boolean pendingFlag;

	// Re-used buffer for reading matrix values
	private final float[] matrixValues = new float[9];

	private static final String logTag = "";
	
	private ScaleGestureDetector scaleDetector = null;
	final Matrix imageMatrix = new Matrix();
	// Construct the view with a context
	public ZoomImageView(Context context) {
		this(context, null);
		this.context = context;
	}

	// Construct the view with context and attribute set
	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		// Set scale type to MATRIX
		setScaleType(ScaleType.MATRIX);
		gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));


		// setup scaleDetector
		scaleDetector = new ScaleGestureDetector(context, this);

		// Set touch listener
		setOnTouchListener(this);
	}


	// Accessor method to set horizontal padding
	public void setHorizontalPadding(int paddingIn) {
		this.horizontalPadding = paddingIn;
	}

	// Run when scale begins
	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	// Run when scale ends
	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {}

	// Method to determine slop of move
	private boolean exceedsTouchSlop(float dx, float dy) {

		// Determine euclidean distance and compare to slop
		return Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;

	}

	// Limit the translation between image and view
	final void clampTranslation() {

		// Get display rect
		RectF rect = getDisplayRect();

		// Establish view width and height
		int viewWidth = getWidth();
		int viewHeight = getHeight();

		AppLogger.info(logTag, StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}) + rect.width() + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 14, new byte[]{}) + (viewWidth - 2 * horizontalPadding));
		// Declare variables
		float deltaX = 0;
		float deltaY = 0;

		// Only clamp horizontally when the image is at least as wide as the padded view
		if (rect.width() + 0.01 >= viewWidth - 2 * horizontalPadding) {

			// If outside the padding, reset
			if (rect.left > horizontalPadding)
				deltaX = -rect.left + horizontalPadding;

			// If outside the padding, reset
			if (rect.right < viewWidth - horizontalPadding)
				deltaX = viewWidth - horizontalPadding - rect.right;
		}

		// Only clamp vertically when the image is at least as tall as the padded view
		if (rect.height() + 0.01 >= viewHeight - 2 * verticalPadding) {

			// If outside the padding, reset
			if (rect.top > verticalPadding) 
				deltaY = -rect.top + verticalPadding;

			// If outside the padding, reset
			if (rect.bottom < viewHeight - verticalPadding) 
				deltaY = viewHeight - verticalPadding - rect.bottom;
		}

		// Apply the correction to the matrix
		imageMatrix.postTranslate(deltaX, deltaY);
	}

	// Get current scaleFactor
	public final float getCurrentScale() {
		imageMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
		
	}

	// Get display rect
	private RectF getDisplayRect() {

		// Get current matrix
		Matrix mMatrix = imageMatrix;


		//  Declare rectangle to hold data
		RectF rect = new RectF();

		//  Extract data from the imageView's drawable.
		// Declare var to hold image drawn
		Drawable tDrawable = getDrawable();
		if (tDrawable != null) {
			// Set rect size to size of passed object
			rect.set(0, 0, tDrawable.getIntrinsicWidth(), tDrawable.getIntrinsicHeight());

			// Map the rect size to the size of the passed matrix object
			mMatrix.mapRect(rect);
		}

		// Return the display rect
		return rect;
	}

	public Bitmap captureBitmap() {
		// Create a bitmap with the same dimensions as the ZoomImageView
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

		// Draw the ImageView's content onto the bitmap
		Canvas canvas = new Canvas(bitmap);
		draw(canvas);

		// Crop the square area inside the paddings
		Bitmap modifiedBitmap = Bitmap.createBitmap(bitmap, horizontalPadding, verticalPadding, getWidth() - horizontalPadding * 2, getWidth()-horizontalPadding*2);

		return modifiedBitmap;
	}

	// Run when view is attached
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	// Run when view is detached
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	// Override method to run when global layout has stabilised

	@Override
	  public void onGlobalLayout() {

	    // If the view needs to be scaled and centered
	    if (needsInitialFit) {

			// Declare drawable var to hold image drawn
			Drawable drawable = getDrawable();

	      // If drawable is null, return
	      if (drawable == null)
	        return;

	      // Vertical padding that leaves a square area between the paddings
	      verticalPadding = (getHeight() - (getWidth() - 2 * horizontalPadding)) / 2;

	      // Get screen size info in pixels
	      DisplayMetrics metrics = new DisplayMetrics();

	      // Get window manager
	      WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}));

	      // Get the default display metrics
	      wm.getDefaultDisplay().getMetrics(metrics);
		  AppLogger.info(StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 14) + metrics.widthPixels);
		  AppLogger.info(StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 14) + metrics.heightPixels);
			int widthPt = metrics.widthPixels;
	      // Establish screen height
	      int heightPt = metrics.heightPixels;
		  AppLogger.info(StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 14) + widthPt);
		  AppLogger.info(StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 14, new byte[]{}) + heightPt);
			// Get the width and height of the drawable
	      int drawableWidth = drawable.getIntrinsicWidth();
	      int drawableHeight = drawable.getIntrinsicHeight();
			AppLogger.info(StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}) + drawableWidth);
			AppLogger.info(StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 14) + drawableHeight);
			AppLogger.info(StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}) + (getWidth() - 2 * horizontalPadding));
			AppLogger.info(StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}) + (getHeight() - 2 * verticalPadding));
	      // Create a float scale factor
	      float scalePt = 1.0f;
	      if(drawableWidth < widthPt - 2*horizontalPadding
	    		  &&
	    		  drawableHeight> heightPt - 2*verticalPadding
	    		  ){
	    	  // Narrower than the padded screen but taller: fit the width
			  scalePt = (1.0f * widthPt - 2 * horizontalPadding) / drawableWidth;
			  AppLogger.info(StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 14, new byte[]{}) + scalePt);
	      }

	      // Shorter than the padded screen but wider: fit the height
	      if(drawableHeight< heightPt - 2*verticalPadding
	    		  &&
    		  drawableWidth > widthPt - 2*horizontalPadding
	    		  
	    		  ){
	    	  scalePt = (1.0f * heightPt - 2 * verticalPadding) / drawableHeight;
	    	  AppLogger.info(StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 14) + scalePt);
	      }
	      
		  if((drawableWidth < widthPt - 2*horizontalPadding)
	    		  &&
	    		  (drawableHeight < heightPt - 2*verticalPadding)
	      )
		  {
			  float scalePt1 = (1.0f * widthPt - 2 * horizontalPadding) / drawableWidth;
			  float scalePt2 = (1.0f * heightPt - 2 * verticalPadding) / drawableHeight;
			  scalePt = Math.max(scalePt1,scalePt2);
			  AppLogger.info(StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 14) + scalePt);
		  }


		  if((drawableWidth > widthPt - 2*horizontalPadding)
				  &&
				  (drawableHeight > heightPt - 2*verticalPadding)
		  )
		  {
			  float scalePt1 = (1.0f * widthPt) / drawableWidth;
			  float scalePt2 = (1.0f * heightPt) / drawableHeight;
			  scalePt = Math.min(scalePt1,scalePt2);
			  AppLogger.info(StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}) + scalePt);
		  }
	    		  
			AppLogger.info(StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}) + scalePt);
	    		  
	      // Set value of required variables
	      baseScale = scalePt;
	      midScale = scalePt * 2f;
	      maxScale = scalePt * 4f;

			// Center the image on screen and apply the scale
	      imageMatrix.postTranslate((widthPt - drawableWidth) / 2, (heightPt - drawableHeight) / 2);
	      imageMatrix.postScale(scalePt, scalePt, widthPt / 2, heightPt / 2);

	      // Set matrix & declare matrix set
	      setImageMatrix(imageMatrix);
	      needsInitialFit = false;
	    }
	  }

	// This method handles and runs scale events
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		//get current scale
		float currentScale = getCurrentScale();
		// Get scale factor
		float scaleFactor = detector.getScaleFactor();

		// if our drawable is null then the scale won't do anything
		if (getDrawable() == null) {
			return true;
		}

		// this prevents under/over scaling - lock at max scale
		if ((currentScale < maxScale && scaleFactor > 1f) ||
				(currentScale > baseScale && scaleFactor < 1f)) {

			// If view is smaller than initial scale, resize to initial scale
			if (currentScale * scaleFactor < baseScale) 
				// Set scaleFactor to resize image
				scaleFactor = baseScale / currentScale;

			// If view is larger than max scale, resize to max scale 
			if (currentScale * scaleFactor > maxScale) 
				// Set scaleFactor to resize image
				scaleFactor = maxScale / currentScale;

			// Scale the image!
			imageMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX() , detector.getFocusY());



			// Correct the view dimensions
			clampTranslation();

			// Set a value to matrix
			setImageMatrix(imageMatrix);
		}

		// return true to consume the event
		return true;
	}

	private GestureDetector gestureDetector;

	private float lastTouchX;

	private float lastTouchY;

	private int lastPointerCount;

	// track touch to detect pinch and pan
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Let the gesture detector handle the event first
		boolean wasDoubleTap = gestureDetector.onTouchEvent(event);

		// Stop if it consumed the event
		if (wasDoubleTap) {return true;}

		// Feed the event to the scale detector
		scaleDetector.onTouchEvent(event);

		// Average position of all pointers
		float x = 0;
		float y = 0;
		int pointerCount = event.getPointerCount();

		// For each pointer
		for (int i = 0; i < pointerCount; i++) {

			// Sum the x and y positions
			x += event.getX(i);
			y += event.getY(i);
		}

		// Average the x and y positions
		x = x/pointerCount;
		y = y/pointerCount;

		// Pointer count changed
		if (pointerCount != lastPointerCount) {

			// Restart drag tracking
			isDragging = false;


			// Reset core translations
			lastTouchX = x;
			lastTouchY = y;
		}

		// Set last pointer count
		lastPointerCount = pointerCount;

		switch (event.getAction()) {
			// occurs every time the user touches the screen with exactly one finger (the first finger touching the screen) 
			case MotionEvent.ACTION_DOWN: {
				break;
			}
			// Occurs when the gesture ends or is cancelled
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// Reset finger count
				lastPointerCount = 0;

				break;
			case MotionEvent.ACTION_MOVE: {

				// Determine distance from last position
				float dx = x - lastTouchX;
				float dy = y - lastTouchY;

				// Only start dragging once the slop is exceeded
				if ( ! isDragging) {

					// If slop is large enough
					isDragging = exceedsTouchSlop(dx, dy);
				}

				// If dragging and drawable exists 
				if (isDragging) {
					if (getDrawable() != null) {

						// If image width is less than view
						RectF rect = getDisplayRect();
						if (rect.width() <= getWidth() - 2 * horizontalPadding) 
							// Handle no deltaX
							dx = 0;

						// If image height is less than view
						if (rect.height() <= getHeight() - 2 * verticalPadding) 
							// Handle no deltaY
							dy = 0;

						// Translate the image
						imageMatrix.postTranslate(dx, dy);

						//Apply clampTranslation
						clampTranslation();

						// Set new translation
						setImageMatrix(imageMatrix);
					}
				}

				// Reset x and y 
				lastTouchX = x;
				lastTouchY = y;

				break;
			}
		}
		// Return true when a touch has occurred 
		return true;
	}

}
