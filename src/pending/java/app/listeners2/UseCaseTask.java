/*
 * Applies one use-case change to camera y_2 when run, chosen by kind: 0 marks the use case
 * INACTIVE and every other value marks it RESET. Both paths log the change, update camera.a under
 * a key built from the use case and call y(). The reset path also calls w(false) before y() and
 * calls t() when camera.d is 4.
 */
package app.listeners2;

/**
 * 对某个用例执行 INACTIVE 或 RESET 处理的任务。
 */
public final class UseCaseTask implements Runnable {

    public final int kind;
    public final y_2 camera;
    public final u.v1_2 useCase;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final y_2 camera = this.camera;
                final u.v1_2 useCase = this.useCase;
                camera.o("Use case " + useCase + " INACTIVE", null);
                camera.a.d(useCase.h() + useCase.hashCode());
                camera.y();
                return;
            }
            // Any kind other than 0, negatives included, takes this reset path.
            default: {
                final y_2 camera2 = this.camera;
                final u.v1_2 useCase2 = this.useCase;
                camera2.o("Use case " + useCase2 + " RESET", null);
                camera2.a.e(useCase2.h() + useCase2.hashCode(), useCase2.b);
                camera2.w(false);
                camera2.y();
                if (camera2.d == 4) {
                    camera2.t();
                    return;
                }
            }
        }
    }

    public UseCaseTask(y_2 camera, u.v1_2 useCase, int kind) {
        this.kind = kind;
        this.camera = camera;
        this.useCase = useCase;
    }
}
