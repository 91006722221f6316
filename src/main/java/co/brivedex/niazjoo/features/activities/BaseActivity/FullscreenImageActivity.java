/*
 * Full-screen image viewer that pages through either a parceled list of images or a single image
 * path, loading each into a draggable photo view with Glide. The caller passes the thumbnail's
 * screen bounds, from which the first layout pass computes a scale and translation, so the first
 * photo grows out of the thumbnail and shrinks back into it on back or drag-exit. Toolbar controls
 * toggle on tap and auto-hide after a delay, with system bars hidden or restored alongside, all
 * through one shared Handler. readIntent must run before bindViews, since the injected
 * RequestManager and the intent fields are used there.
 */
package co.brivedex.niazjoo.features.activities.BaseActivity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.customViews.download.ImageDownloadController;
import co.brivedex.niazjoo.Core.customViews.fullscreenPage.ViewPagerFixed;
import co.brivedex.niazjoo.Models.BaseModel.Images;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.format.ShareUtils;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;
import com.wingsofts.dragphotoview.DragPhotoView;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FullscreenImageActivity extends BaseActivity implements ImageDownloadController.ImageControlsListener {

    /**
     * Every show and hide runnable is posted here, so removeCallbacks can cancel a pending one
     * before its opposite is scheduled.
     */
    private final Handler handler = new Handler();
    private View controlsView;
    private FrameLayout contentLayout;
    private String imagePath;
    private ViewPagerFixed imagePager;
    private List<Images> imageModels;
    /**
     * What the pager shows: a copy of imageModels when that list is non-empty, otherwise one entry
     * wrapping imagePath.
     */
    private List<Images> images;
    private int startPosition;
    private FullscreenImageActivity activity;
    private ImageDownloadController imageController;
    private boolean controlsVisible;
    /**
     * Thumbnail bounds from the intent and the thumbnail's centre, in screen pixels.
     */
    private int startTop, startHeight, startWidth, startLeft, startCenterX, startCenterY;
    /**
     * scaleX and scaleY are thumbnail size over full view size, translateX and translateY move the
     * full view's centre to the thumbnail centre, and viewHeight and viewWidth are the first photo
     * view's size; all are set in the first global layout callback.
     */
    private float scaleX, translateY, translateX, scaleY, viewHeight, viewWidth;
    /**
     * One view per image, with the index matching the pager position.
     */
    private DragPhotoView[] photoViews;
    RequestManager requestManager;

    /**
     * Any toolbar touch restarts the 2 s auto-hide countdown; returning false lets the touch go on
     * to other handlers.
     */
    private final View.OnTouchListener touchListener = (view, motionEvent) -> {
        scheduleHideControls(2000);
        return false;
    };

    private final Runnable showControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Delayed display of UI elements
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            controlsView.setVisibility(View.VISIBLE);
        }
    };
    private final Runnable hideControlsRunnable = this::hideControls;

    /**
     * Sticky immersive flags keep the status and navigation bars hidden until the user swipes them
     * in.
     */
    private final Runnable hideSystemUiRunnable = new Runnable() {
        @Override
        @SuppressLint("InlinedApi")
        public void run() {
            imagePager.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };

    /**
     * Cancels a pending hide first, so only the latest schedule fires.
     */
    private void scheduleHideControls(int delayMillis) {
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, delayMillis);
    }

    @Override
    public void onBackPressed() {
        animateOutAndFinish();
    }

    /**
     * Reverses the entry animation over 300 ms on the first photo view, whichever page is showing:
     * it moves x and y from 0 to the thumbnail offset and scales down to the thumbnail ratio.
     */
    private void animateOutAndFinish() {
        final DragPhotoView view = photoViews[0];

        final ValueAnimator xAnimator = ValueAnimator.ofFloat(0, translateX);
        xAnimator.addUpdateListener(animation -> view.setX((Float) animation.getAnimatedValue()));
        xAnimator.setDuration(300);
        xAnimator.start();

        final ValueAnimator yAnimator = ValueAnimator.ofFloat(0, translateY);
        yAnimator.addUpdateListener(animation -> view.setY((Float) animation.getAnimatedValue()));
        yAnimator.setDuration(300);
        yAnimator.start();

        // Despite the variable names, this animator drives scaleY and the next drives scaleX; only
        // the second one carries the listener that finishes the activity.
        final ValueAnimator scalexAnimator = ValueAnimator.ofFloat(1, scaleY);
        scalexAnimator.addUpdateListener(animation -> view.setScaleY((Float) animation.getAnimatedValue()));
        scalexAnimator.setDuration(300);
        scalexAnimator.start();

        final ValueAnimator scaleyAnimator = ValueAnimator.ofFloat(1, scaleX);
        scaleyAnimator.addUpdateListener(animation -> view.setScaleX((Float) animation.getAnimatedValue()));
        scaleyAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animator.removeAllListeners();
                finish();
                // No pending transition, because the shrink animation has already played the exit.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        scaleyAnimator.setDuration(300);
        scaleyAnimator.start();
    }

    /**
     * Hides the action bar and controls, cancels any pending show, and hides the system bars 200
     * ms later.
     */
    private void hideControls() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;

        // Schedule a runnable to remove the status and navigation bar after a delay
        handler.removeCallbacks(showControlsRunnable);
        handler.postDelayed(hideSystemUiRunnable, 200);
    }

    /**
     * Animates from the thumbnail transform set in the layout callback to full size: x and y go to
     * 0 and both scales go to 1.
     */
    private void animateEnter() {
        final DragPhotoView view = photoViews[0];
        final ValueAnimator xAnimator = ValueAnimator.ofFloat(view.getX(), 0);
        xAnimator.addUpdateListener(animation -> view.setX((Float) animation.getAnimatedValue()));
        xAnimator.setDuration(300);
        xAnimator.start();

        final ValueAnimator yAnimator = ValueAnimator.ofFloat(view.getY(), 0);
        yAnimator.addUpdateListener(animation -> view.setY((Float) animation.getAnimatedValue()));
        yAnimator.setDuration(300);
        yAnimator.start();

        final ValueAnimator scalexAnimator = ValueAnimator.ofFloat(scaleY, 1);
        scalexAnimator.addUpdateListener(animation -> view.setScaleY((Float) animation.getAnimatedValue()));
        scalexAnimator.setDuration(300);
        scalexAnimator.start();

        final ValueAnimator scaleyAnimator = ValueAnimator.ofFloat(scaleX, 1);
        scaleyAnimator.addUpdateListener(animation -> view.setScaleX((Float) animation.getAnimatedValue()));
        scaleyAnimator.setDuration(300);
        scaleyAnimator.start();
    }

    /**
     * Called from a photo view's exit listener with its drag offset; it snaps the view to where
     * the scaled image sits, then slides it to the thumbnail centre and finishes.
     */
    private void animateExitToOrigin(final DragPhotoView view, float dx, float dy, float width, float height) {
        view.finishAnimationCallBack();
        final ValueAnimator xAnimator, yAnimator;
        // Scaling about the centre leaves a gap of half the unscaled size minus half the scaled
        // size. For example, viewWidth 1080 and scaleX 0.25 gives x = dx + 540 - 135 = dx + 405.
        view.setX(dx + viewWidth / 2 - viewWidth * scaleX / 2);
        view.setY(dy + viewHeight / 2 - viewHeight * scaleY / 2);
        float fromX = view.getX() + startWidth / 2;
        float fromY = view.getY() + startHeight / 2;
        // fromX and fromY take x and y plus half the thumbnail size as the current centre; byX and
        // byY are the distances from there to the thumbnail centre, which the animators then
        // cover.
        float byX = startCenterX - fromX;
        float byY = startCenterY - fromY;

        xAnimator = ValueAnimator.ofFloat(view.getX(), view.getX() + byX);
        xAnimator.addUpdateListener(animation -> view.setX((Float) animation.getAnimatedValue()));
        xAnimator.setDuration(300);
        xAnimator.start();

        yAnimator = ValueAnimator.ofFloat(view.getY(), view.getY() + byY);
        yAnimator.addUpdateListener(animation -> view.setY((Float) animation.getAnimatedValue()));
        // Only the y animator finishes the activity; both run for the same 300 ms.
        yAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animator.removeAllListeners();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        yAnimator.setDuration(300);
        yAnimator.start();
    }

    /**
     * Restores the layout flags without the hide flags, so the bars return, cancels any pending
     * system UI hide, and shows the controls 200 ms later.
     */
    @SuppressLint("InlinedApi")
    private void showControls() {
        imagePager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        // Set at once rather than when the controls appear, so a quick second tap hides them
        // again.
        controlsVisible = true;
        // Schedule a runnable to display UI elements after a delay
        handler.removeCallbacks(hideSystemUiRunnable);
        handler.postDelayed(showControlsRunnable, 200);
    }

    private void toggleControls() {
        if (controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fullscreen_image;
    }

    @Override
    public void onLoadingFinished() {

    }

    @Override
    public void onLoadingStarted() {

    }

    @Override
    public void onLoadingCancelled() {

    }

    /**
     * Builds the image list, the photo views and the pager adapter, then sets up the entry
     * animation once the first layout is done.
     */
    public void bindViews() {
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        contentLayout = (FrameLayout) findViewById(R.id.content);
        imagePager = (ViewPagerFixed) findViewById(R.id.img_content);

        TextView titleImage = findViewById(co.brivedex.niazjoo.R.id.title_image);

        ImageView toolbar_menu = findViewById(R.id.toolbar_menu);
        ImageView img_download = findViewById(R.id.img_download);
        ImageView img_share = findViewById(R.id.img_share);

        AVLoadingIndicatorView Loading = findViewById(R.id.Loading);

        // Created only once, with this activity as the loading listener; activity was set in
        // readIntent.
        if (imageController == null) imageController = new ImageDownloadController(activity, this);
        contentLayout.setOnClickListener(view -> toggleControls());
        titleImage.setText("");
        toolbar_menu.setOnClickListener(v -> finish());
        findViewById(R.id.toolbar).setOnTouchListener(touchListener);

        images = new ArrayList<>();
        // With a non-empty model list, the download and share buttons are wired inside the loop
        // below to act on the current pager item. Otherwise they act on imagePath, and a single
        // Images entry wraps it.
        if (imageModels != null && imageModels.size() > 0) {
            images.addAll(imageModels);
        } else {
            img_download.setOnClickListener(v -> {
                imageController.showLoading();
                ShareUtils.downloadImage(activity, imagePath);
                imageController.hideLoading();
            });
            img_share.setOnClickListener(v -> ShareUtils.shareImage(activity, imagePath, imageController));
            images.add(new Images(imagePath));
        }
        photoViews = new DragPhotoView[images.size()];
        for (int i = 0; i < photoViews.length; i++) {
            photoViews[i] = (DragPhotoView) View.inflate(this, R.layout.item_fullscreen_image, null);
            photoViews[i].setOnClickListener(v -> toggleControls());
            final int position = i;
            if (imageModels != null && imageModels.size() > 0) {
                requestManager.load(imageModels.get(i).getPath()).into(photoViews[i]);
                // These listeners are reassigned on every pass, but each one reads the current
                // pager item at click time, so the last assignment behaves like any other.
                img_download.setOnClickListener(v -> {
                    imageController.showLoading();
                    ShareUtils.downloadImage(activity, imageModels.get(imagePager.getCurrentItem()).getPath());
                    imageController.hideLoading();
                });
                img_share.setOnClickListener(v -> {
                            ShareUtils.shareImage(activity, imageModels.get(imagePager.getCurrentItem()).getPath(), imageController);
                        }
                );
            } else {
                requestManager.load(imagePath).into(photoViews[i]);
            }
            photoViews[i].setOnTapListener(view -> toggleControls());
            // The drag-exit callback passes the view, its offset and its size on to the
            // shrink-back animation.
            photoViews[i].setOnExitListener((view, v, v1, v2, v3) -> animateExitToOrigin(view, v, v1, v2, v3));
        }

        // Every view already exists, so instantiateItem only attaches the view for a position and
        // destroyItem only detaches it.
        imagePager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {

            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(photoViews[position]);
                return photoViews[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(photoViews[position]);
            }
        });

        // Runs once, after the first layout, when the photo view has its real size; the listener
        // removes itself so later layouts don't apply the start transform again.
        imagePager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imagePager.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                Intent intent = getIntent();
                startLeft = intent.getIntExtra("left", 0);
                startTop = intent.getIntExtra("top", 0);
                startHeight = intent.getIntExtra("height", 0);
                startWidth = intent.getIntExtra("width", 0);

                // For example, left 100 and width 200 give startCenterX 200.
                startCenterX = startLeft + startWidth / 2;
                startCenterY = startTop + startHeight / 2;

                int[] viewLocation = new int[2];
                final DragPhotoView view = photoViews[0];
                view.getLocationOnScreen(viewLocation);

                viewHeight = view.getHeight();
                viewWidth = view.getWidth();

                // Float division, because viewWidth is a float. For example, a 270 px wide
                // thumbnail on a 1080 px view gives scaleX 0.25.
                scaleX = startWidth / viewWidth;
                scaleY = startHeight / viewHeight;

                // Center of the full-size view on screen
                float viewModCenterX = viewLocation[0] + viewWidth / 2;
                float viewModCenterY = viewLocation[1] + viewHeight / 2;

                // For example, a thumbnail centre of 200 and a view centre of 540 give translateX
                // -340, which moves the view left onto the thumbnail.
                translateX = startCenterX - viewModCenterX;
                translateY = startCenterY - viewModCenterY;

                view.setTranslationX(translateX);
                view.setTranslationY(translateY);
                view.setScaleX(scaleX);
                view.setScaleY(scaleY);

                animateEnter();

                // Every photo view gets the thumbnail width ratio as its minimum scale.
                for (DragPhotoView photoTextView : photoViews) {
                    photoTextView.setMinScale(scaleX);
                }
            }
        });

        // The start page is selected 10 ms later, after the adapter is attached; the entry and
        // exit transforms still target photoViews[0] whatever startPosition is.
        imagePager.postDelayed(() -> imagePager.setCurrentItem(startPosition), 10);
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        bindViews();
    }

    @Override
    public void releaseResources() {

    }

    /**
     * Injection comes first, so requestManager is set before bindViews loads images. imageModels
     * is filled only when a "model" extra exists; without extras, imagePath stays null and
     * startPosition stays 0.
     */
    @Override
    public void readIntent() {
        ((App) getApplication()).getComponent().injectFullscreenImageActivity(this);
        activity = this;
        Bundle bundle = getIntent().getExtras();
        if (getIntent().getParcelableExtra("model") != null) {
            imageModels = (List<Images>) Parcels.unwrap(getIntent().getParcelableExtra("model"));
        }
        if (bundle != null) {
            imagePath = bundle.getString("image");
            startPosition = bundle.getInt("pos");
        }
    }

    /**
     * Starts the auto-hide 100 ms after creation finishes, so the controls show briefly and then
     * the screen goes immersive.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        scheduleHideControls(100);
    }
}
