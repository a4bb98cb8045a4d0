/*
 * Consumer of a surface request result; kind 1 releases the target Surface and ignores the result,
 * while any other kind does nothing.
 */
package unnamed;

import android.view.Surface;

import java.util.function.Consumer;

public final class SurfaceReleaser implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public SurfaceReleaser(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        if (kind == 1) {
            ((Surface) target).release();
        }
    }
}
