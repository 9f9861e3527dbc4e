/*
 * Image view that clips its drawing to a rounded rectangle whose four corners can each be rounded
 * or square. init reads an integer radius from unnamespaced XML attributes and scales it by
 * AppCore's density. It gives that radius to each corner whose boolean flag is true (the default)
 * and 0 to the others. layout rebuilds the clip path for the new size, and onDraw clips to that
 * path around the normal image drawing.
 */
package com.landavo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.landavo.app.AppCore;

public class RoundImageView extends ImageView {
    int LB;
    int LT;
    int RB;
    int RT;
    Path path;
    RectF rectF;

    public RoundImageView(Context context) {
        super(context);
        init(null);
    }

    public RoundImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(attributeSet);
    }

    public RoundImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(attributeSet);
    }

    private void init(AttributeSet attributeSet) {
        this.rectF = new RectF();
        this.path = new Path();
        // Hardware-accelerated canvases on older API levels do not support clipPath, so the view
        // is drawn in a software layer.
        if (Build.VERSION.SDK_INT >= 11) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            setLayerType(LAYER_TYPE_SOFTWARE, paint);
        }
        // Without attributes all corner radii stay 0, so the clip is a plain rectangle.
        if (attributeSet != null) {
            int corner;
            int radius = (int) (attributeSet.getAttributeIntValue(null, "radius", 3) * AppCore.getInstance().density);
            if (attributeSet.getAttributeBooleanValue(null, "leftTop", true)) {
                corner = radius;
            } else {
                corner = 0;
            }
            this.LT = corner;
            if (attributeSet.getAttributeBooleanValue(null, "rightTop", true)) {
                corner = radius;
            } else {
                corner = 0;
            }
            this.RT = corner;
            if (attributeSet.getAttributeBooleanValue(null, "leftBottom", true)) {
                corner = radius;
            } else {
                corner = 0;
            }
            this.LB = corner;
            if (attributeSet.getAttributeBooleanValue(null, "rightBottom", true)) {
                corner = radius;
            } else {
                corner = 0;
            }
            this.RB = corner;
        }
    }

    @Override
    public void layout(int left, int top, int right, int bottom) {
        super.layout(left, top, right, bottom);
        this.path.reset();
        // onDraw draws in view-local coordinates
        this.rectF.set(0, 0, right - left, bottom - top);
        // Radii are x/y pairs going clockwise from top-left: top-left, top-right, bottom-right,
        // bottom-left. That is why RB comes before LB.
        this.path.addRoundRect(this.rectF, new float[]{this.LT, this.LT, this.RT, this.RT, this.RB, this.RB, this.LB, this.LB}, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip from affecting anything drawn after the image.
        canvas.save();
        canvas.clipPath(this.path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
