// Stand-in for Material's FloatingActionButton: m shows it and tells the listener (a_2.b); a_2.a
// is told when it has been hidden.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void m(a_2 listener, boolean fromUser) {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.b(this);
        }
    }

    public abstract static class a_2 {
        public void a(FloatingActionButton button) {
        }

        public void b(FloatingActionButton button) {
        }
    }
}
