/*
 * Builds a full-screen splash overlay for an Activity, shows it and later tears it down. show()
 * reads layout and image settings from AppConfig and RemoteConfig and turns each JSON layout spec
 * into scaled pixel sizes through parseLayoutSpec. For the main ad type it stacks a background,
 * logo, title with typed subtitle, bottom bar, progress bar and percentage counter inside
 * rootLayout; for any other type it shows only a centred frame animation built from the images in
 * assetDir. Images come from loadImage, which tries the ImageManager cache, then AdResources
 * bytes, then the app assets. show() must run first, because it creates the handler and views that
 * setProgress, animateProgress and finishProgress rely on; finishProgress ends in dismiss and
 * release.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import crypto.StringDecoder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.robPeDot.constantPrin.genFormal.ItemInfo;
import jalvaDex.robPeDot.constantPrin.inSuScroll.OrientationManager;
import jalvaDex.robPeDot.constantPrin.cache.DefaultObjectCache;
import app.sdk.ad.AdResources;
import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.stackEfficient.filetype.StringUtils;
import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.core.imagecache.util.BitmapDecoder;
import jalvaDex.stackEfficient.imagecache.ImageManager;
import jalvaDex.stackEfficient.config.RemoteConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

public class SplashAdView {


    /**
     * Tag passed to nearly every AppLogger call in this class.
     */
    private static final String LOG_TAG = StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{});
    /**
     * Ad type value that selects the full layout branch in show(); any other adType gets only the
     * centred frame animation.
     */
    private static String adTypeMain = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42);
    /**
     * Built from the assetDir images the first time the non-main branch reaches it, reused on
     * later calls, and stopped in release().
     */
    private AnimationDrawable frameAnimation;
    /**
     * Frames looked up by drawable resource name for the black loading overlay; stopped in
     * release().
     */
    AnimationDrawable loadingFrames;

    /**
     * Both 20 ms fades are created lazily by initAnimations() and kept for later show() calls.
     */
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    /**
     * Counts from 0 to the subtitle length plus one, repeating forever; release() cancels and
     * nulls it so the next show() builds a fresh one.
     */
    private ValueAnimator typingAnimator;
    /**
     * Centre image used by the non-main branch; it is created once and reused.
     */
    private ImageView placeholderImage;
    ImageView loadingImage;

    String subtitleText;
    /**
     * Holds every element built by show(); it is cleared and refilled on each call.
     */
    private RelativeLayout rootLayout;
    /**
     * container is fetched from registerProcedure and receives rootLayout; overlay is the black
     * loading layer added on top of it.
     */
    private RelativeLayout container, overlay;


    private String adType;
    //圖片路徑
    private String assetDir;
    Activity activity;
    TextView subtitleView;
    ImageView backgroundImage, logoImage, progressImage;
    /**
     * progress is a percentage; lastProgress keeps the value it had just before finishProgress()
     * forced it to 100.
     */
    int progress = 0, lastProgress = 0;
    private boolean isActive;
    /**
     * Static, so all instances share it; it decides whether show() fetches any images, and nothing
     * in this class sets it back to false once it is true.
     */
    private static boolean needsImageLoad = false;
    JSONObject config;
    /**
     * Cleared by dismiss() and set again by show(), which checks it once more just before
     * attaching rootLayout to the container.
     */
    private boolean canShow = true;
    // one slot for each part of the layout: logo, title, bottom bar, progress bar, counter
    private static final String[] frameNames = new String[5];
    /**
     * screenWidth and targetValue hold the screen width and height after updateScreenSize() has
     * matched them to the orientation; targetValue is used as the height throughout.
     */
    private int screenWidth;
    private int targetValue;
    /**
     * Posted by postProgressTick() and removed from the handler by finishProgress() and release().
     */
    Runnable progressTicker = new ProgressPoller(this);
    /**
     * Upper bound of the random step in setProgress(); nextInt(6) yields 0 to 5.
     */
    private int maxRandomStep = 5;
    Handler handler;

    /**
     * Screen width divided by the original background width, rewritten by each parseLayoutSpec()
     * call and used only for text sizes. For example, 1080 / 720 gives 1.5, so a 24 px font
     * becomes 36 px.
     */
    private double scaleRatio = 1.0;
    /**
     * One entry per layout slot: 0 logo, 1 title, 2 bottom bar, 3 progress bar, 4 counter. A null
     * entry means show() skips that element. In each entry endIndex is used as the width,
     * startIndex as the height, size as the left margin, type as the bottom margin and name as a
     * colour string.
     */
    ItemInfo[] layoutSpecs = new ItemInfo[frameNames.length];

    TextView counterView;

    /**
     * Subtitle typing cycle in milliseconds; show() overrides it from config and falls back to 400
     * when the configured value is 0.
     */
    private int typingDuration = 400;
    /**
     * Length of each animateProgress() step in milliseconds.
     */
    int progressDuration = 250;

    /**
     * Created on the first animateProgress() call, with progressTarget wrapping progressImage;
     * finishProgress() reuses it for the final run to full width.
     */
    ObjectAnimator progressAnimator;
    private ViewSizer progressTarget;

    /**
     * Starts with a decoded default; show() replaces it from AppConfig and restores the default
     * when that lookup returns null.
     */
    private String titleText = StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{});
    private Animation.AnimationListener fadeOutListener;


    /**
     * Only stores its arguments; no views exist until show() runs.
     */
    public SplashAdView(Activity activity, String assetDir, String adType) {
        this.assetDir = assetDir;
        this.activity = activity;
        this.adType = adType;
    }


    /**
     * Clearing canShow first means a show() still in progress will not attach rootLayout;
     * release() then stops the animations and empties the container.
     */
    final void dismiss() {
        canShow = false;

        AppLogger.error(LOG_TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}));

        release();
    }



    /**
     * 依螢幕方向調整寬高
     */
    private void updateScreenSize() {
        // Raw values come from OrientationManager; the swap below can reverse them.
        int w = OrientationManager.getScreenWidth();
        int h = OrientationManager.getScreenHeight();

        screenWidth = w;
        targetValue = h;

        // 寬高關係與方向不符時互換
        if ((screenWidth >= targetValue) != OrientationManager.isOrientationLocked()) {
            // Worked case: with 1920 x 1080 reported and isOrientationLocked() false, (1920 >=
            // 1080) is true, which differs from false, so the values are swapped to width 1080 and
            // height 1920. With it true, they are kept.
            screenWidth = OrientationManager.getScreenHeight();
            targetValue = OrientationManager.getScreenWidth();
        }

    }

    /**
     * Moves the progress bar width from startValue to endValue. Nothing happens until show() has
     * created progressImage, and any exception is only logged.
     */
    final void animateProgress(int startValue, int endValue) {
        try {


            // The animator and its ViewSizer target are built once and reused on every later call.
            if (progressAnimator == null && progressImage != null) {

                progressTarget = new ViewSizer();
                progressTarget.setView(progressImage);


                progressAnimator = new ObjectAnimator();

                progressAnimator.setTarget(progressTarget);
                // ObjectAnimator drives the ViewSizer property named by this decoded string
                // through that property's setter.
                progressAnimator.setPropertyName(StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}));
                progressAnimator.setDuration(progressDuration);
                progressAnimator.addUpdateListener(new WidthAnimatorListener(this));


            }

            if (progressAnimator != null) {

                // The range is replaced on each call, and start() restarts the animator if it is
                // already running.
                progressAnimator.setIntValues(startValue, endValue);
                progressAnimator.start();

            }


        } catch (Exception e) {
            AppLogger.info(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Does nothing before show() creates the handler or after release() has nulled it.
     */
    private void postProgressTick() {
        if (handler != null) {
            handler.post(progressTicker);
        }

    }


    final void setProgress(int progress) {
        // 新進度較大時直接採用，否則隨機小幅遞增，最多到 99
        if (progress > this.progress) this.progress = progress;
        else {
            this.progress += new Random().nextInt(this.maxRandomStep + 1);
            if (this.progress >= 100) {
                this.progress = 99;
            }
        }


    }

    /**
     * Encodes to UTF-8, keeps at most maxBytes bytes starting at byte offset start, decodes them
     * again, then strips every match of a decoded regex. A cut inside a multi-byte character
     * decodes to a replacement character; for example, "中文" is 6 bytes, so maxBytes 4 keeps one
     * full character plus one partial one. A start past the byte length gives a negative size, and
     * the String constructor throws.
     */
    static String truncateUtf8(final String str, final int start, final int maxBytes) {
        byte[] utf8Bytes = str.getBytes(StandardCharsets.UTF_8);
        int size = Math.min(maxBytes, utf8Bytes.length - start);
        String truncated = new String(utf8Bytes, start, size, StandardCharsets.UTF_8);
        return truncated.replaceAll(StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}), "");
    }

    /**
     * Applies the width-based scaleRatio to a pixel size; it is used only for text sizes.
     */
    private float scaleByRatio(int size) {
        return (float) (scaleRatio * size);
    }

    /**
     * Runs synchronously. It tries the ImageManager cache first; on a miss it loads bytes through
     * AdResources and decodes them, caching and delivering the result. If those bytes will not
     * decode, it reads the app asset named by the URL with a decoded prefix removed. If no bytes
     * come back at all, it only logs and the callback is never called.
     */
    private void loadImage(final String url, int contentWidth, int contentHeight, final BitmapCallback imageView) {
        //先看快取有沒有圖
        Bitmap bitmap = ImageManager.getInstance(activity).loadBitmap(url);

        if (bitmap == null) {

            //取得圖片的bytes
            byte[] bytes = AdResources.loadImageBytes(url);

            if (bytes != null) {

                //取得bitmap
                bitmap = BitmapDecoder.decodeSampled(bytes, 0, bytes.length, 0, 0);

                if (bitmap != null) {

                    // Caching before the callback lets the next show() get this bitmap on the
                    // cache path.
                    ImageManager.getInstance(activity).cacheBitmap(url, bitmap);
                    imageView.onBitmapReady(bitmap);

                    AppLogger.error(LOG_TAG, StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}) + bitmap.toString());

                } else {

                    AssetManager assetManager = activity.getAssets();
                    InputStream inputStream = null;
                    try {
                        // The first match of the decoded pattern is removed from the URL to form
                        // the asset path.
                        inputStream = assetManager.open(url.replaceFirst(StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}), ""));

                        if (inputStream == null) {
                            AppLogger.error(LOG_TAG, url + StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}));
                        } else {
                            bitmap = BitmapFactory.decodeStream(inputStream);

                            if (bitmap == null) {
                                AppLogger.error(LOG_TAG, StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}) + url);
                            }
                            // Called even when decoding the asset gave null, so the callback can
                            // receive a null bitmap; an IOException from open() skips the
                            // callback.
                            imageView.onBitmapReady(bitmap);
                        }

                    } catch (IOException e) {
                        AppLogger.info(LOG_TAG, e.getMessage());
                    }
                }

            } else {
                AppLogger.error(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42));
            }
        } else {
            imageView.onBitmapReady(bitmap);
        }

    }

    /**
     * Each animation object is created only once, but its fill, duration and interpolator are
     * applied again on every call. The fade-out listener is also created once and then attached.
     */
    private void initAnimations() {

        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0f, 1f);
        }
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setDuration(20);
        fadeInAnimation.setInterpolator(new LinearInterpolator());


        if (fadeOutAnimation == null) {
            fadeOutAnimation = new AlphaAnimation(1f, 0f);
        }
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(20);
        fadeOutAnimation.setInterpolator(new LinearInterpolator());

        if (fadeOutListener == null) {
            fadeOutListener = new FadeOutEndListener(this);
        }

        fadeOutAnimation.setAnimationListener(fadeOutListener);

    }

    /**
     * Parses one JSON position spec into layoutSpecs[index], scaled from the original background
     * size to the current screen. A null or empty spec returns at once and leaves the slot as it
     * was, which may be an entry from an earlier show(). JSON errors are logged with the index,
     * and processing stops at the failing key.
     */
    private void parseLayoutSpec(final String spec, int index) {

        if (TextUtils.isEmpty(spec)) {
            return;
        }

        int h = targetValue;
        int w = screenWidth;

        AppLogger.error(LOG_TAG, StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}) + h + StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}) + w);


        try {

            // The config field always holds the most recently parsed spec.
            config = new JSONObject(spec);


            // 依原始背景尺寸換算縮放比例
            JSONObject originBG = new JSONObject(AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42), activity));

            double originW = originBG.getDouble(StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}));
            double originH = originBG.getDouble(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42));

            // Widths and left margins scale by newW and heights and bottom margins by newH. For
            // example, on a 1080 x 1920 screen with a 720 x 1280 original, both ratios are 1.5 and
            // a spec width of 200 becomes 300.
            double newW = (double) w / originW;
            double newH = (double) h / originH;
            scaleRatio = newW;
            AppLogger.error(LOG_TAG, index + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42) + config + StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}) + scaleRatio);


            layoutSpecs[index] = new ItemInfo();
            layoutSpecs[index].endIndex = (int) (config.getDouble(StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{})) * newW);
            layoutSpecs[index].startIndex = (int) (config.getDouble(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42)) * newH);
            layoutSpecs[index].size = (int) (config.getDouble(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42)) * newW);
            layoutSpecs[index].type = (int) (config.getDouble(StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{})) * newH);
            // optString returns an empty string when the key is missing, so show() keeps its white
            // default colour.
            layoutSpecs[index].name = config.optString(StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}));


            final String formatting = StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{});
            AppLogger.error(LOG_TAG, java.lang.String.format(Locale.CHINA, formatting, layoutSpecs[index].endIndex, layoutSpecs[index].startIndex, layoutSpecs[index].size, layoutSpecs[index].type));
        } catch (Exception e) {
            AppLogger.info(StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}) + index + e.getMessage());
        }
    }

    public void show() {


        // needsImageLoad becomes true when the remote value is non-empty and matches none of four
        // decoded values, ignoring case, or when sz differs from a decoded value.
        String data = RemoteConfig.getString(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42), "");
        String sz = AppConfig.gettOper(StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}));


        if (!TextUtils.isEmpty(data) && !StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}).equalsIgnoreCase(data) &&
                !StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}).equalsIgnoreCase(data)
                && !StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42).equalsIgnoreCase(data)
                && !StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42).equalsIgnoreCase(data)
        ) {
            needsImageLoad = true;
        }

        if (!StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}).equalsIgnoreCase(sz)) {
            needsImageLoad = true;
        }


        // isActive and the cache entry are set before the Activity check, so an early return still
        // leaves the view marked active.
        isActive = true;
        DefaultObjectCache.put(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42));

        updateScreenSize();

        canShow = true;

        initAnimations();


        // With no Activity, or one that is finishing, no views are built and nothing is attached.
        if (activity == null || (activity != null && activity.isFinishing())) {
            return;
        }


        if (rootLayout == null) {
            rootLayout = new RelativeLayout(activity);
        }

        // Clearing first lets a repeated show() rebuild the layout instead of stacking duplicates.
        rootLayout.removeAllViews();
        if (handler == null) handler = new Handler();


        //依據不同的adType使用不同的layoutSpecs來設置
        if (adTypeMain.equals(adType)) {
            // A single try covers the whole layout. An exception, such as from Color.parseColor or
            // Integer.parseInt on bad config, stops the remaining elements from being built but
            // keeps those already added.
            try {

                LayoutParams wrap = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                rootLayout.setLayoutParams(wrap);
                rootLayout.setBackgroundColor(Color.WHITE);

                LayoutParams fill = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                //bg

                backgroundImage = new ImageView(activity);
                backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                String bgUrl = AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42), activity);


                // With no background URL a solid colour is used, with a decoded default when the
                // lookup returns null; an unparseable colour aborts the rest of the layout.
                if (TextUtils.isEmpty(bgUrl)) {

                    String mColor = AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}), activity);
                    mColor = mColor == null ? StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}) : mColor;
                    backgroundImage.setBackgroundColor(Color.parseColor(mColor));

                }
                //Bitmap
                else {

                    AppLogger.error(LOG_TAG, StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}) + bgUrl);
                    // The image is fetched only when needsImageLoad is set; otherwise the view
                    // stays empty.
                    if (needsImageLoad) {

                        loadImage(bgUrl, screenWidth, targetValue, new BitmapLoadListener(this));

                    }


                }

                rootLayout.addView(backgroundImage, fill);

                //左下 logo
                String url = AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}), activity);
                // The logo spec is parsed only when a logo URL exists, but a slot filled by an
                // earlier show() is still laid out.
                if (!TextUtils.isEmpty(url)) {

                    String locationTar = AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42), activity);

                    parseLayoutSpec(locationTar, 0);
                }
                if (layoutSpecs[0] != null) {

                    logoImage = new ImageView(activity);
                    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                    // The spec supplies the size, left margin and bottom margin, and the logo is
                    // anchored to the bottom-left.
                    lp.width = layoutSpecs[0].endIndex;
                    lp.height =layoutSpecs[0].startIndex;


                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp.setMargins(layoutSpecs[0].size, 0, 0, layoutSpecs[0].type);


                    if (needsImageLoad) {

                        loadImage(url, lp.width, lp.height, new BitmapTargetHandler(this));

                    }



                    rootLayout.addView(logoImage, lp);
                }

                //title subtitle

                titleText=AppConfig.gettOper(StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}),activity);
                subtitleText = AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42),activity);
                String locationTar2 = AppConfig.gettOper(StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}),activity);
                String fontFactor = AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}),activity);
                String fontSize = AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}),activity);
                // A non-numeric duration throws here and aborts the rest of the layout.
                if (!StringUtils.isBlank(fontFactor)) typingDuration = Integer.parseInt(fontFactor);
                if (typingDuration == 0) typingDuration = 400;
                if (locationTar2 != null) {
                    parseLayoutSpec(locationTar2, 1);
                }

                if (titleText == null) titleText = StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{});


                if (layoutSpecs[1] != null) {

                    // Without a configured font size, half the scaled title height is used and
                    // then scaled again. For example, a spec height of 40 with newH 1.5 gives 60,
                    // then 30, and then 45 px at a ratio of 1.5.
                    int size = StringUtils.isBlank(fontSize) ? layoutSpecs[1].startIndex / 2 : Integer.parseInt(fontSize);

                    TextView titleView = new TextView(activity);
                    // A generated id is needed because the subtitle's RIGHT_OF and ALIGN_BASELINE
                    // rules refer to the title.
                    titleView.setId(View.generateViewId());
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    TextPaint tp = titleView.getPaint();
                    tp.setFakeBoldText(true);


                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByRatio(size));
                    titleView.setText(titleText);
                    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

                    lp.setMargins(0, 0, 0, layoutSpecs[1].type);


                    subtitleView = new TextView(activity);
                    subtitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    subtitleView.getPaint().setFakeBoldText(true);

                    subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByRatio(size));

                    subtitleView.setText(subtitleText);
                    // Title and subtitle share one colour; an invalid colour string is logged and
                    // white is kept.
                    int color = Color.WHITE;
                    if (!StringUtils.isBlank(layoutSpecs[1].name)) {
                        try {
                            color = Color.parseColor(layoutSpecs[1].name);
                        } catch (Exception e) {
                            AppLogger.info(LOG_TAG, e.getMessage());
                        }
                    }

                    //設置統一顏色
                    subtitleView.setTextColor(color);
                    titleView.setTextColor(color);

                    LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                    lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp2.addRule(RelativeLayout.RIGHT_OF, titleView.getId());
                    lp2.addRule(RelativeLayout.ALIGN_BASELINE, titleView.getId());


                    // 副標題逐字顯示的動畫
                    if (typingAnimator == null && !TextUtils.isEmpty(subtitleText)) {
                        // For a subtitle of "abc", the animator counts 0 to 4 every 400 ms by
                        // default. It is built only while the field is null, so it is not rebuilt
                        // on every show().
                        typingAnimator = ValueAnimator.ofInt(0, subtitleText.length() + 1).setDuration(typingDuration);
                        typingAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        typingAnimator.addUpdateListener(new CounterUpdateListener(this));
                    }

                    // The title goes in before the subtitle, whose rules refer to it.
                    rootLayout.addView(titleView, lp);
                    rootLayout.addView(subtitleView, lp2);
                }


                //bottom

                String url3 = AppConfig.gettOper(StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}), activity);
                String locationTar3 = AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42), activity);
                String initProgress = AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42), activity);
                // The bottom bar spec is parsed only when it is non-blank; a missing initial
                // progress uses a decoded default, and a parse failure keeps the current progress.
                if(!StringUtils.isBlank(locationTar3)) parseLayoutSpec(locationTar3,2);

                if(StringUtils.isBlank(initProgress)) initProgress = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42);

                try {
                    progress = Integer.parseInt(initProgress);
                } catch (Exception e) {
                    AppLogger.info(LOG_TAG, e.getMessage());
                }

                String url6 = AppConfig.gettOper(StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}), activity);

                // The progress bar spec is read only when its image URL is non-null.
                if (url6 != null) {
                    parseLayoutSpec(AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42), activity), 3);
                }


                if (layoutSpecs[2] != null) {

                    // FIT_XY stretches the bar image to exactly the scaled spec size.
                    ImageView barImage = new ImageView(activity);
                    barImage.setScaleType(ImageView.ScaleType.FIT_XY);


                    LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    lp.width = layoutSpecs[2].endIndex;
                    lp.height = layoutSpecs[2].startIndex;
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp.setMargins(layoutSpecs[2].size, 0, 0, layoutSpecs[2].type);

                    if (needsImageLoad) {
                        loadImage(url3, lp.width, lp.height, new ImageViewTargetHandler(this, barImage));
                    }

                    rootLayout.addView(barImage, lp);


                }

                //progress bar

                if (layoutSpecs[3] != null) {
                    progressImage = new ImageView(activity);
                    progressImage.setScaleType(ImageView.ScaleType.FIT_XY);

                    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // The bar starts at the current percentage of its full width; for example, a
                    // width of 600 at progress 30 gives 180 px.
                    lp.width = (int) ((double) layoutSpecs[3].endIndex / 100 * progress);
                    lp.height = layoutSpecs[3].startIndex;

                    lp.setMargins(layoutSpecs[3].size, 0, 0, layoutSpecs[3].type);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    if (needsImageLoad) {

                        loadImage(url6, lp.width, lp.height, new ImageViewUpdater(this));
                    }
                    rootLayout.addView(progressImage, lp);


                }


                // The counter's width, margins and colour come from slot 4; its height wraps the
                // text. The text size is the slot height unless a font size is configured, and
                // either value is then scaled.
                String locationTar5 = AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}), activity);
                String fontSize2 = AppConfig.gettOper(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42), activity);
                if (locationTar5 != null) {
                    parseLayoutSpec(locationTar5, 4);
                }

                if (layoutSpecs[4] != null) {

                    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);


                    lp.width = layoutSpecs[4].endIndex;
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


                    lp.setMargins(layoutSpecs[4].size, 0, 0, layoutSpecs[4].type);


                    counterView = new TextView(activity);

                    // The counter shows the starting progress followed by a decoded suffix.
                    counterView.setText(progress + StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}));
                    counterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByRatio(StringUtils.isBlank(fontSize2) ? layoutSpecs[4].startIndex : Integer.parseInt(fontSize2)));

                    counterView.setGravity(Gravity.CENTER);

                    int color = Color.WHITE;
                    if (!StringUtils.isBlank(layoutSpecs[4].name)) {
                        try {
                            color = Color.parseColor(layoutSpecs[4].name);
                        } catch (Exception e) {
                            AppLogger.info(LOG_TAG, e.getMessage());
                        }
                    }

                    counterView.setTextColor(color);

                    rootLayout.addView(counterView, lp);
                }

            } catch (Exception e) {
                AppLogger.info(LOG_TAG, e.getMessage());
            }

        } else {
            //其他類型只顯示置中的逐格動畫圖
            if (placeholderImage == null) {
                AppLogger.info(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42));
                placeholderImage = new ImageView(activity);

            }

            // One decoded ad type gets 80 dp and the rest get 160 dp. Adding 0.5 before truncating
            // rounds the result; at density 2.75, 160 dp gives 440 px.
            float imageWidthDp = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42).equals(adType) ? 80f : 160f;
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int imageWidthPx = (int) (imageWidthDp * displayMetrics.density + 0.5f);
            LayoutParams layoutParams = new LayoutParams(imageWidthPx, imageWidthPx);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            placeholderImage.setLayoutParams(layoutParams);
            rootLayout.addView(placeholderImage);


        }


        // When registerProcedure gives no container, rootLayout is never attached, but the fade-in
        // and animations below still start.
        container = registerProcedure.getRootLayout();

        if (container != null) {


            // If dismiss() cleared canShow, nothing is attached and images are requested on the
            // next show().
            if (!canShow) {
                
                needsImageLoad = true;
                AppLogger.error(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42));

            } else {

                AppLogger.error(LOG_TAG, StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}));

                // rootLayout is added before any overlay, so the overlay draws on top of it.
                container.addView(rootLayout);

                // This path runs only when sz matches a decoded value and no images were requested
                // in this show(). It hides the layout, arranges for the next show() to load
                // images, and covers the container with a black frame animation.
                if (StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}).equalsIgnoreCase(sz) && !needsImageLoad) {
                    needsImageLoad = true;
                    rootLayout.setVisibility(View.INVISIBLE);

                    if (container != null) {

                        // 以黑底的逐格動畫覆蓋在容器上
                        LayoutParams wrapForLoading = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        LayoutParams fillForLoading = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                        loadingImage = new ImageView(activity);


                        loadingFrames = new AnimationDrawable();

                        // The frame duration comes from config; it stays 0 when the value is
                        // missing or not a number.
                        int duration = 0;
                        String frameDura = AppConfig.gettOper(StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}));
                        try {
                            if (frameDura != null && !"".equals(frameDura)) {
                                duration = Integer.parseInt(frameDura);
                            }
                        } catch (Exception e) {
                            AppLogger.info(LOG_TAG, e.getMessage());
                        }
                        List<Integer> frames = new ArrayList<>();
                        String framesRule = AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}));
                        AppLogger.error(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42) + framesRule);
                        if (framesRule != null && !"".equals(framesRule)) {
                            // The rule string is split on a decoded separator, and each piece is
                            // looked up as a resource of a decoded type in the app package.
                            String[] strings = framesRule.split(StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}));
                            for (String ar : strings) {
                                int res = activity.getResources().getIdentifier(ar, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42), activity.getPackageName());
                                if (res != 0) frames.add(res); // a name without a drawable shows no frame
                            }
                        }

                        for (int i = 0; i < frames.size(); i++) {
                            Drawable drawable = activity.getResources().getDrawable(frames.get(i), null);
                            // The bounds use loadingImage's current size, which a View reports as
                            // 0 until it has been laid out.
                            drawable.setBounds(0, 0, loadingImage.getWidth(), loadingImage.getHeight());
                            loadingFrames.addFrame(drawable, duration);
                        }
                        AppLogger.error(LOG_TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}) + frames.size());
                        loadingImage.setImageDrawable(loadingFrames);


                        // A global layout listener is registered on loadingImage and given this
                        // instance.
                        loadingImage.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutStopListener(this));


                        overlay = new RelativeLayout(activity);
                        overlay.setBackgroundColor(Color.BLACK);
                        loadingImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        overlay.addView(loadingImage, wrapForLoading);

                        container.addView(overlay, fillForLoading);


                    }
                }

            }

        }


        // The fade-in runs on every path that reaches this point, including when rootLayout was
        // not attached.
        rootLayout.startAnimation(fadeInAnimation);

        // For one decoded ad type, the subtitle typing and progress polling start; every other
        // type plays the asset frame animation.
        if (StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42).equals(adType)) {

            try {
                if (typingAnimator != null) typingAnimator.start();

                postProgressTick();
            } catch (Exception e) {
                AppLogger.error(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42) + e.getMessage());
            }

        } else {

            try {


                // Frames are built only once, 30 ms each, in the order AssetManager.list returns
                // the files, and then loop. Later calls only restart the animation.
                if (frameAnimation == null) {

                    frameAnimation = new AnimationDrawable();

                    String[] files = activity.getAssets().list(assetDir);


                    for (int i = 0; i < files.length; i++) {

                        Bitmap bitmap = BitmapFactory.decodeStream(activity.getAssets().open(assetDir + File.separator + files[i]));
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                        frameAnimation.addFrame(bitmapDrawable, 30);
                    }

                    frameAnimation.setOneShot(false);
                    placeholderImage.setBackgroundDrawable(frameAnimation);


                }
                AppLogger.error(LOG_TAG, StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}));
                frameAnimation.start();


            } catch (
                    Exception e) {
                AppLogger.error(LOG_TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -42) + e.getMessage());
            }


        }


    }



    /**
     * Null until show() has passed its Activity check.
     */
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }


    /**
     * Null until show() fetches it; it may also be null if registerProcedure had none.
     */
    public RelativeLayout getContainer() {
        return container;
    }

    public void finishProgress() {


        try {

            // The previous value is saved so the final animation can start from the bar's current
            // width.
            lastProgress = progress;
            progress = 100;


            // 進度動畫尚未建立或已滿時，直接補滿並結束
            if (progressAnimator == null || lastProgress == 100) {
                if (handler != null) handler.removeCallbacks(progressTicker);
                if (counterView != null) counterView.setText(progress + StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}));
                if (layoutSpecs[3] != null) {
                    progressImage.getLayoutParams().width = layoutSpecs[3].endIndex;
                    progressImage.requestLayout();
                }
                AppLogger.error(LOG_TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}));
                dismiss();
                return;
            }

            // Stops the polling so no further ticks change progress during the final animation.
            if (handler != null) handler.removeCallbacks(progressTicker);

            AppLogger.error(LOG_TAG, StringDecoder.decodeSalted((byte) -42, new byte[]{}, new byte[]{}) + lastProgress + StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}) + progress);

            // Without a progress bar spec there is nothing to animate, so the view is dismissed at
            // once.
            if (layoutSpecs[3] == null) {
                AppLogger.trace(LOG_TAG, StringDecoder.decodeKeyed(new byte[]{}, (byte) -42, new byte[]{}));
                dismiss();
                return;
            }

            // 從目前進度的寬度動畫到滿寬
            progressAnimator.setIntValues((int) ((double) layoutSpecs[3].endIndex / 100 * lastProgress), layoutSpecs[3].endIndex);
            progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
            progressAnimator.start();

        } catch (Exception e) {
            AppLogger.info(LOG_TAG, e.getMessage());
            dismiss();
            return;
        }


    }


    /**
     * True from the start of show() until release().
     */
    public boolean isActive() {
        return isActive;
    }


    //停止動畫並移除容器裡的子view
    public void release() {

        // Each step checks for null first, so this can be called before show() or more than once.
        if (rootLayout != null) rootLayout.clearAnimation();
        if (placeholderImage != null) placeholderImage.clearAnimation();
        // Nulling the animator makes the next show() build a new one with the current subtitle.
        if (typingAnimator != null) {
            typingAnimator.cancel();
            typingAnimator = null;
        }
        if (frameAnimation != null) {
            frameAnimation.stop();
        }
        if (loadingFrames != null) loadingFrames.stop();

        // The progress animator is nulled so that animateProgress() builds a new one.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;

        }

        // Once the handler is nulled, postProgressTick() does nothing until show() creates a new
        // handler.
        if (handler != null) {
            handler.removeCallbacks(progressTicker);
            handler = null;
        }


        // Every child of the shared container is removed, not only rootLayout and the overlay.
        if (container != null) container.removeAllViews();
        isActive = false;

    }


}
