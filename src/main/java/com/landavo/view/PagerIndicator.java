/*
 * Custom view that draws a horizontal row of count dots. The dot at selection is painted in
 * whiteColor and the others in greyColor. Colours, count, selection and radius come from
 * unnamespaced XML attributes, and radius is scaled by display density. The setters for count and
 * selection post a redraw. Adjacent dots are three radii apart, centred on the view.
 */
package com.landavo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PagerIndicator extends View {
    private int count;
    private int greyColor;
    private Paint paint;
    private int radius;
    private int selection;
    private int whiteColor;

    public void setCount(int count) {
        this.count = count;
        postInvalidate();
    }

    public void setSelection(int selection) {
        this.selection = selection;
        postInvalidate();
    }

    public PagerIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public PagerIndicator(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        this.paint = new Paint();
        // Without attributes, as with the one-argument constructor, the colours and radius stay 0
        // and have no setter.
        if (attributeSet != null) {
            this.greyColor = attributeSet.getAttributeIntValue(null, "grey", -1996488705);
            this.whiteColor = attributeSet.getAttributeIntValue(null, "white", -1);
            this.count = attributeSet.getAttributeIntValue(null, "count", 0);
            this.selection = attributeSet.getAttributeIntValue(null, "selection", 0);
            this.radius = attributeSet.getAttributeIntValue(null, "radius", 4);
            this.radius = (int) (this.radius * context.getResources().getDisplayMetrics().density);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int index = 0;
        super.onDraw(canvas);
        int radius = this.radius;
        // For an even count the center shifts right by half the 3-radius spacing, so the row is
        // centred in the view.
        int centerX = (this.count % 2 == 0 ? radius * 3 / 2 : 0) + (getWidth() / 2);
        int centerY = getHeight() / 2;
        // Dots with an index below half go left of centerX and the rest sit at or right of it. For
        // example, with count 4 and radius 4, centerX is width/2+6 and the dots land at
        // width/2-18, -6, +6 and +18, which is symmetric. With count 3 they land at centre -12, 0
        // and +12.
        int half = this.count / 2;
        Paint paint = this.paint;
        while (index < this.count) {
            if (index == this.selection) {
                paint.setColor(this.whiteColor);
            } else {
                paint.setColor(this.greyColor);
            }
            int x;
            if (index < half) {
                x = centerX - (((half - index) * 3) * radius);
            } else {
                x = (((index - half) * 3) * radius) + centerX;
            }
            canvas.drawCircle(x, centerY, radius, paint);
            index++;
        }
    }
}
