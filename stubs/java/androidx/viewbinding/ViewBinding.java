// Stand-in for androidx.viewbinding.ViewBinding: a small working replacement written for this project
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
