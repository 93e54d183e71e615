package com.ralsania.mode.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.ralsania.mode.AppResourceIds;

/**
 * A two-state switch drawn from bitmaps. The user may drag the thumb back and
 * forth to choose the state, or simply tap to toggle it as if it were a
 * checkbox.
 */
public class UISwitchButton extends CheckBox {

    
    /**
     * Construct a new Switch button with the given context's theme.
     * 
     * @param context
     *            The Context the view is running in, through which it can
     *            access the current theme, resources, etc.
     */
    public UISwitchButton(Context context) {
        this(context, null);
    }

    /**
     * Construct a new Switch button with the given context's theme and the
     * supplied attribute set.
     * 
     * @param context
     *            The Context the view is running in, through which it can
     *            access the current theme, resources, etc.
     * @param attrs
     *            The attributes of the XML tag that is inflating the view.
     */
    public UISwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    /**
     * Construct a new Switch button with the given context's theme and the
     * supplied attribute set.
     * 
     * @param context
     *            The Context the view is running in, through which it can
     *            access the current theme, resources, etc.
     * @param attrs
     *            The attributes of the XML tag that is inflating the view.
     * @param defStyle
     *            An attribute in the current theme that contains a reference to
     *            a style resource that supplies default values for the view.
     *            Can be 0 to not look for defaults.
     */
    public UISwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

   
    /**
     * Draw the switch.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // Everything is drawn into one layer at the current alpha, so a disabled switch fades as a
        // whole: 255 when enabled, 255 / 3 = 85 when disabled.
        canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);

        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);

        canvas.drawBitmap(thumbBitmap, thumbX, 0, paint);

        canvas.restore();
    }

    /**
     * Measurement of the view.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. The view is always exactly the size of the scaled
        // background bitmap.
        setMeasuredDimension((int) switchWidth, (int) switchHeight);
    }

    /**
     * On touch event behaviour.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        int action = ev.getAction();
        float distanceX = 0f;
        float distanceY = 0f;
        float deltaTime = 0f;
        float x = ev.getX();
        float y = ev.getY();

        // Both distances are measured from the last ACTION_DOWN. Only the ACTION_UP branch reads
        // them, to tell a tap from a drag.
        distanceX = Math.abs(x - downX);
        distanceY = Math.abs(y - downY);
        switch (action) {
        case MotionEvent.ACTION_DOWN:

            ViewParent parent = getParent();
            if (parent != null) {
                // This keeps a scrolling parent from taking over the gesture while the thumb is
                // being dragged.
                parent.requestDisallowInterceptTouchEvent(true);
            }

            downX = x;
            downY = y;
            thumbBitmap = thumbPressed;
            pendingChecked = checked;
            // A drag starts from the resting position of the current state, not from wherever
            // thumbX happens to be, such as mid-animation.
            downThumbX = checked ? onPosition : offPosition;
            break;
        case MotionEvent.ACTION_MOVE:

            deltaTime = ev.getEventTime() - ev.getDownTime();

            // The thumb follows the finger's horizontal offset and is then clamped to
            // [offPosition, onPosition].
            thumbX = downThumbX + ev.getX() - downX;
            if (thumbX >= onPosition) {
                thumbX = onPosition;
            }

            if (thumbX <= offPosition) {
                thumbX = offPosition;
            }

            // pendingChecked becomes true once the thumb's centre passes the middle of the track.
            // With the 90x54 default the threshold is 45 - 27 = 18, halfway to onPosition = 36.
            if (thumbX > (switchWidth / 2f - thumbWidth / 2f)) {
                pendingChecked = true;
            } else {
                pendingChecked = false;
            }

            break;
        case MotionEvent.ACTION_UP:

            thumbBitmap = thumbNormal;
            deltaTime = ev.getEventTime() - ev.getDownTime();

            // A tap must stay within touchSlop on both axes and last less than pressTimeout
            // milliseconds. Anything else is treated as a drag and settles to the nearer side.
            if (distanceY < touchSlop && distanceX < touchSlop && deltaTime < pressTimeout) {
                if (clickRunnable == null) {
                    clickRunnable = new ClickRunnable();
                }

                // post() returns false when it cannot queue the runnable; the click then runs
                // immediately instead.
                if (!post(clickRunnable)) {
                    performClick();
                }
            } else {
                animateToState(pendingChecked);
            }
            break;
        case MotionEvent.ACTION_CANCEL:

            thumbBitmap = thumbNormal;
            animateToState(checked);
            break;
        }

        // Invalidate as we know something has changed
        invalidate();
        // The event is reported as consumed only while the view is enabled.
        return isEnabled();
    }

    /**
     * Performs click on the button.
     */
    @Override
    public boolean performClick() {
        // A click does not flip the state directly. It starts the animation, and the state changes
        // only when the thumb reaches an end.
        animateToState(!checked);
        return true;
    }

