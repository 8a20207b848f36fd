// Stand-in for Material's FloatingActionButton: show makes it visible and tells the listener
// (onShown); onHidden is told when it has been hidden.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(OnVisibilityChangedListener listener, boolean fromUser) {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onShown(this);
        }
    }

    public abstract static class OnVisibilityChangedListener {
        public void onHidden(FloatingActionButton button) {
        }

        public void onShown(FloatingActionButton button) {
        }
    }
}
