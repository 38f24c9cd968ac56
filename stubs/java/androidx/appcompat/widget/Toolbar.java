// Stand-in for androidx.appcompat's Toolbar (not served by any registry here): the framework
// Toolbar, usable by this class name in layouts.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