    /**
     * @see android.widget.Checkable#isChecked()
     * @return The state of the switch.
     */
	@Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * @see android.widget.Checkable#setChecked(boolean)
     * @param checked
     *            The desired state of the switch.
     */
    @Override
    public void setChecked(boolean checked) {
        // Nothing needs to be done if the state is the same
        if (this.checked != checked) {
            this.checked = checked;
            // Assigning the state directly snaps the thumb and background without any animation.
            thumbX = checked ? onPosition : offPosition;
            backgroundBitmap = checked ? onBitmap : offBitmap;
            // Set the visible position and declare the view as invalid
            invalidate();

            // Do not notify again while the listeners are being notified
            if (!notifying) {
                // A listener that calls setChecked still changes the state and the view, but that
                // nested change is not reported to the listeners.
                notifying = true;
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(this, this.checked);
                }

                if (widgetCheckedListener != null) {
                    widgetCheckedListener.onCheckedChanged(this, this.checked);
                }

                notifying = false;
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Enables or disables the view.
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Disabled switches use a third of full alpha, with integer division: 255 / 3 = 85.
        alpha = enabled ? maxAlpha : maxAlpha / 3;
        super.setEnabled(enabled);
    }

    /**
     * Register an observer that is called when the checked state is changed.
     * 
     * @param listener
     *            The observer to call.
     */
    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedListener = listener;
    }

