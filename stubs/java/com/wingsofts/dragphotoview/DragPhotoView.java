/* Stand-in for DragPhotoView (com.wingsofts:dragphotoview), not served here: only the members this app calls. */
package com.wingsofts.dragphotoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that follows a downward drag, shrinking (not below the min scale) while its black
 * background fades. Released far enough down it reports an exit; otherwise it springs back.
 * A touch that does not move is a tap.
 */
public class DragPhotoView extends AppCompatImageView {

    private static final int MAX_TRANSLATE_Y = 500;
    private static final int MAX_EXIT_Y = 300;
    private static final long DURATION = 300;

    private final Paint paint = new Paint();
    private final int touchSlop;
    private float downX, downY;
    private float translateX, translateY;
    private float scale = 1;
    private int alpha = 255;
    private float minScale = 0.5f;
    private boolean dragging, moved;
    private OnTapListener onTapListener;
    private OnExitListener onExitListener;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        // Extends a plain AppCompatImageView, so unlike the library's view, which extends
        // PhotoView, it has no pinch or double-tap zoom.
        super(context, attrs);
        paint.setColor(Color.BLACK);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setOnTapListener(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
    }

    public void setOnExitListener(OnExitListener onExitListener) {
        this.onExitListener = onExitListener;
    }

    /**
     * Draws the shrunk image at the view's top left, so the caller can move the view itself to
     * where the image was.
     */
    public void finishAnimationCallBack() {
        translateX = -getWidth() / 2f + getWidth() * scale / 2;
        translateY = -getHeight() / 2f + getHeight() * scale / 2;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setAlpha(alpha);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1)
                    break;
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)
                    moved = true;
                // Only a downward drag moves the image; the pager keeps the sideways ones.
                if (!dragging && dy > touchSlop && dy > Math.abs(dx)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging)
                    dragTo(dx, Math.max(dy, 0));
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (translateY > MAX_EXIT_Y && onExitListener != null)
                        onExitListener.onExit(this, translateX, translateY, getWidth(), getHeight());
                    else
                        springBack();
                } else if (!moved && onTapListener != null) {
                    onTapListener.onTap(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    springBack();
                }
                break;
        }
        return true;
    }

    private void dragTo(float x, float y) {
        translateX = x;
        translateY = y;
        float percent = y / MAX_TRANSLATE_Y;
        scale = Math.max(minScale, Math.min(1, 1 - percent));
        alpha = (int) Math.max(0, Math.min(255, 255 * (1 - percent)));
        invalidate();
    }

    private void springBack() {
        final float fromX = translateX, fromY = translateY, fromScale = scale;
        final int fromAlpha = alpha;
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.addUpdateListener(animation -> {
            float f = (Float) animation.getAnimatedValue();
            translateX = fromX * f;
            translateY = fromY * f;
            scale = 1 - (1 - fromScale) * f;
            alpha = (int) (255 - (255 - fromAlpha) * f);
            invalidate();
        });
        animator.setDuration(DURATION);
        animator.start();
    }

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    public interface OnExitListener {
        void onExit(DragPhotoView view, float translateX, float translateY, float w, float h);
    }
}
