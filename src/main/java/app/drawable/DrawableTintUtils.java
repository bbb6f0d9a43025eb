package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Utilities for working with {@link Drawable}.
 */
public final class DrawableTintUtils {

    /**
     * Tint a {@link Drawable} if the colors are provided.
     *
     * @param d the drawable to tint
     * @param tint the tint to apply
     * @param tintMode the mode to apply when tinting
     */
    public static Drawable applyTint(Drawable d, ColorStateList tint, PorterDuff.Mode tintMode) {
        // Null tint or null mode is allowed and means that part is skipped.
        final boolean isPreM = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        final boolean hasTint = tint != null;
        final boolean hasTintMode = tintMode != null;

        // A null drawable returns null whatever tint or mode is given.
        if (d == null) {
            return null;
        }
        // With a tint the returned drawable is the mutated result of DrawableCompat.wrap, not necessarily d
        // itself, so callers must use the return value.
        if (hasTint) {
            d = DrawableCompat.wrap(d).mutate();
            DrawableCompat.setTintList(d, tint);
            // A null mode leaves the drawable's current mode as is.
            if (hasTintMode) {
                DrawableCompat.setTintMode(d, tintMode);
            }
        } else if (isPreM) {
            // Without a tint the drawable is only mutated before API 23
            d.mutate();
        }
        return d;
    }

    /**
     * Applies {@code color} as a tint, or on API 21 as a {@link PorterDuff.Mode#SRC_IN} colorFilter,
     * if {@code color} isn't 0; otherwise clears it.
     */
    public static void applyColorFilter(Drawable drawable, int color) {
        // Color 0 means clear, so a fully transparent tint can never be applied.
        final boolean hasColor = color != Color.TRANSPARENT;
        // Only API 21 exactly takes the colour-filter path; every other level goes through DrawableCompat.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (hasColor) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(null);
            }
        } else {
            if (hasColor) {
                DrawableCompat.setTint(drawable, color);
            } else {
                DrawableCompat.setTintList(drawable, null);
            }
        }
    }
}
