package app.textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import sollelia.photopeshayari.bradano.R;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * Applies a line height from the view's own attributes or, failing that, from its text appearance,
 * unless the theme flag turns it off.
 */
public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        // The context is wrapped before reaching super, so getContext() below returns the wrapped
        // context and attributes resolve against its theme.
        super(MaterialThemeOverlay.wrap(context, attributeSet, android.R.attr.textViewStyle, 0), attributeSet, android.R.attr.textViewStyle);
        Context context2 = getContext();
        // The flag defaults to true, so line heights apply unless the theme sets it false.
        if (MaterialAttributes.resolveBoolean(context2, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context2.getTheme();
            TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
            // Indices 1 and 2 are tried in that order; -1 means neither holds a dimension.
            int resolveDimension = resolveDimension(context2, obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            // Only fall back to the text appearance when no line height was set on the view itself
            if (!(resolveDimension != -1)) {
                // A fresh array is needed because the first one was already recycled.
                TypedArray obtainStyledAttributes2 = theme.obtainStyledAttributes(attributeSet, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
                // Index 0 holds the text appearance style id, or -1 when none is set.
                int resourceId = obtainStyledAttributes2.getResourceId(0, -1);
                obtainStyledAttributes2.recycle();
                if (resourceId != -1) {
                    applyLineHeight(resourceId, theme);
                }
            }
        }
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        // The super call runs first so the line height applied afterwards overrides whatever the
        // appearance itself set.
        super.setTextAppearance(context, i);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(i, context.getTheme());
        }
    }

    /**
     * Reads APPEARANCE_ATTRS from style i; a negative result leaves the current line height
     * unchanged.
     */
    public final void applyLineHeight(int i, Resources.Theme theme) {
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(i, R.styleable.MaterialTextView);
        int resolveDimension = resolveDimension(getContext(), obtainStyledAttributes, 1, 2);
        obtainStyledAttributes.recycle();
        if (resolveDimension >= 0) {
            setLineHeight(resolveDimension);
        }
    }

    /**
     * Returns the first non-negative pixel size among the given indices, in order, or -1 if none
     * or no indices. Example: index 1 unset gives -1, index 2 at 20px gives 20.
     */
    public static int resolveDimension(Context context, TypedArray typedArray, int... iArr) {
        int i = -1;
        for (int i2 = 0; i2 < iArr.length && i < 0; i2++) {
            int i3 = iArr[i2];
            TypedValue typedValue = new TypedValue();
            // Type 2 is an attribute reference that must be resolved through the theme
            if (typedArray.getValue(i3, typedValue) && typedValue.type == 2) {
                // The data field holds the referenced attribute id; a theme without it yields -1.
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                i = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            } else {
                i = typedArray.getDimensionPixelSize(i3, -1);
            }
        }
        return i;
    }
}
