/*
 * AppCompatTextView that applies a line height from R.styleable.MaterialTextView attributes when
 * the theme flag textAppearanceLineHeightEnabled is true or unset. The constructor checks the
 * view's own attributes first. Only if they yield no size does it use the text appearance style at
 * index 0; setTextAppearance repeats that style lookup whenever the appearance changes.
 * resolveDimension returns the first size of zero or more among the given indices, resolving theme
 * attribute references along the way.
 */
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

public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        // The context is wrapped with any Material theme overlay before the superclass sees it, so
        // getContext below returns the themed context.
        super(MaterialThemeOverlay.wrap(context, attributeSet, android.R.attr.textViewStyle, 0), attributeSet, android.R.attr.textViewStyle);
        Context themedContext = getContext();
        if (MaterialAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themedContext.getTheme();
            TypedArray attributes = theme.obtainStyledAttributes(attributeSet, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
            // Indices 1 and 2 are tried in order; -1 means neither gave a size.
            int lineHeight = resolveDimension(themedContext, attributes, 1, 2);
            attributes.recycle();
            // Only fall back to the text appearance when no line height was set on the view itself
            if (lineHeight == -1) {
                TypedArray appearanceAttributes = theme.obtainStyledAttributes(attributeSet, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
                // Index 0 holds the text appearance style; -1 means none is referenced.
                int resourceId = appearanceAttributes.getResourceId(0, -1);
                appearanceAttributes.recycle();
                if (resourceId != -1) {
                    applyLineHeight(resourceId, theme);
                }
            }
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(resId, context.getTheme());
        }
    }

    /**
     * Reads R.styleable.MaterialTextView from style resId; a negative result leaves the current
     * line height unchanged.
     */
    public final void applyLineHeight(int resId, Resources.Theme theme) {
        TypedArray attributes = theme.obtainStyledAttributes(resId, R.styleable.MaterialTextView);
        int lineHeight = resolveDimension(getContext(), attributes, 1, 2);
        attributes.recycle();
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    public static int resolveDimension(Context context, TypedArray typedArray, int... indices) {
        int dimension = -1;
        // The loop stops at the first index giving a size of zero or more; e.g. if index 1 is
        // unset (-1) and index 2 is 8px, the result is 8.
        for (int i = 0; i < indices.length && dimension < 0; i++) {
            int index = indices[i];
            TypedValue typedValue = new TypedValue();
            // An attribute reference must be resolved through the theme
            if (typedArray.getValue(index, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray attributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimension = attributes.getDimensionPixelSize(0, -1);
                attributes.recycle();
            } else {
                dimension = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        return dimension;
    }
}
