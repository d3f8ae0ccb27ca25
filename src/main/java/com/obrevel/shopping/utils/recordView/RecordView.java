/*
 * Draws one RecordItem in four passes: a legend of the non-x columns, five grid lines labelled
 * from 0 up to the largest value, the x labels centred in one equal slot per row, and each series
 * as bars or a connected line. Every non-x cell goes through Float.parseFloat on each draw, and
 * mItem must be set before the first draw.
 */
package com.obrevel.shopping.utils.recordView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A chart of a RecordItem: the "x" column labels the rows along the bottom, every other column is
 * a series of values. Type 5 draws bars, any other type (2) lines; a legend of the series names
 * is on top. Sized by Globe: the screen width less the 10 px margins at each side.
 */
public class RecordView extends View {

	/**
	 * Series colours in order, repeating after four series.
	 */
	private static final int[] COLORS = { 0xFFFF5000, 0xFF2E8BEF, 0xFF3CB371, 0xFF9370DB };
	private int type;
	private RecordItem mItem;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RecordView(Context context) {
		super(context);
	}

	public void setType(int type) {
		this.type = type;
		invalidate();
	}

	public void setmItem(RecordItem item) {
		this.mItem = item;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is fixed and ignores the spec. For example, a screen width of 1080 gives 1060
		// px, and density 3 gives 660 px of height.
		setMeasuredDimension(Globe.fullScreenWidth - 20, (int) (220 * Globe.density));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		RecordItem.Field[] fields = mItem.getFields();
		String[][] data = mItem.getData();
		float d = Globe.density;
		paint.setTextSize(11 * d);
		int xCol = 0;
		int series = 0;
		for (int c = 0; c < fields.length; c++) {
			// If several columns have coord "x", the last one wins. If none does, column 0 is used
			// as the x column.
			if ("x".equals(fields[c].coord)) {
				xCol = c;
			} else {
				// Legend entry of the series.
				paint.setColor(COLORS[series % COLORS.length]);
				// Legend entries are spaced a third of the view width apart.
				float lx = 10 * d + series * getWidth() / 3f;
				canvas.drawRect(lx, 8 * d, lx + 10 * d, 18 * d, paint);
				paint.setColor(Color.DKGRAY);
				canvas.drawText(fields[c].name, lx + 14 * d, 17 * d, paint);
				series++;
			}
		}
		// Plot area and the largest value.
		float left = 50 * d, top = 30 * d, right = getWidth() - 10 * d, bottom = getHeight() - 22 * d;
		float max = 0;
		for (String[] row : data) {
			for (int c = 0; c < fields.length; c++) {
				if (c != xCol) {
					max = Math.max(max, Float.parseFloat(row[c]));
				}
			}
		}
		// Keeps the scale a positive divisor when all values are zero or negative.
		if (max <= 0) {
			max = 1;
		}
		// Grid lines with their values.
		for (int i = 0; i <= 4; i++) {
			// i = 0..4 gives five lines from bottom to top. For example, max 200 labels them 0,
			// 50, 100, 150 and 200.
			float y = bottom - (bottom - top) * i / 4;
			paint.setColor(Color.LTGRAY);
			canvas.drawLine(left, y, right, y, paint);
			paint.setColor(Color.DKGRAY);
			paint.setTextAlign(Paint.Align.RIGHT);
			// Every label takes its precision from fields[0].decimal; for example, decimal 1 gives
			// %.1f.
			canvas.drawText(String.format("%." + fields[0].decimal + "f", max * i / 4), left - 4 * d, y + 4 * d, paint);
		}
		paint.setTextAlign(Paint.Align.CENTER);
		// Each row gets an equal slot. For example, a plot width of 600 with 4 rows gives slots of
		// 150.
		float slot = (right - left) / Math.max(1, data.length);
		for (int r = 0; r < data.length; r++) {
			canvas.drawText(data[r][xCol], left + slot * (r + 0.5f), bottom + 15 * d, paint);
		}
		paint.setTextAlign(Paint.Align.LEFT);
		// The series.
		paint.setStrokeWidth(2 * d);
		int s = 0;
		for (int c = 0; c < fields.length; c++) {
			if (c == xCol) {
				continue;
			}
			paint.setColor(COLORS[s % COLORS.length]);
			// The bars of all series share the middle 60% of a slot, starting 20% in. For example,
			// a slot of 150 with 2 series gives 45 px bars at 30 and 75 within the slot.
			float barWidth = slot * 0.6f / series;
			float lastX = 0, lastY = 0;
			for (int r = 0; r < data.length; r++) {
				// Values map linearly from bottom (0) to top (max).
				float y = bottom - (bottom - top) * Float.parseFloat(data[r][c]) / max;
				float x = left + slot * (r + 0.5f);
				if (type == 5) {
					float bx = left + slot * (r + 0.2f) + barWidth * s;
					canvas.drawRect(bx, y, bx + barWidth, bottom, paint);
				} else {
					canvas.drawCircle(x, y, 3 * d, paint);
					if (r > 0) {
						// In line mode, each point is joined to the previous row's point of the
						// same series.
						canvas.drawLine(lastX, lastY, x, y, paint);
					}
				}
				lastX = x;
				lastY = y;
			}
			s++;
		}
		// Restores the default stroke width so the grid lines of the next draw are hairlines
		// again.
		paint.setStrokeWidth(0);
	}
}
