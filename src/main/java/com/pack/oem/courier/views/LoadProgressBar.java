/*
 * Draws a spinning 270-degree arc as a loading indicator. Each onDraw rotates the canvas around a
 * fixed centre by the current angle, advances the angle by two degrees and requests another frame.
 * The view therefore keeps redrawing for as long as it is drawn.
 */
package com.pack.oem.courier.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;

/**
 * 类描述：自定义diy等待样式的进度条loading
 */

public class LoadProgressBar extends View {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Matrix matrix = new Matrix();
	private float centerX = 30;// 中心横坐标
	private float centerY = 30;// 中心纵坐标
	private Activity activity;
	private float angle;// 旋转角度

	public LoadProgressBar(Context context) {
		super(context);
		// The context must be an Activity, or this cast throws ClassCastException.
		activity = (Activity) context;
		initPaint();
	}

	public LoadProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (Activity) context;
		initPaint();
	}

	/**
	 * 初始化画笔
	 */
	private void initPaint() {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(10);
		paint.setAntiAlias(true);
	}

	/**
	 * 获取当前视图位置
	 * @return 当前内容视图 y 位置
	 */
	private int getContentPosition() {
        //获取content的top位置
		Rect rect = new Rect();        
		Window window = activity.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
        return window.findViewById(android.R.id.content).getTop();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = this.paint;
		matrix.setRotate(angle, centerX, centerY);
		angle += 2;
		// The angle wraps to 0 at 360, so the rotation used always lies between 0 and 358.
		if (angle >= 360) {
			angle = 0;
		}
		invalidate();
		canvas.save();
		canvas.concat(matrix);
		// The arc sits in a 40-by-40 box around (30, 30). With the 10 px stroke, the drawing spans
		// 5 to 55 px on each axis.
		canvas.drawArc(new RectF(centerX - 20, centerY - 20, centerX + 20, centerY + 20), 0, 270, false, paint);
		canvas.restore();
	}
}
