/*
 * Runs three view helpers under Robolectric: SquareRelativeLayout's measuring,
 * DrawableTintUtils.applyTint, and LineHeightTextView's line height. Each test builds its view
 * directly on the application context, with attributes from Robolectric's attribute set builder
 * where needed.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.View.MeasureSpec;

import app.drawable.DrawableTintUtils;
import app.textview.LineHeightTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sollelia.photopeshayari.bradano.R;
import sollelia.photopeshayari.bradano.SquareRelativeLayout;

@RunWith(RobolectricTestRunner.class)
public class UtilityViewsTest {
    /**
     * Measures with the given specs, asserts that width equals height, and returns that side.
     */
    private static int side(SquareRelativeLayout layout, int widthSpec, int heightSpec) {
        layout.measure(widthSpec, heightSpec);
        assertEquals(layout.getMeasuredWidth(), layout.getMeasuredHeight());
        return layout.getMeasuredWidth();
    }

    @Test
    public void squareTakesExactWidthThenExactHeightElseTheSmaller() {
        SquareRelativeLayout layout = new SquareRelativeLayout(RuntimeEnvironment.getApplication(), null);
        int exactly = MeasureSpec.EXACTLY;
        int atMost = MeasureSpec.AT_MOST;
        // An exact width wins even over a larger exact height: 300, not 500.
        assertEquals(300, side(layout, MeasureSpec.makeMeasureSpec(300, exactly), MeasureSpec.makeMeasureSpec(500, exactly)));
        // With the width only bounded, the exact height decides: 200, though up to 400 was
        // allowed.
        assertEquals(200, side(layout, MeasureSpec.makeMeasureSpec(400, atMost), MeasureSpec.makeMeasureSpec(200, exactly)));
        // With both bounded, the smaller bound is taken: 400 of 400 and 600.
        assertEquals(400, side(layout, MeasureSpec.makeMeasureSpec(400, atMost), MeasureSpec.makeMeasureSpec(600, atMost)));
    }

    @Test
    public void tintIsCarriedAndNullStaysNull() {
        ColorStateList tint = ColorStateList.valueOf(Color.RED);
        // A null drawable comes back null and does not fail.
        assertNull(DrawableTintUtils.applyTint(null, tint, PorterDuff.Mode.SRC_IN));
        ColorStateList[] applied = new ColorStateList[1];
        // The subclass records what setTintList receives, so the test can see that the very same
        // tint object was passed on.
        ColorDrawable drawable = new ColorDrawable(Color.WHITE) {
            @Override
            public void setTintList(ColorStateList list) {
                applied[0] = list;
                super.setTintList(list);
            }
        };
        DrawableTintUtils.applyTint(drawable, tint, PorterDuff.Mode.SRC_IN);
        assertSame(tint, applied[0]);
    }

    @Test
    public void lineHeightFromTheViewElseFromItsTextAppearance() {
        Context context = RuntimeEnvironment.getApplication();
        int appearanceHeight = context.getResources().getDimensionPixelSize(R.dimen.material_text_view_test_line_height);
        // Only the text appearance sets a line height here, so the view takes the style's
        // dimension.
        LineHeightTextView fromAppearance = new LineHeightTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TestStyleWithLineHeight").build());
        assertEquals(appearanceHeight, fromAppearance.getLineHeight());

        // Adding 13 pixels on the view itself gives a value unlike the style's, which shows the
        // view's own attribute wins.
        LineHeightTextView fromView = new LineHeightTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TestStyleWithLineHeight")
                .addAttribute(R.attr.lineHeight, (appearanceHeight + 13) + "px").build());
        assertEquals(appearanceHeight + 13, fromView.getLineHeight());
    }
}
