// Stand-in for foundation-layout's column measure policy (published only to inlined code, so called from Java).
package i0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class y_2 {
    public static MeasurePolicy a(Arrangement.Vertical vertical, Alignment.Horizontal horizontal, E0.q_2 c, int changed) {
        return ColumnKt.columnMeasurePolicy(vertical, horizontal, c.real, changed);
    }
}
