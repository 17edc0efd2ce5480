/*
 * Android UI helpers for status-bar colouring, clipboard copies, HTML text with clickable links,
 * contact lookup with round avatars, circular reveal transitions and amount styling. Every member
 * is static and no state is shared, so the methods can be called in any order. The helpers feed
 * each other in a few places. makeTextViewClickable parses through fromHtml and swaps each link
 * span through replaceSpan for a GuiUtilsClickableSpan that sends taps to a caller callback. The
 * show and hide reveals take their circle centre from getCenterLocation.
 * launchCircularOnFragmentView waits for the view's next layout before it animates.
 */
package com.elroro.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.view.MenuItemCompat;

import com.elroro.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class GuiUtils {

    /**
     * Reads the old span's start, end and flags before removing it, so the replacement covers
     * exactly the same range with the same flags; removing first would make getSpanStart and
     * getSpanEnd return -1.
     */
    public static void replaceSpan(SpannableStringBuilder builder, URLSpan span, ClickableSpan replacement) {
        int spanStart = builder.getSpanStart(span);
        int spanEnd = builder.getSpanEnd(span);
        int spanFlags = builder.getSpanFlags(span);
        builder.setSpan(replacement, spanStart, spanEnd, spanFlags);
        builder.removeSpan(span);
    }

    /**
     * Darkens the colour by scaling its HSV value by 0.8; for example a value of 1.0 becomes 0.8,
     * with hue and saturation kept. The work is posted to the UI thread, so it can be called from
     * any thread. Below Lollipop nothing changes.
     */
    public static void cambiarStatusBar(final Activity activity, final int color){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    float[] hsv = new float[3];
                    Color.colorToHSV(color, hsv);
                    hsv[2] *= 0.8f;
                    int darkerColor = Color.HSVToColor(hsv);
                    activity.getWindow().setStatusBarColor(darkerColor);
                }
            }
        });

    }

    /**
     * str becomes the clip's label and copiedText its content. The toast always shows the same
     * fixed string resource, whatever was copied.
     */
    public static void copyToClipboard(Context context, String str, String copiedText) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(str, copiedText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, context.getResources().getString(R.string.clipboard_copiar_portapapeles), Toast.LENGTH_SHORT).show();
    }

    /**
     * On N and later, FROM_HTML_MODE_LEGACY keeps the same parsing as the one-argument call used
     * on older releases.
     */
    public static Spanned fromHtml(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    /**
     * Returns on-screen coordinates, not coordinates relative to the parent: for example, a 50x80
     * view whose top-left is at (100,200) gives (125,240).
     */
    public static int[] getCenterLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        location[0] += view.getWidth() / 2;
        location[1] += view.getHeight() / 2;

        return location;
    }

    /**
     * Returns the contact's display name, or null when the number matches no contact or the lookup
     * throws. If imageView is not null it also gets either the round contact photo or
     * noImageResourceId.
     */
    public static String getContactDisplayNameByNumber(final Context context, String number, final ImageView imageView, final int noImageResourceId) {
        String numberContactName = null;
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = new String[]{ContactsContract.Data._ID, ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI};

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        try {
            // Only the first matching row is used; any further matches for the same number are
            // ignored.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToNext();
                String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                String photo_thumb_uri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
                if (imageView != null) {
                    if (photo_thumb_uri != null) {
                        // The photo loads asynchronously, so the name is returned before the image
                        // shows. The callback then either rounds the loaded bitmap or falls back
                        // to the placeholder.
                        Picasso.get()
                                .load(photo_thumb_uri)
                                .resize(200, 200)
                                .into(imageView, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        // Replaces Picasso's square bitmap with a circular
                                        // drawable built from the same pixels; for a 200x200
                                        // bitmap the corner radius is 100.
                                        Bitmap imageBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                                        RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), imageBitmap);
                                        imageDrawable.setCircular(true);
                                        imageDrawable.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0f);
                                        imageView.setImageDrawable(imageDrawable);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        imageView.setImageResource(noImageResourceId);
                                    }
                                });
                    }else{
                        imageView.setImageResource(noImageResourceId);
                    }
                }
                // Set only after the image branch has finished without throwing, so an exception
                // before this point leaves the result null.
                numberContactName = displayName;
            } else {
                if (imageView != null){
                    imageView.setImageResource(noImageResourceId); // Pongo foto de número desconocido
                }
            }
        } catch (Exception e) {
            if (imageView != null){
                imageView.setImageResource(noImageResourceId); // Pongo foto de número desconocido
            }
        } finally {
            // The finally block closes the cursor on every path, including the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return numberContactName;
    }

    /**
     * Uses the anchor's top-left screen position as the reveal centre, not its centre.
     */
    public static void launchCircularOnFragmentView(View view, View anchorView) {
        int[] centerPoint = new int[2];
        anchorView.getLocationOnScreen(centerPoint);

        launchCircularOnFragmentView(view, centerPoint[0], centerPoint[1]);

    }

    /**
     * Shrinks hideView in a circle centred on showView, then swaps their visibility. Below
     * Lollipop, or when showView is null, hideView is simply set to GONE.
     */
    public static void launchCircularViewHide(final View showView, final View hideView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (showView != null) {
                int[] centerPoint = getCenterLocation(showView);

                int width = hideView.getWidth();
                int height = hideView.getHeight();
                // The start radius is the diagonal, which is enough to cover the whole view from
                // any corner; for example 300x400 gives 500.
                int finalRadius = (int) Math.hypot(width, height);

                Animator animator = ViewAnimationUtils.createCircularReveal(hideView, centerPoint[0], centerPoint[1], finalRadius, 0);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(250);
                animator.addListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator arg0) {
                    }

                    public void onAnimationRepeat(Animator arg0) {
                    }

                    // Visibility changes only when the animation ends normally; cancelling it
                    // leaves both views as they were.
                    public void onAnimationEnd(Animator arg0) {
                        showView.setVisibility(View.VISIBLE);
                        hideView.setVisibility(View.GONE);
                    }

                    public void onAnimationCancel(Animator arg0) {

                    }
                });
                animator.start();
            }else{
                // En caso de no tener el View que queremos mostrar de manera circular, simplemente oculto el actual
                if (hideView != null) {
                    hideView.setVisibility(View.GONE);
                }
            }
        }else{
            if (hideView != null) {
                hideView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Grows showView in a circle centred on hideView, then hides hideView when the animation ends.
     */
    public static void launchCircularViewShow(final View hideView, final View showView) {
        // Force view to be visible.
        if (showView != null) {
            // Made visible before the animator starts so the reveal has something to draw. Below
            // Lollipop, or when hideView is null, this is the only change and hideView keeps its
            // visibility.
            showView.setVisibility(View.VISIBLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (hideView != null && showView != null) {
                int[] centerPoint = getCenterLocation(hideView);

                int width = showView.getWidth();
                int height = showView.getHeight();
                int finalRadius = (int) Math.hypot(width, height);

                // Radius grows from 0 to the view's diagonal in 250 ms at a constant rate.
                Animator animator = ViewAnimationUtils.createCircularReveal(showView, centerPoint[0], centerPoint[1], 0, finalRadius);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(250);
                animator.addListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator arg0) {
                    }

                    public void onAnimationRepeat(Animator arg0) {
                    }

                    public void onAnimationEnd(Animator arg0) {
                        hideView.setVisibility(View.GONE);
                    }

                    public void onAnimationCancel(Animator arg0) {

                    }
                });
                animator.start();
            }
        }
    }

    /**
     * Loads the image at 500x500, centre-cropped, then makes it circular as in the contact lookup.
     * A null uri or a failed load shows resId instead.
     */
    public static void loadRoundImage(final Context context, Uri uri, final ImageView imageView, final int resId) {
        if (uri != null) {
            Picasso.get()
                    .load(uri)
                    .resize(500, 500)
                    .centerCrop()
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            Bitmap imageBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                            RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), imageBitmap);
                            imageDrawable.setCircular(true);
                            imageDrawable.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0f);
                            imageView.setImageDrawable(imageDrawable);
                        }

                        @Override
                        public void onError(Exception e) {
                            imageView.setImageResource(resId);
                        }
                    });
        } else {
            imageView.setImageResource(resId);
        }
    }

    /**
     * Parses the html, swaps every URLSpan for a span that sends its URL to callback, and sets the
     * result on textView.
     */
    public static void makeTextViewClickable(TextView textView, String html,  final MakeTextViewClickableCallback callback) {
        CharSequence sequence = fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            // Each replacement keeps the original link's range and flags, so only the click
            // handling and the underline change.
            replaceSpan(strBuilder, span, new GuiUtilsClickableSpan(callback, span.getURL()));
        }

        textView.setText(strBuilder);
        // Without LinkMovementMethod the TextView does not send touches to ClickableSpans, and the
        // links would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows everything from the first comma to the end at 75% size; for example, in "1.234,56" the
     * ",56" part is smaller. Text without a comma is shown unchanged, and null gives empty text.
     */
    public static void paintAmmount(String importe, TextView textView) {
        if (importe != null){
            int comaIndex = importe.indexOf(",");

            if (comaIndex > -1){
                SpannableString stringToSize = new SpannableString(importe);
                stringToSize.setSpan(new RelativeSizeSpan(0.75f), comaIndex, importe.length(), 0);
                textView.setText(stringToSize);
            }else{
                textView.setText(importe);
            }
        }else{
            textView.setText("");
        }
    }

    /**
     * Sets the status bar to the exact colour given, without darkening it. On M and later it also
     * picks the icon contrast.
     */
    public static void setStatusBarColorAndFonts(final Activity activity, final int color){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // This window flag is needed for setStatusBarColor to take effect.
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        double lum = ColorUtils.calculateLuminance(color);
                        // A luminance of 0.5 or more, such as white at 1.0, turns on the
                        // light-status-bar flag so the icons are drawn dark. Darker colours clear
                        // it. Either call replaces all system UI visibility flags on the decor
                        // view.
                        if (lum >= 0.5) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(0);
                        }
                    }

                    activity.getWindow().setStatusBarColor(color);
                }
            }
        });

    }

    /**
     * Turns the item into a lock icon that is shown when there is room and is disabled, so it acts
     * as an indicator and tapping it does nothing.
     */
    public static void setupSecureIndicator(MenuItem securityMenuItem){
        securityMenuItem.setIcon(R.drawable.provision_lock_icon);
        MenuItemCompat.setShowAsAction(securityMenuItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
        securityMenuItem.setEnabled(false);
    }

    public interface MakeTextViewClickableCallback {
        void execute(String url);
    }

    /**
     * Holds the callback and URL for one link so that a tap forwards that URL.
     */
    static class GuiUtilsClickableSpan extends ClickableSpan {
        public GuiUtils.MakeTextViewClickableCallback callback;
        public String url;

        public GuiUtilsClickableSpan(GuiUtils.MakeTextViewClickableCallback callback, String url) {
            this.callback = callback;
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            this.callback.execute(this.url);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);
            // Keeps the link styling from the superclass, such as the colour, but removes the
            // underline.
            textPaint.setUnderlineText(false);
        }
    }

    /**
     * With no coordinates, -1 for both makes the reveal start from the bottom-right corner.
     */
    public static void launchCircularOnFragmentView(final View fragmentView) {
        launchCircularOnFragmentView(fragmentView, -1, -1);
    }

    /**
     * The reveal waits for the next layout, because the bounds it needs are only known then. Below
     * Lollipop no listener is added and the view simply appears.
     */
    public static void launchCircularOnFragmentView(final View fragmentView, final int xCicular, final int yCircular) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragmentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                    // The listener removes itself first so the reveal runs once; later layouts do
                    // not replay it.
                    fragmentView.removeOnLayoutChangeListener(this);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        // Negative coordinates fall back to the bottom-right corner
                        int centerX = xCicular < 0 ? right : xCicular;
                        int centerY = yCircular < 0 ? bottom : yCircular;
                        // The end radius reaches the far corner from the origin; for example right
                        // 1080 and bottom 1920 give 2202.
                        Animator anim = ViewAnimationUtils.createCircularReveal(fragmentView, centerX, centerY, 0, (int) Math.hypot(right, bottom));

                        anim.setInterpolator(new LinearInterpolator());
                        anim.setDuration(250);
                        anim.start();
                    }
                }
            });
        }
    }

}
