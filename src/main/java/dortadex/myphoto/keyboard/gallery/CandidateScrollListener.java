/*
 * Scrolls a CandidateView by horizontal drags, marking it as dragging and setting targetScroll to
 * the new position so the easing in onDraw leaves it there.
 */
package dortadex.myphoto.keyboard.gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CandidateScrollListener extends GestureDetector.SimpleOnGestureListener {
    final CandidateView view;

    CandidateScrollListener(CandidateView view) {
        this.view = view;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {

        view.dragging = true;
        int sx = view.getScrollX();
        sx += distanceX;
        if (sx < 0) {
            sx = 0;
        }
        // A step past the right end is undone: scrollX 100, distance 30, width 300 and content 420
        // give 130, which goes back to 100.
        if (sx + view.getWidth() > view.contentWidth) {
            sx -= distanceX;
        }
        view.targetScroll = sx;
        view.scrollTo(sx, view.getScrollY());
        view.invalidate();
        return true;
    }
}
