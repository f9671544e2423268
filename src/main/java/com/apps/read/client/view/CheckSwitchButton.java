/*
 * Draws a sliding on/off switch from bitmaps and keeps its own checked flag instead of the
 * CheckBox state. Touch drags the thumb between onPosition and offPosition. A short tap goes
 * through performClick, which animates toward the opposite state; a drag animates to whichever end
 * is nearer. animateTo starts frames that move position by animVelocity, and advanceAnimation
 * clamps at an end and schedules a SetCheckedRunnable for that end. setChecked snaps the thumb,
 * redraws and notifies the stored listener.
 */
package com.apps.read.client.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.apps.read.client.R;

public class CheckSwitchButton extends CheckBox {
	private CompoundButton.OnCheckedChangeListener extraCheckedChangeListener;
	/**
	 * Stored here instead of being passed to CheckBox, so only this class's setChecked notifies
	 * it.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;

	/**
	 * position is the thumb centre in mask pixels, and thumbX is the thumb's left edge. With a 100
	 * px mask and a 40 px thumb, onPosition is 20 and offPosition is 80, so thumbX is 0 or 60.
	 */
	float position;
	float thumbX;
	/**
	 * Checked maps to onPosition, the left end at thumbWidth/2, and unchecked maps to offPosition,
	 * the right end.
	 */
	float onPosition;
	float offPosition;
	private float thumbWidth; // 开关开,关按钮的宽度
	private float maskWidth;
	private float maskHeight;

	private final int fullAlpha = 255;
	/**
	 * Layer alpha used by onDraw: 255 when enabled and 127, about half, when disabled.
	 */
	private int alpha = fullAlpha;
	private boolean checked = false;
	/**
	 * Set during a drag: true when the thumb is past the midpoint toward offPosition. ACTION_UP
	 * animates to the opposite of this value.
	 */
	private boolean targetState;
	
	private Bitmap bottomBitmap;
	private Bitmap pressedThumbBitmap;
	private Bitmap thumbBitmap;
	// 开关边框
	private Bitmap frameBitmap;
	private Bitmap maskBitmap;
	private Bitmap thumb;

	private float downX;
	private float downY;
	private float startPosition;

	/**
	 * Blocks re-entry: while listeners run, a nested setChecked updates the state but does not
	 * notify again.
	 */
	private boolean notifying;
	/**
	 * Pressed-state duration plus tap timeout, in ms. A touch shorter than this that also moves
	 * less than touchSlop counts as a tap.
	 */
	private int tapTimeout;
	private int touchSlop;
	
	private RectF layerRect;
	private PorterDuffXfermode xfermode;
	private Paint paint;
	private PerformClickRunnable pendingClick;

	private ViewParent parent;
	
	
	boolean animating;
	/**
	 * Velocity in px per second; it is negative when moving toward onPosition.
	 */
	float animVelocity;
	float animPosition;
	private float animSpeedPx;
	private static final float animSpeedDp = 350.f;
	private float verticalOffset;
	private static final float paddingDp = 15.f;
	
	public CheckSwitchButton(Context context) {
		this(context, null);
	}

	public CheckSwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	public CheckSwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		paint.setColor(Color.WHITE);
		
		Resources resources = context.getResources();

