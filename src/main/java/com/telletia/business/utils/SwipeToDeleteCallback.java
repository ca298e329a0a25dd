/*
 * The paints, text size, padding and label are set up once in the constructor and reused on every
 * frame of onChildDraw, which ItemTouchHelper calls while a row moves. onMove returning false
 * means a drag never reorders rows.
 */
package com.telletia.business.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.View;

import com.telletia.business.R;

/**
 * ItemTouchHelper callback for swipe-to-delete rows. Dragging is not supported; what a swipe does
 * is left to the subclass's onSwiped. While a row is swiped a red "Delete" strip is drawn behind it.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;
    private final String label;

    public SwipeToDeleteCallback(int dragDirs, int swipeDirs, Context context) {
        super(dragDirs, swipeDirs);
        backgroundPaint.setColor(Color.parseColor("#f44336"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Sixteen sp is turned into pixels with the display metrics, so the label follows the
        // user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        label = context.getString(R.string.delete);
        // With right-aligned text, the label ends this many pixels left of the row's right edge.
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only a leftward swipe uncovers the strip on the right edge of the row.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            View itemView = viewHolder.itemView;
            // The strip runs from right + dX to right, so its width is the swipe distance, e.g.
            // right 1080 and dX -300 gives 780 to 1080.
            c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), backgroundPaint);
            // Ascent is negative and descent positive, so subtracting half their sum centres the
            // glyphs, e.g. top 0, height 100, ascent -40, descent 10 gives a baseline of 65.
            float textY = itemView.getTop() + itemView.getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            c.drawText(label, itemView.getRight() - padding, textY, textPaint);
        }
        // The superclass call comes after the strip so the row is moved by dX over it; without it
        // the row would not follow the finger.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
