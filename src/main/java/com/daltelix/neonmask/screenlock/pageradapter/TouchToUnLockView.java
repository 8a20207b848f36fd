/*
 * Turns a touch that starts inside the unlock container into a slide-to-unlock gesture. A move of
 * more than 10 px on either axis starts a drag; the straight-line distance from the down point
 * then drives both the radius of a circle drawn around the container and a 0–1 progress value sent
 * to the listener. On release or cancel, a distance beyond two-thirds of maxDragDistance calls
 * onUnlock, and anything shorter, including a plain tap, calls onSlideAbort. touchState,
 * downX/downY and dragDistance carry state between events and are reset after each drag.
 */
package com.daltelix.neonmask.screenlock.pageradapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltelix.neonmask.screenlock.R;

/**
 * 滑动解锁
 */

public class TouchToUnLockView extends FrameLayout {

    private static final int TOUCHSTATE_NONE = 0;
    private static final int TOUCHSTATE_DRAGING = 1;
    /**
     * Movement threshold in raw pixels, checked on each axis separately.
     */
    private static final int BASE_TOUCH_MOVE = 10;

    public View unlockContainer;
    public RippleBackground rippleView;
    public TextView tipsView;
    public OnTouchToUnlockListener listener;
    public int touchState = TOUCHSTATE_NONE;
    public float downX;
    public float downY;
    public boolean isDragging;

    public Paint paint = new Paint();
    public int baseRadius = 0;
    public int dragDistance = 0;
    public float maxDragDistance = 0;

    public TouchToUnLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, so without this line the circle would never be
        // drawn.
        setWillNotDraw(false);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.touch_to_unlock_view, this);
        unlockContainer = view.findViewById(R.id.fram_UnLockContainer);

        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // On a screen 1080 px wide this gives 720; the unlock threshold is two-thirds of it, 480
        // px, and a 360 px drag reports progress 0.5.
        maxDragDistance = metrics.widthPixels * 2.0f / 3.0f;

        rippleView = view.findViewById(R.id.rb_LockRipple);
        tipsView = view.findViewById(R.id.txtv_UnlockTips);
        // Resting circle radius: 22 dp converted to pixels, plus one.
        baseRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                22, getContext().getResources().getDisplayMetrics()) + 1;

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.0f);
        paint.setColor(Color.WHITE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        // ACTION_MASK strips the pointer index, so extra-finger events fall through to the default
        // case.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                isDragging = false;
                downX = x;
                downY = y;
                touchState = TOUCHSTATE_NONE;
                // A down outside the container is not consumed here and goes to the superclass.
                if (isInsideContainer(x, y)) {
                    if (listener != null) listener.onTouchUnlockArea();
                    tipsView.setVisibility(VISIBLE);
                    tipsView.setText(R.string.slide_up_to_unlock);
                    return true;
                }
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                // Moves count only if a drag is under way or the gesture began inside the
                // container.
                if (isDragging || isInsideContainer(downX, downY)) {
                    boolean move = Math.abs((int) (x - downX)) > BASE_TOUCH_MOVE
                            || Math.abs((int) (y - downY)) > BASE_TOUCH_MOVE;

                    if (touchState == TOUCHSTATE_NONE && move) {
                        touchState = TOUCHSTATE_DRAGING;
                        isDragging = true;
                    }

                    if (touchState == TOUCHSTATE_DRAGING) {
                        // The distance is measured in any direction and truncated to an int; for
                        // example dx 300 and dy 400 give 500.
                        dragDistance = (int) Math.sqrt((x - downX) * (x - downX) + (y - downY) * (y - downY));
                        invalidate();

                        if (listener != null) {
                            float progress = Math.min(dragDistance / maxDragDistance, 1);
                            listener.onSlidKeyProgress(progress);
                        }

                        // Uses the same threshold as the release check, so the tip reads "release"
                        // exactly when letting go would unlock.
                        if (dragDistance > maxDragDistance * 2.0f / 3.0f) {
                            tipsView.setText(R.string.release_to_unlock);
                        } else {
                            tipsView.setText(R.string.slide_up_to_unlock);
                        }
                        return true;
                    }
                }
            }
            break;

            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so a cancelled drag past the threshold also unlocks.
            case MotionEvent.ACTION_CANCEL: {
                //Handle action up and action cancel
                tipsView.setVisibility(GONE);
                boolean needReturn = false;

                if (touchState == TOUCHSTATE_DRAGING) {
                    if (listener != null) {
                        if (dragDistance > maxDragDistance * 2.0f / 3.0f) {
                            listener.onUnlock();
                        } else {
                            listener.onSlideAbort();
                        }
                    }
                    touchState = TOUCHSTATE_NONE;
                    downX = 0;
                    downY = 0;
                    dragDistance = 0;
                    needReturn = true;
                    invalidate();
                } else if (touchState == TOUCHSTATE_NONE) {
                    if (listener != null) listener.onSlideAbort();
                    needReturn = true;
                }
                if (needReturn) return true;
            }

            // Both branches above return, since touchState is only ever NONE or DRAGING.
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Bounds are in this view's coordinates; getX and getY include any translation of the
     * container.
     */
    public final boolean isInsideContainer(float x, float y) {
        return x >= unlockContainer.getX() &&
                x <= unlockContainer.getX() + unlockContainer.getWidth() &&
                y >= unlockContainer.getY() &&
                y <= unlockContainer.getY() + unlockContainer.getHeight();
    }

    private int getCircleRadius() {
        return baseRadius + dragDistance;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int circleRadius = getCircleRadius();
        // The circle is centred on the container and grows by one pixel per pixel dragged; after a
        // release it falls back to the base radius.
        canvas.drawCircle(unlockContainer.getX() + unlockContainer.getWidth() / 2,
                unlockContainer.getY() + unlockContainer.getHeight() / 2,
                circleRadius, paint);
    }

    public void setOnTouchToUnlockListener(OnTouchToUnlockListener listener) {
        this.listener = listener;
    }

    public interface OnTouchToUnlockListener {
        /**
         * Touch started inside the unlock area
         */
        void onTouchUnlockArea();

        /**
         * Slide progress
         */
        void onSlidKeyProgress(float progress);

        /**
         * Released far enough to unlock
         */
        void onUnlock();

        /**
         * Released without unlocking
         */
        void onSlideAbort();

    }

}
