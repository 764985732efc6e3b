/*
 * Turns flings over a RecyclerView into left or right callbacks. Events from both the intercept
 * and the touch hooks are fed to one GestureDetectorCompat, and its onFling picks the direction.
 * Interception always returns false, so the list keeps handling the gesture itself.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSwipeListener implements RecyclerView.OnItemTouchListener {

    private  GestureDetectorCompat  gestureDetector ;

    public  RecyclerViewSwipeListener(final Context context,final RecycleCallBack callBack){
          gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
              float  startX  = e2.getX() -e1.getX();
              float startY  = e2.getY()-e1.getY();
                // Horizontal travel must exceed both the vertical travel and 25 px. E.g. dx -60
                // with dy 10 calls swipeLeft, while dx 20 does nothing.
                if (Math.abs(startX) > Math.abs(startY) && Math.abs(startX) >25 ) {
                    if(startX >0){
                        callBack.swipRight();
                    } else {
                        callBack.swipeLeft();
                    }
                    return  true ;
                }
                return false ;
            }
        });
    }
    public  interface  RecycleCallBack {
        void  swipeLeft();
        void  swipRight();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false only watches the events, so scrolling and item clicks still reach the
        // list.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
         gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
