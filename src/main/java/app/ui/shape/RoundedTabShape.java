package app.ui.shape;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;

import kotlin.ranges.RangesKt;

public final class RoundedTabShape {

    public static final Path createTabPath(long size, float cornerSize) {
        Path p = AndroidPath_androidKt.Path();
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
        float w = Float.intBitsToFloat((int) (size >> 32));
        float h = Float.intBitsToFloat((int) (size & 4294967295L));

        // Clamp the radius to half the shorter side so opposite corners never overlap; a 100x40
        // size with cornerSize 30 gives r = 20.
        float r = RangesKt.coerceAtMost(cornerSize, Math.min(w, h) / 2);

        p.moveTo(r, 0f);
        p.lineTo(w - r, 0f);
        p.quadraticTo(w, 0f, w, r);
        p.lineTo(w, h - r);
        p.quadraticTo(w, h, w - r, h);
        // The bottom edge runs 8 units above the bottom, leaving a small tail under the right corner.
        p.quadraticTo(w - r, h - 10, w - r - 5, h - 8);
        p.lineTo(r, h - 8);
        // The left corner curves up from the raised bottom edge and ends 10 + r above the bottom.
        p.quadraticTo(0f, h - 8, 0f, h - 10 - r);
        p.lineTo(0f, r);
        p.quadraticTo(0f, 0f, r, 0f);
        p.close();

        return p;
    }
}
