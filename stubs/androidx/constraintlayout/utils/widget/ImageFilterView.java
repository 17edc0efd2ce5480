// Stands in for androidx.constraintlayout.utils.widget.ImageFilterView (constraintlayout 2.x, whose
// resources don't link with aapt 1): an image view, as app2app's scope rows use it.
package androidx.constraintlayout.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageFilterView extends AppCompatImageView {
    public ImageFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
