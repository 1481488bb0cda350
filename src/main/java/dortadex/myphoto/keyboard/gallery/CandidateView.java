/*
 * Draws a horizontal strip of suggestion words and turns taps on it into picks sent to the
 * SoftKeyboard set by setService. onDraw both paints and lays out: it records each word's offset
 * and width, finds the word under touchX and totals contentWidth, and setCandidates calls it with
 * a null canvas to do only the layout. Touches go first to a GestureDetector whose scroll listener
 * drags the strip and sets dragging, which keeps a drag from picking a word. Other touches update
 * touchX and pick on release or when the finger reaches the top edge.
 */
package dortadex.myphoto.keyboard.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CandidateView extends View {

    private static final List emptyList = new ArrayList();
    /**
     * Set during layout to the final character of each suggestion, so afterward it holds that of
     * the last candidate; an empty suggestion makes charAt throw.
     */
    static String lastCharacter = " ";
    private GestureDetector gestureDetector;
    private int otherColor;
    private Rect padding;
    private Paint paint;
    private int normalColor;
    private int recommendedColor;
    private SoftKeyboard keyboard;
    private List candidates;
    private int touchX = -1;
    private Drawable selector;
    private boolean boldFirst;
    /**
     * Room for 32 candidates; onDraw writes one entry per candidate, so a longer list throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] candidateWidths = new int[32];
    private int[] candidateOffsets = new int[32];
    private int pressedIndex;
    private int verticalPadding;
    Boolean ready = true;
    boolean dragging;
    int targetScroll;
    int contentWidth;

    public CandidateView(Context context) {
        super(context);
        selector = context.getResources().getDrawable(
                android.R.drawable.list_selector_background);
        selector
                .setState(new int[] { android.R.attr.state_enabled,
                        android.R.attr.state_focused,
                        android.R.attr.state_window_focused,
                        android.R.attr.state_pressed });

        Resources r = context.getResources();

        setBackgroundColor(r.getColor(R.color.candidate_background));

        normalColor = r.getColor(R.color.candidate_normal);
        recommendedColor = r.getColor(R.color.candidate_recommended);
        otherColor = r.getColor(R.color.candidate_other);
        verticalPadding = r
                .getDimensionPixelSize(R.dimen.candidate_vertical_padding);

        paint = new Paint();
        paint.setColor(normalColor);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "BeerGlass.ttf"));

        paint.setAntiAlias(true);
        paint.setTextSize(r
                .getDimensionPixelSize(R.dimen.candidate_font_height));
        paint.setStrokeWidth(0);
        gestureDetector = new GestureDetector(new CandidateScrollListener(this));
        setHorizontalFadingEdgeEnabled(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

    }

    /**
     * A connection back to the service to communicate with the text field
     */
    public void setService(SoftKeyboard listener) {
        this.keyboard = listener;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return contentWidth;
    }

    /**
     * If the canvas is null, then only touch calculations are performed to pick
     * the target candidate.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas != null) {
            super.onDraw(canvas);
        }
        contentWidth = 0;

        if (candidates == null) {
            return;
        }

        if (padding == null) {
            padding = new Rect(0, 0, 0, 0);
            if (getBackground() != null) {
                getBackground().getPadding(padding);
            }
        }
        int x = 0;
        final int count = candidates.size();
        final int height = getHeight();
        final Rect bgPadding = padding;
        final Paint paint = this.paint;
        final int touchX = this.touchX;
        final int scrollX = getScrollX();
        final boolean scrolled = dragging;
        final boolean typedWordValid = boldFirst;
        // Baseline that centers the text: ascent is negative, so height 60, size 30 and ascent -28
        // give 15 + 28 = 43.
        final int y = (int) ((height - paint.getTextSize())
                / 2
                - paint.ascent());
        for (int i = 0; i < count; i++) {
            String suggestion = (String) candidates.get(i);
            // Ten pixels wider than the text, which is drawn at x + 5, leaving 5 on each side; a
            // text width of 40.3 gives 50, and the next word starts at x + 50.
            final int wordWidth = (int) paint.measureText(suggestion) + 10;
            // grab the last letter of each word
            lastCharacter = "" + suggestion.charAt(suggestion.length() - 1);
            candidateOffsets[i] = x;
            candidateWidths[i] = wordWidth;

            paint.setColor(normalColor);

            // touchX is in view coordinates, so scrollX is added to compare it with content
            // offsets: a touch at 30 with scrollX 100 hits the word spanning 100 to 150.
            if (touchX + scrollX >= x && touchX + scrollX < x + wordWidth
                    && !scrolled) {
                if (canvas != null) {
                    canvas.translate(x, 0);
                    selector.setBounds(0, bgPadding.top, wordWidth, height);
                    selector.draw(canvas);
                    canvas.translate(-x, 0);
                }
                pressedIndex = i;
            }
            if (canvas != null) {
                // The recommended word is the first one when the typed word is valid and the
                // second one otherwise; other words after the first use otherColor, and the first
                // keeps normalColor.
                if (i == 1 && !typedWordValid || i == 0 && typedWordValid) {
                    paint.setFakeBoldText(true);
                    paint.setColor(recommendedColor);
                } else if (i != 0) {
                    paint.setColor(otherColor);
                }
                canvas.drawText(suggestion, x + 5, y, paint);
                paint.setColor(otherColor);
                canvas.drawLine(x + wordWidth + 0.5f, bgPadding.top, x
                        + wordWidth + 0.5f, height + 1, paint);
                paint.setFakeBoldText(false);
            }
            x += wordWidth;
        }
        contentWidth = x;
        // Each draw takes one easing step, and scrollToTarget invalidates, so drawing repeats
        // until the position equals targetScroll.
        if (targetScroll != getScrollX()) {
            scrollToTarget();
        }
    }

    /**
     * Steps 20 pixels toward targetScroll and snaps onto it at the end: going from 0 to 50 passes
     * through 20, 40 and 50.
     */
    private void scrollToTarget() {
        int sx = getScrollX();
        if (targetScroll > sx) {
            sx += 20;
            if (sx >= targetScroll) {
                sx = targetScroll;
                requestLayout();
            }
        } else {
            sx -= 20;
            if (sx <= targetScroll) {
                sx = targetScroll;
                requestLayout();
            }
        }
        scrollTo(sx, getScrollY());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a width of 50 but takes what the parent allows; the height is the font size
        // plus the vertical padding and the selector's top and bottom padding.
        int measuredWidth = resolveSize(50, widthMeasureSpec);
        Rect selectorPadding = new Rect();
        selector.getPadding(selectorPadding);
        int desiredHeight = (int) paint.getTextSize() + verticalPadding
                + selectorPadding.top;
        setMeasuredDimension(measuredWidth,
                resolveSize(selectorPadding.bottom + desiredHeight,
                        heightMeasureSpec));
    }

    private void clearTouch() {
        touchX = -1;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        if (gestureDetector.onTouchEvent(me)) {
            return true;
        }

        int action = me.getAction();
        int x = (int) me.getX();
        int y = (int) me.getY();
        // pressedIndex is updated only by onDraw, so the invalidate calls below let the next draw
        // find the word under this x.
        touchX = x;

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            dragging = false;
            invalidate();
            break;
        case MotionEvent.ACTION_UP:
            // A release picks only if no drag happened since the last down and a word was found;
            // pickSuggestion needs setService to have been called.
            if (!dragging && pressedIndex >= 0) {
                keyboard.pickSuggestion(pressedIndex);
            }
            pressedIndex = -1;
            clearTouch();
            requestLayout();
            break;
        case MotionEvent.ACTION_MOVE:
            // Reaching or passing the top edge picks at once; clearing pressedIndex keeps the
            // later release from picking again.
            if (y <= 0 && pressedIndex >= 0) {
                keyboard.pickSuggestion(pressedIndex);
                pressedIndex = -1;
            }
            invalidate();
            break;
        }
        return true;
    }

    public void clearCandidates() {
        candidates = emptyList;
        touchX = -1;
        pressedIndex = -1;
        invalidate();
    }

    public void setCandidates(List candidates, boolean picked,
            boolean typedWordValid) {

        clearCandidates();
        if (candidates != null) {
            // Copies the list, so later changes by the caller do not show here; with null, the
            // empty list set by clearCandidates stays.
            this.candidates = new ArrayList(candidates);
        }

        boldFirst = typedWordValid;
        scrollTo(0, 0);
        targetScroll = 0;
        // Compute the total width
        onDraw(null);
        invalidate();
        requestLayout();
    }

}
