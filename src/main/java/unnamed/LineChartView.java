/*
 * Returns a custom View that draws the chart from the lists passed to build each time it is drawn.
 * Prices are scaled between their minimum and maximum into the area left inside a fixed padding.
 * Dates are spread evenly across the width, and each point gets its price above it and its date
 * under the axis.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Builds a line chart of prices over dates: axes, one point per date with its price, joined by lines. */
public class LineChartView {

    /**
     * prices must not be empty, since Collections.min throws on an empty list, and dates needs at
     * least as many entries as prices.
     */
    public View build(Context context, final List<Date> dates, final List<Double> prices) {
        final float density = context.getResources().getDisplayMetrics().density;
        return new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            private final SimpleDateFormat day = new SimpleDateFormat("MM-dd", Locale.CHINA);

            @Override
            protected void onDraw(Canvas canvas) {
                float pad = 32 * density, width = getWidth() - 2 * pad, height = getHeight() - 2 * pad;
                // The floor on range avoids dividing by zero; equal prices then all sit on the
                // bottom axis.
                double min = Collections.min(prices), range = Math.max(Collections.max(prices) - min, 1e-9);
                paint.setStrokeWidth(2 * density);
                paint.setTextSize(10 * density);
                paint.setColor(Color.GRAY);
                canvas.drawLine(pad, pad + height, pad + width, pad + height, paint);
                canvas.drawLine(pad, pad, pad, pad + height, paint);
                float lastX = 0, lastY = 0;
                for (int i = 0; i < prices.size(); i++) {
                    // A single point is centred; otherwise the first and last points touch the two
                    // edges. Three points on a width of 300 land at 0, 150 and 300 past the
                    // padding.
                    float x = pad + (prices.size() == 1 ? width / 2 : width * i / (prices.size() - 1));
                    float y = pad + height - (float) ((prices.get(i) - min) / range * height);
                    paint.setColor(Color.RED);
                    if (i > 0) canvas.drawLine(lastX, lastY, x, y, paint);
                    canvas.drawCircle(x, y, 3 * density, paint);
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(day.format(dates.get(i)), x - 12 * density, pad + height + 14 * density, paint);
                    canvas.drawText(String.valueOf(prices.get(i)), x - 12 * density, y - 6 * density, paint);
                    lastX = x;
                    lastY = y;
                }
            }
        };
    }
}
