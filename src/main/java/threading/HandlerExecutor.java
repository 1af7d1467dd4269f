package threading;

import android.os.Handler;

import app.passwordgen.ui.DatabaseTransfer;

import java.util.concurrent.Executor;

/**
 * Forwards each task to an Android Handler, so tasks run on that handler's thread in the order
 * they are posted.
 */
public final class HandlerExecutor implements Executor {
    public final int kind;

    public final Object target;

    public HandlerExecutor(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 wraps an object that holds a handler; any other kind wraps the handler itself.
        switch (i) {
            case 0:
                ((DatabaseTransfer) obj).handler.post(runnable);
                return;
            default:
                ((Handler) obj).post(runnable);
                return;
        }
    }
}
