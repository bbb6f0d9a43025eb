/*
 * A RelativeLayout that always measures as a square: it picks one side length and passes it as an
 * exact spec for both width and height.
 */
package sollelia.photopeshayari.bradano;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode= MeasureSpec.getMode(widthMeasureSpec);
        int widthSize= MeasureSpec.getSize(widthMeasureSpec);
        int heightMode= MeasureSpec.getMode(heightMeasureSpec);
        int heightSize= MeasureSpec.getSize(heightMeasureSpec);

        int size;

        // An exact, nonzero width wins, then an exact height, and otherwise the smaller size is
        // used. For example, width EXACTLY 300 with height AT_MOST 500 gives 300x300.
        if (widthMode == MeasureSpec.EXACTLY && widthSize > 0)
            size= widthSize;
        else if (heightMode == MeasureSpec.EXACTLY && heightSize > 0)
            size= heightSize;
        else
            size= widthSize < heightSize ? widthSize : heightSize;

        int finalMeasureSpec= MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(finalMeasureSpec, finalMeasureSpec);
    }
}