		tapTimeout = ViewConfiguration.getPressedStateDuration()
				+ ViewConfiguration.getTapTimeout();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		bottomBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.checkswitch_bottom);
		pressedThumbBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.checkswitch_btn_pressed);
		thumbBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.checkswitch_btn_unpressed);
		frameBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.checkswitch_frame);
		maskBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.checkswitch_mask);

		thumb = thumbBitmap;
		// The width comes from the pressed thumb bitmap and is used for both thumb images.
		thumbWidth = pressedThumbBitmap.getWidth();

		// 底色的宽高

		maskWidth = maskBitmap.getWidth();
		maskHeight = maskBitmap.getHeight();

		// 开关的位置
		onPosition = thumbWidth / 2;
		offPosition = maskWidth - (thumbWidth / 2);
		// checked is still false at this point, so a new switch starts at offPosition.
		position = checked ? onPosition : offPosition;
		
		thumbX = offsetForPosition(position);
		final float density = getResources().getDisplayMetrics().density;
		// Values are rounded to the nearest pixel: at density 2, 350 dp/s gives 700 px/s and 15 dp
		// of padding gives 30 px.
		animSpeedPx = (int)(animSpeedDp * density + 0.5f);
		verticalOffset = (int)(paddingDp * density + 0.5f);
		// The layer covers only the mask area shifted down by verticalOffset; anything drawn
		// outside it is discarded.
		layerRect = new RectF(0, verticalOffset,maskBitmap.getWidth(), 
				maskBitmap.getHeight() + verticalOffset);
		// SRC_IN keeps the source only where the destination, the mask already drawn, has alpha.
		xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
		
	}
	
	private float offsetForPosition(float position) {
		return position - (thumbWidth/2);
	}
	
	private void scheduleAnimation(boolean checking) {
		// After a 10 ms delay, the runnable receives this button and the end state that was
		// reached.
		this.postDelayed(new SetCheckedRunnable(this,checking), 10);
	}

	// One animation frame (16 ms): moves the thumb and stops at either end
	static void advanceAnimation(CheckSwitchButton button) {
		// Each step moves by velocity times 16 ms; at 700 px/s that is 11.2 px. The step still
		// writes position after clamping, so the final frame lands exactly on the end.
		button.animPosition += button.animVelocity * 16.0F / 1000.0F;
		if (button.animPosition <= button.onPosition) {
			button.animating = false;
			button.animPosition = button.onPosition;
			button.scheduleAnimation(true);
		} else if (button.animPosition >= button.offPosition) {
			button.animating = false;
			button.animPosition = button.offPosition;
			button.scheduleAnimation(false);
		}
		button.position = button.animPosition;
		button.thumbX = button.offsetForPosition(button.position);
		button.invalidate();
	}
	
	private void animateTo(boolean checking) {
		animating = true;
		// Checking moves left toward onPosition, so its velocity is negative.
		animVelocity = checking ? - animSpeedPx : animSpeedPx;
		animPosition = position;
		// The first step runs synchronously.
		new SwitchAnimationRunnable(this).run();
	}

	@Override
    public boolean isChecked() {
        return checked;
    }
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		// Everything below is drawn into an offscreen layer that is composited with alpha on
		// restore, so a disabled switch fades as a whole.
		canvas.saveLayerAlpha(layerRect, alpha, Canvas.MATRIX_SAVE_FLAG
				| Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
				| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
				| Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		// The mask is drawn first as the destination, so the bottom bitmap shows only inside the
		// mask shape and slides with thumbX. The xfermode is cleared before the frame and thumb so
		// they draw normally.
		canvas.drawBitmap(maskBitmap, 0, verticalOffset, paint);
		paint.setXfermode(xfermode);
		canvas.drawBitmap(bottomBitmap, thumbX, verticalOffset, paint);
		paint.setXfermode(null);
		canvas.drawBitmap(frameBitmap, 0, verticalOffset, paint);
		canvas.drawBitmap(thumb, thumbX, verticalOffset, paint);
		canvas.restore();
		
	}
	
	@Override
	 protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored. Width is the mask width, and height adds verticalOffset
		// above and below; a 40 px mask at density 2 gives 40 + 60 = 100.
		int width = (int)maskWidth;
		//注意,这个可能还会有padding
		int height = (int)(maskHeight + verticalOffset * 2);
		setMeasuredDimension(width, height);
	} 

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float x = event.getX();
		final float y = event.getY();
		// These are distances from the stored down point and are used only at ACTION_UP, when
		// downX and downY belong to the current gesture.
		final float xd = Math.abs(x - downX);
		final float yd = Math.abs(y - downY);
		switch (action) {
			case MotionEvent.ACTION_DOWN: {
				if((parent = getParent()) != null) {
					// Keeps scrolling parents from taking over a horizontal drag.
					parent.requestDisallowInterceptTouchEvent(true);
				}
				downX = x;
				downY = y;
				thumb = pressedThumbBitmap;
				// The drag starts from the resting end of the current state, not from the current
				// position.
				startPosition = checked ? onPosition : offPosition;
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				// Position is clamped to [onPosition, offPosition]. With 20 and 80, starting at 80
				// and dragging -70 gives 10, which clamps to 20. The midpoint is 50, so
				// targetState is false and release animates to checked.
				position = startPosition + event.getX() - downX;
				if (position >= offPosition) {
					position = offPosition;
				}
				if (position <= onPosition) {
					position = onPosition;
				}
				targetState = position > onPosition + ((offPosition - onPosition) / 2);
				thumbX = offsetForPosition(position);
				break;
			}

			case MotionEvent.ACTION_UP: {
				thumb = thumbBitmap;
				final long time = event.getEventTime() - event.getDownTime();
				final boolean click = yd < touchSlop && xd < touchSlop
						&& time < tapTimeout;
				if (click) {
					if (pendingClick == null) {
						pendingClick = new PerformClickRunnable(this);
					}
					// If post returns false, the click runs immediately.
					if (!post(pendingClick)) {
						performClick();
					}
				} else {
					// animate to resting position
					animateTo(!targetState);
				}
				break;
			}

			default:
				break;
		}
		invalidate();
		// The event is consumed only while the view is enabled.
		return isEnabled();

	}
	
	@Override
	public boolean performClick() {
		// This starts an animation toward the opposite state; checked itself is not changed here.
		boolean newCheckedState = !checked;
		animateTo(newCheckedState);
		return true;
	}
	
	@Override
    public void setChecked(boolean checked) {
        // Setting the same value is a no-op, with no redraw and no notification.
        if (this.checked != checked) {
            this.checked = checked;
            position = this.checked ? onPosition : offPosition;
            thumbX = offsetForPosition(position);
            invalidate();
            if (!notifying) {
                notifying = true;
                // The stored listener is called before the extra one.
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(this, this.checked);
                }
                if (extraCheckedChangeListener != null) {
                    extraCheckedChangeListener.onCheckedChanged(this, this.checked);
                }
                notifying = false;
            }
        }
    }
	
	 @Override
    public void setEnabled(boolean enabled) {
        alpha = enabled ? fullAlpha : 127;
        super.setEnabled(enabled);
    }
	 
	@Override
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		checkedChangeListener = listener;
	}
	
	@Override
    public void toggle() {
        setChecked(!checked);
    }
}
