/*
 * Wraps a Material Snackbar to show a message with a rounded gradient background, bold text, an
 * optional leading icon and margins on the sides and bottom. The background and the action text
 * color live in static fields shared by every bar. The class initializer or generateBg sets them,
 * and make reads them when it builds a bar. generateBg replaces the drawable rather than editing
 * it, so bars already made keep their old look. Callers build a bar with a public make overload,
 * chain setAction or setActionTextColor, then call show.
 */
package com.dorderia.watchfaces.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.google.android.material.snackbar.Snackbar;
import com.dorderia.watchfaces.android.R;

public final class MiBar {

    /**
     * One drawable instance is set as the background of every bar made until generateBg replaces
     * it.
     */
    private static GradientDrawable bgGradient;
    private final Snackbar snackbar;

    private static int actionTextColor = Color.WHITE;

    static {
        // Sets the default black-to-dark-grey gradient with white action text before any bar can
        // be made.
        generateBg(Color.parseColor("#000000"), Color.parseColor("#212121"), actionTextColor,
                GradientDrawable.Orientation.LEFT_RIGHT);
    }

    /**
     * Each constant carries the Snackbar length constant that make passes straight to
     * Snackbar.make.
     */
    public enum Duration {
        INDEFINITE(Snackbar.LENGTH_INDEFINITE),
        LONG(Snackbar.LENGTH_LONG),
        SHORT(Snackbar.LENGTH_SHORT);

        private int value;

        Duration(int value) {
            this.value = value;
        }
    }

    public static void generateBg(int bgStartColor, int bgEndColor) {
        generateBg(bgStartColor, bgEndColor, GradientDrawable.Orientation.LEFT_RIGHT);
    }

    // The orientation argument is ignored; the gradient is always LEFT_RIGHT
    private static void generateBg(int bgStartColor, int bgEndColor, GradientDrawable.Orientation orientation) {
        generateBg(bgStartColor, bgEndColor, actionTextColor, GradientDrawable.Orientation.LEFT_RIGHT);
    }

    private static void generateBg(int bgStartColor, int bgEndColor, int textColor, GradientDrawable.Orientation orientation) {
        bgGradient = new GradientDrawable(orientation, new int[]{
                bgStartColor,
                bgEndColor
        });
        actionTextColor = textColor;
        // The radius is in pixels, so the corners look smaller on denser screens.
        bgGradient.setCornerRadius(20);
    }

    /**
     * @param textColor for action start
     */
    public static void generateBg(int bgStartColor, int bgEndColor, int textColor) {
        actionTextColor = textColor;
        generateBg(bgStartColor, bgEndColor, textColor, GradientDrawable.Orientation.LEFT_RIGHT);
    }


    private static MiBar make(View v, String text, @DrawableRes int icon, Duration duration) {
        Context ctx = v.getContext();

        Snackbar snackbar = Snackbar.make(v, text, duration.value);

        // Layout
        final View snackbarLayout = snackbar.getView();
        snackbarLayout.setBackground(bgGradient);

        // Icon
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // An icon of 0 means none. With a right-to-left layout the icon goes on the right, so it
        // stays at the start of the text.
        if(icon != 0){
            if(UiUtils.Companion.isRtl(ctx))
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
            else
                textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            // 10 dp is converted to pixels so the gap between icon and text looks the same across
            // screen densities.
            textView.setCompoundDrawablePadding((int)ConversionUtils.Companion.pxFromDp(textView.getContext(), 10));
        }

        // Font
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        ViewGroup.LayoutParams lp = snackbarLayout.getLayoutParams();
        // Margins are set only when the bar sits in a FrameLayout. They are raw pixels, 20 each on
        // the bottom, left and right.
        if (lp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lp;
            params.bottomMargin = 20;
            params.leftMargin = 20;
            params.rightMargin = 20;
        }

        snackbar.setActionTextColor(actionTextColor);

        // Writing the params back makes the margin changes take effect.
        snackbarLayout.setLayoutParams(lp);
        return new MiBar(snackbar);
    }

    private MiBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static MiBar make(View v, String text) {
        return make(v, text, 0, Duration.LONG);
    }

    public static MiBar make(View v, String text, Duration duration) {
        return make(v, text, 0, duration);
    }

    public static MiBar make(View v, String text, @DrawableRes int icon){
        return make(v, text, icon, Duration.LONG);
    }

    /**
     * Show the Snackbar.
     */
    public void show() {
        snackbar.show();
    }

    /**
     * Also overwrites the shared static color, so every bar made after this call uses it as well.
     */
    public MiBar setActionTextColor(int color) {
        actionTextColor = color;
        snackbar.setActionTextColor(color);
        return this;
    }

    public MiBar setAction(String title, View.OnClickListener clickListener) {
        snackbar.setAction(title, clickListener);
        return this;
    }

    public void dismiss() {
        this.snackbar.dismiss();
    }

    public boolean isShown() {
        return this.snackbar.isShown();
    }

    public void setText(String text) {
        this.snackbar.setText(text);
    }
}
