package com.ralsania.mode.view.circleimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralsania.mode.R;

/**
 * An ImageView that shows its picture cropped to a circle (centre-crop), with an optional ring
 * around it. Attributes (styleable {@code CircleImageView}): {@code border_width} (ring width;
 * {@code border_size} serves when border_width is not given), {@code border_color}, and
 * {@code border_overlay} (true: the ring is drawn over the picture instead of around it).
 */
public class CircleImageView extends ImageView {
    private int borderWidth;
    private int borderColor = Color.BLACK;
    private boolean borderOverlay;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private final RectF imageRect = new RectF();

    /** The drawable the shader was built from, and the size it was built for. */
    private Drawable shaderDrawable;
    private Bitmap shaderBitmap;
    private int shaderWidth = -1;
    private int shaderHeight = -1;

    public CircleImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
            try {
                int size = a.getDimensionPixelSize(R.styleable.CircleImageView_border_size, 0);
                borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, size);
                borderColor = a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK);
                borderOverlay = a.getBoolean(R.styleable.CircleImageView_border_overlay, false);
            } finally {
                a.recycle();
            }
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        super.setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float outer = Math.min(w, h) / 2f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float imageRadius = borderOverlay ? outer : outer - borderWidth;

        if (drawable != null && imageRadius > 0) {
            imageRect.set(cx - imageRadius, cy - imageRadius, cx + imageRadius, cy + imageRadius);
            if (updateShader(drawable)) {
                canvas.drawCircle(cx, cy, imageRadius, bitmapPaint);
            }
        }
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawCircle(cx, cy, outer - borderWidth / 2f, borderPaint);
        }
    }

    /** (Re)builds the bitmap shader for {@code drawable} when it or the size changed. */
    private boolean updateShader(Drawable drawable) {
        int size = Math.round(imageRect.width());
        if (drawable == shaderDrawable && shaderBitmap != null && shaderWidth == size
                && shaderHeight == size) {
            return true;
        }
        Bitmap bitmap = toBitmap(drawable, size);
        if (bitmap == null) {
            return false;
        }
        shaderDrawable = drawable;
        shaderBitmap = bitmap;
        shaderWidth = size;
        shaderHeight = size;
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // centre-crop the bitmap into the circle's square
        float scale;
        float dx = 0;
        float dy = 0;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        if (bw * imageRect.height() > imageRect.width() * bh) {
            scale = imageRect.height() / bh;
            dx = (imageRect.width() - bw * scale) / 2f;
        } else {
            scale = imageRect.width() / bw;
            dy = (imageRect.height() - bh * scale) / 2f;
        }
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(imageRect.left + dx, imageRect.top + dy);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        return true;
    }

    private static Bitmap toBitmap(Drawable drawable, int fallbackSize) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            if (b != null) {
                return b;
            }
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            w = h = Math.max(1, fallbackSize);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        android.graphics.Rect old = new android.graphics.Rect(drawable.getBounds());
        drawable.setBounds(0, 0, w, h);
        drawable.draw(c);
        drawable.setBounds(old);
        return bitmap;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        shaderDrawable = null;
        invalidate();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        shaderDrawable = null;
        invalidate();
    }
}