    /**
     * Register an observer that is called when the widget control should be
     * updated.
     * 
     * @param listener
     *            The observer to call.
     */
    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        widgetCheckedListener = listener;
    }

    /**
     * Stop the on going animation.
     */
    private void stopAnimation() {
        animating = false;
    }

    /**
     * Initializes the switch.
     * 
     * @param context
     *            The Context the view is running in, through which it can
     *            access the current theme, resources, etc.
     * @param attrs
     *            The attributes of the XML tag that is inflating the view.
     */
    private void initialize(Context context, AttributeSet attrs) {

        paint = new Paint();
        paint.setColor(Color.WHITE);

        TypedArray array = context.obtainStyledAttributes(attrs, AppResourceIds.StyleableIds.SwitchButton);
        int bmWidth = array.getDimensionPixelSize(AppResourceIds.StyleableIds.SwitchButton_bmWidth, 0);
        int bmHeight = array.getDimensionPixelSize(AppResourceIds.StyleableIds.SwitchButton_bmHeight, 0);
        array.recycle();
        if (bmWidth > 0 && bmHeight > 0) {
        	// The bitmap size is forced to the default 90:54 aspect ratio by shrinking the longer
        	// side. For example, 200x60 becomes 100x60, and 120x120 becomes 120x72.
        	float ratio = bmWidth / (float) bmHeight;
        	if (ratio > (defaultWidth / (float) defaultHeight)) {
        		bmWidth = (int) (bmHeight * (defaultWidth / (float) defaultHeight));
			} else if (ratio < (defaultWidth / (float) defaultHeight)) {
				bmHeight = (int) (bmWidth / (defaultWidth / (float) defaultHeight));
			}
		} else {
			// If either attribute is missing or not positive, 90x54 is used as raw pixels.
			bmWidth = defaultWidth;
			bmHeight = defaultHeight;
		}
        // Get the press timeout and touch slop
        pressTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Load all the bitmaps
        Resources r = context.getResources();
        onBitmap = BitmapFactory.decodeResource(r, AppResourceIds.DrawableIds.switch_btn_bg_green);
        offBitmap = BitmapFactory.decodeResource(r, AppResourceIds.DrawableIds.switch_btn_bg_white);
        thumbNormal = BitmapFactory.decodeResource(r, AppResourceIds.DrawableIds.switch_btn_normal);
        thumbPressed = BitmapFactory.decodeResource(r, AppResourceIds.DrawableIds.switch_btn_pressed);
        onBitmap = Bitmap.createScaledBitmap(onBitmap, bmWidth, bmHeight, true);
        offBitmap = Bitmap.createScaledBitmap(offBitmap, bmWidth, bmHeight, true);
        // The thumbs are scaled to a square whose side equals the track height, so thumbWidth
        // always equals switchHeight.
        thumbNormal = Bitmap.createScaledBitmap(thumbNormal, bmHeight, bmHeight, true);
        thumbPressed = Bitmap.createScaledBitmap(thumbPressed, bmHeight, bmHeight, true);
        
        // Set the current bitmap, etc
        thumbBitmap = thumbNormal;
        // checked defaults to true, so a new switch starts in the on state.
        backgroundBitmap = checked ? onBitmap : offBitmap;

        switchWidth = onBitmap.getWidth();
        switchHeight = onBitmap.getHeight();
        thumbWidth = thumbNormal.getWidth();

        offPosition = 0;
        // The thumb travels from 0 to width minus thumb width. At 90x54 that is 90 - 54 = 36.
        onPosition = switchWidth - thumbWidth;
        thumbX = checked ? onPosition : offPosition;

        // The slide speed in dips per second translated into pixels
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, slideDistance, context.getResources().getDisplayMetrics());
        // 350 dp per second is converted to pixels and rounded; at density 2.0 this gives 700 px
        // per second.
        animationSpeed = (int) (px + 0.5f);
        bounds = new RectF(0, 0, switchWidth, switchHeight);
    }

    /**
     * Starts the animation.
     * 
     * @param checked
     *            the final state of the switch
     */
    private void animateToState(boolean checked) {
        handler.removeMessages(1000);
        animating = true;
        // The sign of the velocity sets the direction, towards onPosition or towards offPosition.
        animVelocity = checked ? animationSpeed : -animationSpeed;
        animPosition = thumbX;
        // The first step runs synchronously. Each later step is scheduled 16 ms apart through the
        // handler until animating is cleared.
        new AnimationRunnable().run();
    }

    private final class AnimationRunnable implements Runnable {
        @Override
        public void run() {
        	if (animating) {
            	stepAnimation();
            	postDelayedRunnable(this);
            }
        }
    }
    
    public void postDelayedRunnable(Runnable runnable) {
    	Message msg = new Message();
    	// The handler runs msg.obj only for messages tagged 1000.
    	msg.what = 1000;
    	msg.obj = runnable;
    	handler.sendMessageDelayed(msg, 16);
    }
    /**
     * A Handler built with no arguments uses the looper of the thread that creates the view.
     */
    private Handler handler = new Handler() {
    	public void handleMessage(android.os.Message msg) {
    		switch (msg.what) {
			case 1000:
				if (msg.obj != null) {
					((Runnable) msg.obj).run();
				}
				break;

			default:
				break;
			}
    	};
    };
    
    /**
     * Runs one step in the animation.
     */
    private void stepAnimation() {

        // Each step covers 16 ms at animVelocity, matching the 16 ms repost delay. At 700 px/s
        // that is 11.2 px per step.
        float distance = animVelocity * 2 * 8f / 1000.0f;
        animPosition += distance;
        // Reaching either end stops the animation and commits that state 10 ms later. setChecked
        // does nothing, and notifies nobody, if the state is already the same.
        if (animPosition <= offPosition) {
            stopAnimation();
            animPosition = offPosition;
            setCheckedDelayed(false);
        } else if (animPosition >= onPosition) {
            stopAnimation();
            animPosition = onPosition;
            setCheckedDelayed(true);
        }
        thumbX = animPosition;
        invalidate();
    }

    /**
     * The state is applied through the view's own message queue rather than inside the animation
     * step.
     */
    private void setCheckedDelayed(final boolean checked) {
        postDelayed(new Runnable() {

            @Override
            public void run() {
                setChecked(checked);
            }
        }, 10);
    }

    /**
     * Pending checked stated used for animation.
     */
    private boolean pendingChecked;

    /**
     * Record the down x position.
     */
    private float downX;

    /**
     * Record the down y position.
     */
    private float downY;

    /**
     * Record the down x position of the thumb image.
     */
    private float downThumbX;

    /**
     * The bitmap for the on state.
     */
    private Bitmap onBitmap;

    /**
     * The bitmap for the off state.
     */
    private Bitmap offBitmap;

    /**
     * The bitmap which represents the thumb position.
     */
    private Bitmap thumbBitmap;

    /**
     * The thumb image for a normal touch event.
     */
    private Bitmap thumbNormal;

    /**
     * The thumb image for a pressed touch event.
     */
    private Bitmap thumbPressed;

    /**
     * The background bitmap to be shown for given states.
     */
    private Bitmap backgroundBitmap;

    /**
     * The current x position of the thumb.
     */
    private float thumbX;

    /**
     * The off state x position of the thumb.
     */
    private float offPosition;

    /**
     * The on state x position of the thumb.
     */
    private float onPosition;

    /**
     * The width of the switch.
     */
    private float switchWidth;
    
    /**
     * The height of the switch.
     */
    private float switchHeight;

    /**
     * The width of the thumb image.
     */
    private float thumbWidth;

    /**
     * The switch state.
     */
    private boolean checked = true;

    /**
     * The switch animation velocity in pixels per second.
     */
    private float animationSpeed;

    /**
     * The current animation position of the switch.
     */
    private float animPosition;

    /**
     * The current animation velocity in pixels per second.
     */
    private float animVelocity;

    /**
     * The animation flag to signify if the view is currently animating.
     */
    private boolean animating;

    /**
     * Paint object used when drawing bitmap.
     */
    private Paint paint;

    /**
     * The maximum alpha value.
     */
    private final int maxAlpha = 0xFF;

    /**
     * The current alpha value.
     */
    private int alpha = maxAlpha;

    /**
     * The touch slop used to know when moving should trigger a drag.
     */
    private int touchSlop;

    /**
     * Maximum duration of a touch that still counts as a tap.
     */
    private int pressTimeout;

    /**
     * The boundaries of the switch.
     */
    private RectF bounds;

    /**
     * Whether, or not the CheckedChange listener is being actively notified of a
     * change.
     */
    private boolean notifying;

    /**
     * Slide distance in dips per second.
     */
    private final float slideDistance = 350;

    /**
     * The on/off listener.
     */
    private OnCheckedChangeListener checkedListener;

    /**
     * The widget control listener.
     */
    private OnCheckedChangeListener widgetCheckedListener;

    /**
     * Runnable used for click.
     */
    private ClickRunnable clickRunnable;

    /**
     * A runnable used to trigger a press and the onClick event.
     */
    private class ClickRunnable implements Runnable {
        @Override
        public void run() {
            performClick();
        }
    }
    
    /**
     * THe switch default width.
     */
    private final int defaultWidth = 90;
    
    /**
     * The switch default height.
     */
    private final int defaultHeight = 54;

}
