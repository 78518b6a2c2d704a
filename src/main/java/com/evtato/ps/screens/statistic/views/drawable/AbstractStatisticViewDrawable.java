/*
 * Paints a picture once into an offscreen bitmap the size of the measured view, then replays that
 * bitmap wherever the drawable is drawn. Subclasses paint onto workCanvas after the superclass
 * constructor has run, and drawing, alpha, colour filter and opacity all go to the wrapped
 * BitmapDrawable. Changes to the view's data are not seen until a new instance is built.
 */
package com.evtato.ps.screens.statistic.views.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.evtato.ps.screens.statistic.views.StatisticView;

// абстрактный класс для отображения нарисованой шляпы
// каждый этот класс содержит канвас и переопределяет основные методы
public abstract class AbstractStatisticViewDrawable extends Drawable {
    protected StatisticView statisticView;
    protected Canvas workCanvas;
    private final BitmapDrawable resultDrawable;

    protected AbstractStatisticViewDrawable(StatisticView statisticView) {
        this.statisticView = statisticView;

        // Bitmap.createBitmap rejects a zero width or height, so the view must already be measured
        // with a non-empty size.
        Bitmap bitmap = Bitmap.createBitmap(statisticView.getMeasuredWidth(), statisticView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        workCanvas = new Canvas(bitmap);

        resultDrawable = new BitmapDrawable(bitmap);
        // The bounds are set to the view's full measured size, so the bitmap is drawn at the
        // view's origin without scaling.
        resultDrawable.setBounds(0, 0, statisticView.getMeasuredWidth(), statisticView.getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        resultDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        resultDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        resultDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return resultDrawable.getOpacity();
    }
}
